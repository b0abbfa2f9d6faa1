package com.taltaria.gamebox.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for screens that only supply a layout (setLayout) and an init hook (implement), called in
 * that order from onCreate.
 */
public abstract class WishesBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        implement();
    }

    protected abstract int setLayout();

    protected abstract void implement();

    public View findViewByIdSelf(int id) {
        return findViewById(id);
    }
}
