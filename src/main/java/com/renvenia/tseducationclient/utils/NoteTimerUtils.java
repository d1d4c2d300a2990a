/*
 * Stores the most recent timer sessions as a JSON array of TimerBean in shared preferences under
 * "timer_note", newest first and capped at five entries.
 */
package com.renvenia.tseducationclient.utils;

import android.content.SharedPreferences;

import com.renvenia.tseducationclient.MyApplication;
import com.renvenia.tseducationclient.bean.TimerBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class NoteTimerUtils {
    private static Gson gson = new Gson();

    public static void insertNote(long startTime, long endTime){
        List<TimerBean> note = getNote();
        // The new session is prepended and only the first five are written, so the oldest one
        // drops off when a sixth arrives.
        note.add(0, new TimerBean(startTime, endTime));
        SharedPreferences.Editor editor = MyApplication.sf.edit();
        if(note.size() > 5){
            editor.putString("timer_note", gson.toJson(note.subList(0, 5)));
        }else{
            editor.putString("timer_note", gson.toJson(note));
        }
        editor.apply();
    }

    public static List<TimerBean> getNote(){
        List<TimerBean> resultList = new ArrayList<>();
        String noteListJson = MyApplication.sf.getString("timer_note", "");
        try {
            // When nothing is stored, the empty string makes JSONArray throw, which is caught and
            // yields an empty list; otherwise Gson parses each element's JSON text.
            JSONArray jsonArr = new JSONArray(noteListJson);
            for (int i = 0 ; i < jsonArr.length() ; i++){
                String obj = jsonArr.optString(i);
                TimerBean bean = gson.fromJson(obj, TimerBean.class);
                resultList.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultList;
    }
}
