/*
 * Wraps a Dialog built from dialog_tim_alert in a chainable builder. builder() must run first,
 * because it creates the dialog and looks up the title and message views that every setter uses.
 * Each button setter reveals one of four layout buttons and wires it so that a click runs the
 * caller's listener and then closes the dialog. show() displays the result.
 */
package com.renvenia.tseducationclient.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;

/**
 * 标题、内容与最多四个按钮的提示框，按钮执行其监听后关闭
 */
public class TimAlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvTitle, tvMsg;

    public TimAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates a fresh dialog on every call, so settings made before a second call are lost.
     */
    public TimAlertDialog builder() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_tim_alert);
        tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        return this;
    }

    public TimAlertDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public TimAlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public TimAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public TimAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(R.id.btn_pos, text, listener);
    }

    public TimAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(R.id.btn_neg, text, listener);
    }

    /**
     * Passes null text so the center buttons keep the label set in the layout.
     */
    public TimAlertDialog setCenterBtn(View.OnClickListener listener) {
        return setButton(R.id.btn_center, null, listener);
    }

    public TimAlertDialog setCenterBtn2(View.OnClickListener listener) {
        return setButton(R.id.btn_center2, null, listener);
    }

    /**
     * 长文本左对齐
     */
    public TimAlertDialog setMyGravity() {
        tvMsg.setGravity(Gravity.START);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Forces the button visible whatever the layout says and replaces its label only when text is
     * non-null. The wrapper calls the listener before dismissing, so the listener still runs with
     * the dialog open.
     */
    private TimAlertDialog setButton(int id, String text, final View.OnClickListener listener) {
        TextView button = (TextView) dialog.findViewById(id);
        if (text != null) {
            button.setText(text);
        }
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
}
