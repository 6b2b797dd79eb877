/*
 * Declares the Retrofit service used to reach the backend, one method per endpoint, each returning
 * an unexecuted Call whose body is parsed into the named POJO type by the Retrofit converter. No
 * relative path is fixed here: every method takes the full endpoint as a @Url argument, so the
 * caller picks the address per request. Most endpoints are form-encoded POSTs fed from a HashMap
 * of fields. One is a plain GET, one posts a JSON body, and two send multipart uploads. The Calls
 * are meant to be run by a wrapper such as ServerRequest, which clones and enqueues them.
 */
package com.selvivio.customer.utils.apiinterface;

import com.selvivio.customer.pojoclasses.AddAddressPOJO;
import com.selvivio.customer.pojoclasses.AllServiceSub;
import com.selvivio.customer.pojoclasses.AnimationPOJO;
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
import com.selvivio.customer.pojoclasses.MessagesPOJO;
import com.selvivio.customer.pojoclasses.OpenDetailPOJO;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;
import com.selvivio.customer.pojoclasses.PresentPreviewPOJO;
import com.selvivio.customer.pojoclasses.ProComingLaterEventPOJO;
import com.selvivio.customer.pojoclasses.ProDetailPOJO;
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
import com.selvivio.customer.pojoclasses.UserAddressPOJO;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.pojoclasses.VisitStatusPOJO;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface APIs {

    @FormUrlEncoded()
    @POST
    Call<SaveRatePOJO> requestSaveRate(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<SearchResultPOJO> requestSearchResult(@Url String url, @FieldMap HashMap<String, String> map);

    /**
     * This GET sends no parameters beyond what the caller puts in the URL string itself, and it
     * has no request body.
     */
    @GET
    Call<AnimationPOJO> requestAnimsImgs(@Url String url);

    @FormUrlEncoded()
    @POST
    Call<BookingDetailPOJO> requestBookingDetails(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<UserAddressPOJO> requestUserAddresses(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<AddAddressPOJO> requestAddress(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<MessagesPOJO> requestAdminMessages(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<CancelReasonPOJO> requestCancelReason(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<ChatMessagePOJO> requestChatBoxData(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<ChatRoomsPOJO> requestChatListData(@Url String url, @FieldMap HashMap<String, String> map);

    /**
     * States and cities share StateCityPOJO as their response type. Which list comes back depends
     * only on the URL and fields the caller sends.
     */
    @FormUrlEncoded()
    @POST
    Call<StateCityPOJO> requestStateGet(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<StateCityPOJO> requestCitiesOfState(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<SaveEmailPOJO> requestSaveEmail(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<UserDetailPOJO> requestUserDetailPost(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<GeneralPOJO> requestBasicPost(@Url String url, @FieldMap HashMap<String, String> map);

    /**
     * The response is parsed as ProDetailPOJO, so callers read the review result through that
     * type's fields.
     */
    @FormUrlEncoded
    @POST
    Call<ProDetailPOJO> requestReview(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<HomeDataPOJO> requestHomeData(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<DeepLinkInfoPOJO> requestDeepLinkInfo(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<AllServiceSub> requestSubServices(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<OrderPOJO> requestServiceDetails(@Url String url, @FieldMap HashMap<String, String> map);

    /**
     * This overload sends the order as a JSON body serialized by the converter. The header fixes
     * the content type to JSON with UTF-8 regardless of the converter's default.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST
    Call<GeneralPOJO> requestSaveBooking(@Url String url, @Body OrderAnswerPOJO orderPOJO);

    @Multipart
    @POST
    Call<GeneralPOJO> requestSaveBooking(@Url String url,
                                         @PartMap HashMap<String, RequestBody> params,
                                         @Part MultipartBody.Part file,
                                         @Part MultipartBody.Part file2,
                                         @Part MultipartBody.Part files
    );

    /**
     * Shares the form style of the other detail calls but parses into RequestDetailPOJO rather
     * than OrderPOJO.
     */
    @FormUrlEncoded()
    @POST
    Call<RequestDetailPOJO> requestServiceDetailsTemp(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<OpenDetailPOJO> requestOpenDetails(@Url String url, @FieldMap HashMap<String, String> map);

    /**
     * Returns the booking list as RequestsPOJO, while the detail of a single booking comes from
     * the other detail endpoints.
     */
    @FormUrlEncoded()
    @POST
    Call<RequestsPOJO> requestMyBookings(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<ChartDetailPOJO> requestChartDetail(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<CloseRequestDetailPOJO> requestCloseDetails(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<ReferralDataPOJO> requestReferralPost(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<SettingPOJO> requestSettingPost(@Url String url, @FieldMap HashMap<String, String> map);

    /**
     * The fields the caller supplies decide what is recorded. The result comes back as
     * ProComingLaterEventPOJO.
     */
    @FormUrlEncoded()
    @POST
    Call<ProComingLaterEventPOJO> setProComingLater(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<VisitStatusPOJO> requestVisitStatus(@Url String url, @FieldMap HashMap<String, String> map);

    /**
     * Posted like every other form call, so even the first request needs a non-null field map.
     */
    @FormUrlEncoded()
    @POST
    Call<SplashPOJO> requestSplash(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<RatingQuesPOJO> requestRatingQues(@Url String url, @FieldMap HashMap<String, String> map);

    /**
     * Uses the same SaveRatePOJO response type as requestSaveRate, so the same handling code can
     * read either reply.
     */
    @FormUrlEncoded
    @POST
    Call<SaveRatePOJO> requestRegisterRate(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST
    Call<ComplaintRegisterPOJO> requestRegisterComplaint(@Url String url, @FieldMap HashMap<String, String> map);

    /**
     * Step 2 and step 1 of the complaint questions have separate response types. The order in
     * which they are requested is left to the caller.
     */
    @FormUrlEncoded()
    @POST
    Call<ComplaintQuestionStep2> requestComplaintQuestionStep2(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<ComplaintQuestionStep1> requestComplaintQuestionStep1(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<PresentPreviewPOJO> requestPresentPreview(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded()
    @POST
    Call<SavePresentPreviewPOJO> requestSavePresentProviderReview(@Url String url, @FieldMap HashMap<String, String> map);

    /**
     * A single file part goes with the text parts in partMap. The server's reply is parsed into
     * UploadFilePOJO.
     */
    @Multipart
    @POST
    Call<UploadFilePOJO> uploadFile(@Url String url, @PartMap HashMap<String, RequestBody> partMap, @Part MultipartBody.Part file);
}
