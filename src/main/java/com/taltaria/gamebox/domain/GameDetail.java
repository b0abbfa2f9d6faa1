/*
 * Holds one game-detail response: three strings (code, msg, extra) around a CBean payload that
 * carries the game's fields, a VideolistsBean, string lists and a list of VipBean rows. Every
 * class here is a plain data holder. Its setters store the given reference and its getters hand
 * that same reference back, with no validation, defaulting or copying, so a caller that edits a
 * returned list edits the stored one. VipBean also implements MultiItemEntity, the adapter
 * library's interface for reporting a row's view type, and takes that type from a field the caller
 * sets.
 */
package com.taltaria.gamebox.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper holding one game's detail in c. Being Serializable, Java serialization also
 * walks into CBean and every bean it holds. Each nested type and each runtime list must therefore
 * be serializable too, or writing the object throws NotSerializableException.
 */
public class GameDetail implements Serializable{

    /**
     * Kept as a String, not a number, so any check on it is a string comparison such as equals,
     * and null means it was never set.
     */
    private String code;
    private String msg;
    /**
     * Null until set, so check getC() before touching any CBean field.
     */
    private CBean c;
    private String extra;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CBean getC() {
        return c;
    }

    public void setC(CBean c) {
        this.c = c;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Its int, float and double fields default to 0 when never set, so a zero count or score
     * cannot be told apart from a missing one. The String, List and bean fields default to null
     * instead.
     */
    public static class CBean implements Serializable{

        private int id;
        private String gamename;
        /**
         * Stored as a double while scoreavg below is a float, so the two keep different precision
         * and should not be compared for exact equality.
         */
        private double scorenumber1;
        private int downloadnum;
        private String gamesize;
        private float scoreavg;
        private String gametype;
        private String content;
        private String pic1;
        private String excerpt;
        private String video;
        private String video_cover;
        private String video_url;
        private String box_content;
        private String pic4;
        private String hot_cover;
        /**
         * Holds one VideolistsBean, not a list. It is null unless set, so read its url and pic
         * only after a null check.
         */
        private VideolistsBean videolists;
        private int scorenumbertotal;
        private String h5;
        /**
         * The capital H is part of the field name, so h5 and H5_url are separate fields, and
         * anything that maps values onto fields by name must use that exact case.
         */
        private String H5_url;
        /**
         * An int with no range enforced here, so any int value can be stored and it reads 0 when
         * unset.
         */
        private int is_h5_mirco;
        private int game_hit;
        private String picheader;
        private String gamenotice;
        private int asknum;
        private int answernum;
        private int commentsnum;
        private int dealnum;
        private String booking;
        private int coupon_num;
        private int coupon_total;
        private int sdk_version;
        /**
         * Kept as raw text. Nothing here parses or checks its format, so callers must convert it
         * before any date arithmetic or ordering.
         */
        private String start_time;
        /**
         * Like every list in this bean, it is null until set, so callers need a null check before
         * iterating.
         */
        private List<String> photo;
        /**
         * Each VipBean reports the item type set through setItemType, so rows filled without that
         * call all report 0, the HEAD value.
         */
        private List<VipBean> vip;
        /**
         * Both game_tag and typeword are lists here, whereas LookUpHotResult keeps fields of the
         * same names as plain Strings, so values cannot be copied between those classes without
         * joining or splitting.
         */
        private List<String> game_tag;
        private List<String> typeword;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public double getScorenumber1() {
            return scorenumber1;
        }

        public void setScorenumber1(double scorenumber1) {
            this.scorenumber1 = scorenumber1;
        }

        public int getDownloadnum() {
            return downloadnum;
        }

        public void setDownloadnum(int downloadnum) {
            this.downloadnum = downloadnum;
        }

        public String getGamesize() {
            return gamesize;
        }

        public void setGamesize(String gamesize) {
            this.gamesize = gamesize;
        }

        /**
         * As a float the value keeps about seven significant digits: 4.7f widened to double reads
         * back as 4.699999809265137, so format it for display rather than printing the widened
         * value.
         */
        public float getScoreavg() {
            return scoreavg;
        }

        public void setScoreavg(float scoreavg) {
            this.scoreavg = scoreavg;
        }

        public String getGametype() {
            return gametype;
        }

        public void setGametype(String gametype) {
            this.gametype = gametype;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public void setExcerpt(String excerpt) {
            this.excerpt = excerpt;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getBox_content() {
            return box_content;
        }

        public void setBox_content(String box_content) {
            this.box_content = box_content;
        }

        public String getPic4() {
            return pic4;
        }

        public void setPic4(String pic4) {
            this.pic4 = pic4;
        }

        public String getHot_cover() {
            return hot_cover;
        }

        public void setHot_cover(String hot_cover) {
            this.hot_cover = hot_cover;
        }

        public VideolistsBean getVideolists() {
            return videolists;
        }

        public void setVideolists(VideolistsBean videolists) {
            this.videolists = videolists;
        }

        public int getScorenumbertotal() {
            return scorenumbertotal;
        }

        public void setScorenumbertotal(int scorenumbertotal) {
            this.scorenumbertotal = scorenumbertotal;
        }

        public String getH5() {
            return h5;
        }

        public void setH5(String h5) {
            this.h5 = h5;
        }

        public String getH5_url() {
            return H5_url;
        }

        public void setH5_url(String H5_url) {
            this.H5_url = H5_url;
        }

        public int getIs_h5_mirco() {
            return is_h5_mirco;
        }

        public void setIs_h5_mirco(int is_h5_mirco) {
            this.is_h5_mirco = is_h5_mirco;
        }

        public int getGame_hit() {
            return game_hit;
        }

        public void setGame_hit(int game_hit) {
            this.game_hit = game_hit;
        }

        public String getPicheader() {
            return picheader;
        }

        public void setPicheader(String picheader) {
            this.picheader = picheader;
        }

        public String getGamenotice() {
            return gamenotice;
        }

        public void setGamenotice(String gamenotice) {
            this.gamenotice = gamenotice;
        }

        public int getAsknum() {
            return asknum;
        }

        public void setAsknum(int asknum) {
            this.asknum = asknum;
        }

        public int getAnswernum() {
            return answernum;
        }

        public void setAnswernum(int answernum) {
            this.answernum = answernum;
        }

        public int getCommentsnum() {
            return commentsnum;
        }

        public void setCommentsnum(int commentsnum) {
            this.commentsnum = commentsnum;
        }

        public int getDealnum() {
            return dealnum;
        }

        public void setDealnum(int dealnum) {
            this.dealnum = dealnum;
        }

        public String getBooking() {
            return booking;
        }

        public void setBooking(String booking) {
            this.booking = booking;
        }

        public int getCoupon_num() {
            return coupon_num;
        }

        public void setCoupon_num(int coupon_num) {
            this.coupon_num = coupon_num;
        }

        public int getCoupon_total() {
            return coupon_total;
        }

        public void setCoupon_total(int coupon_total) {
            this.coupon_total = coupon_total;
        }

        public int getSdk_version() {
            return sdk_version;
        }

        public void setSdk_version(int sdk_version) {
            this.sdk_version = sdk_version;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public List<String> getPhoto() {
            return photo;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to that list show
         * through getPhoto.
         */
        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public List<VipBean> getVip() {
            return vip;
        }

        public void setVip(List<VipBean> vip) {
            this.vip = vip;
        }

        public List<String> getGame_tag() {
            return game_tag;
        }

        public void setGame_tag(List<String> game_tag) {
            this.game_tag = game_tag;
        }

        public List<String> getTypeword() {
            return typeword;
        }

        public void setTypeword(List<String> typeword) {
            this.typeword = typeword;
        }

        /**
         * Holds a url and a pic string. Both fields are public, so code can read or write them
         * directly as well as through the accessors below.
         */
        public static class VideolistsBean implements Serializable{

            public String url;
            public String pic;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }

        /**
         * One VIP row usable in a multi-type adapter. It reports its row type through getItemType
         * and carries viplevel and condition text plus the id and gid ints.
         */
        public static  class VipBean implements MultiItemEntity, Serializable {
            /**
             * The two item-type values this class defines are HEAD = 0 and BODY = 1. Nothing here
             * restricts itemType to them.
             */
            public static final int HEAD = 0;
            public static final int BODY = 1;

            /**
             * Starts at 0, which equals HEAD, so a row built without setItemType reads as the HEAD
             * type.
             */
            private int itemType;

            /**
             * This is the only constructor, so Java supplies no no-argument one. Every new
             * VipBean(...) must pass viplevel and condition, and id, gid and itemType stay 0 until
             * their setters run.
             */
            public VipBean(String viplevel, String condition) {
                this.viplevel = viplevel;
                this.condition = condition;
            }

            private int id;
            private int gid;
            private String viplevel;
            private String condition;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public String getViplevel() {
                return viplevel;
            }

            public void setViplevel(String viplevel) {
                this.viplevel = viplevel;
            }

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            /**
             * The only way to change the reported type. Pass BODY to make a row report 1, since
             * the constructor takes no type.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }

}
