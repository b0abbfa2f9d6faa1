/*
 * Supplies one single-line white text view per slide, showing that slide's features text. The
 * count and the items come straight from the list passed in.
 */
package com.taltaria.gamebox.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MainDataResult;

import java.util.List;

public class FlipperAdapter extends BaseAdapter{
    /**
     * Held by reference, so changes to the caller's list show up in getCount and getView.
     */
    private List<MainDataResult.SlideBean> data;
    private final Context mContext;

    public FlipperAdapter( List<MainDataResult.SlideBean> data, Context context){
        this.data = data;
        this.mContext = context;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list shifts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on each call and convertView is not reused. Text longer than one
        // line is cut with an ellipsis at the end.
        TextView tv = new TextView(mContext);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
        tv.setTextColor(mContext.getResources().getColor(R.color.common_white));
        tv.setText(data.get(position).getFeatures());
        tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }
}
