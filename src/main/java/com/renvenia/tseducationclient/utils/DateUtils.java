/*
 * Returns today's date as year-month-day with hyphens, in the default time zone. A new
 * SimpleDateFormat is built on each call, so no formatter is shared between callers.
 */
package com.renvenia.tseducationclient.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String getCurrentTime() {
        String strDateFormat = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(strDateFormat);
        String strDate = dateFormat.format(new Date(System.currentTimeMillis()));
        return strDate;
    }


}
