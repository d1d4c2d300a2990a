/*
 * Callback pair for a two-button dialog, one method per button.
 */
package com.renvenia.tseducationclient.listener;

/**
 * 监听给些点击事件
 */

public interface OnAlterDialogListener {
    void onLeftClick();

    void onRightClick();
}
