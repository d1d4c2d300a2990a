/*
 * Builds a plain-text quiz from a list of questions, logs it through LogUtils and places it on the
 * clipboard. The heading line depends on isFriend, and each question is numbered from 1 with its
 * options on the same line.
 */
package com.renvenia.tseducationclient.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.renvenia.tseducationclient.bean.ExaminationDetailsBean;

import java.util.List;

public class ShareTxtUtils {

    /**
     * 复制题目以及选项到剪切板
     */
    public static void copyShareTxt(Context context, List<ExaminationDetailsBean> bean, boolean isAnswer, boolean isFriend){
        StringBuilder shareTxt = new StringBuilder();
        if(isFriend) {
            shareTxt.append("朋友圈5人答对，升为创新学习VIP:");
            shareTxt.append("\n");
        }else{
            shareTxt.append("创新学习APP的题，来试一试？");
            shareTxt.append("\n");
        }
        int i = 1;
        // Each question ends with a newline, so the text has one line per question after the
        // heading.
        for(ExaminationDetailsBean questionBean : bean){
            shareTxt.append(i +".");
            shareTxt.append(questionBean.getTitle());
            shareTxt.append("  ");
            for(ExaminationDetailsBean.ExTag tag : questionBean.getTags()){
                // With isAnswer set, each correct option is prefixed with '*'; otherwise the
                // options are listed unmarked.
                if(isAnswer) {
                    if (tag.isRightkey()) {
                        shareTxt.append("*");
                    }
                }
                shareTxt.append(tag.getContent());
                shareTxt.append("  ");
            }
            i++;
            shareTxt.append("\n");
        }
        LogUtils.makeLog("ShareTxtUtils", shareTxt.toString());
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever is currently on the primary clipboard.
        ClipData myClip = ClipData.newPlainText("Label", shareTxt.toString());
        myClipboard.setPrimaryClip(myClip);
    }
}
