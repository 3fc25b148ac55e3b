package com.rennofen.user.core.http;

import java.text.DecimalFormat;

/**
 * 接口数据的显示格式。
 */
public class RetrofitHelper {

    /** 数量 (浏览数等) 按千位分组显示, 如 12345 显示为 12,345。 */
    public static final DecimalFormat FORMAT_NUM_UNIT = new DecimalFormat("#,##0");
}
