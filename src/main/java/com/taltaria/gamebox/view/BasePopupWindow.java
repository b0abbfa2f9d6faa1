package com.taltaria.gamebox.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * PopupWindow base. Builder puts a layout in a popup and wires its clicks; the popup itself is
 * made when it is shown, and a tap outside closes it.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }

    /**
     * Same API as BaseDialog.Builder. B is the builder's own type.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {
        private final Context mContext;
        private View mContentView;
        private BasePopupWindow mPopupWindow;
        private final List<OnDismissListener> mOnDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(int layoutId) {
            // Inflated against a throwaway parent so the root keeps its layout_ attributes.
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            return (B) this;
        }

        public <V extends View> V findViewById(int viewId) {
            return mContentView.findViewById(viewId);
        }

        /**
         * The listener gets the popup that is showing when the view is clicked.
         */
        public B setOnClickListener(int viewId, OnClickListener listener) {
            findViewById(viewId).setOnClickListener(v -> listener.onClick(mPopupWindow, v));
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mOnDismissListeners.add(listener);
            return (B) this;
        }

        public void showAsDropDown(View anchor) {
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            mPopupWindow = new BasePopupWindow(mContext);
            mPopupWindow.setContentView(mContentView);
            mPopupWindow.setWidth(params.width);
            mPopupWindow.setHeight(params.height);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOnDismissListener(() -> {
                for (OnDismissListener listener : mOnDismissListeners) {
                    listener.onDismiss(mPopupWindow);
                }
            });
            mPopupWindow.showAsDropDown(anchor);
        }

        /**
         * Does nothing before the popup is shown.
         */
        public void dismiss() {
            if (mPopupWindow != null) mPopupWindow.dismiss();
        }
    }

    public interface OnClickListener {
        void onClick(BasePopupWindow popupWindow, View view);
    }

    public interface OnDismissListener {
        void onDismiss(BasePopupWindow popupWindow);
    }
}
