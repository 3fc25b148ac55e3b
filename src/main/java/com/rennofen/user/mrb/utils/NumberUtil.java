package com.rennofen.user.mrb.utils;

import com.rennofen.user.mrb.entity.LocationModel;

/**
 * 门店评分、距离、价格的显示格式
 */
public class NumberUtil {

    private static final double EARTH_RADIUS_METERS = 6378137.0;

    private NumberUtil() {
    }

    /**
     * Score with at most one decimal and no trailing zero: 4.0 -> "4", 4.56 -> "4.6"; null gives
     * "0".
     */
    public static String formatMinimumFormat(Double value) {
        if (value == null) {
            return "0";
        }
        return StringFormatUtils.formatNumber(Math.round(value * 10) / 10.0);
    }

    /**
     * Word for a store score, in the same three bands as its colour: below 3, exactly 3, above 3.
     */
    public static String filterStoreRating(Double value) {
        if (value == null) {
            return "";
        }
        if (value < 3) {
            return "较差";
        } else if (value > 3) {
            return "很好";
        }
        return "一般";
    }

    /**
     * Whole metres from the current location to the given point (great-circle distance).
     */
    public static String formatLocation(double lat, double lng) {
        LocationModel current = LocationHelper.getInstance().getCurrentLocation();
        if (current == null) {
            return "0";
        }
        return String.valueOf(Math.round(distance(current.getLatitude(), current.getLongitude(), lat, lng)));
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS_METERS;
    }

    /**
     * Sold share of a stock in whole percent, by integer division: total 50 with stock 10 gives 80,
     * total 3 with stock 2 gives 33; a total of 0 gives 0.
     */
    public static int soldPercent(int totalStock, int stock) {
        return totalStock == 0 ? 0 : (totalStock - stock) * 100 / totalStock;
    }

    /**
     * prefix followed by the price without trailing zeros: ("￥ ", "98.50") -> "￥ 98.5"; text that
     * is not a number is shown as it is.
     */
    public static String formatPrice(String prefix, String price) {
        String head = prefix == null ? "" : prefix;
        if (price == null) {
            return head;
        }
        try {
            return head + StringFormatUtils.formatNumber(Double.parseDouble(price.trim()));
        } catch (NumberFormatException e) {
            return head + price;
        }
    }
}
