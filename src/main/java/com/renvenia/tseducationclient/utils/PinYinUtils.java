/*
 * Saves and reads a pinyin status string in shared preferences under "pinyin_status"; getStatus
 * returns "0" until changeStatus has stored a value.
 */
package com.renvenia.tseducationclient.utils;

import android.content.SharedPreferences;

import com.renvenia.tseducationclient.MyApplication;

public class PinYinUtils {

    public static void changeStatus(String status){
        SharedPreferences.Editor editor = MyApplication.sf.edit();
        editor.putString("pinyin_status", status);
        editor.apply();
    }

    public static String getStatus(){
        return MyApplication.sf.getString("pinyin_status", "0");
    }
}
