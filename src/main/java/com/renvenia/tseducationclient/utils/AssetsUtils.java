/*
 * Reads a text file from the app's assets as UTF-8, either as a list of lines or as one joined
 * string. Both methods open the stream in try-with-resources, so it is closed on success or on
 * error. On an IOException both return whatever was read so far instead of throwing, so a missing
 * file gives an empty result.
 */
package com.renvenia.tseducationclient.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地资源工具类
 */

public class AssetsUtils {

    public static List<String> getAssetsFile(Context mContext, String fileName) {
        List<String> list = new ArrayList<>();
        //将assets文件夹中的文件打开成 一个输入流（InputStream）
        try (InputStream is = mContext.getAssets().open(fileName)) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String str = null;
            while ((str = bufferedReader.readLine()) != null) {
                // readLine drops the line terminators: a file "a\nb" yields ["a", "b"].
                list.add(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;
    }


    public static String getAssetsFileStr(Context mContext, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //将assets文件夹中的文件打开成 一个输入流（InputStream）
        try (InputStream is = mContext.getAssets().open(fileName)) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String str = null;
            while ((str = bufferedReader.readLine()) != null) {
                // Lines are joined with no separator, so "a\nb" becomes "ab".
                stringBuilder.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}
