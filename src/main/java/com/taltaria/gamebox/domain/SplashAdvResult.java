/*
 * Splash advert and global settings under c. AdvertBean gives the advert's picture and game id,
 * and GlobalConfigBean holds only only_mobile. Either part is null if the reply lacks it.
 */
package com.taltaria.gamebox.domain;

/**
 * Splash advert and global settings.
 */
public class SplashAdvResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private AdvertBean advert;
        private GlobalConfigBean global_config;

        public AdvertBean getAdvert() {
            return advert;
        }

        public GlobalConfigBean getGlobal_config() {
            return global_config;
        }

        public static class AdvertBean {

            private String pic;
            private String game_id;

            public String getPic() {
                return pic;
            }

            public String getGame_id() {
                return game_id;
            }
        }

        public static class GlobalConfigBean {

            /**
             * only_mobile is kept as a string, so compare it with equals.
             */
            private String only_mobile;

            public String getOnly_mobile() {
                return only_mobile;
            }
        }
    }
}
