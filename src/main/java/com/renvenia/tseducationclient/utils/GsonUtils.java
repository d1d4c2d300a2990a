/*
 * Compacts JSON-like text and turns bare null values into empty strings.
 */
package com.renvenia.tseducationclient.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GsonUtils {

    // 字符串值、字符串之外的 null 和空白；只改后两者，字符串值原样保留
    private static final Pattern TOKEN = Pattern.compile("\"(?:[^\"\\\\]|\\\\.)*\"|\\bnull\\b|\\s+");

    /**
     * Quoted strings are matched first, so a null or space inside a string survives.
     * quoteReplacement stops $ or \ in kept strings from being read as group references. For
     * example, {"a": null, "b":"x y"} becomes {"a":"","b":"x y"}.
     */
    public static String wipeNullStr(String str){
        Matcher m = TOKEN.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String token = m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(
                    token.startsWith("\"") ? token : token.equals("null") ? "\"\"" : ""));
        }
        m.appendTail(sb);
        return sb.toString();
    }


}
