/*
 * Casts the two accept arguments to z5.u_2 and j6.h_2, then passes the stored
 * DeviceOrientationRequest and PendingIntent to p0, along with a VoidResultAdapter over the second
 * argument.
 */
package location.api;

import android.app.PendingIntent;

final class PendingIntentConsumer implements j5.i_2 {

  private final DeviceOrientationRequest request;
  private final PendingIntent pendingIntent;

  PendingIntentConsumer(DeviceOrientationRequest request, PendingIntent pendingIntent) {
    this.request = request;
    this.pendingIntent = pendingIntent;
  }

  @Override
  public final void accept(Object arg1, Object arg2) {
    DeviceOrientationRequest req = request;
    PendingIntent pi = pendingIntent;
    // An argument of the wrong type throws ClassCastException before p0 is reached.
    z5.u_2 svc = (z5.u_2) arg1;
    j6.h_2 completionSource = (j6.h_2) arg2;

    svc.p0(req, pi, new VoidResultAdapter(completionSource)
    );
  }
}
