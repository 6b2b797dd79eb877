/*
 * Holds one question and its answer: type, text, answer, answer ids, cost, image, the available
 * RequestDetailPOJO options, and the optional and has-other flags, all set by the constructor. It
 * also has an isAdded flag that starts false and changes only through setAdded. Getters and
 * setters give plain access with no checks.
 */
package com.selvivio.customer.pojoclasses;

import java.util.List;

public class QuesAnsPOJO {
    private String queType;
    private String quesID;
    private String quesText;
    private String quesAns;
    private String quesCost;
    private String quesImage;
    private List<RequestDetailPOJO.Option> list;
    private boolean isOptional;
    private boolean isAdded = false;
    private String quesAndIds;
    private boolean hasOther;

    /**
     * Parameters come in a different order from the fields, and seven of them are Strings, so
     * swapping two arguments compiles without error; isAdded is not a parameter.
     */
    public QuesAnsPOJO(String quesID, String queType, String quesText, String quesAns, String quesAndIds, String quesCost, String quesImage, List<RequestDetailPOJO.Option> list, boolean isOptional, boolean hasOther) {
        this.quesID = quesID;
        this.queType = queType;
        this.quesText = quesText;
        this.quesAns = quesAns;
        this.isOptional = isOptional;
        this.quesAndIds = quesAndIds;
        this.quesCost = quesCost;
        this.quesImage = quesImage;
        // Keeps the caller's list itself, so later changes to that list show through
        // getOptionsList.
        this.list = list;

        this.hasOther = hasOther;
    }

    public List<RequestDetailPOJO.Option> getOptionsList() {
        return list;
    }

    public String getQuesAndIds() {
        return quesAndIds;
    }

    public String getQuesAns() {
        return quesAns;
    }

    public String getQuesCost() {
        return quesCost;
    }

    public String getQuesID() {
        return quesID;
    }

    public String getQuesImage() {
        return quesImage;
    }

    public String getQuesText() {
        return quesText;
    }

    /**
     * Returns queType; the getter and setter say QuesType while the field drops the s.
     */
    public String getQuesType() {
        return queType;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public boolean isHasOther() {
        return hasOther;
    }

    /**
     * isOptional and hasOther have no setters, so they keep their constructor values.
     */
    public boolean isOptional() {
        return isOptional;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public void setOptionsList(List<RequestDetailPOJO.Option> list) {
        this.list = list;
    }

    public void setQuesAndIds(String quesAndIds) {
        this.quesAndIds = quesAndIds;
    }

    public void setQuesAns(String quesAns) {
        this.quesAns = quesAns;
    }

    public void setQuesCost(String quesCost) {
        this.quesCost = quesCost;
    }

    public void setQuesID(String quesID) {
        this.quesID = quesID;
    }

    public void setQuesImage(String quesImage) {
        this.quesImage = quesImage;
    }

    public void setQuesText(String quesText) {
        this.quesText = quesText;
    }

    public void setQuesType(String queType) {
        this.queType = queType;
    }
}
