/*
 * Shows the given strings as a list in a plain dialog; SelectDialogAdapter builds one row per
 * string, and the dialog itself sets no click handling.
 */
package com.renvenia.tseducationclient.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

import com.renvenia.tseducationclient.adapter.SelectDialogAdapter;

import java.util.List;

/**
 * 列出若干选项的小弹窗
 */
public class SelectDialog extends Dialog {

    public SelectDialog(Context context, List<String> list) {
        super(context);
        ListView listView = new ListView(context);
        listView.setAdapter(new SelectDialogAdapter(list, context));
        setContentView(listView);
    }
}
