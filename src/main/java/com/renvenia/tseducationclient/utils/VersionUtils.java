/*
 * Stores two string flags in shared preferences, "version_status" and "font_status"; each getter
 * returns "0" until its setter has stored a value, and apply() writes asynchronously.
 */
package com.renvenia.tseducationclient.utils;

import android.content.SharedPreferences;

import com.renvenia.tseducationclient.MyApplication;

public class VersionUtils {

    public static void changeStatus(String status){
        SharedPreferences.Editor editor = MyApplication.sf.edit();
        editor.putString("version_status", status);
        editor.apply();
    }

    public static String getStatus(){
        return MyApplication.sf.getString("version_status", "0");
    }

    public static void changeFontStatus(String status){
        SharedPreferences.Editor editor = MyApplication.sf.edit();
        // Uses the same preference file as the version flag but its own key, so the two never
        // overwrite each other.
        editor.putString("font_status", status);
        editor.apply();
    }

    public static String getFontStatus(){
        return MyApplication.sf.getString("font_status", "0");
    }
}
