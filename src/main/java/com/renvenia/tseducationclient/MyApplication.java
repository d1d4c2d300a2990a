/*
 * Opens the private "tsedu" shared preferences once at process start and exposes them through the
 * static field sf for the rest of the app.
 */
package com.renvenia.tseducationclient;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class MyApplication extends Application {
    public static SharedPreferences sf;

    @Override
    public void onCreate() {
        super.onCreate();
        sf = getSharedPreferences("tsedu", Context.MODE_PRIVATE);
    }
}
