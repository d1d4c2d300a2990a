/*
 * One note with a title, description, author and time, plus an ID. The ID is taken from
 * NoteUtils.getNoteID() each time an instance is made, before the constructor body runs. setID can
 * replace it later.
 */
package com.renvenia.tseducationclient.bean;

import com.renvenia.tseducationclient.utils.NoteUtils;

public class NoteBean {
    /**
     * The field initializer runs for every new NoteBean, before the constructor's assignments.
     */
    private String ID = NoteUtils.getNoteID();
    private String Title;
    private String Description;
    private String Author;
    private String Time;

    public NoteBean(String title, String des, String author, String time) {
        this.Title = title;
        this.Description = des;
        this.Author = author;

        this.Time = time;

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
