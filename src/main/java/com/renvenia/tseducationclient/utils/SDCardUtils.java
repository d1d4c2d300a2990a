/*
 * Returns the absolute path of the primary external storage directory as reported by Environment.
 */
package com.renvenia.tseducationclient.utils;

import android.os.Environment;

public class SDCardUtils {

    /**
     * 获取SD卡路径
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
