/*
 * Fixes how counts, ratings and prices become display text, and how received or typed text becomes
 * numbers again, including the fallbacks for null, blank, negative or non-numeric input.
 */
package com.rennofen.user.mrb.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * How counts, scores and prices are shown, and how typed or received numbers are read.
 */
public class NumberFormatTest {

    @Test
    public void countsAboveTenThousandUseW() {
        assertEquals("9999", CountFormatUtil.formatCount(9999));
        // 10000 is the first count written with w; 12345 is 1.2345 w and is shown with one
        // decimal.
        assertEquals("1w", CountFormatUtil.formatCount(10000));
        assertEquals("1.2w", CountFormatUtil.formatCount(12345));
        // Negative counts are shown as 0.
        assertEquals("0", CountFormatUtil.formatCount(-3));
    }

    @Test
    public void scoresAndPricesDropTrailingZeros() {
        assertEquals("4", NumberUtil.formatMinimumFormat(4.0));
        // 4.56 rounds to one decimal, giving 4.6; a trailing ".0" is dropped, so 4.0 shows as "4".
        assertEquals("4.6", NumberUtil.formatMinimumFormat(4.56));
        assertEquals("0", NumberUtil.formatMinimumFormat(null));
        assertEquals("较差", NumberUtil.filterStoreRating(2.9));
        // The boundary at 3.0 belongs to the upper band.
        assertEquals("一般", NumberUtil.filterStoreRating(3.0));
        assertEquals("很好", NumberUtil.filterStoreRating(4.5));
        assertEquals("￥ 98.5", NumberUtil.formatPrice("￥ ", "98.50"));
        // Text that is not a number comes back unchanged, and the empty prefix adds nothing to it.
        assertEquals("免费", NumberUtil.formatPrice("", "免费"));
        assertEquals("¥98", FormatUtils.formatPrice(98.0));
        assertEquals("12.5", StringFormatUtils.formatPrice(12.50));
    }

    @Test
    public void aNegativeDifferenceShowsItsWholeAmount() {
        // 1.1 - 4.1 is -2.9999999999999996 in double
        assertEquals("¥-3", StringFormatUtils.formatYuan(1.1 - 4.1));
    }

    /**
     * 111319 matches a sphere of radius 6378137 m, since 6378137 × π / 180 ≈ 111319.49. A radius
     * of 6371 km would give about 111195.
     */
    @Test
    public void distanceIsGreatCircleMetres() {
        // one degree of longitude on the equator is about 111 km
        assertEquals(111319, Math.round(NumberUtil.distance(0, 0, 0, 1)));
    }

    @Test
    public void receivedAndTypedNumbersFallBackToDefaults() {
        assertEquals(2, ErrorMessageUtils.toInt(" 2 "));
        assertEquals(0, ErrorMessageUtils.toInt(null));
        assertEquals(-2, ErrorMessageUtils.parseResult("-2", -1));
        assertEquals(-1, ErrorMessageUtils.parseResult("cancel", -1));
        // A code with a letter in it falls back to -1.
        assertEquals(-1, ErrorMessageUtils.parseCode("E500"));
        // The delta is 0.0, so "128" and "98" must parse to values whose difference is exactly 30.
        assertEquals(30.0, ErrorMessageUtils.toDouble("128") - ErrorMessageUtils.toDouble("98"), 0.0);
        // 99.9 is cut down to 99, not rounded to 100; blank text gives null rather than 0.
        assertEquals(Integer.valueOf(99), ErrorMessageUtils.toPrice("99.9"));
        assertNull(ErrorMessageUtils.toPrice("  "));
    }
}
