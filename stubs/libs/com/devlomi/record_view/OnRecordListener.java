// Stand-in for OnRecordListener (com.devlomi.record_view), which no registry here serves: what
// RecordView tells its listener while its RecordButton is held.
package com.devlomi.record_view;

public interface OnRecordListener {
    void onStart();

    void onCancel();

    void onFinish(long recordTime, boolean limitReached);

    void onLessThanSecond();
}
