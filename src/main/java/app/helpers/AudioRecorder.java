package app.helpers;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import app.ui.FileCache;

/**
 * Records a voice note into a new file and plays a file back, reporting the position each second
 * while it plays.
 */
public class AudioRecorder {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = this::reportProgress;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private String filePath = "";
    private Runnable completionListener;
    private ProgressListener progressListener;

    public AudioRecorder(Context context) {
        this.context = context;
    }

    /**
     * Each recording gets its own file, <path>/Rec_<millis>_recording.mp3, as in the booking's
     * last step.
     */
    public void startRecording() {
        releaseRecorder();
        filePath = FileCache.getInstance(context).getPath2() + "/Rec_" + System.currentTimeMillis() + "_recording.mp3";
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
        }
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Stops a recording in progress; what it wrote stays in the file.
     */
    public void releaseRecorder() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (Exception e) {
            // stop() throws when nothing was recorded yet.
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
    }

    /**
     * Ends any recording and loads the file to be played from its start, reporting its length;
     * false when it can't be played.
     */
    public boolean playFile(String path) {
        releaseRecorder();
        stopPlayback();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(mediaPlayer -> onPlaybackCompleted());
            player.prepare();
            reportProgress();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayback();
            return false;
        }
    }

    /**
     * Plays the loaded file: from the pause, or from the start once loaded or played to the end.
     */
    public void resumePlayback() {
        if (player != null) {
            player.start();
            reportProgress();
        }
    }

    public void pausePlayback() {
        handler.removeCallbacks(progressTask);
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stopPlayback() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void setCompletionListener(Runnable listener) {
        this.completionListener = listener;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    private void onPlaybackCompleted() {
        reportProgress();
        if (completionListener != null) {
            completionListener.run();
        }
    }

    private void reportProgress() {
        handler.removeCallbacks(progressTask);
        if (player == null) {
            return;
        }
        if (progressListener != null) {
            progressListener.onProgress(AppUtils.formatMillis(player.getCurrentPosition()), AppUtils.formatMillis(player.getDuration()));
        }
        if (player.isPlaying()) {
            handler.postDelayed(progressTask, 1000);
        }
    }

    public interface ProgressListener {
        void onProgress(String position, String duration);
    }
}
