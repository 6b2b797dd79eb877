/*
 * Shows one booking's details and plays its voice recording. onCreate requests the booking whose
 * id is stored under Const.selectedRequestKey, and on success onBookingLoaded hands the response
 * to bindBooking, which fills the views and then reveals llDetails. The play button's own label is
 * the playback state: btPlayClick starts or stops by comparing it with R.string.play.
 * startPlayback prepares one reused MediaPlayer asynchronously. Its prepared, error and completion
 * callbacks either start it or return the screen to the play label through stopPlayback. The
 * player is released in onDestroy.
 */
package com.selvivio.customer.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvivio.customer.R;
import com.selvivio.customer.adapters.SummaryQuestionAdapter;
import com.selvivio.customer.pojoclasses.BookedQuesPOJO;
import com.selvivio.customer.pojoclasses.BookingDetailPOJO;
import com.selvivio.customer.pojoclasses.QuesAnsPOJO;
import com.selvivio.customer.utils.CImages;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import app.helpers.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import retrofit2.Response;
import logging.ErrorLogger;

public class BookingDetailActivity extends com.selvivio.customer.BaseActivity {

    BookingDetailPOJO.Data booking;
    MediaPlayer mediaPlayer = null;
    double playbackPosition = 0;
    Boolean isPlaying = false;
    /**
     * Built in bindBooking from Const.webrootUrl plus the booking's relative recording path; it
     * stays null when the booking has no recording.
     */
    String recordingUrl;
    /**
     * Created in onCreate and used by bindBooking to format the total, so it has to exist before
     * the success callback runs.
     */
    DecimalFormat amountFormat;
    @BindView(R.id.btPlay)
    Button btPlay;
    @BindView(R.id.cImages)
    CImages cImages;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llCosting)
    LinearLayout llCosting;
    @BindView(R.id.llDetails)
    ConstraintLayout llDetails;
    @BindView(R.id.llRecording)
    LinearLayout llRecording;
    @BindView(R.id.recyclerViewQues)
    RecyclerView recyclerViewQues;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAddressTitle)
    TextView tvAddressTitle;
    @BindView(R.id.tvAns)
    TextView tvAns;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvCreatedDate)
    TextView tvCreatedDate;
    @BindView(R.id.tvCreatedTime)
    TextView tvCreatedTime;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDistrict)
    TextView tvDistrict;
    @BindView(R.id.tvDistrictTitle)
    TextView tvDistrictTitle;
    @BindView(R.id.tvMainCat)
    TextView tvMainCat;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvRequestID)
    TextView tvRequestID;
    @BindView(R.id.tvSubCat)
    TextView tvSubCat;
    @BindView(R.id.tvTilte)
    TextView tvTilte;
    @BindView(R.id.tvTimeSlot)
    TextView tvTimeSlot;
    @BindView(R.id.tvTotal)
    TextView tvTotal;

    private void onBookingLoaded(Object data, Response response) {
        BookingDetailPOJO detailPOJO = (BookingDetailPOJO) data;
        bindBooking(detailPOJO);
    }

    @OnClick
    public void btPlayClick() {
        // The label is the only play/stop state: onPlaybackPrepared switches it to the stop text
        // and stopPlayback sets it back to R.string.play.
        if (btPlay.getText().toString().equals(getString(R.string.play))) {
            startPlayback();
        } else {
            stopPlayback();
        }
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    /**
     * Returning true keeps MediaPlayer from also calling the completion listener afterwards, so
     * onPlaybackCompleted does not run.
     */
    private boolean onPlaybackError(MediaPlayer player, int what, int i) {
        // Dismisses the dialog that startPlayback showed, then resets the player to idle so the
        // next startPlayback can give it a new data source.
        AppUtils.showToast(mContext, getString(R.string.an_error_occured));
        dialog.dismiss();
        mediaPlayer.reset();
        stopPlayback();
        return true;
    }

    private void onPlaybackPrepared(MediaPlayer player) {
        // Playback begins only here, once prepareAsync has finished; switching the label makes the
        // next tap stop rather than start.
        dialog.dismiss();
        mediaPlayer.start();
        btPlay.setText(getString(R.string.stop_playing));
    }

    private void onPlaybackCompleted(MediaPlayer player) {
        // Stop then reset returns the player to idle for the next setDataSource. stopPlayback then
        // only restores the label, since the player is no longer playing.
        mediaPlayer.stop();
        mediaPlayer.reset();
        stopPlayback();
    }

    /**
     * Fills the screen from a loaded booking. additional_desc, created, mAddressID, mRecording,
     * question and bookStatus are used without null checks, so each must be present in the
     * response.
     */
    public void bindBooking(BookingDetailPOJO detailPOJO) {
        booking = detailPOJO.data;
        tvRequestID.setText(getString(R.string.request_id) + " : " + booking.customId);
        tvMainCat.setText(booking.serviceName);
        tvSubCat.setText(booking.subserviceName);
        tvDate.setText(AppUtils.toJalali(booking.schDate));

        if (!booking.additional_desc.isEmpty()) {
            tvQuestion.setVisibility(View.VISIBLE);
            tvAns.setVisibility(View.VISIBLE);
            tvAns.setText(booking.additional_desc);
        } else {
            tvQuestion.setVisibility(View.GONE);
            tvAns.setVisibility(View.GONE);
        }

        // created is expected as a date and a time separated by a space. The date goes to the
        // Jalali converter, and the time is cut at its first '-' before its AM/PM suffix is
        // stripped. A value with no space throws ArrayIndexOutOfBoundsException at
        // createdArray[1].
        String[] createdArray = booking.created.split(" ");
        tvCreatedDate.setText(AppUtils.toJalali(createdArray[0]));
        tvCreatedTime.setText(Const.stripAmPmSuffix(createdArray[1].split("-")[0]));

        // the address arrives as "<br />"-separated "label:value" parts
        String[] addressArray = booking.mAddressID.split("<br />|<br/>");

        // Each part keeps only the text after its last colon, so 'Address: Unit 3:B' gives 'B'. A
        // part with no colon makes lastIndexOf return -1, giving the whole part. At least three
        // parts are required, or the indexing below throws.
        String addressI = addressArray[0];
        int count = addressI.lastIndexOf(":");
        String address = addressI.substring(count + 1);

        String addressII = addressArray[1];
        count = addressII.lastIndexOf(":");
        String city = addressII.substring(count + 1);

        String addressIV = addressArray[2];
        count = addressIV.lastIndexOf(":");
        String district = addressIV.substring(count + 1);

        // An optional fourth part carries a flag. Only '1', after trimming, swaps the district
        // heading for the outside-district text; any other value keeps the layout's heading.
        if (addressArray.length == 4) {
            String addressIIII = addressArray[3];
            count = addressIIII.lastIndexOf(":");
            String inOut = addressIIII.substring(count + 1).trim();
            if (inOut.equals("1")) {
                tvDistrictTitle.setText(getString(R.string.district_title_outside));
            }
        }

        // A blank address hides both the value and its title; the text is still set below but
        // stays invisible.
        if (address.trim().isEmpty()) {
            tvAddress.setVisibility(View.GONE);
            tvAddressTitle.setVisibility(View.GONE);
        }

        tvAddress.setText(address);
        tvCity.setText(city);
        tvDistrict.setText(district);

        tvTimeSlot.setText(booking.timing);

        // The recording row is shown only in the branch that also sets recordingUrl.
        if (!booking.mRecording.isEmpty()) {
            recordingUrl = Const.webrootUrl + booking.mRecording;
            llRecording.setVisibility(View.VISIBLE);
        } else {
            llRecording.setVisibility(View.GONE);
        }

        if (booking.question.isEmpty()) {
            recyclerViewQues.setVisibility(View.GONE);
        } else {
            // question holds a JSON array of asked questions with their answers. Each one is
            // wrapped in a QuesAnsPOJO that carries only the question and answer text, for
            // SummaryQuestionAdapter to display.
            List<BookedQuesPOJO> bookedQuesPOJO = new Gson()
                    .fromJson(booking.question, new TypeToken<List<BookedQuesPOJO>>() {
                    }.getType());

            ArrayList<QuesAnsPOJO> quesAnsPOJOS = new ArrayList<>();

            for (BookedQuesPOJO pojo : bookedQuesPOJO)
                quesAnsPOJOS.add(new QuesAnsPOJO("", "", pojo.questionTEXT, pojo.questionANS, "", "", "", null, false, false));

            recyclerViewQues.setAdapter(new SummaryQuestionAdapter(mContext, quesAnsPOJOS));
            recyclerViewQues.setVisibility(View.VISIBLE);
        }

        // The amount passes through roundToInt and removeLastChar as a string before Long.valueOf,
        // which throws NumberFormatException if the result is not a plain integer. The format
        // groups digits by thousands, so 1250000 shows as '1,250,000'.
        long discountedAmount = Long.valueOf(AppUtils.removeLastChar(AppUtils.roundToInt(booking.amount + "")));
        tvTotal.setText(amountFormat.format(discountedAmount) + " " + Const.currencyToman);

        // The cost row is visible only for statuses levelSeven, levelEight, levelNine and
        // levelTen; any other status hides it.
        llCosting.setVisibility(booking.bookStatus.equals(Const.levelSeven)
                || booking.bookStatus.equals(Const.levelEight)
                || booking.bookStatus.equals(Const.levelNine)
                || booking.bookStatus.equals(Const.levelTen) ? View.VISIBLE : View.GONE);

        cImages.setData(booking.images);

        // Revealed last, so the details area appears only after every field above has been filled.
        llDetails.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.inflateLayout(R.layout.activity_booking_detail);

        tvTilte.setText(getString(R.string.booking_detail_title));
        ivBack.setImageResource(R.drawable.ic_close_black);

        // The booking id is read from tinyDB under selectedRequestKey. ResponseRetryUi on root
        // shows loading and retry, and a successful response reaches bindBooking through
        // onBookingLoaded.
        new ServerRequest<>(mContext, Const.fetchBookingDetails(mContext,
                tinyDB.getString(Const.selectedRequestKey))).setOnSuccess(this::onBookingLoaded).showLoading(new ResponseRetryUi(root)).call();

        amountFormat = new DecimalFormat("#,###,###,###");
        recyclerViewQues.setLayoutManager(new LinearLayoutManager(this.mContext));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops audio that is playing and restores the play label.
        stopPlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "BookingDetailActivity");
    }

    /**
     * A player still preparing when the screen goes is released, so it cannot start playing later.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) mediaPlayer.release();
    }

    public void startPlayback() {
        try {
            // The dialog stays up until onPlaybackPrepared, onPlaybackError or the catch below
            // dismisses it.
            dialog.show();
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                // A player that is playing is stopped and reset to idle before being given the new
                // source; a player that is not playing is used as it is.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
            }
            Uri uri = Uri.parse(recordingUrl);
            // The stream request carries the headers returned by AppUtils.authHeaders.
            mediaPlayer.setDataSource(this, uri, AppUtils.authHeaders());
            mediaPlayer.prepareAsync();

            // The listeners are attached after prepareAsync. MediaPlayer delivers its events
            // through the looper of the creating thread, so they cannot fire before this method
            // returns.
            mediaPlayer.setOnErrorListener((player, what, i) -> BookingDetailActivity.this.onPlaybackError(player, what, i));

            mediaPlayer.setOnPreparedListener(player -> BookingDetailActivity.this.onPlaybackPrepared(player));

            mediaPlayer.setOnCompletionListener(player -> BookingDetailActivity.this.onPlaybackCompleted(player));
        } catch (Exception ex) {
            // A failure in parsing the URI, setting the source or preparing ends here. The error
            // is logged, the dialog closed and a toast shown, and the button label is left
            // unchanged.
            ErrorLogger.log(ex);
            ex.printStackTrace();
            dialog.dismiss();
            AppUtils.showToast(mContext, getString(R.string.an_error_occured));
            AppUtils.logDebug("Player Exp : " + ex.getMessage());
        }
    }

    public void stopPlayback() {
        // Only a player that is playing is stopped and reset. The label is restored in every case,
        // which is how errors, completion and onPause bring the button back to play.
        if ((mediaPlayer != null) && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        btPlay.setText(getString(R.string.play));
    }
}
