/*
 * Only nests ListsBean, a read-only trio of xiaohao_id, nickname and hint strings; the outer class
 * itself has no fields or methods.
 */
package com.taltaria.gamebox.domain;

/**
 * 出售小号可选小号实体类
 */
public class DealsellXiaohao {

    public static class ListsBean {

        private String xiaohao_id;
        private String nickname;
        private String hint;

        public String getXiaohao_id() {
            return xiaohao_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHint() {
            return hint;
        }
    }
}
