// Stand-in for RecordButton (com.devlomi.record_view), which no registry here serves: the button
// held down to record. Holding it starts a recording in its RecordView, releasing it finishes the
// recording, and sliding the finger away from it cancels.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class RecordButton extends AppCompatImageView {
    private static final int SLIDE_TO_CANCEL_DP = 100;
    private RecordView recordView;
    private float downX;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recordView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                recordView.start();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getRawX() - downX) > SLIDE_TO_CANCEL_DP * getResources().getDisplayMetrics().density) {
                    recordView.cancel();
                }
                break;
            case MotionEvent.ACTION_UP:
                recordView.finish();
                break;
            case MotionEvent.ACTION_CANCEL:
                recordView.cancel();
                break;
        }
        return true;
    }
}
