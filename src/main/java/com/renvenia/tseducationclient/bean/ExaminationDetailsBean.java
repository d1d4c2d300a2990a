/*
 * Data for one examination question: title, grade, type, result and parsing text, plus the answer
 * options as a list of ExTag entries. It also carries the state fields re_result, re_time, count
 * and uncertain. Every member is a plain getter or setter with no checks or derived values.
 */
package com.renvenia.tseducationclient.bean;

import java.util.ArrayList;
import java.util.List;

public class ExaminationDetailsBean {
    private String title;
    private String grade;
    private String type;
    private String result;
    private String parsing;
    /**
     * re_result starts as an empty string rather than null, so string operations on a fresh
     * instance do not fail.
     */
    private String re_result = "";
    /**
     * re_time, count and uncertain start at 0, 0 and false when nothing sets them.
     */
    private long re_time;
    private int count;
    private boolean uncertain;
    /**
     * The list starts empty. setTags replaces the reference, so a list obtained earlier from
     * getTags no longer reflects the bean after a call to setTags.
     */
    private List<ExTag> tags = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getParsing() {
        return parsing;
    }

    public void setParsing(String parsing) {
        this.parsing = parsing;
    }

    public String getRe_result() {
        return re_result;
    }

    public void setRe_result(String re_result) {
        this.re_result = re_result;
    }

    public long getRe_time() {
        return re_time;
    }

    public void setRe_time(long re_time) {
        this.re_time = re_time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isUncertain() {
        return uncertain;
    }

    public void setUncertain(boolean uncertain) {
        this.uncertain = uncertain;
    }

    public List<ExTag> getTags() {
        return tags;
    }

    public void setTags(List<ExTag> tags) {
        this.tags = tags;
    }

    /**
     * An option entry with name, content, type and two independent flags, select and rightkey.
     * Nothing here keeps the flags consistent with each other or with the parent's result.
     */
    public static class ExTag {
        private String name;
        private String content;
        private String type;
        private boolean select;
        private boolean rightkey;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isRightkey() {
            return rightkey;
        }

        public void setRightkey(boolean rightkey) {
            this.rightkey = rightkey;
        }
    }
}
