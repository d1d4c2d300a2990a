/*
 * Asks for a question range and whether to mark answers, prefilled as 1 to count, and hands a
 * valid choice to the caller's listener before closing. Invalid input leaves the dialog open and
 * shows a toast.
 */
package com.renvenia.tseducationclient.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.utils.ToastUtils;

/**
 * 选择分享的题目范围（第一题到最后一题，1..count）以及是否标出答案
 */
public class ShareTxtDialog extends Dialog {

    public interface OnShareTxtListener {
        void onShareTxt(int start, int end, boolean withAnswers);
    }

    public ShareTxtDialog(final Context context, String title, final int count, final OnShareTxtListener listener) {
        super(context);
        setContentView(R.layout.dialog_share_txt);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        final EditText edtStart = (EditText) findViewById(R.id.edt_start);
        final EditText edtEnd = (EditText) findViewById(R.id.edt_end);
        final CheckBox cbAnswer = (CheckBox) findViewById(R.id.cb_answer);
        edtStart.setText("1");
        edtEnd.setText(String.valueOf(count));
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int start, end;
                try {
                    start = Integer.parseInt(edtStart.getText().toString().trim());
                    end = Integer.parseInt(edtEnd.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // Empty or non-numeric input becomes 0, so the start check below rejects it
                    // with the same toast instead of throwing.
                    start = end = 0;
                }
                // Accepts only 1 <= start <= end <= count; with count 20, 5..20 passes while 0..3,
                // 8..5 and 5..21 are refused.
                if (start < 1 || start > end || end > count) {
                    ToastUtils.makeToast(context, "请输入1到" + count + "之间的题号");
                    return;
                }
                // The listener is called before dismiss and is dereferenced here, so it must not
                // be null.
                listener.onShareTxt(start, end, cbAnswer.isChecked());
                dismiss();
            }
        });
    }
}
