/*
 * Pairs a grade label with its ExaminationBean list. The list starts empty and has no setter, so
 * it is filled through the returned reference or by a deserializer. ExaminationFragment lists
 * these and passes one as JSON to the next screen.
 */
package com.renvenia.tseducationclient.bean;

import java.util.ArrayList;
import java.util.List;

public class GradeBean {
    private String grade;
    private List<ExaminationBean> examinationBeanList = new ArrayList<>();

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public List<ExaminationBean> getExaminationBeanList() {
        return examinationBeanList;
    }
}
