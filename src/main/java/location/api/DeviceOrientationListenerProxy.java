/*
 * Wraps a binder as a DeviceOrientationListener, handing the parent the interface descriptor that
 * the stub queries.
 */
package location.api;

import android.os.IBinder;

public final class DeviceOrientationListenerProxy extends z5.a_2 implements DeviceOrientationListener {
  DeviceOrientationListenerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
  }
}
