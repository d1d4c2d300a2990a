/*
 * Remembers which chapters were read and which tests were finished. Each is kept as a '#'-joined
 * ID list in MyApplication.sf, under "cur_read" and "cur_txt". The insert methods add an ID only
 * once, and the get methods return the raw stored string, or "" when nothing has been stored.
 */
package com.renvenia.tseducationclient.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renvenia.tseducationclient.MyApplication;

import java.util.Arrays;

/*用户已经学习的章节*/
public class AuthUtils {
    /*已经浏览的章节*/
    public static void insertRead(String id) {
        String idCount = getReadCount();
        if (!TextUtils.isEmpty(idCount)) {
            // With "3#5" stored, "7" gives "3#5#7" and "5" leaves the list unchanged. With nothing
            // stored, the ID alone is written.
            if (!Arrays.asList(idCount.split("#")).contains(id)) {
                id = idCount + "#" + id;
            } else {
                id = idCount;
            }

        }
        SharedPreferences.Editor edit = MyApplication.sf.edit();
        edit.putString("cur_read", id);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getReadCount already sees the new value.
        edit.apply();
    }

    public static String getReadCount() {
        return MyApplication.sf.getString("cur_read", "");
    }

    /*已经完成的测试*/
    public static void insertTxt(String id) {
        String idCount = getTxtCount();
        if (!TextUtils.isEmpty(idCount)) {
            // Same rule as insertRead, but kept under "cur_txt".
            if (!Arrays.asList(idCount.split("#")).contains(id)) {
                id = idCount + "#" + id;
            } else {
                id = idCount;
            }
        }
        SharedPreferences.Editor edit = MyApplication.sf.edit();
        edit.putString("cur_txt", id);
        edit.apply();
    }

    public static String getTxtCount() {
        return MyApplication.sf.getString("cur_txt", "");
    }
}
