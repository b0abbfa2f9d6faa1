package com.taltaria.gamebox.myinterface;

import com.taltaria.gamebox.R;

/**
 * 窗口动画样式
 */
public interface AnimAction {

    /**
     * 无动画
     */
    int NO_ANIM = 0;

    /**
     * 吐司默认动画
     */
    int TOAST = android.R.style.Animation_Toast;

    /**
     * iOS 风格动画
     */
    int IOS = R.style.IOSAnimStyle;

    /**
     * 缩放动画
     */
    int SCALE = R.style.ScaleAnimStyle;

    /**
     * 缩放动画
     */
    int DEFAULT = SCALE;

    /**
     * 顶部动画
     */
    int TOP = R.style.TopAnimStyle;

    /**
     * 底部动画
     */
    int BOTTOM = R.style.BottomAnimStyle;

    /**
     * 左侧动画
     */
    int LEFT = R.style.LeftAnimStyle;

    /**
     * 右侧动画
     */
    int RIGHT = R.style.RightAnimStyle;
}
