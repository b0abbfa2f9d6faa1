/*
 * Gson reply model for the task list: c holds the tasks. Each task keeps its title, content, gold
 * reward and finished state as the strings the reply gives, and any key the reply omits stays
 * null.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * Task list.
 */
public class TaskResult {

    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    /**
     * Task; score is the reward in gold, finished "0", "1" or "2" its state.
     */
    public static class CBean {

        private String title;
        private String content;
        private String score;
        private String finished;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getScore() {
            return score;
        }

        public String getFinished() {
            return finished;
        }
    }
}
