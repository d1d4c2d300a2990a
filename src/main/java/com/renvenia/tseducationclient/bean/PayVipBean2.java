/*
 * A plain holder of the strings detail, money, type and vipsig, plus a select flag. None of the
 * values are validated, and money is kept as text and never parsed here. Nothing ties one
 * instance's select flag to others, so any single-choice rule must be kept by whatever code sets
 * it.
 */
package com.renvenia.tseducationclient.bean;

public class PayVipBean2 {
    private String detail;
    private String money;
    private String type;
    private String vipsig;
    private boolean select;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVipsig() {
        return vipsig;
    }

    public void setVipsig(String vipsig) {
        this.vipsig = vipsig;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
