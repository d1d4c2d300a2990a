/*
 * Carries one examination record as nine string fields with plain getters and setters and no
 * logic. The no-argument constructor leaves every field null until setters run. The five-argument
 * constructor fills the identity, text and time fields and leaves the rest null.
 */
package com.renvenia.tseducationclient.bean;

public class ExaminationBean {
    private String ID;
    private String Title;
    private String Description;
    private String creatTime;
    private String workTime;
    private String DataName;
    private String AR;
    private String FN;
    private String DataStatus;

    public ExaminationBean() {
    }

    /**
     * Sets ID, Title, Description, creatTime and workTime only. DataName, AR, FN and DataStatus
     * stay null until their setters are called.
     */
    public ExaminationBean(String ID, String Title, String Description, String creatTime, String workTime) {
        this.ID = ID;
        this.Title = Title;
        this.Description = Description;
        this.creatTime = creatTime;
        this.workTime = workTime;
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

    public void setTitle(String TB) {
        this.Title = TB;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String CM) {
        this.Description = CM;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String H) {
        this.creatTime = H;
    }

    public String getWorkTime() {
        return workTime;
    }

    /**
     * The value is written to workTime whatever the parameter is called.
     */
    public void setWorkTime(String Grade) {
        this.workTime = Grade;
    }

    public String getDataName() {
        return DataName;
    }

    public void setDataName(String dataName) {
        DataName = dataName;
    }

    public String getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(String dataStatus) {
        DataStatus = dataStatus;
    }

    public String getAR() {
        return AR;
    }

    public void setAR(String AR) {
        this.AR = AR;
    }

    public String getFN() {
        return FN;
    }

    public void setFN(String FN) {
        this.FN = FN;
    }

}
