// Stand-in for RecordView (com.devlomi.record_view), which no registry here serves: the bar that
// shows a voice recording in progress. The voice field is laid out with it; no member is called yet.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RecordView extends RelativeLayout {
    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
