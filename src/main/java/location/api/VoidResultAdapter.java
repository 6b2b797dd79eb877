/*
 * a casts its argument to Status and passes it, null and the stored callback to j5.k_2.b.
 */
package location.api;

import com.google.android.gms.common.api.Status;

final class VoidResultAdapter implements j5.c_2 {

  private final j6.h_2<Void> callback;

  public VoidResultAdapter(j6.h_2<Void> callback) {
    this.callback = callback;
  }

  @Override
  public final void a(Object result) {
    j5.k_2.b((Status) result, null, callback);
  }
}
