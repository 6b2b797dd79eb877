package location.api;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Hands the listener key of a {@link ListenerHolder} to the location service while this call is
 * still active; runtime failures complete the task with the exception.
 */
final class GuardedServiceCall extends OneShotGate {

  final LocationGuard guard;
  final ListenerHolder client;

  GuardedServiceCall(LocationGuard guard, ListenerHolder client) {
    this.guard = guard;
    this.client = client;
  }
  
  @Override
  public final void accept(z5.u_2 service, j6.h_2<Boolean> taskCompletionSource) {
    // When deactivated, this call does nothing and leaves the task uncompleted.
    if (isActive()) {
      StatusResultCallback callback = new StatusResultCallback(guard, taskCompletionSource);
      try {
        ListenerHolder.ListenerKey key = client.b();
        // With a null key the service is not called and the task stays uncompleted.
        if (key != null) {
          service.o0(key, callback);
          return;
        }
      } catch (RuntimeException e) {
        taskCompletionSource.d(e);
      }
    }
  }
}
