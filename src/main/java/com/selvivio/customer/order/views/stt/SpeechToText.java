/*
 * Turns a tap on an animated microphone into Persian speech recognition and passes the best
 * transcript to a listener. The constructor builds the view binding, one SpeechRecognizer and a
 * reusable recognition intent, then wires the recognizer callbacks and the click handler. A tap or
 * a call to startListening plays the animation, asks for the microphone permission and starts the
 * recognizer. The callbacks pause the animation when speech ends, fails or yields results. Text
 * reaches the caller only through the TextChangeListener set with setOnTextChange, and the
 * recognizer is released when the view is detached.
 */
package com.selvivio.customer.order.views.stt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import app.databinding.LottieAnimationBinding;

import android.app.Activity;

import java.util.ArrayList;

public class SpeechToText extends LinearLayout {

    /**
     * Created once in init and destroyed in onDetachedFromWindow.
     */
    private SpeechRecognizer speechRecognizer;
    LottieAnimationBinding binding;
    /**
     * Built once and reused by both tap and programmatic starts, so any change to its extras
     * affects both.
     */
    Intent recognizerIntent;
    /**
     * Receives the top recognition result; null until setOnTextChange is called.
     */
    TextChangeListener textChangeListener;

    /**
     * The only constructor takes Context and AttributeSet, the pair used when the view is inflated
     * from a layout.
     */
    public SpeechToText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Goes through the activity that shows this view (the order form).
     * Request code 5 lets its permission callback tell this request apart.
     */
    private void requestRecordAudioPermission() {
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException here.
        ActivityCompat.requestPermissions((Activity) getContext(), new String[]{android.Manifest.permission.RECORD_AUDIO}, 5);
    }

    private void init(Context context) {
        // Passing true attaches the inflated layout, so the animation view becomes a child of this
        // LinearLayout.
        binding = LottieAnimationBinding.inflate(LayoutInflater.from(context), this, true);
        // تنظیم SpeechRecognizer
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa"); // کد زبان برای فارسی

        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                // شروع شنیدن صدا
            }

            @Override
            public void onBeginningOfSpeech() {
                // شروع ضبط صدا
                binding.animationView.playAnimation();
            }

            @Override
            public void onRmsChanged(float rmsdB) {
                // تغییرات amplitude صدا
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
                // دریافت buffer صدا
            }

            @Override
            public void onEndOfSpeech() {
                // پایان ضبط صدا
                binding.animationView.pauseAnimation();
            }

            @Override
            public void onError(int error) {
                // Any recognizer error only stops the animation; no text is sent to the listener.
                binding.animationView.pauseAnimation();
            }

            @Override
            public void onResults(Bundle results) {
                binding.animationView.pauseAnimation();
                // دریافت نتایج
                ArrayList<String> result = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // The recognizer orders candidates best first, so index 0 is the top transcript.
                String spokenText = result.get(0); // بهترین نتیجه
                // Called without a null check, so a listener must be set before any recognition
                // completes.
                textChangeListener.onTextChanged(spokenText);
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                // نتایج بخشی
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
                // رویدادهای خاص
            }
        });
        // Taps on the animation start recognition through onMicClick.
        binding.animationView.setOnClickListener(this::onMicClick);
    }

    private void onMicClick(View view) {
        binding.animationView.playAnimation();
        requestRecordAudioPermission();
        speechRecognizer.startListening(recognizerIntent);
    }

    /**
     * Runs the same steps as a tap, for callers that start recognition from code.
     */
    public void startListening() {
        binding.animationView.playAnimation();
        requestRecordAudioPermission();
        speechRecognizer.startListening(recognizerIntent);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the recognizer along with the view.
        speechRecognizer.destroy();
        binding.animationView.pauseAnimation();
        super.onDetachedFromWindow();
    }

    public interface TextChangeListener {
        void onTextChanged(String text);
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnTextChange(TextChangeListener listener) {
        this.textChangeListener = listener;
    }
}
