/*
 * Booking-form step that asks whether the provider should call the customer, then submits the
 * whole booking. setupViews loads the request detail and the user's entries from Const and checks
 * "yes" by default; clicks on the radio buttons set isProCall to "1" or "0". Continue copies that
 * choice into the entry and posts a RequestSaveBooking event built from stored selections, the
 * entry and the questions JSON. The fragment listens on the EventBus from onStart to onStop for
 * the GetSavedBookingResult reply, then opens the provider options or the request details
 * depending on requestDetail.quote.
 */
package com.selvivio.customer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.DetailsOpenActivity;
import com.selvivio.customer.activities.ProviderOptionActivity;
import com.selvivio.customer.activities.ServiceBookingActivity;
import com.selvivio.customer.pojoclasses.QuesAnsPOJO;
import com.selvivio.customer.pojoclasses.RequestDetailPOJO;
import com.selvivio.customer.pojoclasses.UserEntryPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.Events;

import app.helpers.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallTypeFragment extends BaseFragment {

    @BindView(R.id.rb_yes)
    RadioButton rbYes;

    @BindView(R.id.rb_no)
    RadioButton rbNo;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    UserEntryPOJO userEntry;
    RequestDetailPOJO.Data requestDetail;

    /**
     * Starts at "1" to match the yes button that setupViews checks.
     */
    String isProCall = "1";

    /**
     * The View parameter only exists so these methods can serve as click listeners.
     */
    private void setProCallYes(View view) {
        isProCall = "1";
    }

    private void setProCallNo(View view) {
        isProCall = "0";
    }


    @Override
    public void onStart() {
        super.onStart();
        AppUtils.noop(mContext, "CallTypeFragment");
        // Paired with unregisterEventBus in onStop and in getReqBookingResult.
        registerEventBus();
    }

    /**
     * Turns each question into an object with ID, text, answer, type and cost, so two questions
     * give a two-element JSON array string. An empty list returns "" rather than "[]". If a put
     * fails, the partly filled object is still added.
     */
    public String buildQuestionsJson() {
        List<QuesAnsPOJO> quesList;
        JSONArray listArray = new JSONArray();
        if (userEntry.getQuesList().size() > 0) {
            quesList = userEntry.getQuesList();
            for (int i = 0; i < quesList.size(); i++) {
                JSONObject quesDetailJson = new JSONObject();
                try {
                    quesDetailJson.put("questionID", quesList.get(i).getQuesID());
                    quesDetailJson.put("questionTEXT", quesList.get(i).getQuesText());
                    quesDetailJson.put("questionANS", quesList.get(i).getQuesAns());
                    quesDetailJson.put("questionTYPE", quesList.get(i).getQuesType());
                    quesDetailJson.put("questionCOST", quesList.get(i).getQuesCost());
                } catch (JSONException f) {
                    f.printStackTrace();
                }
                listArray.put(quesDetailJson);
            }
            return listArray.toString();
        } else {
            return "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_call_type, viewGroup, false);
        ButterKnife.bind(this, view);
        Const.addOrderLevel(mContext, "5");
        setupViews();
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @OnClick(R.id.bt_pre)
    public void btPreClick() {
        Bundle args = new Bundle();
        // mContext must be a ServiceBookingActivity, or the cast below throws.
        args.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
        AppUtils.logEvent(mContext, "form_back_btn_click", "vgaij", args, tinyDB.getString(Const.selectedSubServiceTextKey));
        ((ServiceBookingActivity) mContext).handleBackNavigation();
    }

    public void openDetailsScreen(String data) {
        Intent intent = new Intent(mContext, DetailsOpenActivity.class);
        // Clearing the task makes details the only activity; the request data goes through tinyDB
        // rather than the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        tinyDB.putString(Const.selectedRequestKey, data);
        intent.putExtra("STAY", "1");
        startActivity(intent);
        AppUtils.applyForwardTransition(mContext);
    }

    public void setupViews() {
        requestDetail = Const.getRequestDetailData(mContext);
        userEntry = Const.getUserEntry(mContext);

        tvMessage.setText(requestDetail.dialogTitle);

        rbYes.setChecked(true);
        rbYes.setOnClickListener(this::setProCallYes);
        rbNo.setOnClickListener(this::setProCallNo);

    }

    @OnClick(R.id.bt_continue)
    public void onBtnContinueClick() {
        // The choice is copied at submit time, so the most recent radio click decides.
        userEntry.setIsProCall(isProCall);
        Bundle args = new Bundle();
        args.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
        AppUtils.logEvent(mContext, "new_FinishFragment_click", "urtff", args, tinyDB.getString(Const.selectedSubServiceTextKey));
        // The booking is saved by whichever subscriber handles RequestSaveBooking; this fragment
        // waits for GetSavedBookingResult in getReqBookingResult.
        EventBus.getDefault().post(
                new Events.RequestSaveBooking(mContext,
                        Const.buildBookingParams(
                                mContext,
                                tinyDB.getString(Const.selectedMainServiceKey),
                                tinyDB.getString(Const.selectedSubServiceKey),
                                userEntry.getSchDate(), userEntry.getSchSessionID(),
                                userEntry.getSchTimeSlotID(), userEntry.getmPlaceText(),
                                userEntry.getmRecording(), userEntry.getmImage1(),
                                userEntry.getmImage2(), userEntry.getmImage3(),
                                buildQuestionsJson(), Const.deviceType, userEntry.getIsProCall(),
                                userEntry.getOtherDesc(), userEntry.getmPlace())));
    }

    @Subscribe
    public void getReqBookingResult(Events.GetSavedBookingResult responseMessage) {
        // Unregistering first means a repeated result event cannot start a second navigation.
        unregisterEventBus();
        Bundle args = new Bundle();
        args.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
        AppUtils.logEvent(mContext, "new_FinishFragment_done", "vevhn", args, tinyDB.getString(Const.selectedSubServiceTextKey));
        // A quote equal to ONE_STATUS_CODE leads to provider options. Otherwise REQUEST_BOOKING_ID
        // is set, the response data is stored and the details screen opens.
        if (requestDetail.quote.equals(Const.ONE_STATUS_CODE)) {
            openActivity(ProviderOptionActivity.class, false, false);
        } else {
            tinyDB.putString(Const.REQUEST_BOOKING_ID, Const.ONE_STATUS_CODE);
            openDetailsScreen(responseMessage.getData().data);
        }
    }
}
