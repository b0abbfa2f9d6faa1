/*
 * Shows the new-game fragment inside the shared example layout, on a white background with the
 * screen title set in `init`.
 */
package com.taltaria.gamebox.ui;

import android.graphics.Color;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.A1activityExampleBinding;
import com.taltaria.gamebox.fragment.NewGameFragment;

public class NewGameActivity extends BaseDataBindingActivity<A1activityExampleBinding> {
    @Override
    protected void init() {
        mBinding.body.setBackgroundColor(Color.WHITE);
        mBinding.navigation.setTitle("新游首发");

        NewGameFragment fragment = new NewGameFragment();
        // Using `replace` puts a fresh `NewGameFragment` into `body`, in place of whatever that
        // container held before.
        getSupportFragmentManager().beginTransaction().replace(R.id.body,fragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1activity_example;
    }

}
