/*
 * Shows one finished booking: its photo, service and subservice names, total price and
 * question-and-answer list. onCreate reads the booking id and image path from the intent, shows a
 * cached bitmap in the photo view, and posts a close-details request on EventBus. The reply
 * arrives in getCloseDetailsResult, which stores the booking in item and calls populateDetails to
 * fill in and reveal the views. The subscriber is registered in onResume and unregistered in
 * onDestroy. A reply posted before onResume has registered the activity is therefore not delivered
 * to it.
 */
package com.selvivio.customer.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.adapters.PreviousJobsAdapter;
import com.selvivio.customer.adapters.SummaryQuestionAdapter;
import com.selvivio.customer.pojoclasses.BookedQuesPOJO;
import com.selvivio.customer.pojoclasses.CloseRequestDetailPOJO;
import com.selvivio.customer.pojoclasses.QuesAnsPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.MyApplication;
import com.selvivio.customer.utils.apiinterface.Events;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProPreviousJobActivity extends BaseActivity implements Serializable {

    /**
     * Holds the booking from the latest reply and stays null until getCloseDetailsResult runs.
     * populateDetails reads it without a check, so it must only be called after a reply has
     * arrived.
     */
    CloseRequestDetailPOJO.Data item;

    /**
     * Both values come from the intent extras "BOOKING_ID" and "IMAGE". resumeImage is a path that
     * is appended to Const.webrootUrl.
     */
    String bookingId,resumeImage;

    /**
     * Created in onCreate, before the request is posted, so it exists by the time populateDetails
     * runs.
     */
    DecimalFormat formatter;

    @BindView(R.id.recyclerViewQues) RecyclerView recyclerViewQues;
    @BindView(R.id.llCosting) LinearLayout llCosting;
    @BindView(R.id.tvTotal) TextView tvTotal;
    @BindView(R.id.tvMainCat) TextView tvMainCat;
    @BindView(R.id.tvSubCat) TextView tvSubCat;
    @BindView(R.id.tvMainCatTitle) TextView tvMainCatTitle;
    @BindView(R.id.tvSubCatTitle) TextView tvSubCatTitle;
    @BindView(R.id.detail_iv_photo) ImageView detail_iv_photo;

    /**
     * Returns nothing. The result comes back later as an Events.GetCloseReqDetailsData event.
     */
    public void requestCloseDetails(String bookingId){
        EventBus.getDefault().post(new Events.RequestCloseDetails(this, Const.buildCloseDetailsParams(this,bookingId)));
    }
    public void populateDetails(){

        // Loads the server copy of the image into the same view that onCreate filled from the
        // cache, passing R.drawable.placeholder as the drawable argument.
        AppUtils.loadImage(this,Const.webrootUrl+resumeImage,detail_iv_photo,R.drawable.placeholder);

        tvMainCat.setText(item.serviceName);
        tvSubCat.setText(item.subserviceName);


        tvMainCat.setVisibility(View.VISIBLE);
        tvSubCat.setVisibility(View.VISIBLE);

        tvMainCatTitle.setVisibility(View.VISIBLE);
        tvSubCatTitle.setVisibility(View.VISIBLE);

        // Amount goes to text, then is rounded and grouped in threes with no decimals. For
        // example, 1500000 becomes "1,500,000" plus Const.currencyToman. The separator follows the
        // default locale.
        tvTotal.setText(formatter.format(Long.valueOf(AppUtils.roundToInt(""+item.amount)))+" "+Const.currencyToman);
        llCosting.setVisibility(View.VISIBLE);

        // questions & answers

        if (item.question.isEmpty()){
            recyclerViewQues.setVisibility(View.GONE);
        }
        else {
            Gson gson = new Gson();

            // Gson maps each array element to a BookedQuesPOJO. For "[]" the list is empty, the
            // loop adds nothing, and an empty adapter is still attached and made visible.
            List<BookedQuesPOJO> questionList = gson.fromJson(item.question, new TypeToken<List<BookedQuesPOJO>>() {}.getType());

            ArrayList<QuesAnsPOJO> quesAnsArrayList = new ArrayList<>();
            for (BookedQuesPOJO one : questionList){
                // Only the question text and the answer come from the booking. The other arguments
                // are fixed to empty strings, null and false.
                QuesAnsPOJO ques = new QuesAnsPOJO("","",one.questionTEXT,one.questionANS,"","","",null,false,false);
                quesAnsArrayList.add(ques);
            }
            recyclerViewQues.setAdapter(new SummaryQuestionAdapter(this,quesAnsArrayList));
            recyclerViewQues.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // The language saved under Const.selectedLanguageKey is applied before any view is inflated. The cast
        // needs the application class to be MyApplication.
        MyApplication application = (MyApplication) newBase.getApplicationContext();
        Context context = application.createLocalizedContext(newBase, new BookingPrefs(newBase).getString(Const.selectedLanguageKey));
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    // events

    @Subscribe
    public void getCloseDetailsResult(Events.GetCloseReqDetailsData data){

        // Each reply replaces item and refills every view, so a repeated reply simply redraws the
        // screen.
        item = data.getData().data;
        populateDetails();


    }

    // basics
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used on the next lines, so they must be available once this call
        // returns.
        inflateLayout(R.layout.activity_pro_previous_job);

        recyclerViewQues.setLayoutManager(new LinearLayoutManager(this));

        // Groups digits in threes and shows no fraction digits. It is used only by
        // populateDetails.
        formatter = new DecimalFormat("#,###,###,###");

        bookingId = getIntent().getStringExtra("BOOKING_ID");
        resumeImage = getIntent().getStringExtra("IMAGE");

        // The "photo" extra is the key into PreviousJobsAdapter.imageCache. If the extra is
        // missing, the fixed default key is used instead.
        int imageResourceId = getIntent().getIntExtra("photo", 2131623936);
        Bitmap imageBitmap = PreviousJobsAdapter.imageCache.get(imageResourceId);
        // Transition names only exist from API 21. The name is "photo" plus the list position, for
        // example "photo3" for position 3. It must match the name the opening screen gave its
        // shared view, or the two views are not animated together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int position = getIntent().getIntExtra("position", 0);
            detail_iv_photo.setTransitionName("photo" + position);
        }
        detail_iv_photo.setImageBitmap(imageBitmap);

        // Posted before onResume registers this activity as a subscriber.
        requestCloseDetails(bookingId);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps onDestroy correct when onResume never ran and the activity was never
        // registered.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "ProPreviousJobActivity");
        // onResume runs every time the screen returns. EventBus throws if the same subscriber is
        // registered twice, which is why registration is checked first.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
