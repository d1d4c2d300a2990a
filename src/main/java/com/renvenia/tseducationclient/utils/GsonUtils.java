package com.renvenia.tseducationclient.utils;

public class GsonUtils {

    public static String wipeNullStr(String str){
        str = str.replace("null","\"\"");
        str = str.replace(" ","");
        return str;
    }


}
