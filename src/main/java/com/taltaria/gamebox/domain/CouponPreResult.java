/*
 * Groups a card, a list of games and a rules string. CardBean and GamesBean extend BaseObservable
 * so data-binding observers can be told of changes: each @Bindable getter is paired with a setter
 * that calls notifyPropertyChanged, and that call is what makes bound views re-read the value.
 */
package com.taltaria.gamebox.domain;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.taltaria.gamebox.BR;

import java.util.List;

/**
 * 福利预告实体类
 */
public class CouponPreResult {

    private CardBean card;
    private List<GamesBean> games;
    private String rules;

    public CardBean getCard() {
        return card;
    }

    public List<GamesBean> getGames() {
        return games;
    }

    public String getRules() {
        return rules;
    }

    public static class CardBean extends BaseObservable {

        private int status;
        private List<GamesBean> list;

        @Bindable
        public int getStatus() {
            return status;
        }

        /**
         * Assigning the field alone would leave bound views showing the old status;
         * notifyPropertyChanged after the write makes them re-read getStatus.
         */
        public void setStatus(int status) {
            this.status = status;
            notifyPropertyChanged(BR.status);
        }

        public List<GamesBean> getList() {
            return list;
        }
    }

    public static class GamesBean extends BaseObservable {

        private int id;
        private int gid;
        private String gamename;
        private String pic1;
        private int coupon_total;
        /**
         * Only selected is observable in GamesBean; the other fields have no setters and no change
         * notification.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public int getGid() {
            return gid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public int getCoupon_total() {
            return coupon_total;
        }

        @Bindable
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
            notifyPropertyChanged(BR.selected);
        }
    }
}
