/*
 * One selectable subject: an ID, a title, a field AR, a selection flag and a list of GradeBean.
 * The list is created with the object and only ever refilled by copying, so getGradeList never
 * returns null.
 */
package com.renvenia.tseducationclient.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeSubjectBean {

    private String ID;
    private String Title;
    private String AR;
    /**
     * getGradeList hands out this same list, so callers that add to or remove from it change the
     * bean directly.
     */
    private List<GradeBean> gradeList = new ArrayList<>();
    private boolean isSelect;

    public HomeSubjectBean() {

    }

    public HomeSubjectBean(String ID, String Title) {

        this.ID = ID;
        this.Title = Title;
    }

    public List<GradeBean> getGradeList() {
        return gradeList;
    }

    /**
     * Copies the entries in instead of keeping the caller's list, so later changes to the argument
     * do not show here. Passing getGradeList() itself clears it and leaves it empty. Passing null
     * throws NullPointerException after the list has already been cleared.
     */
    public void setGradeList(List<GradeBean> gradeList) {
        this.gradeList.clear();
        this.gradeList.addAll(gradeList);
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getAR() {
        return AR;
    }

    public void setAR(String AR) {
        this.AR = AR;
    }
}
