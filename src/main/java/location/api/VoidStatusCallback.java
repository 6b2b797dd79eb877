/*
 * m0 hands the result's j() value and the stored callback to j5.k_2.a.
 */
package location.api;

class VoidStatusCallback extends z5.f_2 {

  private final j6.h_2<Void> callback;

  public VoidStatusCallback(j6.h_2<Void> callback) {
    this.callback = callback;
  }

  @Override
  public final void m0(z5.b_2 result) {
    j5.k_2.a(result.j(), callback);
  }
}
