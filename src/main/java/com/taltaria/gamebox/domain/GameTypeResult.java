/*
 * Holds a string a and a list of CBean types, each a name plus a selected flag that starts false;
 * both fields have setters so callers can rename and toggle entries in place.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * 游戏类型实体类
 */
public class GameTypeResult {

    private String a;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {

        private String name;
        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
