/*
 * Builds every server endpoint by appending a fixed path to BASE_URL. The three user endpoints
 * share one script, so each request must tell the server which action it wants.
 */
package com.renvenia.tseducationclient.http;

public class ServiceAPI {
    /**
     * Read once when the class loads: the "tsedu.server" system property, or the built-in default.
     * It must end in '/'.
     */
    public static final String BASE_URL = System.getProperty("tsedu.server", "http://203.0.113.10/");
    public static final String regNewUser = BASE_URL + "reginfo/usermgr.php";
    public static final String login = BASE_URL + "reginfo/usermgr.php";
    public static final String getUserInfo = BASE_URL + "reginfo/usermgr.php";
    public static final String UpLoadPath = BASE_URL + "wzj/upload/";
    public static final String FilePath = BASE_URL + "wzj/upload/publicfiles/";
    public static final String meVersionUpdata = BASE_URL + "wzj/upload/version.txt";
    public static final String ApkPath = BASE_URL + "wzj/upload/tse_app.apk";
}
