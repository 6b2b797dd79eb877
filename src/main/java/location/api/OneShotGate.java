package location.api;

/**
 * A {@link j5.i_2} that stays active until it is deactivated.
 */
abstract class OneShotGate implements j5.i_2<z5.u_2, j6.h_2<Boolean>> {

  private boolean active = true;

  protected OneShotGate() {
  }

  /**
   * Returns {@code true} if this instance has not been deactivated.
   */
  protected final boolean isActive() {
    return active;
  }

  /**
   * Marks this instance as completed.
   */
  final void deactivate(boolean ignored) {
    active = false;
  }
}
