/*
 * Shows game-type tabs and keeps one selected. The selected tab is drawn larger, in bold and in
 * the first text color. select moves the selection, redraws the two affected rows and scrolls to
 * the new one.
 */
package com.taltaria.gamebox.adapter;

import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.GameTypeResult;

public class HallTypeAdapter extends BaseQuickAdapter<GameTypeResult.CBean, BaseViewHolder> {

    /**
     * Index whose flag select clears before setting the new one; starts at 0, so the data needs at
     * least one item.
     */
    private int selectedPosition = 0;

    public HallTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameTypeResult.CBean item) {
        TextView tv =  helper.getView(R.id.tv);
        tv.setSelected(item.isSelected());
        tv.setText(item.getName());
        tv.setTextColor(getContext().getResources().getColor(item.isSelected()
                ? R.color.color_text_1 : R.color.color_text_2));
        // Selected tabs use 16dp text and others 14dp, with bold faked through the paint.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.isSelected() ? 16 : 14);
        TextPaint tp = tv.getPaint();
        tp.setFakeBoldText(item.isSelected());
    }

    /**
     * Clearing the old flag before setting the new one means that selecting the current position
     * leaves it selected. Both indexes must be within the data, and the adapter must be attached
     * to a RecyclerView for the scroll.
     */
    public void select(int position) {
        getData().get(selectedPosition).setSelected(false);
        getData().get(position).setSelected(true);
        notifyItemChanged(selectedPosition);
        notifyItemChanged(position);
        selectedPosition = position;
        getRecyclerView().smoothScrollToPosition(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
