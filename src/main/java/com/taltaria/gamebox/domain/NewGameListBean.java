/*
 * Wraps either a date header or one game for a sectioned list. The constructor chosen fixes which
 * kind an instance is, and isHeader and getType follow from that choice.
 */
package com.taltaria.gamebox.domain;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class NewGameListBean extends JSectionEntity {

    boolean isHeader;

    //时间格式
    String time;

    //游戏信息
    MainDataResult.NewgameBean newgameBean;

    public NewGameListBean(String time){
        this.isHeader = true;
        this.time = time;
        this.newgameBean = null;
    }

    public NewGameListBean(MainDataResult.NewgameBean newgameBean){
        this.isHeader = false;
        this.time = "";
        this.newgameBean = newgameBean;
    }


    @Override
    public boolean isHeader() {
        return isHeader;
    }

    /**
     * Header rows return 1 and game rows return 0. For example, new NewGameListBean("x").getType()
     * is 1.
     */
    public int getType(){
        return isHeader?1:0;
    }

    /**
     * Changes only the flag. The time and newgameBean values set by the constructor stay as they
     * were.
     */
    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public MainDataResult.NewgameBean getNewgameBean() {
        return newgameBean;
    }

    public void setNewgameBean(MainDataResult.NewgameBean newgameBean) {
        this.newgameBean = newgameBean;
    }
}
