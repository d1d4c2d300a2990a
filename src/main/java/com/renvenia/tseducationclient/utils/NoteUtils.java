/*
 * Keeps the user's notes as a JSON array of NoteBean under "note_info" in shared preferences,
 * newest first. Every change reads the whole list through searchNoteInfo, modifies a copy and
 * writes the whole list back, so the positions passed to edit and delete are indexes into that
 * stored order. getNoteID builds an id from the uppercase MD5 hex of the current time in
 * milliseconds.
 */
package com.renvenia.tseducationclient.utils;

import android.content.SharedPreferences;

import com.renvenia.tseducationclient.MyApplication;
import com.renvenia.tseducationclient.bean.NoteBean;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class NoteUtils {

    private static Gson gson = new Gson();

    public static void saveNoteInfo(NoteBean bean){
        List<NoteBean> beans = new ArrayList<>();
        beans.addAll(searchNoteInfo());
        beans.add(0, bean);
        SharedPreferences.Editor editor = MyApplication.sf.edit();
        editor.putString("note_info", gson.toJson(beans));
        editor.apply();
    }

    /**
     * position must lie within the stored list; otherwise set throws IndexOutOfBoundsException and
     * nothing is written.
     */
    public static void editNoteInfo(NoteBean bean, int position){
        List<NoteBean> beans = new ArrayList<>();
        beans.addAll(searchNoteInfo());
        beans.set(position, bean);
        SharedPreferences.Editor editor = MyApplication.sf.edit();
        editor.putString("note_info", gson.toJson(beans));
        editor.apply();
    }

    public static void deleteNoteInfo(int position){
        List<NoteBean> beans = new ArrayList<>();
        beans.addAll(searchNoteInfo());
        // The same range rule as editNoteInfo applies, and later notes shift down one index.
        beans.remove(position);
        SharedPreferences.Editor editor = MyApplication.sf.edit();
        editor.putString("note_info", gson.toJson(beans));
        editor.apply();
    }

    public static List<NoteBean> searchNoteInfo(){
        List<NoteBean> resultList = new ArrayList<>();
        String noteListJson = MyApplication.sf.getString("note_info", "");
        try {
            // An empty store makes JSONArray throw JSONException, which is caught so an empty list
            // is returned.
            JSONArray jsonArr = new JSONArray(noteListJson);
            for (int i = 0 ; i < jsonArr.length() ; i++){
                String obj = jsonArr.optString(i);
                NoteBean bean = gson.fromJson(obj, NoteBean.class);
                resultList.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultList;
    }

    public static String getNoteID(){
        return MD5(System.currentTimeMillis() + "");
    }

    public static String MD5(String source) {
        char strDigits[] = { '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        try {
            byte[] strTemp = source.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to int, but masking after the shift keeps only the
                // high nibble: byte 0xAB gives 'A' then 'B', so 16 digest bytes make 32 uppercase
                // hex characters.
                str[k++] = strDigits[byte0 >>> 4 & 0xf];
                str[k++] = strDigits[byte0 & 0xf];
            }
            String s = new String(str);
            return s;
        } catch (Exception e) {
            return null;
        }
    }
}
