/*
 * Only nests ListBean, which pairs a category name fixed by its constructor with a flag that
 * starts false and changes only through setFlag.
 */
package com.taltaria.gamebox.domain;

/**
 * 游戏分类实体类
 */
public class CategoryResult {

    public static class ListBean {

        private String category;
        private boolean flag;

        public ListBean(String category) {
            this.category = category;
        }

        public String getCategory() {
            return category;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
