/*
 * Collects device and app details: the external storage path, a device identifier, the package's
 * version name and code, and two derived code strings, one from the current time and one from a
 * user id.
 */
package com.renvenia.tseducationclient.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.Calendar;

public class SystemContentUtils {

    /**
     * 获取SD卡路径
     */
    public static String getSDPath(Context context) {
        // Returns the external storage root as a string in either storage state; a
        // NullPointerException gives "" instead.
        String SDCardPath = "";
        try {
            File sdDir = null;
            boolean sdCardExist = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
            if (sdCardExist) {
                sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
            } else {
                sdDir = Environment.getExternalStorageDirectory();
            }
            SDCardPath = sdDir.toString();
            return SDCardPath;
        } catch (NullPointerException e) {
            SDCardPath = "";
            return SDCardPath;
        }
    }

    public static String getMyUUID(Context context) {
        try {
            // ANDROID_ID is returned as read; the Wi-Fi MAC fallback runs only if this lookup
            // throws.
            final String m_szLongID = Settings.Secure.getString(
                    context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            Log.i("tim_uuid", "获取m_szBTMAC：" + m_szLongID);
            return m_szLongID;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getWifiMac(context);
    }

    public static String getWifiMac(Context context) {
        WifiManager mWifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        String str = mWifiManager.getConnectionInfo().getMacAddress();
        // A null MAC address becomes "", so callers always get a string.
        str = str == null ? "" : str;
        Log.i("tim_uuid", "获取str：" + str);
        return str;
    }

    /**
     * get app version name
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * get app version code
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        // Returns null when the package lookup throws.
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static String getFixLenthString(int strLength) {
        Calendar time = Calendar.getInstance();
        int months = time.get(Calendar.MONTH) + 1;
        int days = time.get(Calendar.DAY_OF_MONTH);
        int hour = time.get(Calendar.HOUR_OF_DAY);
        int min = time.get(Calendar.MINUTE);
        int sec = time.get(Calendar.SECOND);
        // Packs month, day, hour and minute into one count of minutes; the largest possible value,
        // 581759, still fits the five hex digits of %05X.
        int mouth_date = months*31 + days;
        int month_data_time = mouth_date*24+hour;
        int all = month_data_time*60+min;
        // Appends the count mod 79 as two decimal digits and the low four bits of the second as
        // one hex digit, so the result is always eight characters.
        int i = all%79;
        String mouth_date_sting = String.format("%05X", all);
        String sting = String.format("%02d", i);
        String sec_sting = String.format("%X", sec&0xf);

        return mouth_date_sting+sting+sec_sting;
    }

    /**
     * 根据用户id计算版本号
     */
    public static String getVerCode(String uid){
        if(TextUtils.isEmpty(uid)){
            return "";
        }
        // For uid "1900": 1900/19 = 100, 100 mod 100000 = 100, plus 8 gives "108"; a non-numeric
        // uid throws NumberFormatException.
        long uidMin = (Long.parseLong(uid)/19);
        long verCode = (uidMin % 100000)+8;
        return verCode+"";
    }
}
