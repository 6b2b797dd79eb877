/*
 * Turns a binder into a DeviceOrientationListener. asInterface returns the binder's local
 * interface when that object implements DeviceOrientationListener; otherwise it wraps the binder
 * in DeviceOrientationListenerProxy.
 */
package location.api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class DeviceOrientationListenerStub extends z5.v_2 implements DeviceOrientationListener {

  public static DeviceOrientationListener asInterface(IBinder binder) {
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
    // A null local interface fails the instanceof test as well, so it also falls back to the
    // proxy.
    return (iInterface instanceof DeviceOrientationListener) ?
      (DeviceOrientationListener)iInterface : new DeviceOrientationListenerProxy(binder);
  }

  @Override
  protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
    throw null;
  }

  protected DeviceOrientationListenerStub() {
    super(null);
  }
}
