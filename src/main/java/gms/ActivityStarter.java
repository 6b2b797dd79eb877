/*
 * Redirect that launches the stored Intent from the stored Activity with startActivityForResult,
 * so the result returns to that activity under requestCode.
 */
package gms;

import android.app.Activity;
import android.content.Intent;

final class ActivityStarter extends Redirect {
    final Activity activity;
    final Intent intent;
    final int requestCode;

    ActivityStarter(Intent intent, Activity activity, int i) {
        super();
        this.intent = intent;
        this.activity = activity;
        this.requestCode = i;
    }

    @Override
    public final void redirect() {
        // A null intent makes redirect() do nothing rather than throw.
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
