/*
 * Accepts only strings of exactly eleven digits whose first digit is 1; null or empty input is
 * rejected before the regex runs.
 */
package com.renvenia.tseducationclient.utils;

import android.text.TextUtils;

public class PhoneFormatCheckUtils {

    /**
     * 大陆手机号：11位数字，以1开头
     */
    public static boolean isPhoneLegal(String str) {
        return !TextUtils.isEmpty(str) && str.matches("^1\\d{10}$");
    }
}
