/*
 * Payload classes posted on an event bus between screens and the code that calls the server. Each
 * request class carries a Context and a map of string parameters in package-private final fields,
 * so only classes in this package read them. Each reply class wraps one parsed response object,
 * read through getData. A screen posts a request and gets the matching reply as its own event
 * type. Some replies share a response type but keep their own wrapper, so subscribers tell them
 * apart by event class.
 */
package com.selvivio.customer.utils.apiinterface;

import android.content.Context;
import android.net.Uri;

import com.selvivio.customer.pojoclasses.AddAddressPOJO;
import com.selvivio.customer.pojoclasses.CloseRequestDetailPOJO;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import com.selvivio.customer.pojoclasses.ProDetailPOJO;
import com.selvivio.customer.pojoclasses.RatingQuesPOJO;
import com.selvivio.customer.pojoclasses.SaveRatePOJO;
import com.selvivio.customer.pojoclasses.UserAddressPOJO;

import java.util.HashMap;

/**
 * EventBus payloads.
 */
public class Events {

    /**
     * Carries a picked image's path, fixed at construction; a Uri can be attached later through
     * setUri.
     */
    public static class ImagePickerResult {
        private final String path;
        /**
         * Not final and not set by the constructor, so it stays null until setUri is called.
         */
        private Uri uri;

        public ImagePickerResult(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }
    }

    /**
     * Carries whether a requested permission was granted, fixed at construction.
     */
    public static class PermissionCheckerResult {
        private final boolean granted;

        public PermissionCheckerResult(boolean granted) {
            this.granted = granted;
        }
    }

    /**
     * Carries a one-time code read from an SMS, as a plain string.
     */
    public static class SmsResult {
        private final String otp;

        public SmsResult(String otp) {
            this.otp = otp;
        }

        public String getOtp() {
            return otp;
        }
    }

    /** A new recommendation arrived by push; an open booking's screen reloads. */
    public static class NewRecommendReceived {
    }

    /** Asks for a booking's rating question, its options and the rating already given. */
    public static class RequestRatingQues {
        final Context context;
        /**
         * Parameter names mapped to string values; being a HashMap, a key put twice keeps only the
         * last value.
         */
        final HashMap<String, String> params;

        public RequestRatingQues(Context context, HashMap<String, String> params) {
            this.context = context;
            this.params = params;
        }
    }

    /**
     * Reply to RequestRatingQues, wrapping the parsed rating question, options and earlier rating.
     */
    public static class GetRatingQuesData {
        private final RatingQuesPOJO data;

        public GetRatingQuesData(RatingQuesPOJO data) {
            this.data = data;
        }

        public RatingQuesPOJO getData() {
            return data;
        }
    }

    /** Saves a rating; the reply comes back as GetBasicData. */
    public static class RequestRegisterRate {
        final Context context;
        final HashMap<String, String> params;

        public RequestRegisterRate(Context context, HashMap<String, String> params) {
            this.context = context;
            this.params = params;
        }
    }

    /**
     * Wraps a SaveRatePOJO and answers both RequestRegisterRate and RequestBasic, so a subscriber
     * gets the same event type for a saved rating and a sent report.
     */
    public static class GetBasicData {
        private final SaveRatePOJO data;

        public GetBasicData(SaveRatePOJO data) {
            this.data = data;
        }

        public SaveRatePOJO getData() {
            return data;
        }
    }
    /** Asks for a provider's page for a booking: their quote, reviews and previous jobs. */
    public static class RequestProReview {
        final Context context;
        final HashMap<String, String> params;

        public RequestProReview(Context context, HashMap<String, String> params) {
            this.context = context;
            this.params = params;
        }
    }

    /**
     * Reply to RequestProReview, wrapping the provider's quote, reviews and previous jobs.
     */
    public static class GetProReviewData {
        private final ProDetailPOJO data;

        public GetProReviewData(ProDetailPOJO data) {
            this.data = data;
        }

        public ProDetailPOJO getData() {
            return data;
        }
    }

    /** Sets a booking's status; the reply comes back as GetChangeBookStatusData. */
    public static class RequestChangeBookStatus {
        final Context context;
        final HashMap<String, String> params;

        public RequestChangeBookStatus(Context context, HashMap<String, String> params) {
            this.context = context;
            this.params = params;
        }
    }

    /**
     * Reply to RequestChangeBookStatus; GeneralPOJO is also the reply of address deletes and saved
     * bookings, each under its own wrapper class.
     */
    public static class GetChangeBookStatusData {
        private final GeneralPOJO data;

        public GetChangeBookStatusData(GeneralPOJO data) {
            this.data = data;
        }

        public GeneralPOJO getData() {
            return data;
        }
    }

    /** Asks for a closed booking's details. */
    public static class RequestCloseDetails {
        final Context context;
        final HashMap<String, String> params;

        public RequestCloseDetails(Context context, HashMap<String, String> params) {
            this.context = context;
            this.params = params;
        }
    }

    /**
     * Reply to RequestCloseDetails.
     */
    public static class GetCloseReqDetailsData {
        private final CloseRequestDetailPOJO data;

        public GetCloseReqDetailsData(CloseRequestDetailPOJO data) {
            this.data = data;
        }

        public CloseRequestDetailPOJO getData() {
            return data;
        }
    }

    /** Asks for the customer's saved addresses and the places of their city. */
    public static class RequstAddressFragData {
        final Context context;
        final HashMap<String, String> params;

        public RequstAddressFragData(Context context, HashMap<String, String> params) {
            this.context = context;
            this.params = params;
        }
    }

    /**
     * Reply to RequstAddressFragData, with the saved addresses and the city's places.
     */
    public static class GetAddressFragData {
        private final UserAddressPOJO data;

        public GetAddressFragData(UserAddressPOJO data) {
            this.data = data;
        }

        public UserAddressPOJO getData() {
            return data;
        }
    }

    /** Saves a new address (empty address_id) or edits one; the reply comes back as GetAddressResult. */
    public static class RequestAddress {
        final Context context;
        final HashMap<String, String> params;

        /**
         * The params decide between saving and editing: an empty address_id saves a new address.
         */
        public RequestAddress(Context context, HashMap<String, String> params) {
            this.context = context;
            this.params = params;
        }
    }

    public static class GetAddressResult {
        private final AddAddressPOJO data;

        public GetAddressResult(AddAddressPOJO data) {
            this.data = data;
        }

        public AddAddressPOJO getData() {
            return data;
        }
    }

    /** Deletes one of the customer's addresses. */
    public static class RequestDeleteAddress {
        final Context context;
        final HashMap<String, String> params;

        public RequestDeleteAddress(Context context, HashMap<String, String> params) {
            this.context = context;
            this.params = params;
        }
    }

    /**
     * Reply to RequestDeleteAddress.
     */
    public static class GetDeleteAddressData {
        private final GeneralPOJO data;

        public GetDeleteAddressData(GeneralPOJO data) {
            this.data = data;
        }

        public GeneralPOJO getData() {
            return data;
        }
    }

    /** Sends a report on a provider; the reply comes back as GetBasicData. */
    public static class RequestBasic {
        final Context context;
        final HashMap<String, String> params;

        public RequestBasic(Context context, HashMap<String, String> params) {
            this.context = context;
            this.params = params;
        }
    }

    /** Saves a booking from the older booking form; the reply comes back as GetSavedBookingResult. */
    public static class RequestSaveBooking {
        final Context context;
        final HashMap<String, String> params;

        public RequestSaveBooking(Context context, HashMap<String, String> params) {
            this.context = context;
            this.params = params;
        }
    }

    /**
     * Reply to RequestSaveBooking.
     */
    public static class GetSavedBookingResult {
        private final GeneralPOJO data;

        public GetSavedBookingResult(GeneralPOJO data) {
            this.data = data;
        }

        public GeneralPOJO getData() {
            return data;
        }
    }
}
