/*
 * Holds an int cid and a gold cost read through getters, plus a selected flag, starting false,
 * that callers toggle with setSelected.
 */
package com.taltaria.gamebox.domain;

/**
 * 金币兑换抵扣券实体类
 */
public class CouponBean {

    private int cid;
    private int gold;
    private boolean selected;

    public int getCid() {
        return cid;
    }

    public int getGold() {
        return gold;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
