/*
 * Keeps the login session and related account state in the app-wide SharedPreferences
 * MyApplication.sf, through small helpers that each read or write one key. loginSuccess sets the
 * login flag and stores uid, password and phone. exitLogin clears the flag, the password and the
 * level, and the uid, password and phone getters return "" whenever the flag is false. getReadPer
 * combines the flag, the stored level and a read history to decide whether a file may be opened.
 * GetUserDIR turns a numeric uid into a derived string.
 */
package com.renvenia.tseducationclient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.renvenia.tseducationclient.MyApplication;
import com.renvenia.tseducationclient.base.ContentKey;
import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginUtils {

    private static String TAG = "LoginUtils";
    private static Gson gson = new Gson();

    /**
     * 登录成功,保存账号密码信息
     * @param uid       用户id
     * @param password  用户密码
     * @param phone     用户手机号
     */
    public static void loginSuccess(String uid, String password, String phone) {
        // All four values go through one editor and one apply(), so they are committed together,
        // asynchronously.
        SharedPreferences.Editor editor = MyApplication.sf.edit();
        editor.putBoolean(ContentKey.EQCHA_LOGIN_STATUS, true);
        editor.putString(ContentKey.EQCHA_LOGIN_JSONSTR, uid);
        editor.putString(ContentKey.EQCHA_LOGIN_PASSWORD, password);
        editor.putString(ContentKey.EQCHA_LOGIN_PHONE, phone);
        editor.apply();
    }

    /**
     * 退出登录
     */
    public static void exitLogin() {
        // The uid and phone keys stay in place, but getUid and getPhone still return "" afterwards
        // because they check the status flag first.
        SharedPreferences.Editor editor = MyApplication.sf.edit();
        editor.putBoolean(ContentKey.EQCHA_LOGIN_STATUS, false);
        editor.remove(ContentKey.EQCHA_LOGIN_PASSWORD);
        editor.remove("user_level");
        editor.apply();
    }

    /**
     * 判断是否登录成功
     * @return 是否登录成功
     */
    public static boolean isLogin() {
        return MyApplication.sf.getBoolean(ContentKey.EQCHA_LOGIN_STATUS, false);
    }

    public static void saveToken(String userToken){
        SharedPreferences.Editor editor = MyApplication.sf.edit();
        editor.putString(ContentKey.EQCHA_LOGIN_USER_TOKEN, userToken);
        editor.apply();
    }

    /**
     * 获取用户id,未登录时返回空字符串
     * @return 用户id
     */
    public static String getUid() {
        if (!isLogin()) {
            return "";
        }
        return MyApplication.sf.getString(ContentKey.EQCHA_LOGIN_JSONSTR, "");
    }

    public static String getPassword() {
        if (!isLogin()) {
            return "";
        }
        return MyApplication.sf.getString(ContentKey.EQCHA_LOGIN_PASSWORD, "");
    }

    public static String getPhone() {
        if (!isLogin()) {
            return "";
        }
        return MyApplication.sf.getString(ContentKey.EQCHA_LOGIN_PHONE, "");
    }

    public static String getExUid() {
        // Unlike getUid, this reads the uid without checking the login flag, so it still works
        // after exitLogin; a non-numeric uid makes parseInt throw NumberFormatException.
        String uid = MyApplication.sf.getString(ContentKey.EQCHA_LOGIN_JSONSTR, "");
        if(TextUtils.isEmpty(uid)){
            return "";
        }
        return GetUserDIR(Integer.parseInt(uid));
    }

    public static void setUserLevel(String level){
        SharedPreferences.Editor editor = MyApplication.sf.edit();
        editor.putString("user_level", level);
        editor.apply();
    }

    public static String getUserLevel(){
        return MyApplication.sf.getString("user_level", "");
    }

    public static void insertAccount(String phone){
        // Accounts are kept as one '#'-joined string; the duplicate test is a substring match on
        // that whole string, and on a match the stored string is written back unchanged.
        String curAccount = getCurAccount();
        if(!TextUtils.isEmpty(curAccount)){
            if(!curAccount.contains(phone)) {
                phone = curAccount + "#" + phone;
            }else{
                phone = curAccount;
            }
        }
        SharedPreferences.Editor editor = MyApplication.sf.edit();
        editor.putString("cur_account", phone);
        editor.apply();
    }

    public static String getCurAccount(){
        return MyApplication.sf.getString("cur_account", "");
    }

    /**
     * 判断是否包含特殊字符
     */
    public static boolean isSpecialChar(String str) {
        // Matches any single listed ASCII or full-width punctuation character, a space, or a
        // newline, carriage return or tab; find() stops at the first occurrence, so an empty
        // string returns false.
        String ex = "[ `~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern pattern = Pattern.compile(ex);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    public static String GetUserDIR(int UserID) {
        String strid = String.valueOf(UserID);
        // Each remainder is below 9, so adding 48 gives a digit character. For UserID 7 the loop
        // writes 7 mod 5..9, giving "21077"; str is "721077", whose chars XOR to 4, so m =
        // 4*4095+21077 = 37457 = 0x9251 and the result is "79251".
        StringBuilder strb = new StringBuilder("12345");
        for (int i = 5; i < 10; i++) {
            strb.setCharAt(i - 5, (char) (UserID % i + 48));
        }
        String st2 = strb.toString();
        String str = strid + st2;
        int m = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            m = m ^ c;
        }
        int m1 = Integer.parseInt(st2);
        m = m * 4095 + m1;
        String hex = String.format("%X", m);
        return strid + hex;
    }

    public static boolean getReadPer(Context context, String dir){
        String readHistory = AuthUtils.getReadCount();
        int count = 0;
        if(!TextUtils.isEmpty(readHistory)){
            // The guest read limit counts the history as '#'-separated entries; the emptiness
            // guard makes an empty history count as zero.
            count = readHistory.split("#").length;
        }
        if(isLogin()){
            // Names starting with "s" need at least six characters: characters 1 to 5 must appear
            // as a substring of the stored user level. Any other name is always readable when
            // logged in.
            if(dir.startsWith("s")){
                Log.d(TAG, "fileName = "+dir);
                Log.d(TAG, "fileName = "+dir.substring(1, 6));
                if(getUserLevel().contains(dir.substring(1, 6))){
                    return true;
                }else{
                    ToastUtils.makeToast(context, "成为VIP用户以获取阅读权限");
                    return false;
                }
            }else{
                return true;
            }
        }else{
            // Guests may open files while fewer than three entries are recorded.
            if(count >= 3){
                ToastUtils.makeToast(context, "登录账号以获取阅读权限");
                return false;
            }else{
                return true;
            }
        }
    }

    public static void setCacheVersion(int version){
        SharedPreferences.Editor editor = MyApplication.sf.edit();
        editor.putInt("cache_version", version);
        editor.apply();
    }

    public static int getCacheVersion(){
        // Returns 0 when no cache version has been stored.
        return MyApplication.sf.getInt("cache_version", 0);
    }
}
