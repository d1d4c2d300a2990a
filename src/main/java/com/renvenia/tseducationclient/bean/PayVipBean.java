/*
 * A plain holder of a title, a money amount and a select flag. money is stored as text and never
 * parsed here, and nothing keeps select exclusive across instances.
 */
package com.renvenia.tseducationclient.bean;

public class PayVipBean {
    private String title;
    private String money;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
