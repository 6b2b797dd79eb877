// Stand-in for RecordButton (com.devlomi.record_view), which no registry here serves: the button
// held down to record. The voice field is laid out with it; no member is called yet.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RecordButton extends AppCompatImageView {
    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
