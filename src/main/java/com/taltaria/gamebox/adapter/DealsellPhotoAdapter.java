/*
 * Binds a photo grid. An entry with flag 1 acts as the add-photo tile, and other entries show a
 * picked image with a delete icon.
 */
package com.taltaria.gamebox.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.DealsellPhotoBean;

import java.util.List;

public class DealsellPhotoAdapter extends BaseQuickAdapter<DealsellPhotoBean, BaseViewHolder> {
    public DealsellPhotoAdapter(int layoutResId, @Nullable List<DealsellPhotoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealsellPhotoBean item) {
        // Flag 1 hides the delete icon and shows the default tile. Any other flag loads getPath()
        // with Glide and shows the delete icon. Both branches set the delete icon because rows are
        // reused.
        if (item.getFlag() == 1) {
            // 隐藏删除图片
            helper.setGone(R.id.image_delete, true);

            // 添加图片按钮
            helper.setImageResource(R.id.image_photo, R.mipmap.deal_photo_default);
        } else {
            // 显示删除图片
            helper.setGone(R.id.image_delete, false);

            // 已添加的图片
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.image_photo));
        }
    }
}
