/*
 * Name and selection flag for one choice. The name starts as "" and the flag as false, so an unset
 * bean reads as a blank, unselected entry.
 */
package com.renvenia.tseducationclient.bean;

public class ChangeInfoBean {
    private boolean isSelect = false;
    private String Name = "";

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
