/*
 * Holds the app's shared constants (URLs, status and type codes, preference and intent keys) and
 * the helpers that persist user, booking, search and chat state through BookingPrefs and build the
 * requests sent to the customer API. Most request builders start from getBaseParams, which puts
 * customer_id from getUserId and nekot from getCodeMelliToken, then add their own fields and pass
 * an endpoint name to AppUtils.getApiService(). Profile getters read the registered-user keys when
 * isLoggedIn holds, else fall back to the pre-user JSON, else return an empty string. Pending chat
 * messages, read quotes, searched texts and search history are kept as Gson JSON strings and
 * rewritten whole on every change. apiUrl and webrootUrl are mutable statics that loadBaseUrl and
 * setBaseUrl replace at runtime.
 */
package com.selvivio.customer.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.AllServiceSub;
import com.selvivio.customer.pojoclasses.BookingDetailPOJO;
import com.selvivio.customer.pojoclasses.CancelReasonPOJO;
import com.selvivio.customer.pojoclasses.ChartDetailPOJO;
import com.selvivio.customer.pojoclasses.ChatMessagePOJO;
import com.selvivio.customer.pojoclasses.ChatRoomsPOJO;
import com.selvivio.customer.pojoclasses.CloseRequestDetailPOJO;
import com.selvivio.customer.pojoclasses.ComplaintQuestionStep1;
import com.selvivio.customer.pojoclasses.ComplaintQuestionStep2;
import com.selvivio.customer.pojoclasses.ComplaintRegisterPOJO;
import com.selvivio.customer.pojoclasses.DeepLinkInfoPOJO;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import com.selvivio.customer.pojoclasses.HomeDataPOJO;
import com.selvivio.customer.pojoclasses.InnerChatMessagesPOJO;
import com.selvivio.customer.pojoclasses.MessagesPOJO;
import com.selvivio.customer.pojoclasses.OpenDetailPOJO;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;
import com.selvivio.customer.pojoclasses.PreUserPOJO;
import com.selvivio.customer.pojoclasses.PresentPreviewPOJO;
import com.selvivio.customer.pojoclasses.ProComingLaterEventPOJO;
import com.selvivio.customer.pojoclasses.QuesAnsPOJO;
import com.selvivio.customer.pojoclasses.RatingQuesPOJO;
import com.selvivio.customer.pojoclasses.ReferralDataPOJO;
import com.selvivio.customer.pojoclasses.RequestDetailPOJO;
import com.selvivio.customer.pojoclasses.RequestsPOJO;
import com.selvivio.customer.pojoclasses.SaveEmailPOJO;
import com.selvivio.customer.pojoclasses.SavePresentPreviewPOJO;
import com.selvivio.customer.pojoclasses.SaveRatePOJO;
import com.selvivio.customer.pojoclasses.SearchResultPOJO;
import com.selvivio.customer.pojoclasses.SettingPOJO;
import com.selvivio.customer.pojoclasses.SplashPOJO;
import com.selvivio.customer.pojoclasses.StateCityPOJO;
import com.selvivio.customer.pojoclasses.UploadFilePOJO;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.pojoclasses.UserEntryPOJO;
import com.selvivio.customer.pojoclasses.VisitStatusPOJO;

import com.selvivio.customer.utils.AppConfig;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * All fields are static and none is final, so every value here is shared across the process and
 * any reassignment, such as apiUrl, webrootUrl, unreadRequestId or selectedServiceId, is seen by
 * every caller from then on.
 */
public class Const {
    public static String fontFileName = "Normal.ttf";
    /**
     * Concatenated once when the class loads; assigning fontFileName later does not change this
     * path.
     */
    public static String DEFAULT_FONT_PATH = "fonts/" + fontFileName;
    /////////////////// Urls /////////////////////
    public static String providerIdKey = "provider_id";
    public static String providerListKey = "provider_list";
    public static String baseUrlKey = "save_base_url";
    /**
     * apiUrl, webrootUrl and the page URLs below are built from this value when the class loads,
     * so changing baseUrl afterwards updates none of them. At runtime only loadBaseUrl replaces
     * apiUrl and webrootUrl, and setBaseUrl replaces apiUrl.
     */
    public static String baseUrl = "https://app.homeservices.example/";
    public static String apiUrl = baseUrl + "api/CustomerApis/";
    public static String webrootUrl = baseUrl + "app/webroot/";
    public static String termsUrl = baseUrl + "homes/terms";
    public static String privacyUrl = baseUrl + "homes/privacy?user_type=2";
    public static String safetyNoticeUrl = "https://homeservices.example/pages/safetynotice?app=true";
    public static String customerPageUrl = baseUrl + "homes/customer";
    public static String aboutUrl = baseUrl + "homes/about";
    public static String sessionFaqUrl = baseUrl + "homes/sessionFAQ/";
    public static String sessionDetailUrl = baseUrl + "homes/sessionDetail/";
    public static String APP_UUID = "APP_ID_PLACEHOLDER";
    public static String homeBannerKey = "HOME_FRAGMENT_BANNER_KEY_123";
    public static String OPEN_BOOKING_LIST_KEY = "OPEN_BOOKING_KEY_123";
    public static String recommendationServicesKey = "recommendation_services";
    /////////////////// Values /////////////////////
    private static String userTypeCode = "2";
    public static String nilCode = "0";
    public static String oneCode = "1";
    public static int DEFAULT_INDEX = 0;
    public static String deviceType = "android";
    public static int requestTimeoutMs = 60000;
    public static int millisPerSecond = 1000;
    public static int bytesPerKb = 1024;
    private static String countryCodePrefix = "+98";
    public static String langEnglish = "en";
    public static String langPersian = "fa";
    public static String walletKey = "wallet";
    public static String bookingKey = "booking";
    public static String bookingIdKey = "booking_id";
    public static String allServicesFilter = "All";
    public static String allDatesFilter = "All";
    public static String allSessionsFilter = "All";
    public static String allTimesFilter = "All";
    public static String zeroCode = "0";
    public static String ERROR_RESPONSE = "0";
    public static String ONE_STATUS_CODE = "1";
    public static String twoStatusCode = "2";
    public static String threeStatusCode = "3";
    public static String FOUR_STATUS_CODE = "4";
    public static String adsTab = "ads";
    public static String landingPage = "landing";
    public static String rateBookingKey = "rate_booking";
    private static String appReviewShownKey = "app_review_shown";
    public static String rateBookingDataKey = "rate_booking_data";
    public static String callProviderKey = "call_provider";
    public static String callProviderDataKey = "call_provider_data";
    public static String appName = "homeservices";
    public static String flagOne = "1";
    public static String flagTwo = "2";
    public static String currencyToman = "تومان";
    public static String currencyThousandToman = "(هزار تومان)";
    public static String optionOne = "1";
    public static String optionTwo = "2";
    public static String sameOptionTwo = "2";
    public static String kindOne = "1";
    /**
     * Sent as cancel_by by changeBookStatusParams on every status change, so each change built
     * there is reported as made by the customer.
     */
    public static String cancelByCustomer = "1";
    public static String kindTwo = "2";
    // gender codes: typeOne male, typeTwo female
    public static String typeOne = "1";
    public static String typeTwo = "2";
    public static String incrementType = "Icrement";
    public static String multipleIncrementType = "Multiple_Icrement";
    public static String checkboxType = "Checkbox";
    public static String radioType = "Radio";
    public static String independentType = "Independent";
    public static String otherType = "Other";
    public static String choiceOne = "1";
    // Bounds of a counter answer in the choiceOne category.
    public static int discountMonths = 1;
    public static int lastInvoice = 100;
    public static String choiceTwo = "2";
    public static String choiceThree = "3";
    public static String dashSeparator = "-";
    public static String secondaryCode46 = "46";
    public static String levelZero = "0";
    public static String levelOne = "1";
    public static String levelTwo = "2";
    public static String levelThree = "3";
    public static String levelFour = "4";
    public static String levelFive = "5";
    public static String levelSix = "6";
    public static String levelSeven = "7";
    public static String levelEight = "8";
    public static String levelNine = "9";
    public static String levelTen = "10";
    public static String levelEleven = "11";
    public static String levelTwelve = "12";
    public static String levelThirteen = "13";
    public static String levelFourteen = "14";
    public static String levelFifteen = "15";
    /**
     * Key under which getBrimevioToken and saveBrimevioToken store the generated push token.
     */
    public static String brimevioTokenKey = "pushe_token_sdhr7r6dtrg7bv";
    public static String customerDomain = "deeplink.example";
    public static String paymentDomain = "payment.deeplink.example";
    public static String customerScheme = "myappkhedcust";
    public static String paymentScheme = "myappkhedcustpayment";
    public static String isFormDeepLinkKey = "is_form_deep_link";
    public static String ipKey = "ip";
    /////////////////////// tab ////////////////
    public static String messagesTab = "messages";
    public static String profileTab = "profile";
    public static String homeTab = "home";
    public static String sharePopupKey = "sharepopup";
    public static String serviceKey = "service";
    public static String subServiceKey = "sub_service";
    public static String serviceParamKey = "SERVICE_KEY_PARAM";
    public static String isIconCreatedKey = "is_icon_created";
    public static String subServiceParamKey = "SUB_SERVICE_KEY_PARAM";
    public static String subServiceNameParamKey = "SUB_SERVICE_NAME_PARAM";
    public static int SPLASH_DELAY_MS = 5000;
    public static int pageSize = 10;
    public static double defaultRating = 4.5;
    /**
     * 600000 ms is ten minutes; requestTimeoutMs above is one minute and SPLASH_DELAY_MS five
     * seconds.
     */
    public static int cacheDurationMs = 600000;
    public static String latKey = "LATTITUDE";
    public static String lonKey = "LONGITUDE";
    public static String addressKey = "ADDRESS";
    public static String mapKindKey = "MAP_KIND";
    public static String mapSelectedKey = "MAP_SELECTED";
    public static String addressSourceKey = "ADDRESS_SOURCE";
    public static String falseFlag = "0";
    public static String trueFlag = "1";
    public static int COL_COUNT4 = 4;
    public static int MONTHS_IN_YEAR = 12;
    public static String DEFAULT_COLOR_CODE = "0,0,0";
    public static String statusOne = "1";
    public static String statusTwo = "2";
    public static String openRequestIdRedirectKey = "open_req_id_redirect";
    /**
     * Both suffixes start with a space, so stripAmPmSuffix turns "10:30 AM" into "10:30" with no
     * trailing blank.
     */
    public static String amSuffix = " AM";
    public static String pmSuffix = " PM";
    public static String isRedirectDataFragKey = "is_redirect_data_frag";
    public static String isRedirectScheduleFragKey = "is_redirect_schedule_frag";
    /**
     * Holds the dash-joined answer passes written by addOrderLevel and removed by
     * clearOrderLevels.
     */
    public static String orderLevelsPassKey = "order_levels_pass";
    public static String detailFragDataKey = "detail_frag_data";
    public static String addressFragDataKey = "address_frag_data";
    /**
     * scheduleFragDataKey holds the JSON position map from saveScheduleFragData, and
     * scheduleSavedPosKey holds the time of that save, which getScheduleSavedDate parses back;
     * clearScheduleFragData removes both.
     */
    public static String scheduleFragDataKey = "schedule_frag_data";
    public static String scheduleFragDateKey = "schedule_frag_date";
    public static String scheduleDatePosKey = "schedule_date_pos";
    public static String scheduleSessionPosKey = "schedule_session_pos";
    public static String scheduleTimePosKey = "schedule_time_pos";
    public static String scheduleSavedPosKey = "schedule_saved_pos";
    public static String firebaseTokenKey = "firebase_token_sdhr7r6dt4e6rfdhgrg7bv";
    public static String selectedLanguageKey = "selected_language_fhduifh7rt667t";
    //////////////////// User ///////////////////////
    public static String loggedInUserIdKey = "logged_in_user_id_idufhe46ufr46";
    public static String loggedInUserCityIdKey = "logged_in_user_city_id_idufhe46ufr46";
    public static String loggedInUserCityNameKey = "logged_in_user_city_name_idufhe46ufr46";
    public static String loggedInUserWalletKey = "logged_in_user_wallet_idufhe46ufr46";
    public static String loggedInUserIsMarketKey = "logged_in_user_is_market_idufhe46ufr46";
    public static String loggedInUserFirstNameKey = "logged_in_user_fname_idufhe46ufr46";
    public static String loggedInUserLastNameKey = "logged_in_user_lname_idufhe46ufr46";
    public static String loggedInUserPhoneKey = "logged_in_user_phone_idufhe46ufr46";
    public static String loggedInUserEmailKey = "logged_in_user_email_idufhe46ufr46";
    public static String loggedInUserDobKey = "logged_in_user_dob_idufhe46ufr46";
    public static String loggedInUserGenderKey = "logged_in_user_gender_idufhe46ufr46";
    //////////////////////////////////////////////
    public static String bookingCityIdKey = "booking_city_idufhe46ufr46";
    private static String bookingCityNameKey = "booking_city_name_idufhe46ufr46";
    ////////////////// Tour ////////////////////////
    public static String isTourKey = "is_tour_dhfs6der56r564";
    public static String userFirstNameKey = "user_first_name_xfjcgvxbgytf";
    public static String userLastNameKey = "user_last_name_jkvxhfjbhcj";
    public static String userNumberKey = "user_number_nyfbse6w4rb";
    public static String userReferNumberKey = "user_reffer_number_nyfbse6w4rb";
    public static String userCityKey = "user_city_dfnyhgbcsdvfr6e";
    public static String userGenderKey = "user_gender_dfnyhgbcsdvfr6ew";
    public static String selectedMainServiceKey = "selected_main_service_iurhfsdrtfrysrdvt";
    public static String selectedSubServiceKey = "selected_sub_service_jkxcvjhcuvcb";
    public static String selectedSubServiceTextKey = "selected_sub_service_text_bklchbvcuvc";
    private static String serviceDetailKey = "service_detail_tfdgdbgtdrgvsd";
    private static String userEntryDataKey = "user_entry_data_dth7rgefr65vbrestg";
    public static String selectedImageKey = "selected_image_xfifvhdgtb";
    private static String isShowSafeGuideKey = "is_show_safe_guide";
    public static String requestTypeKey = "request_type_xdhtsfrt6tbnr";
    public static String selectedRequestKey = "selected_request_fdhtbgu7dr6evr";
    public static String goBookingDetailKey = "go_booking_detail_fdhtbgu7dr6evr";
    public static String customerCareKey = "customer_care_fdhryidfgf5rb";
    public static String KEY_NOTICE = "notice_fdhryidfgf5rb";
    private static String areCallingProviderKey = "are_calling_provider_dthrdtbrdd67etcre";
    public static String finalCostKey = "final_cost_tbd4g53c53v43";
    public static String appVersionKey = "app_version_tbd4g53c53v43";
    public static String whatsNewKey = "whats_new_fcgbydsvcjbdr";
    public static String isRegisterOpenKey = "is_register_open_jt8bdf7vtr";
    public static String intentTitleKey = "intent_title_oidfhcsbudvrtfsrbeg";
    public static String intentTypeKey = "intent_type_oidfhcsbudvrtfsrbeg";
    public static String intentReqIdKey = "intent_req_id_gvgtftcdrdrjhgh";
    public static String intentReqIdStatusKey = "intent_req_id_staus_gvgtftcdrdrjhgh";
    public static String intentSubServiceIdKey = "intent_sub_service_id_gvgtftcdrdrjhgh";
    public static String intentSubServiceNameKey = "intent_sub_service_name_gvgtftcdrdrjhgh";
    public static String intentProIdKey = "intent_proid_huet6w47rw4c6vrtb4e";
    public static String intentRequestIdExtraKey = "intent_reqid_f5egt6et657te";
    public static String intentSubserviceKey = "intent_subservice_tnu7854b67547t4";
    public static String intentProNameKey = "intent_proname_serunhbs47ert64be";
    public static String intentProImageKey = "intent_proimage_efhsruetgyebt6";
    public static String intentRatingKey = "intent_rating_efhsruetgye";
    public static String webTitleKey = "web_title_sey gcfsd6dfwec";
    public static String webLinkKey = "web_link_dfhcbdfv6r6fc";
    public static String isUpdateShownKey = "is_update_shown_dhrfsgdryrfbs";
    public static String payAmountKey = "pay_amount_dht7ydugtb6rvtsercuse";
    /**
     * JSON object mapping a chat room id to its dash-joined read quote ids, kept by addReadQuote,
     * getReadQuotesFor and removeReadQuote.
     */
    public static String readQuoteListKey = "read_quote_list";
    /**
     * Stored as a decimal string, not an int, so incrementUnreadNotificationCount parses and
     * rewrites it on each increment.
     */
    public static String unreadNotificationCountKey = "unread_notification_count";
    public static String defaultCode01 = "01";
    public static String showHomeBannerKey = "show_home_banner_sadwqw";
    /**
     * Boolean key written from SplashPOJO.isForceUpdate by saveSplashData and read by
     * isAppUpdatedForce.
     */
    public static String APP_IS_UPDATED_FORCE = "APP_IS_UPDATED_FORCE";
    public static String altcode46 = "46";
    public static String isFromSite = "is_from_site";
    public static String isGoLlRequest = "is_go_llrequest";
    public static String REQUEST_BOOKING_ID = "request_booking_GRJLIHRHTFKJYCFVH";
    /**
     * Key of the server-issued value that getCodeMelliToken reshapes into the nekot field; it is
     * written only through saveCodeMelli, which ignores null or empty values.
     */
    public static String codeMelli = "code_melli_GRJadsfRHTFKJYCFVH";
    private static String isFirstHomeShownKey = "is_first_home_shown_GRJadsfRHTFKJYCFVH";
    /**
     * Holds "yes" for a registered user and "no" for a pre-registered one; isLoggedIn treats only
     * "yes" as logged in.
     */
    public static String isNewUserKey = "is_new_user";
    ////////////////// Temp Reg ////////////////////
    private static String preUserDataKey = "logged_in_user_idufhe46ufr46";
    public static String emptyString1 = "";
    public static String emptyString2 = "";
    public static String emptyString3 = "";
    public static String emptyString4 = "";
    public static String emptyString5 = "";
    public static String emptyString6 = "";
    ///////////////////// For Chat Page /////////////////////
    public static String isRedirectChatPageKey = "is_redirect_chat_page";
    public static String isRedirectMyBookingKey = "is_redirect_my_booking";
    /**
     * Written together by saveChatRoomInfo; isChatNewBadge treats only the exact value "1" as a
     * badge.
     */
    private static String chatNewBadgeKey = "chat_new_badge_dsf";
    private static String chatRoomIdKey = "chat_room_id_sees";
    public static String chatKey = "chat";
    // The request that pushes count as unread for, and the service of the last sub-service push.
    public static String unreadRequestId;
    public static String selectedServiceId;
    /**
     * JSON list of InnerChatMessagesPOJO, each a room id with its pending messages;
     * saveChatMessage adds a room entry only when none matches, so it never creates a second entry
     * for the same room.
     */
    public static String chatPendingMessagesKey = "chat_message_of_roomid";
    /**
     * JSON list of strings collected by addSearchedTexts and drained by popSearchedTexts.
     */
    private static String searchedTextsKey = "searched_texts";
    /**
     * JSON list of SearchResultPOJO.Result, newest first; addSearchHistory caps it at five entries
     * once it has any.
     */
    private static String searchHistoryKey = "search_history";

    /**
     * Reads the profile field for a registered user, else the pre-user JSON, else returns an empty
     * string. getEmail, getFirstName, getGender, getUserId, getLastName, getPhone and
     * getLoggedInCityId use the same three-way fallback, and since getPreUser parses the JSON on
     * each call, the fallback parses it twice.
     */
    public static String getDob(Context context) {
        if (isLoggedIn(context)) {
            return new BookingPrefs(context).getString(loggedInUserDobKey);
        }
        if (getPreUser(context) != null) {
            return getPreUser(context).dob;
        }
        return "";
    }

    /**
     * Sends the booking city from getBookingCityId, not the user's own city, beside the
     * sub-service id and the base fields.
     */
    public static Call<ChartDetailPOJO> fetchChartDetail(Context context, String subServiceId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("subservice_id", subServiceId);
        map.put("city_id", getBookingCityId(context));
        return AppUtils.getApiService().requestChartDetail("preRequestDataV3", map);
    }

    /**
     * Both values are written on every call; isChatNewBadge later checks the first for "1" and
     * getChatPageRoomId returns the second.
     */
    public static void saveChatRoomInfo(Context context, String isNew, String roomId) {
        new BookingPrefs(context).putString(chatNewBadgeKey, isNew);
        new BookingPrefs(context).putString(chatRoomIdKey, roomId);
    }

    public static String getEmail(Context context) {
        if (isLoggedIn(context)) {
            return new BookingPrefs(context).getString(loggedInUserEmailKey);
        }
        if (getPreUser(context) != null) {
            return getPreUser(context).email;
        }
        return "";
    }

    /**
     * The page value is sent unchanged as a string, so the caller decides where paging starts.
     */
    public static Call<ChatMessagePOJO> requestChatMessages(Context context, String roomId, String page) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("room_id", roomId);
        map.put("page", page);
        return AppUtils.getApiService().requestChatBoxData("getMessagesOfChat", map);
    }

    /**
     * Keeps a dash-joined set of answer passes, adding answerPass only when it is not already
     * there. Example: with nothing stored, "3" stores "3"; then "5" stores "3-5"; then "3" again
     * leaves "3-5". The first pass is stored bare, so the string never begins with a dash.
     */
    public static void addOrderLevel(Context context, String answerPass) {
        String passes = new BookingPrefs(context).getString(orderLevelsPassKey);
        if (!passes.isEmpty()) {
            // getOrderLevelPasses returns null only for an empty string, which the check above has
            // already ruled out, so strArray is non-null here.
            String[] strArray = getOrderLevelPasses(context);
            int contain = 0;
            for (int i = 0; i < strArray.length; i++) {
                if (strArray[i].equals(answerPass)) {
                    contain = 1;
                    break;
                }
            }
            if (contain == 0) {
                // The duplicate check compares whole split parts, not substrings, so "1" is not
                // found in "11-12" and is appended as "11-12-1".
                new BookingPrefs(context).putString(orderLevelsPassKey, passes + "-" + answerPass);
            }
            return;
        }
        new BookingPrefs(context).putString(orderLevelsPassKey, answerPass);
    }

    public static String getFirstName(Context context) {
        if (isLoggedIn(context)) {
            return new BookingPrefs(context).getString(loggedInUserFirstNameKey);
        }
        if (getPreUser(context) != null) {
            return getPreUser(context).f_name;
        }
        return "";
    }

    /**
     * Builds the customer_id and nekot pair itself instead of calling getBaseParams; the two
     * fields are the same ones getBaseParams would add.
     */
    public static Call<ChatRoomsPOJO> requestChatRooms(Context context, String page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customer_id", getUserId(context));
        map.put("nekot", getCodeMelliToken(context));
        map.put("page", page);
        return AppUtils.getApiService().requestChatListData("getRoomsV2", map);
    }

    public static Call<ProComingLaterEventPOJO> requestProComingLater(Context context, String bookingId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("booking_id", bookingId);
        return AppUtils.getApiService().setProComingLater("referReview", map);
    }

    public static String getGender(Context context) {
        if (isLoggedIn(context)) {
            return new BookingPrefs(context).getString(loggedInUserGenderKey);
        }
        if (getPreUser(context) != null) {
            return getPreUser(context).gender;
        }
        return "";
    }

    public static Call<GeneralPOJO> requestStopBooking(Context context, String subServiceId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("subservice_id", subServiceId);
        map.put("city_id", getBookingCityId(context));
        return AppUtils.getApiService().requestBasicPost("addFormStopBooking", map);
    }

    /**
     * Stores a pair: key goes to rateBookingKey, read by getRateBooking, and value to
     * rateBookingDataKey, which getRateBookingDataParts splits on dashes, so a value meant to be
     * split must join its parts with "-".
     */
    public static void saveRateBookingData(Context context, String key, String value) {
        new BookingPrefs(context).putString(rateBookingKey, key);
        new BookingPrefs(context).putString(rateBookingDataKey, value);
    }

    /**
     * Every request built on getBaseParams sends this as customer_id, so with neither a registered
     * nor a pre-registered user those requests carry an empty customer_id.
     */
    public static String getUserId(Context context) {
        if (isLoggedIn(context)) {
            return new BookingPrefs(context).getString(loggedInUserIdKey);
        }
        if (getPreUser(context) != null) {
            return getPreUser(context).id;
        }
        return "";
    }

    public static Call<CloseRequestDetailPOJO> fetchCloseRequestDetails(Context context, String bookingId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("booking_id", bookingId);
        return AppUtils.getApiService().requestCloseDetails("bookingDetailCloseV2", map);
    }

    public static void saveRedirectChatPage(Context context, String value) {
        new BookingPrefs(context).putString(isRedirectChatPageKey, value);
    }

    public static String getLastName(Context context) {
        if (isLoggedIn(context)) {
            return new BookingPrefs(context).getString(loggedInUserLastNameKey);
        }
        if (getPreUser(context) != null) {
            return getPreUser(context).l_name;
        }
        return "";
    }

    public static Call<ComplaintQuestionStep1> requestComplaintQuestionStep1(Context context, String parentId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("parent_id", parentId);
        return AppUtils.getApiService().requestComplaintQuestionStep1("reportQuestions", map);
    }

    public static void saveRedirectMyBooking(Context context, String value) {
        new BookingPrefs(context).putString(isRedirectMyBookingKey, value);
    }

    public static String getPhone(Context context) {
        if (isLoggedIn(context)) {
            return new BookingPrefs(context).getString(loggedInUserPhoneKey);
        }
        if (getPreUser(context) != null) {
            return getPreUser(context).phone;
        }
        return "";
    }

    public static Call<ComplaintQuestionStep2> requestComplaintQuestionStep2(Context context, String parentId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("parent_id", parentId);
        return AppUtils.getApiService().requestComplaintQuestionStep2("reportQuestions", map);
    }

    /**
     * Marks quoteId as read in the JSON map of room id to dash-joined quote ids. With nothing
     * stored, a new map {roomId: quoteId} is written; a stored room gets quoteId appended unless
     * it is already listed; an unknown room is added with quoteId alone. Example: {"r1":"4-7"}
     * with ("r1","9") becomes {"r1":"4-7-9"}, while ("r1","7") writes nothing.
     */
    public static void addReadQuote(Context context, String roomId, String quoteId) {
        String quotesString = new BookingPrefs(context).getString(readQuoteListKey);
        if (quotesString != null && !quotesString.isEmpty()) {
            Type type = new TypeToken<Map<String, String>>() {}.getType();
            Map<String, String> quotes = new Gson().fromJson(quotesString, type);

            List<String> quoteList = new ArrayList<>();
            boolean roomExists = false;
            // A linear scan over the entries; it finds the same value a direct key lookup would.
            for (Map.Entry<String, String> entry : quotes.entrySet()) {
                if (entry.getKey().equals(roomId)) {
                    quoteList = new ArrayList<>(Arrays.asList(entry.getValue().split("-")));
                    roomExists = true;
                    break;
                }
            }

            if (roomExists) {
                boolean newQuote = true;
                for (int i = 0; i < quoteList.size(); i++) {
                    if (quoteList.get(i).equals(quoteId)) {
                        newQuote = false;
                        break;
                    }
                }

                if (newQuote) {
                    quoteList.add(quoteId);
                    quotes.put(roomId, TextUtils.join("-", quoteList));
                    String mapAsJson = new Gson().toJson(quotes);
                    new BookingPrefs(context).putString(readQuoteListKey, mapAsJson);
                }
                // Returns even when the quote was already listed, so in that case nothing is
                // written back.
                return;
            }
            quotes.put(roomId, quoteId);
            String mapAsJson = new Gson().toJson(quotes);
            new BookingPrefs(context).putString(readQuoteListKey, mapAsJson);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(roomId, quoteId);
        String mapAsJson = new Gson().toJson(map);
        new BookingPrefs(context).putString(readQuoteListKey, mapAsJson);
    }

    /**
     * Returns null for an empty stored string, otherwise the stored passes split on dashes.
     */
    private static String[] getOrderLevelPasses(Context context) {
        String passes = new BookingPrefs(context).getString(orderLevelsPassKey);
        if (!passes.isEmpty()) {
            return passes.split("-");
        }
        return null;
    }

    public static Call<DeepLinkInfoPOJO> fetchDeepLinkInfo(Context context, String url) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("url", url);
        map.put("city_id", getBookingCityId(context));
        return AppUtils.getApiService().requestDeepLinkInfo("getDeeplinkInfo", map);
    }

    /**
     * Writes the save time first and then the position map; getScheduleSavedDate parses that time
     * back, and clearScheduleFragData removes both keys together.
     */
    public static void saveScheduleFragData(Context context, HashMap<String, Integer> map) {
        String dateTime = AppUtils.currentDateTime();
        new BookingPrefs(context).putString(scheduleSavedPosKey, dateTime);
        new BookingPrefs(context).putString(scheduleFragDataKey, new Gson().toJson(map));
    }

    /**
     * Collects the messages of every entry whose roomId matches, without removing anything. Any
     * parse or null error is printed, and whatever was collected before it is returned, which may
     * be an empty list.
     */
    public static ArrayList<InnerChatMessagesPOJO.Message> getPendingMessages(Context context, String roomId) {
        ArrayList<InnerChatMessagesPOJO.Message> messageList = new ArrayList<>();
        try {
            String messages = new BookingPrefs(context).getString(chatPendingMessagesKey);
            if (messages != null && !messages.isEmpty()) {
                List<InnerChatMessagesPOJO> array = new Gson().fromJson(messages,
                        new TypeToken<List<InnerChatMessagesPOJO>>() {}.getType());
                for (int i = 0; i < array.size(); i++) {
                    if (array.get(i).roomId.equals(roomId)) {
                        messageList.addAll(array.get(i).message);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageList;
    }

    /**
     * Sends the same fields that getRegisterRateParams builds; satisfied goes out under the key
     * satisy_yes_no.
     */
    public static Call<SaveRatePOJO> requestSaveRate(Context context, String providerId, String bookingId,
            String rating, String comment, String satisfied) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("provider_id", providerId);
        map.put("booking_id", bookingId);
        map.put("rating", rating);
        map.put("comment", comment);
        map.put("satisy_yes_no", satisfied);
        return AppUtils.getApiService().requestSaveRate("saveReviewV3", map);
    }

    /**
     * The fields of requestSaveRate, for a rating posted as Events.RequestRegisterRate.
     */
    public static HashMap<String, String> getRegisterRateParams(Context context, String providerId, String bookingId,
            String rating, String comment, String satisfied) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("provider_id", providerId);
        map.put("booking_id", bookingId);
        map.put("rating", rating);
        map.put("comment", comment);
        map.put("satisy_yes_no", satisfied);
        return map;
    }

    public static HashMap<String, String> getRatingQuesParams(Context context, String bookingId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("booking_id", bookingId);
        return map;
    }

    public static String getAppReviewShown(Context context) {
        return new BookingPrefs(context).getString(appReviewShownKey);
    }

    public static void setAppReviewShown(Context context, String value) {
        new BookingPrefs(context).putString(appReviewShownKey, value);
    }

    public static void saveScheduleFragDate(Context context, String date) {
        new BookingPrefs(context).putString(scheduleFragDateKey, date);
    }

    /**
     * Wraps a plain string as a text/plain body so it can share a RequestBody part map with file
     * parts.
     */
    private static RequestBody toRequestBody(String string) {
        return RequestBody.create(MediaType.parse("text/plain"), string);
    }

    /**
     * Sends only customer_id and nekot; no local user key is cleared here.
     */
    public static Call<GeneralPOJO> logoutUser(Context context) {
        HashMap<String, String> map = getBaseParams(context);
        return AppUtils.getApiService().requestBasicPost("logout", map);
    }

    /**
     * Keeps the five most recent distinct results, newest first, matched by id; an id already
     * present is neither added again nor moved to the front. Example: with five stored, a new
     * result is inserted at index 0, making six, and index 5, the oldest, is removed. With nothing
     * stored, the single result is saved through saveSearchHistory.
     */
    public static void addSearchHistory(Context context, SearchResultPOJO.Result result) {
        Gson gson = new Gson();
        BookingPrefs prefs = new BookingPrefs(context);
        // getSearchHistory never returns null, so the isEmpty check below needs no null check.
        List<SearchResultPOJO.Result> results = getSearchHistory(context);
        if (!results.isEmpty()) {
            boolean add = true;
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).id.equals(result.id)) {
                    add = false;
                    break;
                }
            }
            if (add) {
                if (results.size() < 5) {
                    results.add(0, result);
                } else {
                    results.add(0, result);
                    results.remove(5);
                }
                prefs.putString(searchHistoryKey, gson.toJson(results));
            }
            return;
        }
        results.add(result);
        saveSearchHistory(context, results);
    }

    /**
     * Generates a token on every call and returns it straight away. When AppConfig reports ready,
     * the token is stored now. Otherwise storing is deferred to runWhenReady, so the stored value
     * can lag behind the returned one. Every request that sends brimevio_token calls this and has the
     * same side effect.
     */
    public static String getBrimevioToken(Context context) {
        String token = AppConfig.generatePushToken();
        if (AppConfig.isTokenReady()) {
            AppConfig.setToken(token);
            new BookingPrefs(context).putString(brimevioTokenKey, token);
        } else {
            // The lambda captures this call's token, so the value stored later is the one returned
            // now, even if another call has generated a newer token in between.
            AppConfig.runWhenReady(() -> saveBrimevioToken(token, context));
        }
        return token;
    }

    public static Call<RequestsPOJO> fetchMyBookings(Context context, String page) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("page", page);
        return AppUtils.getApiService().requestMyBookings("allBooking", map);
    }

    /**
     * Overwrites the whole history with the given list; saveBookingCityId passes an empty list to
     * clear it.
     */
    public static void saveSearchHistory(Context context, List<SearchResultPOJO.Result> results) {
        Gson gson = new Gson();
        new BookingPrefs(context).putString(searchHistoryKey, gson.toJson(results));
    }

    public static String getRateBooking(Context context) {
        return new BookingPrefs(context).getString(rateBookingKey);
    }

    /**
     * Both token getters run here, so getBrimevioToken may store a token as a side effect.
     */
    public static Call<GeneralPOJO> requestBookingCount(Context context) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("deviceToken", getFirebaseToken(context));
        map.put("brimevio_token", getBrimevioToken(context));
        return AppUtils.getApiService().requestBasicPost("bookingCount", map);
    }

    /**
     * Appends texts to the stored JSON list or starts a new one, keeping duplicates.
     * popSearchedTexts later hands out the JSON text itself, so fetchSplash sends keywords as a
     * JSON array string such as ["a","b"].
     */
    public static void addSearchedTexts(Context context, List<String> texts) {
        Gson gson = new Gson();
        BookingPrefs prefs = new BookingPrefs(context);
        String saved = prefs.getString(searchedTextsKey);
        if (saved != null && !saved.isEmpty()) {
            List<String> savedTexts = gson.fromJson(saved, new TypeToken<List<String>>() {}.getType());
            savedTexts.addAll(texts);
            prefs.putString(searchedTextsKey, gson.toJson(savedTexts));
        } else {
            prefs.putString(searchedTextsKey, gson.toJson(texts));
        }
    }

    /**
     * Splits the value from saveRateBookingData on dashes; an empty stored value yields a
     * one-element array holding an empty string, not an empty array.
     */
    public static String[] getRateBookingDataParts(Context context) {
        return new BookingPrefs(context).getString(rateBookingDataKey).split("-");
    }

    public static Call<OpenDetailPOJO> getOpenDetail(Context context, String bookingId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("booking_id", bookingId);
        map.put("city_id", getBookingCityId(context));
        return AppUtils.getApiService().requestOpenDetails("bookingDetailOpenV3", map);
    }

    /**
     * Read back by getRequestDetailData, which parses the same JSON into RequestDetailPOJO.Data.
     */
    public static void saveServiceDetail(Context context, RequestDetailPOJO.Data data) {
        new BookingPrefs(context).putString(serviceDetailKey, new Gson().toJson(data));
    }

    // Maps a rating in half-star steps to its resource id
    public static int getRatingDrawable(float rating) {
        // Each band is open below and closed above and maps to a colour resource, so 3.2 gives
        // rate_3_5 and exactly 3.0 gives rate_3_0. A rating of 0 or less, above 4.5, or NaN fails
        // every test and falls through to rate_none, so 4.8 gets the same colour as no rating.
        if (rating > 0.0F && rating <= 0.5) {
            return R.color.rate_0_5;
        }
        if (rating > 0.5 && rating <= 1.0F) {
            return R.color.rate_1_0;
        }
        if (rating > 1.0F && rating <= 1.5) {
            return R.color.rate_1_5;
        }
        if (rating > 1.5 && rating <= 2.0F) {
            return R.color.rate_2_0;
        }
        if (rating > 2.0F && rating <= 2.5) {
            return R.color.rate_2_5;
        }
        if (rating > 2.5 && rating <= 3.0F) {
            return R.color.rate_3_0;
        }
        if (rating > 3.0F && rating <= 3.5) {
            return R.color.rate_3_5;
        }
        if (rating > 3.5 && rating <= 4.0F) {
            return R.color.rate_4_0;
        }
        if (rating > 4.0F && rating <= 4.5) {
            return R.color.rate_4_5;
        }
        return R.color.rate_none;
    }

    public static Call<PresentPreviewPOJO> requestPresentPreview(Context context, String providerId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("provider_id", providerId);
        return AppUtils.getApiService().requestPresentPreview("providerPresentReview", map);
    }

    public static void saveServiceParam(Context context, String value) {
        new BookingPrefs(context).putString(serviceParamKey, value);
    }

    /**
     * Returns the read quote ids of one room from the map kept by addReadQuote, or an empty list
     * when nothing is stored or the room is absent. Example: {"r1":"4-7"} with "r1" gives
     * ["4","7"].
     */
    public static List<String> getReadQuotesFor(Context context, String roomId) {
        List<String> returnArray = new ArrayList<>();
        String quotesString = new BookingPrefs(context).getString(readQuoteListKey);
        if (quotesString != null && !quotesString.isEmpty()) {
            Type type = new TypeToken<Map<String, String>>() {}.getType();
            Map<String, String> quotes = new Gson().fromJson(quotesString, type);

            for (Map.Entry<String, String> entry : quotes.entrySet()) {
                if (entry.getKey().equals(roomId)) {
                    returnArray = new ArrayList<>(Arrays.asList(entry.getValue().split("-")));
                    break;
                }
            }
        }
        return returnArray;
    }

    public static Call<RatingQuesPOJO> requestRatingQuestions(Context context, String bookingId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("booking_id", bookingId);
        return AppUtils.getApiService().requestRatingQues("happycallQuestionV3", map);
    }

    public static void saveShowHomeBanner(Context context, String value) {
        new BookingPrefs(context).putString(showHomeBannerKey, value);
    }

    public static String getRedirectChatPage(Context context) {
        return new BookingPrefs(context).getString(isRedirectChatPageKey);
    }

    public static Call<ReferralDataPOJO> fetchReferralData(Context context) {
        HashMap<String, String> map = getBaseParams(context);
        return AppUtils.getApiService().requestReferralPost("getRefferralStatus", map);
    }

    /**
     * Stores the force-update flag read by isAppUpdatedForce and the support contact under
     * customerCareKey. A null or empty nekot in the response is ignored by saveCodeMelli, so the
     * previously stored token stays in place.
     */
    public static void saveSplashData(Context context, SplashPOJO pojo) {
        new BookingPrefs(context).putBoolean(APP_IS_UPDATED_FORCE, pojo.isForceUpdate);
        new BookingPrefs(context).putString(customerCareKey, pojo.contact);
        saveCodeMelli(context, pojo.nekot);
    }

    public static String getRedirectMyBooking(Context context) {
        return new BookingPrefs(context).getString(isRedirectMyBookingKey);
    }

    /**
     * Sends no customer_id or nekot; the user is identified by phone and the two push tokens, and
     * getBrimevioToken may store a token as a side effect.
     */
    public static Call<UserDetailPOJO> registerUser(Context context, String firstName, String lastName,
            String city, String phone, String gender, String referPhone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("f_name", firstName);
        map.put("l_name", lastName);
        map.put("city", city);
        map.put("phone", phone);
        map.put("deviceType", deviceType);
        map.put("deviceToken", getFirebaseToken(context));
        map.put("brimevio_token", getBrimevioToken(context));
        map.put("gender", gender);
        map.put("reffer_phone", referPhone);
        return AppUtils.getApiService().requestUserDetailPost("register_v2", map);
    }

    public static void saveSubServiceParam(Context context, String value) {
        new BookingPrefs(context).putString(subServiceParamKey, value);
    }

    /**
     * Returns the map written by saveScheduleFragData; for a null or empty stored string Gson
     * returns null rather than an empty map.
     */
    public static Map<String, Integer> getScheduleFragData(Context context) {
        String val = new BookingPrefs(context).getString(scheduleFragDataKey);
        return new Gson().fromJson(val, new TypeToken<Map<String, Integer>>() {}.getType());
    }

    public static Call<ComplaintRegisterPOJO> requestRegisterComplaint(Context context, String option1,
            String option2, String option3, String text, String providerId, String bookingId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("option1", option1);
        map.put("option2", option2);
        map.put("option3", option3);
        map.put("text", text);
        map.put("booking_id", bookingId);
        map.put("provider_id", providerId);
        return AppUtils.getApiService().requestRegisterComplaint("saveComplaint", map);
    }

    public static void saveSubServiceName(Context context, String value) {
        new BookingPrefs(context).putString(subServiceNameParamKey, value);
    }

    public static String getScheduleDate(Context context) {
        return new BookingPrefs(context).getString(scheduleFragDateKey);
    }

    /**
     * Fills customer_id on the given pojo before sending, so the caller's object is changed; the
     * pojo itself is the request body and no nekot is added here.
     */
    public static Call<GeneralPOJO> requestSaveBooking(Context context, OrderAnswerPOJO pojo) {
        pojo.customer_id = getUserId(context);
        return AppUtils.getApiService().requestSaveBooking("saveBookingV5", pojo);
    }

    /**
     * Ignores null or empty values, so a response without a token never erases the stored one.
     */
    public static void saveCodeMelli(Context context, String value) {
        if (value != null && !value.isEmpty()) {
            new BookingPrefs(context).putString(codeMelli, value);
        }
    }

    /**
     * Parses the time stored by saveScheduleFragData with the pattern yyyy-MM-dd HH:mm:ss; text in
     * any other form is printed as a ParseException and null is returned.
     */
    public static Date getScheduleSavedDate(Context context) {
        String savedTime = new BookingPrefs(context).getString(scheduleSavedPosKey);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            return dateFormat.parse(savedTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a multipart booking: every text field becomes a text/plain part in the map, and the
     * recording and each of the three images go as a file when its path is non-empty or as an
     * empty text field under the same name otherwise. A null path would throw on isEmpty.
     * buildBookingParams holds a similar field list as a plain string map.
     */
    public static Call<GeneralPOJO> requestSaveBookingWithFiles(Context context, String serviceId,
            String subServiceId, String schDate, String schSessionId, String schTimeSlotId, String localText,
            String recordingPath, String image1Path, String image2Path, String image3Path, String questionJson,
            String isQuote, String phoneShow, String additionalDesc, String localeId, String fromRecommend) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("customer_id", toRequestBody(getUserId(context)));
        map.put("nekot", toRequestBody(getCodeMelliToken(context)));
        map.put("service_id", toRequestBody(serviceId));
        map.put("subservice_id", toRequestBody(subServiceId));
        map.put("schDate", toRequestBody(schDate));
        map.put("schSessionID", toRequestBody(schSessionId));
        map.put("schTimeSlotID", toRequestBody(schTimeSlotId));
        map.put("city", toRequestBody(getBookingCityId(context)));
        map.put("localText", toRequestBody(localText));
        map.put("locale_id", toRequestBody(localeId));
        map.put("question_json", toRequestBody(questionJson));
        map.put("is_quote", toRequestBody(isQuote));
        map.put("phone_show", toRequestBody(phoneShow));
        map.put("additional_desc", toRequestBody(additionalDesc));
        map.put("from_recommend", toRequestBody(fromRecommend));
        if (recordingPath.isEmpty()) {
            map.put("mRecording", toRequestBody(recordingPath));
        } else {
            // The key from buildContentDisposition ends the quoted part name and adds a filename
            // attribute: for path /x/a.m4a it is mRecording";filename="/x/a.m4a, which inside a
            // quoted part name reads name="mRecording";filename="/x/a.m4a". The filename here is
            // the full path, while the images use their encoded file name.
            map.put(buildContentDisposition("mRecording", recordingPath), buildImageBody(recordingPath));
        }
        MultipartBody.Part image1Part;
        if (!image1Path.isEmpty()) {
            File file = new File(image1Path);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            // File names are URL-encoded as UTF-8 so non-ASCII names fit in the part header; on an
            // encoding exception the part is left null and the image is not sent.
            try {
                image1Part = MultipartBody.Part.createFormData("mImage1",
                        URLEncoder.encode(file.getName(), "utf-8"), body);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                image1Part = null;
            }
        } else {
            // An empty path still goes out, as an empty text field named mImage1, and the file
            // part passed to the call is null.
            map.put("mImage1", toRequestBody(image1Path));
            image1Part = null;
        }
        MultipartBody.Part image2Part;
        if (!image2Path.isEmpty()) {
            File file = new File(image2Path);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            try {
                image2Part = MultipartBody.Part.createFormData("mImage2",
                        URLEncoder.encode(file.getName(), "utf-8"), body);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                image2Part = null;
            }
        } else {
            map.put("mImage2", toRequestBody(image2Path));
            image2Part = null;
        }
        // Starts as null, so the catch below needs no assignment; the outcomes match those of the
        // first two images.
        MultipartBody.Part image3Part = null;
        if (!image3Path.isEmpty()) {
            File file = new File(image3Path);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            try {
                image3Part = MultipartBody.Part.createFormData("mImage3",
                        URLEncoder.encode(file.getName(), "utf-8"), body);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            map.put("mImage3", toRequestBody(image3Path));
        }
        // Posts to saveBookingV4 with the three optional file parts, while requestSaveBooking
        // posts an OrderAnswerPOJO to saveBookingV5.
        return AppUtils.getApiService().requestSaveBooking("saveBookingV4", map, image1Part, image2Part, image3Part);
    }

    /**
     * Starts from 0 when the key has never been written, so the first call stores "1". A stored
     * value that is not an integer makes Integer.valueOf throw NumberFormatException;
     * resetUnreadNotificationCount writes "0" to start over.
     */
    public static void incrementUnreadNotificationCount(Context context) {
        int newCount;
        if (new BookingPrefs(context).getAllKeys().contains(unreadNotificationCountKey)) {
            newCount = Integer.valueOf(new BookingPrefs(context).getString(unreadNotificationCountKey));
        } else {
            newCount = 0;
        }
        newCount++;
        new BookingPrefs(context).putString(unreadNotificationCountKey, String.valueOf(newCount));
    }

    /**
     * Never returns null: a missing, empty or unreadable value gives a new empty list, and a parse
     * exception is printed rather than thrown.
     */
    public static List<SearchResultPOJO.Result> getSearchHistory(Context context) {
        String val = new BookingPrefs(context).getString(searchHistoryKey);
        Gson gson = new Gson();
        Type type = new TypeToken<List<SearchResultPOJO.Result>>() {}.getType();
        List<SearchResultPOJO.Result> results;
        try {
            results = gson.fromJson(val, type);
        } catch (Exception e) {
            e.printStackTrace();
            results = null;
        }
        return results == null ? new ArrayList<>() : results;
    }

    public static Call<SaveEmailPOJO> saveUserEmail(Context context, String email) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("email", email);
        return AppUtils.getApiService().requestSaveEmail("saveEmail", map);
    }

    public static void saveUserEntry(Context context, UserEntryPOJO pojo) {
        new BookingPrefs(context).putString(userEntryDataKey, new Gson().toJson(pojo));
    }

    /**
     * Returns the stored JSON text and replaces it with an empty string, so each collected text is
     * handed out once and addSearchedTexts starts a fresh list on its next call.
     */
    public static String popSearchedTexts(Context context) {
        BookingPrefs prefs = new BookingPrefs(context);
        String res = prefs.getString(searchedTextsKey);
        prefs.putString(searchedTextsKey, "");
        return res;
    }

    /**
     * Sends no nekot; the city comes from getBookingCityId, which is why saveBookingCityId clears
     * the search history when the city changes.
     */
    public static Call<SearchResultPOJO> requestSearch(Context context, String query) {
        HashMap<String, String> map = new HashMap<>();
        map.put("city_id", getBookingCityId(context));
        map.put("q", query);
        map.put("customer_id", getUserId(context));
        return AppUtils.getApiService().requestSearchResult("searchV2", map);
    }

    /**
     * If buildFilePart fails, the file part is null and only the two text fields are passed on.
     */
    public static Call<UploadFilePOJO> uploadFile(Context context, Uri uri) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("customer_id", toRequestBody(getUserId(context)));
        map.put("nekot", toRequestBody(getCodeMelliToken(context)));
        MultipartBody.Part filePart = buildFilePart(uri);
        return AppUtils.getApiService().uploadFile("uploads", map, filePart);
    }

    /**
     * Ignores context and always returns langPersian, so updateProfile always sends lang=fa.
     */
    private static String getPersianLangCode(Context context) {
        return langPersian;
    }

    /**
     * Takes no Context and adds no base fields; only the phone number is posted.
     */
    public static Call<GeneralPOJO> sendOtp(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return AppUtils.getApiService().requestBasicPost("sendOtp", map);
    }

    public static RequestDetailPOJO.Data getRequestDetailData(Context context) {
        return new Gson().fromJson(new BookingPrefs(context).getString(serviceDetailKey), RequestDetailPOJO.Data.class);
    }

    /**
     * Unlike requestServiceDetailsTemp, the city comes from the caller instead of
     * getBookingCityId.
     */
    public static Call<OrderPOJO> requestServiceDetails(Context context, String subServiceId, String cityId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("subservice_id", subServiceId);
        map.put("city_id", cityId);
        return AppUtils.getApiService().requestServiceDetails("requestDetailV3", map);
    }

    public static String getSubServiceParam(Context context) {
        return new BookingPrefs(context).getString(subServiceParamKey);
    }

    public static Call<RequestDetailPOJO> requestServiceDetailsTemp(Context context, String subServiceId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("subservice_id", subServiceId);
        map.put("city_id", getBookingCityId(context));
        return AppUtils.getApiService().requestServiceDetailsTemp("requestDetailV2", map);
    }

    /**
     * Example: "10:30 PM" becomes "10:30"; null or empty gives ""; text with neither suffix comes
     * back unchanged.
     */
    public static String stripAmPmSuffix(String time) {
        return time != null && !time.isEmpty() ? time.replace(amSuffix, "").replace(pmSuffix, "") : "";
    }

    public static Call<SettingPOJO> fetchSettings(Context context) {
        HashMap<String, String> map = getBaseParams(context);
        return AppUtils.getApiService().requestSettingPost("getSetting", map);
    }

    // Sends the stored token with characters dropped at fixed positions and random filler inserted
    public static String getCodeMelliToken(Context context) {
        // A non-empty stored value must be at least 29 characters: the last deletion, at index 24
        // after four earlier ones, needs 25 characters left, and a shorter value makes
        // deleteCharAt throw StringIndexOutOfBoundsException.
        String code = new BookingPrefs(context).getString(codeMelli);
        if (!code.isEmpty()) {
            StringBuilder sb = new StringBuilder(code);
            // Each deletion shifts later characters left, so these five calls remove the
            // characters that sat at 3, 10, 11, 19 and 28 in the stored value.
            sb.deleteCharAt(3);
            sb.deleteCharAt(9);
            sb.deleteCharAt(9);
            sb.deleteCharAt(16);
            sb.deleteCharAt(24);
            // Five random characters go back in, each index counted after the inserts before it,
            // so the result keeps the stored length and differs on every call; two requests built
            // from getBaseParams therefore never need to carry the same nekot.
            sb.insert(9, AppUtils.randomChar());
            sb.insert(14, AppUtils.randomChar());
            sb.insert(2, AppUtils.randomChar());
            sb.insert(20, AppUtils.randomChar());
            sb.insert(26, AppUtils.randomChar());
            return sb.toString();
        }
        return "";
    }

    /**
     * app_version falls back to "123" when the version name is null or empty. keywords drains the
     * searched texts before the call is sent, so a failed request does not resend them.
     * getBrimevioToken also stores a token as a side effect.
     */
    public static Call<SplashPOJO> fetchSplash(Context context) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("app_version", AppUtils.getAppVersionName(context) != null
                && !AppUtils.getAppVersionName(context).isEmpty() ? AppUtils.getAppVersionName(context) : "123");
        map.put("deviceToken", getFirebaseToken(context));
        map.put("brimevio_token", getBrimevioToken(context));
        map.put("keywords", popSearchedTexts(context));
        // android_version carries the stored appVersionKey value returned by getAppVersion, not a
        // value read from the device.
        map.put("android_version", getAppVersion(context));
        map.put("ip", AppUtils.getIpAddress(true));
        return AppUtils.getApiService().requestSplash("splash2", map);
    }

    /**
     * Treats uri.getPath() as a local file path; any failure, including a null path, is printed
     * and gives a null part that uploadFile passes on.
     */
    private static MultipartBody.Part buildFilePart(Uri uri) {
        MultipartBody.Part part;
        try {
            File file = new File(uri.getPath());
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "utf-8"), body);
        } catch (Exception e) {
            e.printStackTrace();
            part = null;
        }
        return part;
    }

    public static String getUnreadNotificationCount(Context context) {
        return new BookingPrefs(context).getString(unreadNotificationCountKey);
    }

    /**
     * requestStates and requestCitiesOfState send customer_id only, with no nekot.
     */
    public static Call<StateCityPOJO> requestStates(Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customer_id", getUserId(context));
        return AppUtils.getApiService().requestStateGet("locations_v2", map);
    }

    public static Call<StateCityPOJO> requestCitiesOfState(Context context, String stateId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customer_id", getUserId(context));
        map.put("state_id", stateId);
        return AppUtils.getApiService().requestCitiesOfState("cities_v2", map);
    }

    public static String getAppVersion(Context context) {
        return new BookingPrefs(context).getString(appVersionKey);
    }

    /**
     * Returns the object saved by saveUserEntry or the blank one written by resetUserEntry.
     */
    public static UserEntryPOJO getUserEntry(Context context) {
        return new Gson().fromJson(new BookingPrefs(context).getString(userEntryDataKey), UserEntryPOJO.class);
    }

    public static Call<AllServiceSub> requestSubServices(Context context, String categoryId, String page) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("city_id", getBookingCityId(context));
        map.put("page", page);
        map.put("category_id", categoryId);
        return AppUtils.getApiService().requestSubServices("subserviceList", map);
    }

    public static String getBookingCityId(Context context) {
        return new BookingPrefs(context).getString(bookingCityIdKey);
    }

    // Builds the provider profile link with a double-hashed, reversed token
    public static String buildProviderProfileUrl(String providerId, String providerName, String bookingId) {
        // The token depends only on providerId, since the prefix is fixed. Every space in
        // providerName becomes a dash, so "Quick Fix Team" becomes "Quick-Fix-Team"; no other
        // character of the name is encoded.
        String salted = "TOKEN_SALT_PLACEHOLDER" + providerId;
        StringBuilder builder = new StringBuilder(AppUtils.hash(AppUtils.hash(salted)));
        return "https://homeservices.example/pro/" + providerId + "-" + providerName.replace(' ', '-') + "?token="
                + builder.reverse() + "&booking=" + bookingId;
    }

    /**
     * The city comes from the caller, and no nekot is sent.
     */
    public static Call<HomeDataPOJO> fetchHomeData(Context context, String cityId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("city_id", cityId);
        map.put("customer_id", getUserId(context));
        return AppUtils.getApiService().requestHomeData("bannerV2", map);
    }

    public static String getBookingCityName(Context context) {
        return new BookingPrefs(context).getString(bookingCityNameKey);
    }

    public static String getWhatsNew(Context context) {
        return new BookingPrefs(context).getString(whatsNewKey);
    }

    public static Call<UserDetailPOJO> updateProfile(Context context, String firstName, String lastName,
            String email, String gender, String dob, String city) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("lang", getPersianLangCode(context));
        map.put("f_name", firstName);
        map.put("l_name", lastName);
        map.put("email", email);
        map.put("gender", gender);
        map.put("dob", dob);
        map.put("city", city);
        return AppUtils.getApiService().requestUserDetailPost("editProfile", map);
    }

    public static String getCallProvider(Context context) {
        return new BookingPrefs(context).getString(callProviderKey);
    }

    /**
     * Writes an object with every field empty and an empty list, rather than removing the key, so
     * getUserEntry returns a blank entry instead of null afterwards.
     */
    public static void resetUserEntry(Context context) {
        UserEntryPOJO pojo = new UserEntryPOJO("", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", new ArrayList<>(), "", "", "");
        new BookingPrefs(context).putString(userEntryDataKey, new Gson().toJson(pojo));
    }

    /**
     * Empty arguments are left out of the request instead of being sent as empty fields. Null
     * arguments would throw on isEmpty. phone is not sent.
     */
    public static Call<GeneralPOJO> updateSettings(Context context, String message, String email, String notify, String phone) {
        HashMap<String, String> map = getBaseParams(context);
        if (!message.isEmpty()) {
            map.put("message", message);
        }
        if (!email.isEmpty()) {
            map.put("email", email);
        }
        if (!notify.isEmpty()) {
            map.put("notify", notify);
        }
        return AppUtils.getApiService().requestBasicPost("setting", map);
    }

    /**
     * Splits the value saved by saveCallProvider on dashes; an empty stored value gives a
     * one-element array holding "".
     */
    public static String[] getCallProviderDataParts(Context context) {
        return new BookingPrefs(context).getString(callProviderDataKey).split("-");
    }

    /**
     * Replaces apiUrl with a URL saved earlier by setBaseUrl and derives webrootUrl from it; the
     * page URLs such as termsUrl keep the base they got when the class loaded. A null or empty
     * saved value leaves both defaults untouched.
     */
    public static void loadBaseUrl(Context context) {
        try {
            String saveBaseUrl = new BookingPrefs(context).getString(baseUrlKey);
            // A saved URL without the api/CustomerApis/ segment is copied unchanged into
            // webrootUrl too, since replace then finds nothing.
            if (saveBaseUrl != null && !saveBaseUrl.equals("")) {
                apiUrl = saveBaseUrl;
                // The backend's files sit beside its API.
                webrootUrl = saveBaseUrl.replace("api/CustomerApis/", "app/webroot/");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends customer_id and both push tokens but no nekot; getBrimevioToken may store a token as a
     * side effect.
     */
    public static Call<GeneralPOJO> requestUpdateToken(Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customer_id", getUserId(context));
        map.put("deviceToken", getFirebaseToken(context));
        map.put("brimevio_token", getBrimevioToken(context));
        return AppUtils.getApiService().requestBasicPost("updateToken", map);
    }

    @Keep
    public static ArrayList<InnerChatMessagesPOJO.Message> getAndRemovePendingMessages(Context context, String roomId) {
        ArrayList<InnerChatMessagesPOJO.Message> messageList = new ArrayList<>();
        BookingPrefs prefs = new BookingPrefs(context);
        String messages = prefs.getString(chatPendingMessagesKey);

        if (messages != null && !messages.isEmpty()) {
            try {
                List<InnerChatMessagesPOJO> array = new Gson().fromJson(messages,
                        new TypeToken<List<InnerChatMessagesPOJO>>() {}.getType());

                for (int i = 0; i < array.size(); i++) {
                    if (array.get(i).roomId != null && array.get(i).roomId.equals(roomId)) {
                        messageList.addAll(array.get(i).message);
                    }
                }

                try {
                    for (int i = 0; i < array.size(); i++) {
                        if (array.get(i).roomId != null && array.get(i).roomId.equals(roomId)) {
                            // Only the first matching entry is removed, which covers the single
                            // entry saveChatMessage creates for a room.
                            array.remove(i);
                            break;
                        }
                    }
                    prefs.putString(chatPendingMessagesKey, new Gson().toJson(array));
                    return messageList;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        return messageList;
    }

    public static String getChatPageRoomId(Context context) {
        return new BookingPrefs(context).getString(chatRoomIdKey);
    }

    public static boolean isFirstHomeShown(Context context) {
        return new BookingPrefs(context).getBoolean(isFirstHomeShownKey);
    }

    /**
     * Sends no customer_id or nekot; phone and otp identify the user, city and sub-service are
     * passed through, and both push tokens are attached, with getBrimevioToken possibly storing a
     * token.
     */
    public static Call<UserDetailPOJO> verifyOtp(Context context, String phone, String otp, String cityId,
            String subServiceId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("otp", otp);
        map.put("deviceToken", getFirebaseToken(context));
        map.put("deviceType", deviceType);
        map.put("city_id", cityId);
        map.put("subservice_id", subServiceId);
        map.put("brimevio_token", getBrimevioToken(context));
        return AppUtils.getApiService().requestUserDetailPost("verifyOtp", map);
    }

    /**
     * Returns a new HashMap on every call, so the fields one caller adds never reach another
     * request. Because getCodeMelliToken draws fresh random characters, two maps built in a row
     * carry different nekot values.
     */
    public static HashMap<String, String> getBaseParams(Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customer_id", getUserId(context));
        map.put("nekot", getCodeMelliToken(context));
        return map;
    }

    public static boolean isIconCreated(Context context) {
        return new BookingPrefs(context).getBoolean(isIconCreatedKey);
    }

    public static Call<VisitStatusPOJO> requestVisitStatus(Context context, String quoteId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("quote_id", quoteId);
        return AppUtils.getApiService().requestVisitStatus("readFromProfile", map);
    }

    /**
     * Returns an empty list when the key was never written, otherwise the parsed list; the cast
     * relies on Gson building an ArrayList for a List type.
     */
    public static ArrayList<QuesAnsPOJO> getDetailFragData(Context context) {
        Gson gson = new Gson();
        List<QuesAnsPOJO> array = new ArrayList<>();
        if (new BookingPrefs(context).getAllKeys().contains(detailFragDataKey)) {
            String val = new BookingPrefs(context).getString(detailFragDataKey);
            array = gson.fromJson(val, new TypeToken<List<QuesAnsPOJO>>() {}.getType());
        }
        return (ArrayList<QuesAnsPOJO>) array;
    }

    // Marks whether the stored user is a registered one ("yes") or a pre-registered one ("no")
    public static boolean isPreUserRegistered(Context context) {
        String userId = new BookingPrefs(context).getString(loggedInUserIdKey);
        // Both values are read before deciding, and the registered id wins, so a device holding
        // both is marked "yes". With neither, isNewUserKey is left as it was and false is
        // returned.
        PreUserPOJO.Data preUser = new Gson().fromJson(new BookingPrefs(context).getString(preUserDataKey),
                PreUserPOJO.Data.class);
        if (userId != null && !userId.isEmpty()) {
            new BookingPrefs(context).putString(isNewUserKey, "yes");
            return true;
        }
        if (preUser != null) {
            new BookingPrefs(context).putString(isNewUserKey, "no");
            return true;
        }
        return false;
    }

    public static void setBaseUrl(Context context, String url) {
        if (url != null && (url.contains("http://") || url.contains("https://"))) {
            new BookingPrefs(context).putString(baseUrlKey, url);
            apiUrl = url;
        }
    }

    /**
     * Example: ("mRecording", "/x/a.m4a") gives mRecording";filename="/x/a.m4a, with no outer
     * quotes; those come from the quotes placed around the part name.
     */
    private static String buildContentDisposition(String name, String fileName) {
        return name + "\";filename=\"" + fileName;
    }

    /**
     * True only for the exact string "1"; null, empty or any other value means no badge.
     */
    public static boolean isChatNewBadge(Context context) {
        String res = new BookingPrefs(context).getString(chatNewBadgeKey);
        return res != null && !res.isEmpty() && res.equals("1");
    }

    public static Call<SavePresentPreviewPOJO> requestSavePresentReview(Context context, String bookingId,
            String description, String option) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("booking_id", bookingId);
        map.put("description", description);
        map.put("option", option);
        return AppUtils.getApiService().requestSavePresentProviderReview("savePresentReview", map);
    }

    private static RequestBody buildImageBody(String path) {
        File file = new File(path);
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    public static boolean isRedirectSchedule(Context context) {
        return new BookingPrefs(context).getBoolean(isRedirectScheduleFragKey);
    }

    /**
     * Clears the search history before storing the new city, because requestSearch sends the
     * booking city and the stored results come from the previous one.
     */
    public static void saveBookingCityId(Context context, String id) {
        saveSearchHistory(context, new ArrayList<>());
        new BookingPrefs(context).putString(bookingCityIdKey, id);
    }

    public static String getFirebaseToken(Context context) {
        return new BookingPrefs(context).getString(firebaseTokenKey);
    }

    /**
     * Depends only on isNewUserKey holding "yes", as written by saveLoggedInUser or
     * isPreUserRegistered; the stored user id is not checked here.
     */
    private static boolean isLoggedIn(Context context) {
        if (new BookingPrefs(context).getString(isNewUserKey).equals("yes")) {
            return true;
        }
        return false;
    }

    public static void saveBookingCityName(Context context, String name) {
        new BookingPrefs(context).putString(bookingCityNameKey, name);
    }

    public static String getGoBookingDetail(Context context) {
        return new BookingPrefs(context).getString(goBookingDetailKey);
    }

    /**
     * The deferred half of getBrimevioToken, doing the same two writes once AppConfig reports
     * ready.
     */
    private static void saveBrimevioToken(String token, Context context) {
        AppConfig.setToken(token);
        new BookingPrefs(context).putString(brimevioTokenKey, token);
    }

    public static void saveCallProvider(Context context, String key, String value) {
        new BookingPrefs(context).putString(callProviderKey, key);
        new BookingPrefs(context).putString(callProviderDataKey, value);
    }

    public static boolean getIsGoServiceRequest(Context context) {
        return new BookingPrefs(context).getBoolean(isGoLlRequest);
    }

    private static void clearAddressFragData(Context context) {
        new BookingPrefs(context).remove(addressFragDataKey);
    }

    /**
     * Queues one pending message under roomId. A message whose token is already stored for that
     * room is dropped, a room without an entry gets a new one, and with nothing stored a one-room
     * list is written. Example: with t1 and t2 stored for a room, saving t2 changes nothing and
     * saving t3 gives t1, t2, t3; the list is rewritten either way.
     */
    public static void saveChatMessage(Context context, String roomId, String sender,
                                       String messageToken, String message,
                                       String sendDate, String sendTime) {
        BookingPrefs prefs = new BookingPrefs(context);
        String messages = prefs.getString(chatPendingMessagesKey);

        if (messages != null && !messages.isEmpty()) {
            List<InnerChatMessagesPOJO> array = new Gson().fromJson(messages,
                    new TypeToken<List<InnerChatMessagesPOJO>>() {}.getType());

            boolean found = false;
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).roomId.equals(roomId)) {
                    // skip the message if its token is already stored for this room
                    InnerChatMessagesPOJO.Message newMsg = new InnerChatMessagesPOJO.Message(sender,
                            messageToken, message, sendDate, sendTime);
                    boolean duplicate = false;
                    for (int j = 0; j < array.get(i).message.size(); j++) {
                        if (array.get(i).message.get(j).token.equals(messageToken)) {
                            duplicate = true;
                            break;
                        }
                    }
                    if (!duplicate) {
                        array.get(i).message.add(newMsg);
                    }
                    found = true;
                    break;
                }
            }

            if (!found) {
                ArrayList<InnerChatMessagesPOJO.Message> messageList = new ArrayList<>();
                messageList.add(new InnerChatMessagesPOJO.Message(sender, messageToken, message, sendDate, sendTime));
                array.add(new InnerChatMessagesPOJO(roomId, messageList));
            }

            prefs.putString(chatPendingMessagesKey, new Gson().toJson(array));
            return;
        }
        // create a new list holding this room's message
        ArrayList<InnerChatMessagesPOJO.Message> messageList = new ArrayList<>();
        messageList.add(new InnerChatMessagesPOJO.Message(sender, messageToken, message, sendDate, sendTime));

        List<InnerChatMessagesPOJO> array = new ArrayList<>();
        array.add(new InnerChatMessagesPOJO(roomId, messageList));

        prefs.putString(chatPendingMessagesKey, new Gson().toJson(array));
    }

    public static boolean isAppUpdatedForce(Context context) {
        return new BookingPrefs(context).getBoolean(APP_IS_UPDATED_FORCE);
    }

    /**
     * Clears schedule, address, detail and order-level state together; the schedule part also sets
     * isRedirectScheduleFragKey to false, so isRedirectSchedule returns false afterwards.
     */
    public static void clearAllFragData(Context context) {
        clearScheduleFragData(context);
        clearAddressFragData(context);
        clearDetailFragData(context);
        clearOrderLevels(context);
    }

    public static void saveDetailFragData(Context context, ArrayList<QuesAnsPOJO> array) {
        new BookingPrefs(context).putString(detailFragDataKey, new Gson().toJson(array));
    }

    public static String getFormDeepLink(Context context) {
        return new BookingPrefs(context).getString(isFormDeepLinkKey);
    }

    private static void clearDetailFragData(Context context) {
        if (new BookingPrefs(context).getAllKeys().contains(detailFragDataKey)) {
            new BookingPrefs(context).remove(detailFragDataKey);
        }
    }

    public static void saveGoBookingDetail(Context context, String value) {
        new BookingPrefs(context).putString(goBookingDetailKey, value);
    }

    public static boolean getIsFromSite(Context context) {
        return new BookingPrefs(context).getBoolean(isFromSite);
    }

    private static void clearOrderLevels(Context context) {
        if (new BookingPrefs(context).getAllKeys().contains(orderLevelsPassKey)) {
            new BookingPrefs(context).remove(orderLevelsPassKey);
        }
    }

    public static void setIsGoServiceRequest(Context context, boolean value) {
        new BookingPrefs(context).putBoolean(isGoLlRequest, value);
    }

    public static String getHomeBannerFlag(Context context) {
        return new BookingPrefs(context).getString(showHomeBannerKey);
    }

    /**
     * Removes the message with messageToken from roomId's entry and drops the entry once it has no
     * message left; the list is rewritten even when nothing matched.
     */
    public static void removeChatMessage(Context context, String roomId, String messageToken) {
        BookingPrefs prefs = new BookingPrefs(context);
        String messages = prefs.getString(chatPendingMessagesKey);

        if (messages != null && !messages.isEmpty()) {
            List<InnerChatMessagesPOJO> array = new Gson().fromJson(messages,
                    new TypeToken<List<InnerChatMessagesPOJO>>() {}.getType());

            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).roomId.equals(roomId)) {
                    for (int j = 0; j < array.get(i).message.size(); j++) {
                        if (array.get(i).message.get(j).token.equals(messageToken)) {
                            array.get(i).message.remove(j);

                            if (array.get(i).message.size() == 0) {
                                array.remove(i); // the room has no pending message left
                            }
                            break;
                        }
                    }
                }
            }
            prefs.putString(chatPendingMessagesKey, new Gson().toJson(array));
        }
    }

    public static void setIconCreated(Context context, boolean value) {
        new BookingPrefs(context).putBoolean(isIconCreatedKey, value);
    }

    public static String getShowSafeGuide(Context context) {
        return new BookingPrefs(context).getString(isShowSafeGuideKey);
    }

    /**
     * Drops the room's entry from the map kept by addReadQuote. If changing or writing the map
     * throws, the whole stored value becomes an empty string, which addReadQuote and
     * getReadQuotesFor treat as nothing stored.
     */
    public static void removeReadQuote(Context context, String roomId) {
        String quotesString = new BookingPrefs(context).getString(readQuoteListKey);
        if (quotesString != null && !quotesString.isEmpty()) {
            Type type = new TypeToken<Map<String, String>>() {}.getType();
            Map<String, String> quotes = new Gson().fromJson(quotesString, type);

            try {
                Iterator<Map.Entry<String, String>> iterator = quotes.entrySet().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getKey().equals(roomId)) {
                        iterator.remove();
                    }
                }

                String mapAsJson = new Gson().toJson(quotes);
                new BookingPrefs(context).putString(readQuoteListKey, mapAsJson);
            } catch (RuntimeException e) {
                new BookingPrefs(context).putString(readQuoteListKey, "");
                e.printStackTrace();
            }
        }
    }

    public static void setIp(Context context, boolean flag) {
        new BookingPrefs(context).putBoolean(ipKey, flag);
    }

    public static void setFirstHomeShown(Context context, boolean flag) {
        new BookingPrefs(context).putBoolean(isFirstHomeShownKey, flag);
    }

    /**
     * Locale.US keeps Western digits whatever the device locale is, including Persian.
     */
    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private static void clearScheduleFragData(Context context) {
        if (new BookingPrefs(context).getAllKeys().contains(scheduleFragDataKey)) {
            new BookingPrefs(context).remove(scheduleFragDataKey);
        }
        if (new BookingPrefs(context).getAllKeys().contains(scheduleSavedPosKey)) {
            new BookingPrefs(context).remove(scheduleSavedPosKey);
        }
        new BookingPrefs(context).putBoolean(isRedirectScheduleFragKey, false);
    }

    public static void setFormDeepLink(Context context, String value) {
        new BookingPrefs(context).putString(isFormDeepLinkKey, value);
    }

    public static String getCurrentTime() {
        Calendar c = Calendar.getInstance();
        return new SimpleDateFormat("HH:mm", Locale.US).format(c.getTime());
    }

    public static void resetUnreadNotificationCount(Context context) {
        new BookingPrefs(context).putString(unreadNotificationCountKey, "0");
    }

    public static void setIsFromSite(Context context, boolean value) {
        new BookingPrefs(context).putBoolean(isFromSite, value);
    }

    /**
     * Calendar.add rolls back across month and year boundaries, so the first of a month gives the
     * last day of the month before.
     */
    public static String getYesterdayDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.getTime());
    }

    public static Call<MessagesPOJO> fetchAdminMessages(Context context) {
        HashMap<String, String> map = getBaseParams(context);
        return AppUtils.getApiService().requestAdminMessages("myInbox", map);
    }

    public static void setIsRedirectSchedule(Context context, boolean flag) {
        new BookingPrefs(context).putBoolean(isRedirectScheduleFragKey, flag);
    }

    /**
     * Parses preUserDataKey on every call; for a null or empty stored string Gson returns null,
     * which the profile getters test for before reading any field.
     */
    public static PreUserPOJO.Data getPreUser(Context context) {
        return new Gson().fromJson(new BookingPrefs(context).getString(preUserDataKey), PreUserPOJO.Data.class);
    }

    public static Call<BookingDetailPOJO> fetchBookingDetails(Context context, String bookingId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("booking_id", bookingId);
        return AppUtils.getApiService().requestBookingDetails("bookDetail", map);
    }

    public static void setShowSafeGuide(Context context, String value) {
        new BookingPrefs(context).putString(isShowSafeGuideKey, value);
    }

    public static String getLoggedInCityId(Context context) {
        if (isLoggedIn(context)) {
            return new BookingPrefs(context).getString(loggedInUserCityIdKey);
        }
        if (getPreUser(context) != null) {
            return getPreUser(context).city_id;
        }
        return "";
    }

    public static Call<CancelReasonPOJO> fetchCancelReasons(Context context) {
        HashMap<String, String> map = getBaseParams(context);
        return AppUtils.getApiService().requestCancelReason("cancelreason", map);
    }

    /**
     * Marks the user as registered first, so isLoggedIn and every profile getter switch from the
     * pre-user JSON to these keys; the pre-user JSON itself stays stored. The token goes through
     * saveCodeMelli, so an empty one keeps the previous value.
     */
    public static void saveLoggedInUser(Context context, UserDetailPOJO.Data data) {
        new BookingPrefs(context).putString(isNewUserKey, "yes");
        new BookingPrefs(context).putString(loggedInUserIdKey, data.id);
        new BookingPrefs(context).putString(loggedInUserCityIdKey, data.city_id);
        new BookingPrefs(context).putString(loggedInUserCityNameKey, data.city_name);
        new BookingPrefs(context).putString(loggedInUserFirstNameKey, data.f_name);
        new BookingPrefs(context).putString(loggedInUserLastNameKey, data.l_name);
        new BookingPrefs(context).putString(loggedInUserPhoneKey, data.phone);
        new BookingPrefs(context).putString(loggedInUserGenderKey, data.gender);
        new BookingPrefs(context).putString(loggedInUserDobKey, data.dob);
        new BookingPrefs(context).putString(loggedInUserEmailKey, data.email);
        saveCodeMelli(context, data.token);
    }

    /**
     * Unlike getLoggedInCityId, reads the registered-user key only, with no pre-user fallback.
     */
    public static String getLoggedInCityName(Context context) {
        return new BookingPrefs(context).getString(loggedInUserCityNameKey);
    }

    public static Call<GeneralPOJO> requestChangeBookingStatus(Context context, String providerId, String requestId,
            String status, String reasonId, String otherReason) {
        return AppUtils.getApiService().requestBasicPost("bookingStatus",
                changeBookStatusParams(context, providerId, requestId, status, reasonId, otherReason));
    }

    /**
     * A null providerId is sent as an empty string, while other null arguments are put into the
     * map as they are; cancel_by is always cancelByCustomer.
     */
    public static HashMap<String, String> changeBookStatusParams(Context context, String providerId, String requestId,
            String status, String reasonId, String otherReason) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("provider_id", providerId == null ? "" : providerId);
        map.put("request_id", requestId);
        map.put("status", status);
        map.put("reason_id", reasonId);
        map.put("other_reason", otherReason);
        map.put("cancel_by", cancelByCustomer);
        return map;
    }

    public static HashMap<String, String> proReviewParams(Context context, String providerId, String bookingId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("provider_id", providerId);
        map.put("booking_id", bookingId);
        return map;
    }

    public static HashMap<String, String> buildCloseDetailsParams(Context context, String bookingId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("booking_id", bookingId);
        return map;
    }

    /** The provider-option screen keeps the customer's choice, quotes or providers, under RECEIVE_TYPE. */
    public static String RECEIVE_TYPE = "receive_type";
    public static String RECEIVE_QUOTES = "quotes";
    public static String RECEIVE_PROVIDERS = "providers";
    public static String SELECT_QUOTES = "Quotes_Select";
    public static String SELECT_PROVIDERS = "Provider_Select";
    public static String PROVIDER_OPTION_INFO_TITLE = "provider_option_info_title";
    public static String PROVIDER_OPTION_INFO_MESSAGE = "provider_option_info_message";
    /** How long the provider-option screen waits before it offers to go home, in milliseconds. */
    public static int REDIRECT_DELAY = 10000;

    /**
     * Sends the user's own city from getLoggedInCityId, not the booking city.
     */
    public static HashMap<String, String> getAddressDataParams(Context context) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("city_id", getLoggedInCityId(context));
        return map;
    }

    /** An empty addressId saves a new address; another edits that address. */
    public static HashMap<String, String> getSaveAddressParams(Context context, String address, String cityId,
            String placeId, String addressId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("address", address);
        map.put("city_id", cityId);
        map.put("locale_id", placeId);
        map.put("address_id", addressId);
        return map;
    }

    public static HashMap<String, String> getDeleteAddressParams(Context context, String addressId) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("address_id", addressId);
        return map;
    }

    /** reasons: the checked reasons joined by commas. */
    public static HashMap<String, String> getReportParams(Context context, String providerId, String bookingId,
            String message, String reasons) {
        HashMap<String, String> map = getBaseParams(context);
        map.put("provider_id", providerId);
        map.put("booking_id", bookingId);
        map.put("message", message);
        map.put("reasons", reasons);
        return map;
    }

    /**
     * The fields of requestSaveBookingWithFiles as a form, the files by their paths, with the platform
     * and whether the provider may call (phone_show).
     */
    public static HashMap<String, String> buildBookingParams(Context context, String serviceId, String subServiceId,
            String schDate, String schSessionId, String schTimeSlotId, String localText, String recordingPath,
            String image1Path, String image2Path, String image3Path, String questionJson, String platform,
            String phoneShow, String additionalDesc, String localeId) {
        // Unlike requestSaveBookingWithFiles, file paths go as plain strings, platform is
        // included, and is_quote and from_recommend are not.
        HashMap<String, String> map = getBaseParams(context);
        map.put("service_id", serviceId);
        map.put("subservice_id", subServiceId);
        map.put("schDate", schDate);
        map.put("schSessionID", schSessionId);
        map.put("schTimeSlotID", schTimeSlotId);
        map.put("city", getBookingCityId(context));
        map.put("localText", localText);
        map.put("mRecording", recordingPath);
        map.put("mImage1", image1Path);
        map.put("mImage2", image2Path);
        map.put("mImage3", image3Path);
        map.put("question_json", questionJson);
        map.put("platform", platform);
        map.put("phone_show", phoneShow);
        map.put("additional_desc", additionalDesc);
        map.put("locale_id", localeId);
        return map;
    }

    /**
     * Updates only the registered-user key; for a pre-registered user getEmail keeps reading the
     * pre-user JSON, so the new value is not seen there.
     */
    public static void saveLoggedInEmail(Context context, String email) {
        new BookingPrefs(context).putString(loggedInUserEmailKey, email);
    }
}
