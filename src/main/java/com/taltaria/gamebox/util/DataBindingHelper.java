/*
 * Static setters called by generated bindings. They cover Glide image loading, benefit tag rows,
 * list data, selection state and a VIP badge, each acting only on the view it receives.
 */
package com.taltaria.gamebox.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltaria.gamebox.R;

import java.util.List;

/**
 * 布局绑定（*BindingImpl）里调用的设置方法
 */
public class DataBindingHelper {

    /**
     * Indexed by level, so index 0 holds the level-1 icon.
     */
    private static final int[] VIP_LEVELS = {R.mipmap.wan_vip_1, R.mipmap.wan_vip_2, R.mipmap.wan_vip_3,
            R.mipmap.wan_vip_4, R.mipmap.wan_vip_5, R.mipmap.wan_vip_6};

    /**
     * @param radius 圆角（dp），0 为直角
     * @param circle 是否裁成圆形
     */
    public static void setImg(ImageView iv, String url, Drawable placeholder, int radius, boolean circle) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        // circle takes priority over radius when both are given.
        if (circle) {
            options = options.circleCrop();
        } else if (radius > 0) {
            // The radius is converted from dp to pixels. CenterCrop runs first so the corners are
            // rounded on the cropped image.
            options = options.transform(new CenterCrop(), new RoundedCorners(DisplayUtils.dip2px(iv.getContext(), radius)));
        }
        Glide.with(iv).load(url).apply(options).into(iv);
    }

    /**
     * 福利标签
     */
    public static void setBenefit(LinearLayout layout, List<String> words) {
        // Cleared first so rebinding does not stack tags; a null list leaves the row empty.
        layout.removeAllViews();
        if (words == null) return;
        for (int i = 0; i < words.size(); i++) {
            Util.addBenefitWord(layout.getContext(), i, words.get(i), layout);
        }
    }

    @SuppressWarnings("unchecked")
    public static void setRvData(RecyclerView rv, List data) {
        // The data is set only when the adapter is a BaseQuickAdapter; with any other adapter the
        // call does nothing.
        if (rv.getAdapter() instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) rv.getAdapter()).setList(data);
        }
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * 等级 0~5 对应图标 1~6，其他值不改
     */
    public static void setVipLevel(ImageView iv, int level) {
        // Out-of-range levels such as 6 or -1 leave the current image unchanged.
        if (level >= 0 && level < VIP_LEVELS.length) {
            iv.setImageResource(VIP_LEVELS[level]);
        }
    }
}
