/*
 * Plain holder for an article's title, description, author and time, all strings. The constructor
 * sets all four, and each field has a getter and setter with no checks.
 */
package com.renvenia.tseducationclient.bean;

public class ArticleBean {
    private String Title;
    private String Description;
    private String Author;
    private String Time;

    /**
     * Values are stored as given, null included.
     */
    public ArticleBean(String title, String des, String author, String time) {
        this.Title = title;
        this.Description = des;
        this.Author = author;
        this.Time = time;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }


}
