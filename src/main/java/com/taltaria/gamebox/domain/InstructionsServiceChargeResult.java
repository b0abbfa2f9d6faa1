/*
 * Holds a string a and a CBean with fee and min_dfee strings; both are text, so parse them before
 * computing any charge.
 */
package com.taltaria.gamebox.domain;

/**
 * 交易手续费说明实体类
 */
public class InstructionsServiceChargeResult {

    private String a;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String fee;
        private String min_dfee;

        public String getFee() {
            return fee;
        }

        public String getMin_dfee() {
            return min_dfee;
        }
    }
}
