/*
 * Groups a flash-sale activity: the session currently shown, the full list of sessions and the
 * projects on sale, plus a clock value and a project count. It only stores these values.
 * projectCount is not derived from projects.size(), and time is a separate object that nothing
 * here checks against times.
 */
package com.rennofen.user.mrb.entity.beantySalon;

import java.io.Serializable;
import java.util.List;

/**
 * 秒杀活动：当前场次、全部场次和场次内的项目
 */
public class SecondListModel implements Serializable {
    /**
     * Read against the sessions' begin and end millis; for example, beginTimeMillis 1,000,000
     * minus currentTimeMillis 940,000 gives 60,000 ms, one minute before the start.
     */
    private long currentTimeMillis;
    private int projectCount;
    private TimesBean time;
    private List<TimesBean> times;
    private List<SecondkillProjectModel> projects;

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public int getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(int projectCount) {
        this.projectCount = projectCount;
    }

    public TimesBean getTime() {
        return time;
    }

    public void setTime(TimesBean time) {
        this.time = time;
    }

    public List<TimesBean> getTimes() {
        return times;
    }

    public void setTimes(List<TimesBean> times) {
        this.times = times;
    }

    public List<SecondkillProjectModel> getProjects() {
        return projects;
    }

    public void setProjects(List<SecondkillProjectModel> projects) {
        this.projects = projects;
    }

    /**
     * 秒杀场次；state 4 即将开始 5 抢购中
     */
    public static class TimesBean implements Serializable {
        private String actCode;
        private String time;
        /**
         * A new instance holds 0, which is neither 4 nor 5, until the state is set.
         */
        private int state;
        /**
         * The session runs from beginTimeMillis to endTimeMillis; nothing here checks that begin
         * precedes end, and time holds the label text separately.
         */
        private long beginTimeMillis;
        private long endTimeMillis;

        public String getActCode() {
            return actCode;
        }

        public void setActCode(String actCode) {
            this.actCode = actCode;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getBeginTimeMillis() {
            return beginTimeMillis;
        }

        public void setBeginTimeMillis(long beginTimeMillis) {
            this.beginTimeMillis = beginTimeMillis;
        }

        public long getEndTimeMillis() {
            return endTimeMillis;
        }

        public void setEndTimeMillis(long endTimeMillis) {
            this.endTimeMillis = endTimeMillis;
        }
    }
}
