package com.valtara.com.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks of the real-name fields. A failed ID card check is reported with a toast, so callers
 * only need to stop on false.
 */
public class IdCardUtil {
    /**
     * The weights for the 17 leading digits. Each digit is multiplied by its weight and the sum is
     * taken mod 11.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by sum % 11. Example: a remainder of 2 requires 'X'.
     */
    private static final String CHECK_CODES = "10X98765432";
    // First two digits: the province-level region codes in use.
    private static final String PROVINCES = "11 12 13 14 15 21 22 23 31 32 33 34 35 36 37 41 42 43 44 45 46 "
            + "50 51 52 53 54 61 62 63 64 65 71 81 82";

    /** Chinese characters, with "·" allowed between the parts of a transliterated name. */
    public static boolean isValidName(String name) {
        // Null and empty input are rejected, as is a leading, trailing or doubled "·".
        return name != null && name.matches("[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*");
    }

    /**
     * An 18-character resident ID: known region, a real birth date not in the future, and the
     * ISO 7064 check character (a lower-case x is accepted).
     */
    public static boolean isValidIdCard(String id) {
        if (id == null || id.length() == 0) {
            AppToast.show("请输入身份证号码");
            return false;
        }
        if (!id.matches("\\d{17}[0-9Xx]")) {
            AppToast.show("身份证号码应为18位");
            return false;
        }
        // The ID is all digits here, and the codes are two-digit tokens split by spaces, so a
        // match is always a whole code.
        if (!PROVINCES.contains(id.substring(0, 2))) {
            AppToast.show("身份证号码地区编码错误");
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as 0230 instead of rolling them into March.
        format.setLenient(false);
        Date birth = format.parse(id.substring(6, 14), new ParsePosition(0));
        // Catches birth dates in the future and years before 1900.
        if (birth == null || birth.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
            AppToast.show("身份证号码出生日期错误");
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
            AppToast.show("身份证号码无效");
            return false;
        }
        return true;
    }
}
