/*
 * Data holder for a bus line linking a user's boarding site to a store's site. It carries the
 * departure time, distance, line and schedule IDs, site names and coordinates, plus a list of
 * further departures as MoreBusBean. Getters return fields unchanged, so a never-set String or
 * list is null and a never-set int is 0. No getter or setter validates or converts values.
 */
package com.rennofen.user.mrb.entity.response;

import java.util.List;

public class BusLineEntity {
    /**
     * byBustime is an int while the other times here, depTime and userSiteTime, are Strings; this
     * class does no conversion between them.
     */
    private int byBustime;
    private String depTime;
    private String distance;
    private String endSiteName;
    /**
     * lineId, schduleLineId and the three site IDs are Strings, so they must be compared with
     * equals, not ==.
     */
    private String lineId;
    private String lineName;
    private String schduleLineId;
    private String startSiteName;
    private String storeSiteId;
    private String storeSiteName;
    private String userSiteId;
    /**
     * Latitude and longitude are ints, so no fractional part is kept; the setters take ints and
     * convert nothing.
     */
    private int userSiteLatitude;
    private int userSiteLongitude;
    private String userSiteName;
    private String userSiteTime;

    public int getByBustime() {
        return byBustime;
    }

    public void setByBustime(int byBustime) {
        this.byBustime = byBustime;
    }

    public String getDepTime() {
        return depTime;
    }

    public void setDepTime(String depTime) {
        this.depTime = depTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEndSiteName() {
        return endSiteName;
    }

    public void setEndSiteName(String endSiteName) {
        this.endSiteName = endSiteName;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getSchduleLineId() {
        return schduleLineId;
    }

    public void setSchduleLineId(String schduleLineId) {
        this.schduleLineId = schduleLineId;
    }

    public String getStartSiteName() {
        return startSiteName;
    }

    public void setStartSiteName(String startSiteName) {
        this.startSiteName = startSiteName;
    }

    public String getStoreSiteId() {
        return storeSiteId;
    }

    public void setStoreSiteId(String storeSiteId) {
        this.storeSiteId = storeSiteId;
    }

    public String getStoreSiteName() {
        return storeSiteName;
    }

    public void setStoreSiteName(String storeSiteName) {
        this.storeSiteName = storeSiteName;
    }

    public String getUserSiteId() {
        return userSiteId;
    }

    public void setUserSiteId(String userSiteId) {
        this.userSiteId = userSiteId;
    }

    public int getUserSiteLatitude() {
        return userSiteLatitude;
    }

    public void setUserSiteLatitude(int userSiteLatitude) {
        this.userSiteLatitude = userSiteLatitude;
    }

    public int getUserSiteLongitude() {
        return userSiteLongitude;
    }

    public void setUserSiteLongitude(int userSiteLongitude) {
        this.userSiteLongitude = userSiteLongitude;
    }

    public String getUserSiteName() {
        return userSiteName;
    }

    public void setUserSiteName(String userSiteName) {
        this.userSiteName = userSiteName;
    }

    public String getUserSiteTime() {
        return userSiteTime;
    }

    public void setUserSiteTime(String userSiteTime) {
        this.userSiteTime = userSiteTime;
    }

    /**
     * Although declared after the accessors, this is an ordinary field. It stays null until
     * setMoreBus, so callers iterating it must check for null, and the list reference is stored
     * and returned as is.
     */
    private List<MoreBusBean> moreBus;

    public List<MoreBusBean> getMoreBus() {
        return moreBus;
    }

    public void setMoreBus(List<MoreBusBean> moreBus) {
        this.moreBus = moreBus;
    }

    /**
     * A static nested class, so it holds no reference to an enclosing BusLineEntity and can be
     * instantiated on its own.
     */
    public static class MoreBusBean {
        /**
         * canOrder is an int rather than a boolean, so callers compare it against numeric codes.
         */
        private int canOrder;
        private String dateStr;
        /**
         * depTime and lineId repeat the outer class's fields of the same names, so each further
         * departure carries its own values rather than sharing the outer ones.
         */
        private String depTime;
        private String id;
        private String line;
        private String lineId;
        private int lineType;
        private int minute;
        /**
         * dateStr and scheduleDate are both Strings, and neither is parsed here.
         */
        private String scheduleDate;

        public int getCanOrder() {
            return canOrder;
        }

        public void setCanOrder(int canOrder) {
            this.canOrder = canOrder;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public String getDepTime() {
            return depTime;
        }

        public void setDepTime(String depTime) {
            this.depTime = depTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLine() {
            return line;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public String getLineId() {
            return lineId;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public int getLineType() {
            return lineType;
        }

        public void setLineType(int lineType) {
            this.lineType = lineType;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public String getScheduleDate() {
            return scheduleDate;
        }

        public void setScheduleDate(String scheduleDate) {
            this.scheduleDate = scheduleDate;
        }
    }


}
