/*
 * Logs a message at info level under a tag, splitting messages over 1000 characters into numbered
 * chunks; null or empty messages are dropped.
 */
package com.renvenia.tseducationclient.utils;

import android.util.Log;

public class LogUtils {
    public static void makeLog(String tag, String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        if (msg.length() > 1000) {
            int maxLogSize = 1000;
            // 2500 characters give count 2: chunks 0, 1 and 2 cover 1000, 1000 and 500 characters.
            int count = msg.length() / maxLogSize;
            for (int i = 0; i <= count; i++) {
                int start = i * maxLogSize;
                int end = (i + 1) * maxLogSize;
                end = end > msg.length() ? msg.length() : end;
                Log.i(tag, "chunk " + i + " of " + count + ":" + msg.substring(start, end));
            }
        } else {
            Log.i(tag, msg);
        }
    }
}
