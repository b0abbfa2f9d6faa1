package com.taltaria.gamebox.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog base. Builder puts a layout in a dialog, fills its texts and wires its clicks; show()
 * creates and shows the dialog.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * B is the builder's own type, so subclasses keep chaining their own methods.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {
        private final Context mContext;
        private View mContentView;
        private BaseDialog mDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(int layoutId) {
            // Inflated against a throwaway parent so the root keeps its layout_ attributes.
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setText(int viewId, CharSequence text) {
            ((TextView) mContentView.findViewById(viewId)).setText(text);
            return (B) this;
        }

        /**
         * The listener gets the dialog that is showing when the view is clicked.
         */
        public B setOnClickListener(int viewId, OnClickListener listener) {
            mContentView.findViewById(viewId).setOnClickListener(v -> listener.onClick(mDialog, v));
            return (B) this;
        }

        public BaseDialog show() {
            mDialog = new BaseDialog(mContext, 0);
            mDialog.setContentView(mContentView);
            mDialog.show();
            return mDialog;
        }
    }

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }
}
