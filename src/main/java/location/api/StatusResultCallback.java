package location.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Completes a task with {@code true} on a zero status code and with an exception otherwise.
 */
final class StatusResultCallback extends z5.f_2 {

  final j6.h_2 callback;

  StatusResultCallback(LocationGuard guard, j6.h_2 callback) {
    this.callback = callback;
  }

  @Override
  public final void f() {
    // do nothing
  }

  @Override
  public final void m0(z5.b_2 result) {
    Status status = result.j();
    // A null status counts as a failure with code 8, never as success.
    if (status == null) {
      callback.d(new ApiException(new Status(8, "Got null status from location service")));
      return;
    }

    // Only code 0 is success; any other code fails the task with an exception built from the
    // status.
    if (status.n() == 0) {
      callback.c(Boolean.TRUE);
      return;
    }

    callback.d(k5.b_2.a(status));
  }
}
