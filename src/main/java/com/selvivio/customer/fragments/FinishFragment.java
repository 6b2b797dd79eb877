/*
 * Collects the last details of a service booking and submits it: up to three photos, one voice
 * recording and a free-text description. Each change is written into the shared UserEntryPOJO
 * through Const.saveUserEntry, so restoreState can rebuild the screen from it when the view is
 * recreated. Image picks and the microphone permission come back as EventBus events, so the bus
 * must be registered (onResume) for getImagePickerResult and getPermissionResult to run. The
 * record button works as a small state machine keyed on its own label: record, stop recording,
 * play, stop playing. Continuing either sends the booking to the server and opens its details, or
 * routes an unregistered user to login.
 */
package com.selvivio.customer.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.DetailsOpenActivity;
import com.selvivio.customer.activities.ImageFullActivity;
import com.selvivio.customer.activities.LoginActivity;
import com.selvivio.customer.activities.ServiceBookingActivity;
import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import com.selvivio.customer.pojoclasses.QuesAnsPOJO;
import com.selvivio.customer.pojoclasses.RequestDetailPOJO;
import com.selvivio.customer.pojoclasses.UserEntryPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.Events;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.helpers.AppUtils;
import app.helpers.PermissionHelper;

import app.ui.FileCache;
import app.ui.ImagePicker;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class FinishFragment extends BaseFragment {

    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.btRec)
    Button btRec;
    @BindView(R.id.noiseAnim)
    LottieAnimationView noiseAnim;
    @BindView(R.id.ivRecCancel)
    ImageView ivRecCancel;
    @BindView(R.id.cvImage1)
    CardView cvImage1;
    @BindView(R.id.icImage1Cancel)
    ImageView icImage1Cancel;
    @BindView(R.id.icImage2Cancel)
    ImageView icImage2Cancel;
    @BindView(R.id.cvImage2)
    CardView cvImage2;
    @BindView(R.id.icImage3Cancel)
    ImageView icImage3Cancel;
    @BindView(R.id.cvImage3)
    CardView cvImage3;
    @BindView(R.id.ivImageOne)
    ImageView ivImageOne;
    @BindView(R.id.ivImageTwo)
    ImageView ivImageTwo;
    @BindView(R.id.ivImageThree)
    ImageView ivImageThree;
    @BindView(R.id.etAdditionalDesc)
    EditText etAdditionalDesc;
    @BindView(R.id.noiseIcon)
    ImageView noiseIcon;


    /**
     * Loaded from storage in setupViews and saved again after each change; it is the source
     * restoreState reads and btContinueClick submits.
     */
    UserEntryPOJO userEntry;
    RequestDetailPOJO.Data requestData;

    /**
     * Non-null only between prepareRecorder and stopRecording, which releases it and sets it back
     * to null.
     */
    MediaRecorder recorder;
    MediaPlayer player = null;
    /**
     * An empty string marks an empty image slot, which onSelectImage fills first; recordingPath is
     * empty whenever no usable recording exists.
     */
    String imagePath1 = "", imagePath2 = "", imagePath3 = "", recordingPath = "";
    String tempPath1 = "", tempPath2 = "", tempPath3 = "", tempPath4 = "";
    /**
     * Which slot (1 to 3) the next picker result fills; it is set just before the picker opens and
     * left as is afterwards.
     */
    int imageSlot = 0;

    //Flags
    boolean isRecording = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        // This also runs when nothing is recording: recorder is then null, the
        // NullPointerException is caught inside stopRecording, and with showError false no toast
        // appears.
        stopRecording(false);
        stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.noop(mContext, "FinishFragment");
        // Registered on each resume so that picker and permission results delivered through
        // EventBus reach the @Subscribe methods below.
        registerEventBus();
    }

    //Helpers----------------------------------------------------------------------------------------------------------------------------------

    public String buildQuestionAnswersJson() {
        // Returns an empty string when there are no questions; otherwise it returns a JSON array
        // with one object per question, in list order.
        if (userEntry.getQuesList().size() > 0) {

            JSONArray lstJsonQuesAnsArray = new JSONArray();
            List<QuesAnsPOJO> lstJsonQues = userEntry.getQuesList();
            for (int i = 0; i < lstJsonQues.size(); i++) {
                JSONObject quess = new JSONObject();
                try {
                    // An empty answer id is sent as "0" rather than as an empty value.
                    if (lstJsonQues.get(i).getQuesAndIds().isEmpty()) {
                        quess.put("questionAnsID", "0");
                    } else {
                        quess.put("questionAnsID", lstJsonQues.get(i).getQuesAndIds());
                    }
                    quess.put("questionID", lstJsonQues.get(i).getQuesID());
                    quess.put("questionTEXT", lstJsonQues.get(i).getQuesText());
                    quess.put("questionANS", lstJsonQues.get(i).getQuesAns());
                    quess.put("questionTYPE", lstJsonQues.get(i).getQuesType());
                    quess.put("questionCOST", lstJsonQues.get(i).getQuesCost());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                lstJsonQuesAnsArray.put(quess);
            }

            return lstJsonQuesAnsArray.toString();

        } else {
            return "";
        }
    }

    public void onSubmitSuccess(GeneralPOJO res) {
        // Unregistered here so that no further picker or permission events reach this screen once
        // the booking is saved.
        unregisterEventBus();
        Bundle params = new Bundle();
        params.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
        AppUtils.trackEvent(mContext, "new_FinishFragment_done", "vevhn", params, tinyDB.getString(Const.selectedSubServiceTextKey));
        // When the quote field equals Const.ONE_STATUS_CODE, the screen stays put after tracking;
        // otherwise res.data is taken as the new request id and its details screen is opened.
        if (!requestData.quote.equals(Const.ONE_STATUS_CODE)) {
            tinyDB.putString(Const.REQUEST_BOOKING_ID, Const.ONE_STATUS_CODE);
            openDetails(res.data);
        }
    }

    public void openDetails(String id) {
        Intent i = new Intent(mContext, DetailsOpenActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task, so pressing back on the details
        // screen does not return into the booking flow.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The id reaches the details screen through tinyDB under selectedRequestKey, not as an
        // intent extra.
        tinyDB.putString(Const.selectedRequestKey, id);
        i.putExtra("STAY", "1");
        startActivity(i);
        AppUtils.applyForwardTransition(mContext);
    }

    //UI & methods----------------------------------------------------------------------------------------------------------------------------------

    public void setupViews() {
        // Both are read from storage before any view logic runs; restoreState depends on userEntry
        // being set here, so onCreateView calls this method first.
        requestData = Const.getRequestDetailData(mContext);
        userEntry = Const.getUserEntry(mContext);

        noiseAnim.setVisibility(View.GONE);
        noiseIcon.setVisibility(View.GONE);
        ivRecCancel.setVisibility(View.GONE);

        // Reject input that contains three or more consecutive digits
        etAdditionalDesc.addTextChangedListener(new TextWatcher() {
            // Snapshot of the field taken before each edit, restored when the edit is rejected.
            String previousText;
            String mNumber = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = etAdditionalDesc.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mNumber = etAdditionalDesc.getText().toString();
                // Spaces, underscores, dots, slashes, asterisks and line breaks are removed first
                // so they cannot split a number: typing "12 3" becomes "123", which matches three
                // digits in a row, and the field reverts.
                mNumber = mNumber.replace(" ", "").replace("_", "").replace(".", "").replace("/", "").replace("*", "").replace("\n", "").replace("\r", "");

                if (mNumber.matches(".*\\d\\d\\d.*")) {
                    // setText re-enters this watcher with the earlier text; as long as that text
                    // has no such run of digits, nothing further happens.
                    etAdditionalDesc.setText(previousText);
                    AppUtils.buildOkDialog(mContext, getString(R.string.no_more_than_three_numbers_are_allowed_continously), null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //Image Handling----------------------------------------------------------------------------------------------------------------------------------

    public void pickImageOne() {
        // A running recording is finalised before the picker takes over the screen.
        if (isRecording) {
            stopRecording(true);
        }
        // Tells getImagePickerResult which slot the returned path belongs to.
        imageSlot = 1;
        imagePickerHandler.showPickerDialog(getActivity());
    }

    @Subscribe
    public void getImagePickerResult(Events.ImagePickerResult res) {
        // Only the slot chosen by the last pickImage call is filled; each branch shows the image,
        // persists the path, and makes the card and its remove icon visible.
        if (imageSlot == 1) {
            imagePath1 = res.getPath();
            Glide.with(mContext).load(imagePath1).into(ivImageOne);
            userEntry.setmImage1(imagePath1);
            Const.saveUserEntry(mContext, userEntry);
            cvImage1.setVisibility(View.VISIBLE);
            icImage1Cancel.setVisibility(View.VISIBLE);
        }
        if (imageSlot == 2) {
            imagePath2 = res.getPath();
            Glide.with(mContext).load(imagePath2).into(ivImageTwo);
            userEntry.setmImage2(imagePath2);
            Const.saveUserEntry(mContext, userEntry);
            cvImage2.setVisibility(View.VISIBLE);
            icImage2Cancel.setVisibility(View.VISIBLE);
        }
        if (imageSlot == 3) {
            imagePath3 = res.getPath();
            Glide.with(mContext).load(imagePath3).into(ivImageThree);
            userEntry.setmImage3(imagePath3);
            Const.saveUserEntry(mContext, userEntry);
            cvImage3.setVisibility(View.VISIBLE);
            icImage3Cancel.setVisibility(View.VISIBLE);
        }

        AppUtils.beginTransition(root);
    }

    public void pickImageTwo() {
        if (isRecording) {
            stopRecording(true);
        }
        imageSlot = 2;
        imagePickerHandler.showPickerDialog(getActivity());
    }

    public void pickImageThree() {
        if (isRecording) {
            stopRecording(true);
        }
        imageSlot = 3;
        imagePickerHandler.showPickerDialog(getActivity());
    }

    //Delete Image One button click handler
    @OnClick(R.id.icImage1Cancel)
    public void onDeleteImage1() {
        // Clearing the path both in memory and in the saved entry frees the slot for
        // onSelectImage; the card becomes INVISIBLE and keeps its layout space, while the remove
        // icon becomes GONE.
        imagePath1 = "";
        Glide.with(mContext).load(R.drawable.bg_glide).into(ivImageOne);
        userEntry.setmImage1("");
        Const.saveUserEntry(mContext, userEntry);
        cvImage1.setVisibility(View.INVISIBLE);
        icImage1Cancel.setVisibility(View.GONE);
    }

    //Delete Image Two button click handler
    @OnClick(R.id.icImage2Cancel)
    public void onDeleteImage2() {
        imagePath2 = "";
        Glide.with(mContext).load(R.drawable.bg_glide).into(ivImageTwo);
        userEntry.setmImage2("");
        Const.saveUserEntry(mContext, userEntry);
        cvImage2.setVisibility(View.INVISIBLE);
        icImage2Cancel.setVisibility(View.GONE);
    }

    //Delete Image Three button click handler
    @OnClick(R.id.icImage3Cancel)
    public void onDeleteImage3() {
        imagePath3 = "";
        Glide.with(mContext).load(R.drawable.bg_glide).into(ivImageThree);
        userEntry.setmImage3("");
        Const.saveUserEntry(mContext, userEntry);
        cvImage3.setVisibility(View.INVISIBLE);
        icImage3Cancel.setVisibility(View.GONE);
    }

    //Zoom Image One button click handler
    @OnClick(R.id.ivImageOne)
    public void onShowImageOne() {
        // The full-screen viewer is handed the path through tinyDB under selectedImageKey.
        tinyDB.putString(Const.selectedImageKey, userEntry.getmImage1());
        startActivity(new Intent(mContext, ImageFullActivity.class));
    }

    //Zoom Image Two button click handler
    @OnClick(R.id.ivImageTwo)
    public void onShowImageTwo() {
        tinyDB.putString(Const.selectedImageKey, userEntry.getmImage2());
        startActivity(new Intent(mContext, ImageFullActivity.class));
    }

    //Zoom Image Three button click handler
    @OnClick(R.id.ivImageThree)
    public void onShowImageThree() {
        tinyDB.putString(Const.selectedImageKey, userEntry.getmImage3());
        startActivity(new Intent(mContext, ImageFullActivity.class));
    }

    //Image Handling----------------------------------------------------------------------------------------------------------------------------------

    //Audio Handling----------------------------------------------------------------------------------------------------------------------------------

    //Record button click handler
    @OnClick({R.id.btRec, R.id.recClickEar})
    public void onRecClick() {
        // The button label is the state. The record label asks for the microphone permission, and
        // recording starts only when getPermissionResult receives the result event. The later
        // labels stop recording, start playback, or stop playback.
        if (btRec.getText().toString().equalsIgnoreCase(getString(R.string.record))) {
            PermissionHelper.requestPermissions2(mContext, new String[]{Manifest.permission.RECORD_AUDIO});
        } else if (btRec.getText().toString().equalsIgnoreCase(getString(R.string.stop_recording_two))) {
            stopRecording(true);
            noiseAnim.setVisibility(View.GONE);
            noiseIcon.setVisibility(View.VISIBLE);
            ivRecCancel.setVisibility(View.VISIBLE);
        } else if (btRec.getText().toString().equalsIgnoreCase(getString(R.string.play_recording))) {
            startPlayback();
        } else {
            // Reached when the label reads stop_playing, which onPlayerPrepared sets.
            stopPlayback();
            noiseAnim.setVisibility(View.GONE);
            noiseIcon.setVisibility(View.VISIBLE);
            ivRecCancel.setVisibility(View.VISIBLE);
        }
    }

    public void startRecording() {
        try {
            // prepareRecorder creates and configures the MediaRecorder and chooses the output
            // path; prepare must come after that configuration and before start.
            prepareRecorder();
            recorder.prepare();
            recorder.start();
            btRec.setText(getString(R.string.stop_recording_two));
            isRecording = true;
        } catch (Exception e) {
            // Any failure clears the path and returns the button to record, so the user can try
            // again.
            recordingPath = "";
            btRec.setText(getString(R.string.record));
            AppUtils.showToast(mContext, getString(R.string.could_not_start_recording));
        }
    }

    public void stopPlayback() {
        // Only a player that is playing is stopped and reset, but the label switches back to play
        // in every case, which sends the next onRecClick to its play branch.
        if (this.player != null) {
            if (this.player.isPlaying()) {
                this.player.stop();
                this.player.reset();
            }
        }
        btRec.setText(getString(R.string.play_recording));
    }

    public void stopRecording(boolean showError) {
        try {
            // The icons switch to the has-recording look before the recorder is touched, so they
            // change even when stopping fails.
            noiseAnim.setVisibility(View.GONE);
            noiseIcon.setVisibility(View.VISIBLE);
            ivRecCancel.setVisibility(View.VISIBLE);

            isRecording = false;
            // MediaRecorder.stop throws when no valid audio was captured, and a null recorder
            // throws NullPointerException; both cases land in the catch below.
            recorder.stop();
            recorder.release();
            recorder = null;
            File f = new File(recordingPath);
            // Only a file that exists on disk is kept and saved to the entry; otherwise the path
            // is cleared and the user is told.
            if (f.exists()) {
                ivRecCancel.setVisibility(View.VISIBLE);
                btRec.setText(getString(R.string.play_recording));
                userEntry.setmRecording(recordingPath);
                Const.saveUserEntry(mContext, userEntry);
            } else {
                recordingPath = "";
                AppUtils.showToast(mContext, getString(R.string.could_not_record_sound));
                btRec.setText(getString(R.string.record));
            }
        } catch (Exception e) {
            recordingPath = "";
            // onDestroy passes false, so tearing down the screen shows no toast.
            if (showError) {
                AppUtils.showToast(mContext, getString(R.string.could_not_record_sound));
            }
            btRec.setText(getString(R.string.record));
            AppUtils.logDebug("Exception while stop : " + e.getMessage());
        }
    }

    @Subscribe
    public void getPermissionResult(Events.PermissionCheckerResult result) {
        // Receiving this event is what starts recording; the event's contents are not read here.
        startRecording();
        noiseAnim.setVisibility(View.VISIBLE);
        noiseIcon.setVisibility(View.GONE);
        ivRecCancel.setVisibility(View.GONE);
    }

    public void prepareRecorder() {
        String path = FileCache.getInstance(getActivity()).getPath2();
        File targetDir = new File(path);
        // The cache directory is created on first use.
        if (!targetDir.isDirectory()) {
            File dir = new File(path);
            dir.mkdirs();
        }
        // The millisecond timestamp gives each take its own file name, for example
        // Rec_<millis>_recording.mp3.
        recordingPath = path + "/Rec_" + (System.currentTimeMillis()) + "_recording.mp3";
        recorder = new MediaRecorder();
        // MediaRecorder must be configured in this order before prepare: audio source, then output
        // format, then encoder, then output file.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(recordingPath);
    }

    @OnClick(R.id.ivRecCancel)
    public void ivRecCancelClick() {
        // Any playback is stopped before the path is dropped; the entry loses the recording, the
        // button returns to record, and all audio icons are hidden.
        stopPlayback();
        recordingPath = "";
        userEntry.setmRecording("");
        Const.saveUserEntry(mContext, userEntry);
        btRec.setText(getString(R.string.record));
        noiseAnim.setVisibility(View.GONE);
        noiseIcon.setVisibility(View.GONE);
        ivRecCancel.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public void restoreState() {
        // A saved recording puts the button straight into its play state.
        if (!userEntry.getmRecording().isEmpty()) {
            recordingPath = userEntry.getmRecording();
            btRec.setText(getString(R.string.play_recording));
            noiseAnim.setVisibility(View.GONE);
            noiseIcon.setVisibility(View.VISIBLE);
            ivRecCancel.setVisibility(View.VISIBLE);
        }

        if (userEntry.getOtherDesc() != null && !userEntry.getOtherDesc().isEmpty()) {
            etAdditionalDesc.setText(userEntry.getOtherDesc());
        }

        // Restoring the in-memory slot paths lets onSelectImage see which slots are already taken.
        imagePath1 = userEntry.getmImage1();
        imagePath2 = userEntry.getmImage2();
        imagePath3 = userEntry.getmImage3();
        AppUtils.loadImage(mContext, userEntry.getmImage1(), ivImageOne, R.drawable.bg_glide);
        AppUtils.loadImage(mContext, userEntry.getmImage2(), ivImageTwo, R.drawable.bg_glide);
        AppUtils.loadImage(mContext, userEntry.getmImage3(), ivImageThree, R.drawable.bg_glide);
        // Each card and its remove icon show only when the slot holds a path.
        cvImage1.setVisibility(userEntry.getmImage1().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        icImage1Cancel.setVisibility(userEntry.getmImage1().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        cvImage2.setVisibility(userEntry.getmImage2().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        icImage2Cancel.setVisibility(userEntry.getmImage2().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        cvImage3.setVisibility(userEntry.getmImage3().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        icImage3Cancel.setVisibility(userEntry.getmImage3().isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    //Audio Handling----------------------------------------------------------------------------------------------------------------------------------

    @OnClick(R.id.bt_next)
    public void btContinueClick() {
        // Stopping first makes sure the finished recording path is saved into userEntry before it
        // is sent.
        if (isRecording) {
            stopRecording(true);
        }
        Bundle params = new Bundle();
        params.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
        AppUtils.trackEvent(mContext, "more_detail_click", "nrhgf", params, tinyDB.getString(Const.selectedSubServiceTextKey));
        userEntry.setOtherDesc(etAdditionalDesc.getText().toString().trim());
        Const.saveUserEntry(mContext, userEntry);
        // Registered users submit at once; other users go to login, with setIsRedirectSchedule set
        // and the city and sub-service ids passed as extras.
        if (Const.isPreUserRegistered(mContext)) {
            Const.addOrderLevel(mContext, "5");
            // The host activity must be ServiceBookingActivity; its serviceId is sent with the
            // request.
            String serviceId = ((ServiceBookingActivity) mContext).serviceId;
            // The request carries the schedule, the place, the recording, the three image paths
            // and the answers JSON; on success, onBookingResponse hands the parsed body to
            // onSubmitSuccess.
            new ServerRequest<>(mContext, Const.requestSaveBookingWithFiles(mContext, tinyDB.getString(Const.selectedMainServiceKey), tinyDB.getString(Const.selectedSubServiceKey), userEntry.getSchDate(), userEntry.getSchSessionID(), userEntry.getSchTimeSlotID(), userEntry.getmPlaceText(), userEntry.getmRecording(), userEntry.getmImage1(), userEntry.getmImage2(), userEntry.getmImage3(), buildQuestionAnswersJson(), Const.kindOne, "", userEntry.getOtherDesc(), userEntry.getmPlace(), serviceId))
                    .setOnSuccess(this::onBookingResponse).showLoading().call();
        } else {
            Const.setIsRedirectSchedule(mContext, true);
            startActivity(new Intent(mContext, LoginActivity.class).putExtra("CITY_ID", Const.getBookingCityId(mContext)).putExtra("SUB_ID", tinyDB.getString(Const.selectedSubServiceKey)));
        }
    }

    private void onBookingResponse(Object res, Response rawResponse) {
        onSubmitSuccess((GeneralPOJO) res);
    }

    /**
     * Returning true tells MediaPlayer the error was handled, so onPlaybackCompleted does not run
     * afterwards.
     */
    private boolean onPlayerError(MediaPlayer mediaPlayer, int i, int i2) {
        AppUtils.showToast(mContext, getString(R.string.could_not_plays_sound_try_to_reinstall_the_app));
        // Dismisses the loading dialog that startPlayback showed.
        dialog.dismiss();
        player.reset();
        stopPlayback();
        return true;
    }

    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        // Resetting here lets the next startPlayback call setDataSource on the same player.
        player.stop();
        player.reset();
        stopPlayback();
        noiseAnim.setVisibility(View.GONE);
        noiseIcon.setVisibility(View.VISIBLE);
        ivRecCancel.setVisibility(View.VISIBLE);
    }

    private void onPlayerPrepared(MediaPlayer mediaPlayer) {
        // The dialog shown by startPlayback stays up until preparation finishes.
        dialog.dismiss();
        player.start();
        // The new label sends the next onRecClick to stopPlayback.
        btRec.setText(getString(R.string.stop_playing));
        noiseAnim.setVisibility(View.VISIBLE);
        noiseIcon.setVisibility(View.GONE);
        ivRecCancel.setVisibility(View.GONE);
    }

    public void startPlayback() {
        try {
            // The dialog stays visible while prepareAsync loads the file; onPlayerPrepared,
            // onPlayerError or the catch below dismisses it.
            dialog.show();

            // A single player is created lazily and reused; one that is playing is stopped and
            // reset so a new data source can be set.
            if (player == null) {
                player = new MediaPlayer();
            } else if (player.isPlaying()) {
                player.stop();
                player.reset();
            }

            player.setDataSource(recordingPath);
            player.prepareAsync();
            player.setOnErrorListener(this::onPlayerError);
            player.setOnPreparedListener(this::onPlayerPrepared);
            player.setOnCompletionListener(this::onPlaybackCompleted);

        } catch (Exception e) {
            dialog.dismiss();
            AppUtils.showToast(mContext, getString(R.string.could_not_plays_sound_try_to_reinstall_the_app));
            AppUtils.logDebug("Player Exp : " + e.getMessage());
        }
    }

    @OnClick({R.id.btAddImg, R.id.ivUpload})
    public void onSelectImage() {
        // Fills the first empty slot in the order one, two, three. With slot 1 deleted and slots 2
        // and 3 full, the next pick goes to slot 1. With all three full, the user only sees a
        // snackbar.
        if (imagePath1.isEmpty()) {
            pickImageOne();
        } else if (imagePath2.isEmpty()) {
            pickImageTwo();
        } else if (imagePath3.isEmpty()) {
            pickImageThree();
        } else {
            ((ServiceBookingActivity) mContext).showSnackbar(getString(R.string.you_can_upload_maximum_three_images));
        }
    }

    @OnClick(R.id.bt_pre)
    public void btPreClick() {
        // An empty description does not overwrite a saved one when going back.
        if (!etAdditionalDesc.getText().toString().trim().isEmpty()) {
            userEntry.setOtherDesc(etAdditionalDesc.getText().toString().trim());
            Const.saveUserEntry(mContext, userEntry);
        }
        Bundle params = new Bundle();
        params.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
        AppUtils.trackEvent(mContext, "form_back_btn_click", "vgaij", params, tinyDB.getString(Const.selectedSubServiceTextKey));
        ((ServiceBookingActivity) mContext).handleBackNavigation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish, container, false);
        ButterKnife.bind(this, view);
        // The picker helper is bound to this fragment before any pick button can be pressed.
        imagePickerHandler = new ImagePicker(this);
        // Records order step "5" each time the view is built; btContinueClick records it again
        // before submitting.
        Const.addOrderLevel(mContext, "5");
        setupViews();
        // Must follow setupViews, which loads userEntry and installs the text watcher.
        restoreState();
        return view;
    }
}
