/*
 * Lenient string-to-number parsers that return zero for empty or malformed text, plus
 * coin-to-money formatting to two decimals; goldToMoney builds on stringParseDouble and
 * decimalFormatTwoNum, and AppUtils.getAppSize uses stringParseFloat.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;

import java.text.DecimalFormat;

public class CommonUtil {
    /**
     * string转double
     */
    public static double stringParseDouble(String value) {
        // Null, empty and non-numeric text all give 0, so callers cannot tell "0" from bad input.
        double result = 0;
        try {
            if (StringUtil.isStringEmpty(value)) {
                result = 0;
            } else {
                result = Double.parseDouble(value);
            }
        } catch (NumberFormatException nfe) {
            result = 0;
        }
        return result;
    }

    /**
     * string转long
     */
    public static long stringParseLong(String value) {
        long result = 0;
        try {
            if (StringUtil.isStringEmpty(value)) {
                result = 0;
            } else {
                // A value out of long range throws NumberFormatException and so also becomes 0.
                result = Long.parseLong(value);
            }
        } catch (NumberFormatException nfe) {
            result = 0;
        }
        return result;
    }

    /**
     * string转int
     */
    public static int stringParseInt(String value) {
        int result = 0;
        try {
            if (StringUtil.isStringEmpty(value)) {
                result = 0;
            } else {
                // Out-of-range text such as "3000000000" throws NumberFormatException and returns
                // 0.
                result = Integer.parseInt(value);
            }
        } catch (NumberFormatException nfe) {
            result = 0;
        }
        return result;
    }

    /**
     * string转float
     */
    public static float stringParseFloat(String value) {
        float result = 0;
        try {
            if (StringUtil.isStringEmpty(value)) {
                result = 0f;
            } else {
                result = Float.parseFloat(value);
            }
        } catch (NumberFormatException nfe) {
            result = 0f;
        }
        return result;
    }

    /**
     * 金币转换元算法
     * @param gold 总金币
     * @param goldToPoint 金币是总金币的比例
     */
    public static String goldToMoney(String gold, String goldToPoint) {
        double result = 0;
        // e.g. gold "5000" with goldToPoint "10" gives 5000*10/100000 = 0.5, formatted "0.50";
        // zero, negative or unparsable inputs fall below 0.01 and are raised to "0.01".
        result = stringParseDouble(gold) * stringParseDouble(goldToPoint) / 100000;
        if (result < 0.01) {
            result = 0.01;
        }
        return decimalFormatTwoNum(result);
    }

    /**
     * 保留两位小数方法
     */
    public static String decimalFormatTwoNum(double value) {
        // DecimalFormat rounds half-even by default, so 0.125 gives "0.12"; the decimal separator
        // follows the default locale.
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(value);
    }
}
