/*
 * A ConvenientBanner page holder that inflates layout_banner and binds one slide's data to it by
 * data binding.
 */
package com.taltaria.gamebox.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.taltaria.gamebox.databinding.LayoutBannerBinding;
import com.taltaria.gamebox.domain.MainDataResult;

/**
 * 首页轮播图的一页：layout_banner 显示一条 slide
 */
public class NetworkImageHolderView implements Holder<MainDataResult.SlideBean> {
    /**
     * Set by createView and used by updateUI, so each holder instance must serve only the one page
     * view it created.
     */
    private LayoutBannerBinding binding;

    @Override
    public View createView(Context context) {
        binding = LayoutBannerBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void updateUI(Context context, int position, MainDataResult.SlideBean data) {
        binding.setData(data);
        binding.executePendingBindings();
    }
}
