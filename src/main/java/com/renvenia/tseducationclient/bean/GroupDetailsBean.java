/*
 * A plain holder of four strings (type, title, content and time) with getters and setters and no
 * validation. time is kept as text, so no parsing or ordering happens here.
 */
package com.renvenia.tseducationclient.bean;

public class GroupDetailsBean {
    private String type;
    private String title;
    private String content;
    private String time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
