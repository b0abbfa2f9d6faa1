/*
 * A title bar inflated from layout_title, with a back icon, a title and a "more" text. app:title
 * and app:more are read from XML at construction, and the back key calls finish on whichever
 * Activity is held when it is clicked.
 */
package com.taltaria.gamebox.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaria.gamebox.R;

/**
 * 标题栏：返回键、标题、右侧“更多”。标题和更多的文字可在布局里用 app:title、app:more 设置。
 * The back key finishes the activity given to setFinish, or else the one the bar was inflated in.
 */
public class Navigation extends FrameLayout {
    private final ImageView ivBack;
    private final TextView tvTitle;
    private final TextView tvMore;
    private Activity activity;

    public Navigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title, this, true);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.navigation_title);
        tvMore = findViewById(R.id.navigation_more);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Navigation);
        tvTitle.setText(array.getString(R.styleable.Navigation_title));
        String more = array.getString(R.styleable.Navigation_more);
        // The TypedArray is recycled as soon as both strings are read, before any further use of
        // them.
        array.recycle();
        if (!TextUtils.isEmpty(more)) {
            tvMore.setText(more);
            // The more text is made visible only when app:more is non-empty, or later when
            // setMoreClickListener is called.
            tvMore.setVisibility(VISIBLE);
        }
        // If the bar is inflated with a non-Activity context, back does nothing until setFinish
        // supplies an Activity.
        if (context instanceof Activity) activity = (Activity) context;
        ivBack.setOnClickListener(v -> {
            if (activity != null) activity.finish();
        });
    }

    public void setFinish(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setIconTint(int color) {
        ivBack.setColorFilter(color);
    }

    public void setMoreClickListener(View.OnClickListener listener) {
        // Making the view visible here lets a click target appear even when no app:more text was
        // set.
        tvMore.setVisibility(VISIBLE);
        tvMore.setOnClickListener(listener);
    }
}
