/*
 * Permission outcome callback: YBaseActivity passes true when the permission is granted and false
 * when it is denied.
 */
package com.renvenia.tseducationclient.listener;

public interface OnPermissionListener {
    void onClick(boolean isOk);
}
