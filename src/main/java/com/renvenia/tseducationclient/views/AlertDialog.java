/*
 * A one-button dialog whose message and button text come from the constructor. Tapping the button
 * calls the listener's onRightClick and then dismisses the dialog.
 */
package com.renvenia.tseducationclient.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.listener.OnAlterDialogListener;

/**
 * 单按钮提示框
 */
public class AlertDialog extends Dialog {

    public AlertDialog(Context context, String msg, String buttonText, final OnAlterDialogListener listener) {
        super(context);
        setContentView(R.layout.dialog_alert);
        ((TextView) findViewById(R.id.tv_msg)).setText(msg);
        TextView btnRight = (TextView) findViewById(R.id.btn_right);
        btnRight.setText(buttonText);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be non-null. It runs before dismiss, so it is called while the
                // dialog is still showing.
                listener.onRightClick();
                dismiss();
            }
        });
    }
}
