package location.api;

/** Action run by {@link ActionResultCallback}. */
interface Action {

  /** Runs the action. */
  void run();
}
