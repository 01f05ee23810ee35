/*
 * Formats the current local date-time with a pattern the caller supplies.
 */
package com.af.v4.system.common.plugins.date;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class DateTools {

    /**
     * 按指定格式获取当前时间
     *
     * @param pattern 时间格式，如 "yyyyMMddHHmmssSSS"
     * @return 格式化后的当前时间
     */
    public static String getNow(String pattern) {
        // ofPattern builds a new formatter on each call and throws IllegalArgumentException for an
        // invalid pattern.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

}
