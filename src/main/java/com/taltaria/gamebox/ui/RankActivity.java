/*
 * Shows a RankFragment built from the intent extras isHot (default true) and edition (default 0),
 * placed over the window's content root.
 */
package com.taltaria.gamebox.ui;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.ActivityRankBinding;
import com.taltaria.gamebox.fragment.RankFragment;

/**
 * 排行榜：RankFragment 自带标题栏，isHot 选热门或新游，edition 为起始标签
 */
public class RankActivity extends BaseDataBindingActivity<ActivityRankBinding> {
    @Override
    protected void init() {
        RankFragment fragment = RankFragment.newInstance(getIntent().getBooleanExtra("isHot", true),
                getIntent().getIntExtra("edition", 0));
        // The fragment fills android.R.id.content and brings its own title bar.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }
}
