package com.dn.cpyr.yxhj.hlyxc.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Formats a duration in milliseconds with the given pattern, e.g. 179000 with "mm:ss" gives
     * "02:59". The format is switched to GMT so the local time zone adds no offset.
     */
    public static String getTime(long millis, SimpleDateFormat format) {
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(millis));
    }
}
