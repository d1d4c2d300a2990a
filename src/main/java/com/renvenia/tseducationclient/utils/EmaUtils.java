/*
 * Keeps exam answer data in MyApplication.sf for a wrong-answer list. addBaseEma adds an exam ID
 * to the '#'-joined "id_array" list and stores that exam's data under the ID itself. getWrongEma
 * and getAllEma parse that value as a JSON array of ExaminationDetailsBean. getBaseEma lists each
 * stored exam that has at least one wrong answer, in the form WrongEmaAdapter shows.
 */
package com.renvenia.tseducationclient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renvenia.tseducationclient.MyApplication;
import com.renvenia.tseducationclient.bean.ExaminationDetailsBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class EmaUtils {
    /**
     * One Gson instance is reused for every parse.
     */
    private static Gson gson = new Gson();


    /*组装错题本*/
    public static void addBaseEma(String id, String title) {
        String idArry = MyApplication.sf.getString("id_array", "");
        SharedPreferences.Editor edit = MyApplication.sf.edit();
        if (!Arrays.asList(idArry.split("#")).contains(id)) {
            if ("".equals(idArry)) {
                edit.putString("id_array", id);
            } else {
                edit.putString("id_array", idArry + "#" + id);
            }
        }
        edit.putString(id, title);
        edit.apply();
    }

    public static List<String> getBaseEma() {
        List<String> list = new ArrayList<>();
        String idArry = MyApplication.sf.getString("id_array", "");
        // Splitting "" gives [""], which the isEmpty check skips, so an empty store yields an
        // empty list.
        String[] split = idArry.split("#");
        for (String s : split) {
            if (!TextUtils.isEmpty(s)) {
                if (getWrongEma(s).size() > 0) {
                    // Each entry is "id@" followed by the grade of the ID's first wrong answer;
                    // WrongEmaAdapter splits on '@'.
                    list.add(s + "@" + getWrongEma(s).get(0).getGrade());
                }
            }
        }
        return list;
    }

    public static List<ExaminationDetailsBean> getWrongEma(String id) {
        List<ExaminationDetailsBean> list_error = new ArrayList<>();
        String id_examin = MyApplication.sf.getString(id, "");
        LogUtils.makeLog("EmaUtils","EmaUtils = "+id_examin);
        try {
            // Only this constructor can throw JSONException here. A missing ID reads as "", which
            // it rejects, so the result is an empty list.
            JSONArray jsonArray = new JSONArray(id_examin);
            for (int i = 0; i < jsonArray.length(); i++) {
                String string = jsonArray.optString(i);
                ExaminationDetailsBean examinationDetailsBean = gson.fromJson(string, ExaminationDetailsBean.class);
                LogUtils.makeLog("EmaUtils","getRe_result = "+examinationDetailsBean.getRe_result());
                LogUtils.makeLog("EmaUtils","getResult = "+examinationDetailsBean.getResult());

                // An entry counts as wrong only when getRe_result is non-empty and differs from
                // getResult. Entries with an empty getRe_result are never counted.
                if (!TextUtils.isEmpty(examinationDetailsBean.getRe_result()) && !examinationDetailsBean.getRe_result().equals(examinationDetailsBean.getResult())) {
                    list_error.add(examinationDetailsBean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list_error;
    }

    /*获取本次考试所有测试*/
    public static List<ExaminationDetailsBean> getAllEma(String id) {
        // Parses the same way as getWrongEma but keeps every entry, whatever its result.
        List<ExaminationDetailsBean> list_error = new ArrayList<>();
        String id_examin = MyApplication.sf.getString(id, "");
        try {
            JSONArray jsonArray = new JSONArray(id_examin);
            for (int i = 0; i < jsonArray.length(); i++) {
                String string = jsonArray.optString(i);
                ExaminationDetailsBean examinationDetailsBean = gson.fromJson(string, ExaminationDetailsBean.class);
                list_error.add(examinationDetailsBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list_error;
    }


    public static void reportErrorExa(final Context context, String userId, String exaId, String result) {
        String error = userId + ":" + exaId + ":" + result;
    }
}
