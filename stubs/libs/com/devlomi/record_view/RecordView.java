// Stand-in for RecordView (com.devlomi.record_view), which no registry here serves: follows one
// recording while its RecordButton is held and tells the listener how it ended: finished with its
// length, shorter than a second, or cancelled. With sound on, the platform's recording sounds
// mark the start and the end.
package com.devlomi.record_view;

import android.content.Context;
import android.media.MediaActionSound;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RecordView extends RelativeLayout {
    private OnRecordListener listener;
    private boolean soundEnabled = true;
    private boolean recording;
    private long startTime;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    void start() {
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        playSound(MediaActionSound.START_VIDEO_RECORDING);
        if (listener != null) listener.onStart();
    }

    void finish() {
        if (!recording) return;
        recording = false;
        long recordTime = SystemClock.elapsedRealtime() - startTime;
        playSound(MediaActionSound.STOP_VIDEO_RECORDING);
        if (listener == null) return;
        if (recordTime < 1000) {
            listener.onLessThanSecond();
        } else {
            listener.onFinish(recordTime, false);
        }
    }

    void cancel() {
        if (!recording) return;
        recording = false;
        if (listener != null) listener.onCancel();
    }

    private void playSound(int sound) {
        if (soundEnabled) new MediaActionSound().play(sound);
    }
}
