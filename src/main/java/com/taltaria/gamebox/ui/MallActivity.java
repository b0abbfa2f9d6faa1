/*
 * Shows the mall screen and wires its navigation bar: the back action finishes this activity, and
 * the extra button opens ExchageRecordActivity.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.Navigation;

public class MallActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);


        Navigation mNavigation = findViewById(R.id.navigation);
        mNavigation.setFinish(this);
        mNavigation.setMoreClickListener(v -> {
            Util.skip(MallActivity.this, ExchageRecordActivity.class);


        });

    }
}
