/*
 * Holds what the user has entered for one booking: schedule date, session and time slot, address
 * and city details with coordinates, promo code and discount, a recording and up to three images,
 * question answers, place text, a pro-call value and an other description. The long constructor
 * sets these values, and the getters and setters then read or replace them. None of them checks or
 * converts a value, so empty or null strings pass through unchanged.
 */
package com.selvivio.customer.pojoclasses;

import java.util.ArrayList;

/**
 * Model class consists of all the user entry information
 */
public class UserEntryPOJO {

    /**
     * Schedule values keep an ID and its display text as separate strings, so changing one does
     * not update the other.
     */
    private String schDate, schSessionID, schSession, schTimeSlot, schTimeSlotID;
    /**
     * Coordinates are kept as strings exactly as passed, with no parsing or range check.
     */
    private String mAddressID, mAddress, mCityID, mCity, mDistrictID, mDistrict, mPlace, mLattitude, mLongitude;

    /**
     * mImage1 to mImage3 are three fixed slots rather than a list, so an entry carries at most
     * three images.
     */
    private String mPromocode, mDiscountValue, mRecording, mImage1, mImage2, mImage3;
    private String mPlaceText;
    /**
     * Stored as the caller's list reference, and getQuesList returns that same list, so edits made
     * through either side are shared.
     */
    private ArrayList<QuesAnsPOJO> quesList;


    private String isProCall;


    public String getIsProCall() {
        return isProCall;
    }

    public void setIsProCall(String isProCall) {
        this.isProCall = isProCall;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    /**
     * Declared after its accessors; Java field order does not affect them, and the constructor
     * sets it like the other fields.
     */
    private String otherDesc;

    public String getmPlaceText() {
        return mPlaceText;
    }

    public void setmPlaceText(String mPlaceText) {
        this.mPlaceText = mPlaceText;
    }


    public ArrayList<QuesAnsPOJO> getQuesList() {
        return quesList;
    }

    /**
     * Replaces the reference only; the old list is neither copied nor cleared.
     */
    public void setQuesList(ArrayList<QuesAnsPOJO> quesList) {
        this.quesList = quesList;
    }

    public String getmRecording() {
        return mRecording;
    }

    public void setmRecording(String mRecording) {
        this.mRecording = mRecording;
    }

    public String getmImage1() {
        return mImage1;
    }

    public void setmImage1(String mImage1) {
        this.mImage1 = mImage1;
    }

    public String getmImage2() {
        return mImage2;
    }

    public void setmImage2(String mImage2) {
        this.mImage2 = mImage2;
    }

    public String getmImage3() {
        return mImage3;
    }

    public void setmImage3(String mImage3) {
        this.mImage3 = mImage3;
    }

    public String getmPromocode() {
        return mPromocode;
    }

    public void setmPromocode(String mPromocode) {
        this.mPromocode = mPromocode;
    }

    public String getmDiscountValue() {
        return mDiscountValue;
    }

    public void setmDiscountValue(String mDiscountValue) {
        this.mDiscountValue = mDiscountValue;
    }

    /**
     * Arguments are positional strings, so their order matters: schTimeSlotID comes before
     * schTimeSlot, the reverse of the field declaration, and mDistrictID is followed directly by
     * mPlace because there is no mDistrict parameter. Swapping two strings still compiles but
     * stores the values in the wrong fields.
     */
    public UserEntryPOJO(String schDate, String schSessionID, String schSession, String schTimeSlotID,
                         String schTimeSlot, String mAddressID, String mAddress, String mCityID,
                         String mCity, String mDistrictID, String mPlace, String mLattitude, String mLongitude,
                         String mRecording, String mImage1, String mImage2, String mImage3, String mPromocode, String mDiscountValue, ArrayList<QuesAnsPOJO> quesList, String mPlaceText, String isProCall, String otherDesc) {

        this.schDate = schDate;
        this.schSessionID = schSessionID;
        this.schSession = schSession;
        this.schTimeSlotID = schTimeSlotID;
        this.schTimeSlot = schTimeSlot;
        this.mAddressID = mAddressID;
        this.mAddress = mAddress;
        this.otherDesc = otherDesc;
        this.mCityID = mCityID;
        this.isProCall = isProCall;
        this.mCity = mCity;
        this.mDistrictID = mDistrictID;
        this.mPlace = mPlace;
        this.mPlaceText = mPlaceText;
        this.mLattitude = mLattitude;
        this.mLongitude = mLongitude;
        this.mRecording = mRecording;
        this.mImage1 = mImage1;
        this.mImage2 = mImage2;
        this.mImage3 = mImage3;
        this.mPromocode = mPromocode;
        this.mDiscountValue = mDiscountValue;
        // Every other field is assigned above, but mDistrict is not, so it stays null until
        // setmDistrict is called.
        this.quesList = quesList;

    }


    public String getSchDate() {
        return schDate;
    }

    public void setSchDate(String schDate) {
        this.schDate = schDate;
    }

    public String getSchSessionID() {
        return schSessionID;
    }

    public void setSchSessionID(String schSessionID) {
        this.schSessionID = schSessionID;
    }

    public String getSchSession() {
        return schSession;
    }

    public void setSchSession(String schSession) {
        this.schSession = schSession;
    }

    public String getSchTimeSlotID() {
        return schTimeSlotID;
    }

    public void setSchTimeSlotID(String schTimeSlotID) {
        this.schTimeSlotID = schTimeSlotID;
    }

    public String getSchTimeSlot() {
        return schTimeSlot;
    }

    public void setSchTimeSlot(String schTimeSlot) {
        this.schTimeSlot = schTimeSlot;
    }

    public String getmAddressID() {
        return mAddressID;
    }

    public void setmAddressID(String mAddressID) {
        this.mAddressID = mAddressID;
    }

    public String getmAddress() {
        return mAddress;
    }

    public void setmAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getmCityID() {
        return mCityID;
    }

    public void setmCityID(String mCityID) {
        this.mCityID = mCityID;
    }

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public String getmDistrictID() {
        return mDistrictID;
    }

    public void setmDistrictID(String mDistrictID) {
        this.mDistrictID = mDistrictID;
    }

    public String getmDistrict() {
        return mDistrict;
    }

    /**
     * This is the only way to fill mDistrict, since the constructor leaves it unset.
     */
    public void setmDistrict(String mDistrict) {
        this.mDistrict = mDistrict;
    }

    public String getmPlace() {
        return mPlace;
    }

    public void setmPlace(String mPlace) {
        this.mPlace = mPlace;
    }

    public String getmLattitude() {
        return mLattitude;
    }

    /**
     * Takes the latitude string as it is, and the getter returns exactly what was stored here or
     * in the constructor.
     */
    public void setmLattitude(String mLattitude) {
        this.mLattitude = mLattitude;
    }

    public String getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }


}
