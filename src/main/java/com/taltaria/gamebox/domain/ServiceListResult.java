/*
 * Server schedule as a list of groups. Each group has a start_time and the games whose servers
 * open then. Each GameBean gives the game id, name, picture, type word and server name.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * Server schedule: groups by start time, each with its games.
 */
public class ServiceListResult {

    private List<ServerBean> server;

    public List<ServerBean> getServer() {
        return server;
    }

    public static class ServerBean {

        /**
         * start_time stays the reply's string and labels its group.
         */
        private String start_time;
        private List<GameBean> game;

        public String getStart_time() {
            return start_time;
        }

        public List<GameBean> getGame() {
            return game;
        }

        public static class GameBean {

            private String game_id;
            private String gamename;
            private String pic1;
            private String typeword;
            /**
             * servername is the name of the server in the schedule, kept as text.
             */
            private String servername;

            public String getGame_id() {
                return game_id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }

            public String getTypeword() {
                return typeword;
            }

            public String getServername() {
                return servername;
            }
        }
    }
}
