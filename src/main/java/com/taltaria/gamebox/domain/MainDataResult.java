/*
 * Bundles every home-page section into one object: each field is a list or bean of a nested type,
 * read through a getter, and each nested type is a plain holder of strings, numbers and string
 * lists. The one behavior is Collection1Bean.onClick, which Collection2Bean inherits unchanged, so
 * both collection cards open their url the same way. Any section can be null if never set, so
 * readers check each list before use.
 */
package com.taltaria.gamebox.domain;

import android.text.TextUtils;
import android.view.View;
import com.taltaria.gamebox.util.Util;

import java.util.List;

/**
 * Home page data (Generalindex/gameindex): banner slides, the game of the day, two collections,
 * the game lists with their titles, servers, editor pages, categories and coupons.
 */
public class MainDataResult {

    private List<SlideBean> slide;
    /**
     * day is a List, not a single bean, so reading day.get(0) throws IndexOutOfBoundsException
     * when the list is empty and NullPointerException when it is null.
     */
    private List<DayBean> day;
    /**
     * collection1 and collection2 are single beans, not lists; either is null if never set.
     */
    private Collection1Bean collection1;
    private Collection2Bean collection2;
    /**
     * Section titles are separate strings rather than fields of their lists, so a title can be
     * present while its list is null or empty, and the other way round.
     */
    private String homegamelists_title;
    private String jp_title;
    private String newgamelist_title;
    private List<JpBean> jp;
    private List<HomegamelistsBean> homegamelists;
    private List<NewgameBean> newgame;
    private List<GetserverBean> getserver;
    /**
     * editor is a list of lists: editor.get(1).get(0) is the first pick of the second inner list,
     * and either level can be empty or null.
     */
    private List<List<EditorBean>> editor;
    /**
     * getrecommendation groups games by name, one GetrecommendationBean per group, each with its
     * own games list.
     */
    private List<GetrecommendationBean> getrecommendation;
    private List<GamestypesallBean> gamestypesall;
    private List<CouponsBean> coupons;

    public List<SlideBean> getSlide() {
        return slide;
    }

    public List<DayBean> getDay() {
        return day;
    }

    public Collection1Bean getCollection1() {
        return collection1;
    }

    public Collection2Bean getCollection2() {
        return collection2;
    }

    public String getHomegamelists_title() {
        return homegamelists_title;
    }

    public String getJp_title() {
        return jp_title;
    }

    public String getNewgamelist_title() {
        return newgamelist_title;
    }

    public List<JpBean> getJp() {
        return jp;
    }

    public List<HomegamelistsBean> getHomegamelists() {
        return homegamelists;
    }

    public List<NewgameBean> getNewgame() {
        return newgame;
    }

    public List<GetserverBean> getGetserver() {
        return getserver;
    }

    public List<List<EditorBean>> getEditor() {
        return editor;
    }

    public List<GetrecommendationBean> getGetrecommendation() {
        return getrecommendation;
    }

    public List<GamestypesallBean> getGamestypesall() {
        return gamestypesall;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    /**
     * Banner slide. A game_id of 0 means the slide opens no game.
     */
    public static class SlideBean {

        /**
         * As an int, game_id reads 0 both when the slide sets it to 0 and when it was never set,
         * so the two cases cannot be told apart.
         */
        private int game_id;
        private String gamename;
        private String pic1;
        private String slide_pic;
        private String typeword;
        private String features;
        /**
         * scoreavg is a double here but a String in JpBean, NewgameBean and EditorBean, so shared
         * display code must convert one of them.
         */
        private double scoreavg;
        /**
         * game_tag is a list of strings here but a single String in GetserverBean.
         */
        private List<String> game_tag;

        public int getGame_id() {
            return game_id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getSlide_pic() {
            return slide_pic;
        }

        public String getTypeword() {
            return typeword;
        }

        public String getFeatures() {
            return features;
        }

        public double getScoreavg() {
            return scoreavg;
        }

        public List<String> getGame_tag() {
            return game_tag;
        }
    }

    /**
     * Game of the day.
     */
    public static class DayBean {

        private String id;
        private String gamename;
        private String gametype;
        /**
         * gamesize and downloadnum are strings; parse them before any sorting or arithmetic.
         */
        private String gamesize;
        private String downloadnum;
        private String pic1;
        /**
         * typeword_array is declared as a String, not a list, whereas fuli is a List<String>.
         */
        private String typeword_array;
        /**
         * fuli lists appear on DayBean, JpBean, HomegamelistsBean, NewgameBean and EditorBean,
         * each a List<String> that can be null.
         */
        private List<String> fuli;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGametype() {
            return gametype;
        }

        public String getGamesize() {
            return gamesize;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public String getPic1() {
            return pic1;
        }

        public String getTypeword_array() {
            return typeword_array;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }

    /**
     * Home collection card (游戏合集).
     */
    public static class Collection1Bean {

        private String title;
        private String imgUrl;
        private String describes;
        /**
         * url has no getter and is private, so only onClick reads it; code outside this class,
         * subclasses included, cannot see it.
         */
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getDescribes() {
            return describes;
        }

        /**
         * Root click of layout_home_collection(2): opens the collection's page in the web view. Does
         * nothing when the entry carries no url.
         */
        public void onClick(View view) {
            // TextUtils.isEmpty treats null and a zero-length string alike; a url of a single
            // space has length 1, so it passes this check and reaches Util.openWeb.
            if (!TextUtils.isEmpty(url)) {
                // Uses the clicked view's context and passes title alongside url; title is not
                // checked and may be null.
                Util.openWeb(view.getContext(), title, url);
            }
        }
    }

    /**
     * Second home collection card (礼包合集), same fields as Collection1Bean.
     */
    public static class Collection2Bean extends Collection1Bean {
    }

    /**
     * Featured game (精品推荐), optionally with a video.
     */
    public static class JpBean {

        private String id;
        private String gamename;
        private String typeword;
        private String downloadnum;
        private String pic1;
        private String scoreavg;
        /**
         * video_url and video_cover are plain strings with no check here; either may be null or
         * empty, so callers test them before using them.
         */
        private String video_url;
        private String video_cover;
        private List<String> fuli;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getTypeword() {
            return typeword;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public String getPic1() {
            return pic1;
        }

        public String getScoreavg() {
            return scoreavg;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }

    /**
     * Game of the weekly hot list (本周热门).
     */
    public static class HomegamelistsBean {

        private String id;
        /**
         * h5 is a String in HomegamelistsBean, GetserverBean, EditorBean and
         * GetrecommendationBean.GamesBean; it is passed through as is, with no parsing in this
         * class.
         */
        private String h5;
        private String gamename;
        private String typeword;
        private String gamesize;
        private String downloadnum;
        private String pic1;
        private List<String> fuli;

        public String getId() {
            return id;
        }

        public String getH5() {
            return h5;
        }

        public String getGamename() {
            return gamename;
        }

        public String getTypeword() {
            return typeword;
        }

        public String getGamesize() {
            return gamesize;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public String getPic1() {
            return pic1;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }

    /**
     * Recent new game (近期新游).
     */
    public static class NewgameBean {

        /**
         * Same fields as JpBean minus the two video strings.
         */
        private String id;
        private String gamename;
        private String typeword;
        private String downloadnum;
        private String pic1;
        private String scoreavg;
        private List<String> fuli;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getTypeword() {
            return typeword;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public String getPic1() {
            return pic1;
        }

        public String getScoreavg() {
            return scoreavg;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }

    /**
     * Server opening of a game.
     */
    public static class GetserverBean {

        /**
         * gid is a String here, unlike SlideBean's int game_id, so comparing the two needs a
         * conversion.
         */
        private String gid;
        private String h5;
        private String pic1;
        private String game_tag;
        private String gamename;
        private String servername;
        /**
         * start_time is a string; parse it before comparing or sorting times.
         */
        private String start_time;

        public String getGid() {
            return gid;
        }

        public String getH5() {
            return h5;
        }

        public String getPic1() {
            return pic1;
        }

        public String getGame_tag() {
            return game_tag;
        }

        public String getGamename() {
            return gamename;
        }

        public String getServername() {
            return servername;
        }

        public String getStart_time() {
            return start_time;
        }
    }

    /**
     * Editor pick; editor holds them in pages.
     */
    public static class EditorBean {

        private String id;
        private String h5;
        private String gamename;
        /**
         * EditorBean uses gametype where JpBean, HomegamelistsBean and NewgameBean use typeword.
         */
        private String gametype;
        private String gamesize;
        private String downloadnum;
        private String pic1;
        private String scoreavg;
        private List<String> fuli;

        public String getId() {
            return id;
        }

        public String getH5() {
            return h5;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGametype() {
            return gametype;
        }

        public String getGamesize() {
            return gamesize;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public String getPic1() {
            return pic1;
        }

        public String getScoreavg() {
            return scoreavg;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }

    /**
     * Named group of recommended games.
     */
    public static class GetrecommendationBean {

        private String name;
        /**
         * games can be null or empty while name is set; the nested GamesBean is a short form with
         * only id, h5, name and picture.
         */
        private List<GamesBean> games;

        public String getName() {
            return name;
        }

        public List<GamesBean> getGames() {
            return games;
        }

        public static class GamesBean {

            private String id;
            private String h5;
            private String gamename;
            private String pic1;

            public String getId() {
                return id;
            }

            public String getH5() {
                return h5;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }
        }
    }

    /**
     * Game category; pic may be empty.
     */
    public static class GamestypesallBean {

        private String name;
        /**
         * An empty pic and a null pic are different values; a check such as TextUtils.isEmpty
         * covers both.
         */
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * Coupon offer: coupon_money off from pay_money up.
     */
    public static class CouponsBean {

        private String name;
        /**
         * coupon_money and pay_money are strings; parse them before comparing, since as text "5"
         * sorts before "50" but "9" sorts after it.
         */
        private String coupon_money;
        private String pay_money;

        public String getName() {
            return name;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getPay_money() {
            return pay_money;
        }
    }
}
