/*
 * Converts seconds and milliseconds into clock-style and unit-suffixed strings, checks whether the
 * current time falls in an hour:minute window, and maps a live event's start and end seconds to a
 * status code, showing a toast through AppToast for some outcomes. Each method reads the current
 * time itself where it needs it, and none of them share state.
 */
package com.valtara.com.utils;

import android.text.format.Time;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * 将秒数转化为hh:mm:ss的格式，小时为0时为mm:ss
     *
     * @param seconds
     * @return String
     */
    public static String formatDuration(long seconds) {
        long hours = 0;
        long minutes = 0;
        // e.g. 3725 s is 1 h, 2 min and 5 s, giving 01:02:05; 125 s has 00 hours, so it gives
        // 02:05.
        hours = seconds / 3600;
        minutes = (seconds % 3600) / 60;
        seconds = (seconds % 3600) % 60;
        String sh = "" + hours;
        if (hours < 10) {
            sh = "0" + hours;
        }
        String sm = "" + minutes;
        if (minutes < 10) {
            sm = "0" + minutes;
        }
        String ss = "" + seconds;
        if (seconds < 10) {
            ss = "0" + seconds;
        }
        if (sh.equals("00")) {
            return sm + ":" + ss;
        }
        return sh + ":" + sm + ":" + ss;
    }

    /**
     * 返回秒数中分钟部分的两位字符串
     *
     * @param seconds
     * @return String
     */
    public static String formatMinutes(long seconds) {
        long hours = 0;
        long minutes = 0;
        hours = seconds / 3600;
        minutes = (seconds % 3600) / 60;
        seconds = (seconds % 3600) % 60;
        String sh = "" + hours;
        if (hours < 10) {
            sh = "0" + hours;
        }
        String sm = "" + minutes;
        if (minutes < 10) {
            sm = "0" + minutes;
        }
        String ss = "" + seconds;
        if (seconds < 10) {
            ss = "0" + seconds;
        }
        if (sh.equals("00")) {
            String formatted = sm + ":" + ss;
        } else {
            String formatted = sh + ":" + sm + ":" + ss;
        }
        // Only the two-digit minutes part is returned; e.g. 3725 gives "02", and the hour and
        // second parts do not change the result.
        return sm;
    }


    /**
     * @param vDur
     * @return String
     * @Title: formatSeconds
     * @Description: 将秒数格式化成HH:MM:SS或者MM:SS的格式
     */
    public static String formatSeconds(String vDur) {

        String vDuration;
        // parseInt throws NumberFormatException for text that is not a number.
        int duration = Integer.parseInt(vDur);
        int hour, minute, second;
        if (duration <= 0)
            vDuration = "00:00";
        else {
            minute = duration / 60;
            // Under an hour gives MM:SS, e.g. 125 gives 02:05. From 3600 up it gives HH:MM:SS,
            // e.g. 3725 gives 01:02:05, and 100 hours or more is capped at 99:59:59.
            if (minute < 60) {
                second = duration % 60;
                vDuration = padTwoDigits(minute) + ":" + padTwoDigits(second);

            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = duration - hour * 3600 - minute * 60;
                vDuration = padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":"
                        + padTwoDigits(second);

            }
        }
        return vDuration;
    }

    /**
     * @param n
     * @return String
     * @Title: padTwoDigits
     * @Description: 将数字格式化为xx的形式
     */
    public static String padTwoDigits(int n) {
        // Negative numbers are not padded: -5 gives "-5", 7 gives "07" and 12 gives "12".
        return n >= 0 && n < 10 ? "0" + Integer.toString(n) : "" + n;
    }

    /**
     * @param startHour
     * @param startMinute
     * @param endHour
     * @param endMinute
     * @return boolean
     * @Title: isInTimeRange
     * @Description: 判断当前时间是否在给定的时间范围内
     */
    public static boolean isInTimeRange(int startHour, int startMinute,
                                        int endHour, int endMinute) {
        long current = System.currentTimeMillis();
        Time now = new Time();
        now.set(current); // 把当前时间设置成现在

        Time start = new Time();
        start.set(current);
        start.hour = startHour;
        start.minute = startMinute;

        Time end = new Time();
        end.set(current);
        end.hour = endHour;
        end.minute = endMinute;

        boolean result = false;
        // start and end are today's date with the given hour and minute, and the seconds are taken
        // from now. If start is before end, the range is inclusive at both ends. Otherwise the
        // window crosses midnight: now matches if it lies between yesterday's start and today's
        // end, or is not before today's start. E.g. 22:00 to 06:00 matches at 23:00 and at 05:00
        // but not at 12:00.
        if (start.before(end)) {
            if (!now.before(start) && !now.after(end)) {
                result = true;
            }
        } else {
            long sTime = start.toMillis(true);
            start.set(sTime - 24 * 60 * 60 * 1000);
            if (!now.before(start) && !now.after(end)) {
                result = true;
            }
            sTime = start.toMillis(true);
            start.set(sTime + 24 * 60 * 60 * 1000); // 把减去的一天再还原回来
            if (!now.before(start)) {
                result = true;
            }
        }
        return result;
    }

    public static String todayDate() {
        // Gives month and day only, zero-padded, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        String s = sdf.format(new Date(System.currentTimeMillis())); // 当前时间

        Log.e("times", s);
        return s;
    }

    /**
     * 根据开始和结束时间（秒）判断直播状态：1未开始，2直播中，3已结束
     *
     * @param start
     * @param end
     * @return
     */
    public static int liveStatus(long start, long end) {
        // Works in seconds. A start less than an hour away already gives 2. One hour to under a
        // day away toasts the whole hours left, e.g. 5400 s gives 1; one day to under 30 days
        // toasts whole days; all of these, and anything further away, return 1. Once started it is
        // 2 until end has passed, then 3 with a toast.
        long local = System.currentTimeMillis() / 1000;
        int status = 1;
        if (start > local) { //开始时间大于目前时间未开始
            long i = start - local;
            if (i < 60 * 60 && i >= 0) {
                status = 2;
            } else if (i >= 60 * 60 && i < 24 * 60 * 60) {
                long hour = i / (60 * 60);
                AppToast.show("距离直播开始还有" + hour + "小时");
            } else if (i >= 24 * 60 * 60 && i < 30 * 24 * 60 * 60) {
                long hour = i / (60 * 60) / 24;
                AppToast.show("距离直播开始还有" + hour + "天");
            }
        } else if (start <= local && end >= local) {
            status = 2;
        } else {
            AppToast.show("直播已结束");
            status = 3;
        }
        return status;
    }

    /**
     * 将毫秒转换成天、时、分、秒的缩写形式，为0的单位不输出
     *
     * @param ms
     * @return String
     * @Title: formatDurationParts
     */
    public static String formatDurationParts(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // e.g. 90061000 ms is 1 day, 1 h, 1 min and 1 s, giving 1d1h1′1″. Zero units are skipped,
        // so 60000 gives 1′ and anything under a second gives an empty string.
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        StringBuffer str = new StringBuffer();
        if (day > 0) {
            str.append(day + "d");
        }
        if (hour > 0) {
            str.append(hour + "h");
        }
        if (minute > 0) {
            str.append(minute + "′");
        }
        if (second > 0) {
            str.append(second + "″");
        }
        return str.toString();
    }
}
