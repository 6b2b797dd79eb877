/*
 * Shows a voice-note widget that records, uploads and plays back audio, keeping a single FilePOJO
 * as the answer in OrderActivity.orderAnswer.static_answers.audios. init creates the
 * AudioRecorder, inflates the binding, wires the listeners and picks the first layout from the
 * stored answer's uploadStatus. When a recording finishes, it stores a new entry with status "1"
 * and starts the upload. The server callbacks then set status "3" on success or "2" on failure and
 * redraw. Each show method first calls hideAll, so among the views hideAll hides, only the ones
 * that method names stay visible.
 */
package audio.recording;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devlomi.record_view.OnRecordListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selvivio.customer.R;
import com.selvivio.customer.order.OrderActivity;
import com.selvivio.customer.pojoclasses.FilePOJO;
import com.selvivio.customer.pojoclasses.UploadFilePOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.G;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.databinding.RecordViewBinding;
import app.helpers.AppUtils;
import app.helpers.AudioRecorder;
import app.helpers.ErrorHighlighter;
import app.helpers.PermissionHelper;
import app.helpers.VibrationHelper;

import java.io.File;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class AudioRecordLayout extends LinearLayout {

	/**
	 * Its completion listener switches to the stopped layout, and its progress listener feeds the
	 * position label.
	 */
	AudioRecorder recorder;
	RecordViewBinding binding;

	public AudioRecordLayout(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Switches to the player layout, where imageTwo is the pause control, before playback resumes.
	 */
	private void onPlayClick(View view) {
		showPlayer();
		recorder.resumePlayback();
	}

	private void onInfoClick(View view) {
		new ErrorHighlighter().highlight(binding.labelTwo);
	}

	private void onPauseClick(View view) {
		showStopped();
		recorder.pausePlayback();
	}

	private void onHelpClick(View view) {
		showInfoDialog(getContext());
	}

	/**
	 * Retries with the stored answer; if the list is empty, uploadFile returns at once and the
	 * uploading layout stays shown.
	 */
	private void onRetryClick(View view) {
		showUploading();
		uploadFile(getAnswer());
	}

	/**
	 * Joins the two strings with " / ", so "3" and "10" give "3 / 10".
	 */
	private void showProgress(String pos, String dur) {
		binding.labelThree.setText(pos + " / " + dur);
	}

	/**
	 * The label is not set directly from the recorder's callback; the update is posted through
	 * G.handler.
	 */
	private void postProgress(String pos, String dur) {
		G.handler.post(() -> showProgress(pos, dur));
	}

	/**
	 * Confirming the dialog discards the recording: playback stops, the stored answer list is
	 * emptied and the initial layout returns.
	 */
	private void onConfirmClick(BottomSheetDialog dialog, View view) {
		reset();
		dialog.dismiss();
	}

	private static void onCancelDialogClick(BottomSheetDialog dialog, View view) {
		dialog.dismiss();
	}

	private void onUploadFailed(FilePOJO db, Response response, Call t) {
		markFailed(db);
	}

	/**
	 * The body is cast to UploadFilePOJO, so a body of another type throws ClassCastException
	 * here.
	 */
	private void onUploadSuccess(FilePOJO db, Object body, Response response) {
		applyUpload((UploadFilePOJO) body, db);
	}

	private void showUploaded() {
		hideAll();
		binding.layoutB.setVisibility(VISIBLE);
		binding.layoutE.setVisibility(VISIBLE);
		binding.layoutF.setVisibility(VISIBLE);
	}

	private void showRecording() {
		hideAll();
		binding.constraintRoot.setVisibility(VISIBLE);
	}

	private void showPlayer() {
		hideAll();
		binding.layoutB.setVisibility(VISIBLE);
		binding.imageTwo.setVisibility(VISIBLE);
	}

	private void showStopped() {
		hideAll();
		binding.layoutB.setVisibility(VISIBLE);
		binding.imageThree.setVisibility(VISIBLE);
	}

	private void showInitial() {
		hideAll();
		binding.constraintRoot.setVisibility(VISIBLE);
		binding.labelOne.setVisibility(VISIBLE);
		binding.labelTwo.setVisibility(VISIBLE);
	}

	private void showUploading() {
		hideAll();
		binding.layoutB.setVisibility(VISIBLE);
		binding.layoutA.setVisibility(VISIBLE);
	}

	private void showInfoDialog(Context context) {
		final BottomSheetDialog dialog = new BottomSheetDialog(context);
		dialog.requestWindowFeature(1);
		dialog.setContentView(R.layout.dialog_with_desc_two_layout);
		// A ColorDrawable of 0 is fully transparent; requireNonNull throws if the dialog has no
		// window.
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
		((ImageView) dialog.findViewById(R.id.dialogImage)).setImageResource(R.drawable.ic_mic_2);
		((TextView) dialog.findViewById(R.id.dialogTextView)).setText(context.getString(R.string.dialog_voice_text));
		dialog.findViewById(R.id.yesButton).setOnClickListener(view -> onConfirmClick(dialog, view));
		dialog.findViewById(R.id.noButton).setOnClickListener(view -> onCancelDialogClick(dialog, view));
		dialog.show();
	}

	/**
	 * A null entry does nothing. Exceptions thrown while building or starting the request are
	 * printed and swallowed, which leaves the uploading layout shown and the status unchanged.
	 */
	private void uploadFile(final FilePOJO db) {
		if (db == null) {
			return;
		}
		try {
			new ServerRequest<>(getContext(), Const.uploadFile(getContext(), db.uri))
				.setOnSuccess((body, response) -> {
					onUploadSuccess(db, body, response);
				})
				.setOnFail((response, t) -> {
					onUploadFailed(db, response, t);
				}).call();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void hideAll() {
		AppUtils.beginTransition(binding.layoutD);
		binding.layoutF.setVisibility(GONE);
		binding.imageThree.setVisibility(GONE);
		binding.imageTwo.setVisibility(GONE);
		binding.layoutA.setVisibility(GONE);
		binding.layoutE.setVisibility(GONE);
		binding.layoutB.setVisibility(GONE);
		binding.constraintRoot.setVisibility(GONE);
		binding.labelOne.setVisibility(GONE);
		binding.labelTwo.setVisibility(GONE);
	}

	private void reset() {
		recorder.stopPlayback();
		clearAudios();
		showInitial();
	}

	/**
	 * Status "2" makes updateViews choose showUploaded as well, and that layout's layoutE runs
	 * onRetryClick.
	 */
	private void markFailed(FilePOJO db) {
		db.uploadStatus = "2";
		showUploaded();
	}

	/**
	 * Chooses by uploadStatus: "1" gives uploading, "2" gives uploaded with retry, and "3" gives
	 * the player only when filePath is set and playFile returns true; anything else gives the
	 * initial layout. playFile runs whenever filePath is non-null, whatever the status.
	 */
	private void updateViews(FilePOJO db) {
		if (db != null) {
			boolean fileExists = db.filePath != null && recorder.playFile(db.filePath);
			if (db.uploadStatus.equals("1")) {
				showUploading();
			} else if (db.uploadStatus.equals("2")) {
				showUploaded();
			} else if (fileExists && db.uploadStatus.equals("3")) {
				showPlayer();
			} else {
				showInitial();
			}
		} else {
			showInitial();
		}
	}

	/**
	 * Copies the server's uploaded_file onto the entry, marks it "3" and re-stores it as the only
	 * answer; the redraw then loads it into the player.
	 */
	private void applyUpload(UploadFilePOJO body, FilePOJO db) {
		db.uploaded_file = body.data.uploaded_file;
		db.uploadStatus = "3";
		addAudio(db);
		updateViews(db);
	}

	/**
	 * Order matters: the recorder must exist before bindListeners sets its listeners and before
	 * updateViews calls playFile, and the binding must be inflated before any view is touched.
	 */
	private void init(Context context) {
		recorder = new AudioRecorder(getContext());
		setupRecordView(context);
		bindListeners();
		updateViews(getAnswer());
	}

	private void bindListeners() {
		binding.imageThree.setOnClickListener(this::onPlayClick);
		binding.layoutG.setOnClickListener(this::onInfoClick);
		binding.imageTwo.setOnClickListener(this::onPauseClick);
		binding.imageOne.setOnClickListener(this::onHelpClick);
		binding.layoutE.setOnClickListener(this::onRetryClick);
		recorder.setCompletionListener(this::showStopped);
		recorder.setProgressListener(this::postProgress);
	}

	private void setupRecordView(Context context) {
		// With attachToRoot set to true, the inflated layout is added as a child of this
		// LinearLayout.
		binding = RecordViewBinding.inflate(LayoutInflater.from(context), this, true);
		binding.recordButton.setRecordView(binding.recordView);
		binding.recordView.setSoundEnabled(false);
		binding.recordView.setOnRecordListener(new OnRecordListener() {
			@Override
			public void onStart() {
				showRecording();
				// Without permission, the recording layout still shows while permissions are
				// requested; onFinish checks again and falls back to the initial layout.
				if (hasPermission()) {
					recorder.startRecording();
				} else {
					PermissionHelper.requestPermissions2(getContext(), PermissionHelper.permissions);
				}
			}

			@Override
			public void onLessThanSecond() {
				showInitial();
			}

			@Override
			public void onFinish(long recordTime, boolean limitReached) {
				if (hasPermission()) {
					// The new entry replaces any earlier answer before the upload starts, so
					// getAnswer returns it, for example on retry.
					FilePOJO db = new FilePOJO();
					db.filePath = recorder.getFilePath();
					db.uri = Uri.fromFile(new File(recorder.getFilePath()));
					db.uploadStatus = "1";
					addAudio(db);
					recorder.playFile(db.filePath);
					showUploading();
					uploadFile(db);
				} else {
					showInitial();
				}
			}

			@Override
			public void onCancel() {
				showInitial();
				// A cancelled recording is never stored; the recorder is released and
				// VibrationHelper is called with 70.
				recorder.releaseRecorder();
				VibrationHelper.vibrate(getContext(), 70);
			}
		});
	}

	/**
	 * Keeps at most one answer: the list is cleared first, so the new entry is always at index 0.
	 */
	public void addAudio(FilePOJO db) {
		clearAudios();
		OrderActivity.orderAnswer.static_answers.audios.add(db);
	}

	/**
	 * Returns the first stored entry, or null when the list is empty.
	 */
	public FilePOJO getAnswer() {
		if (OrderActivity.orderAnswer.static_answers.audios.size() != 0) {
			return OrderActivity.orderAnswer.static_answers.audios.get(0);
		}
		return null;
	}

	public void clearAudios() {
		OrderActivity.orderAnswer.static_answers.audios.clear();
	}

	public boolean hasPermission() {
		return PermissionHelper.hasPermissions(getContext(), PermissionHelper.permissions);
	}
}
