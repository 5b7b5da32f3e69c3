/*
 * Formats numbers for display with half-up rounding, either as a whole number or with exactly two
 * decimals.
 */
package com.valvator.hht.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtil {

    /**
     * 取整显示，四舍五入，例如 12.5 显示 "13"
     * @param value
     * @return
     */
    public static String formatNoDot(double value) {
        DecimalFormat format = new DecimalFormat("0");
        // DecimalFormat rounds half-even by default, which would show 12.5 as "12"; HALF_UP makes
        // it "13".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 保留两位小数，四舍五入，例如 12.5 显示 "12.50"
     * @param value
     * @return
     */
    public static String formatTowDot(double value) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
