/*
 * Passes the callback to VoidStatusCallback, and runs the supplied Action when its f override is
 * called.
 */
package location.api;

final class ActionResultCallback extends VoidStatusCallback {

  private final Action action;

  public ActionResultCallback(j6.h_2<Void> callback, Action action) {
    super(callback);
    this.action = action;
  }

  @Override
  public final void f() {
    action.run();
  }
}
