/*
 * Shows an advert picture for a slide and links it to a game. Content is built in onCreate, so the
 * slide is read when the dialog is first shown; a tap on the picture closes the dialog and opens
 * the slide's game, while the close icon only closes it.
 */
package com.taltaria.gamebox.dialog;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.SlideResult;
import com.taltaria.gamebox.util.Util;

/**
 * 首页弹出的广告图，点图进入对应游戏详情
 */
public class MainJumpDialog extends BaseDialog {

    private final FragmentActivity activity;
    private final SlideResult slide;

    public MainJumpDialog(FragmentActivity activity, SlideResult slide) {
        super(activity, 0);
        this.activity = activity;
        this.slide = slide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main_jump);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        Glide.with(activity).load(slide.getPic()).into((ImageView) findViewById(R.id.iv_adv));
        findViewById(R.id.iv_adv).setOnClickListener(v -> {
            dismiss();
            // Passes false where the rank binding passes its isH5 value.
            Util.skipGame(activity, slide.getGame_id(), false);
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
