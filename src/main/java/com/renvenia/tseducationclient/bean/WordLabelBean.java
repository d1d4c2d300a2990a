/*
 * One word entry: a phrase, its pinyin, a tagging string and a start flag. Every string starts as
 * "" and the flag as false. The getters therefore return "" rather than null unless a setter was
 * given null.
 */
package com.renvenia.tseducationclient.bean;

/**
 * 查出单词列表
 */

public class WordLabelBean {
    private String phrase = "";
    private String pinyin = "";
    private String tagging = "";
    private boolean isStart = false;

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getTagging() {
        return tagging;
    }

    public void setTagging(String tagging) {
        this.tagging = tagging;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }
}
