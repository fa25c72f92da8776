package com.jalleza.wpsc.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {
    /**
     * Turns a server date-time ("2017-05-12 10:20:30", "2017-05-12T10:20:30", "2017/5/12 ...")
     * into "2017-05-12". Null gives "", and text that does not start with a date is returned as is.
     */
    public static String formatDateY(String dateTime) {
        if (GeneralUtil.isEmpty(dateTime)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return format.format(format.parse(dateTime.trim().replace('/', '-')));
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
