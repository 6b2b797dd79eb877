/*
 * Callback for when a binder to the remote service arrives. handleSuccess checks the binder's
 * interface descriptor against the owner's expected one, wraps the binder in a service interface,
 * moves the owner to state 4 and notifies any connection callbacks. handleFailure passes the
 * ConnectionResult to the owner's failure listener, if one is set, and then to the owner itself.
 * Both paths read and change the owner's shared state through static accessors on GmsClient.
 */
package gms;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectedClient extends ClientCallback {
    public final IBinder binder;
    final GmsClient owner;
    public ConnectedClient(GmsClient owner, int i, IBinder binder, Bundle bundle) {
        super(owner, i, bundle);
        this.owner  = owner;
        this.binder = binder;
    }

    @Override
    protected final void handleFailure(ConnectionResult connectionResult) {
        if (GmsClient.getConnectionFailedListener(this.owner) != null) {
            GmsClient.getConnectionFailedListener(this.owner).onConnectionFailed(connectionResult);
        }
        this.owner.onConnectionFailed(connectionResult);
    }

    @Override
    protected final boolean handleSuccess() {
        String str;
        try {
            IBinder iBinder = this.binder;
            Preconditions.checkNotNull(iBinder);
            str = iBinder.getInterfaceDescriptor();
        } catch (RemoteException e) {
            Log.w("GmsClient", "service probably died");
            return false;
        }
        if (!this.owner.getServiceDescriptor().equals(str)) {
            String descriptor = this.owner.getServiceDescriptor();
            // Capacity is both descriptor lengths plus 34, which covers the 29-character prefix
            // and the 5-character " vs. ". String.valueOf counts a null descriptor as "null".
            StringBuilder stringBuilder = new StringBuilder((String.valueOf(descriptor).length() + 34) + String.valueOf(str).length());
            stringBuilder.append("service descriptor mismatch: ").append(descriptor).append(" vs. ").append(str);
            Log.w("GmsClient", stringBuilder.toString());
            return false;
        } else {
            IInterface service = this.owner.createServiceInterface(this.binder);
            // The state moves to 4 only from 2 or 3. In any other state, or if no interface was
            // made, the method returns false and no callbacks run.
            if (service == null || !(GmsClient.compareAndSetState(this.owner, 2, 4, service) || GmsClient.compareAndSetState(this.owner, 3, 4, service))) {
                return false;
            }
            GmsClient.setLastConnectionResult(this.owner, null);
            Bundle connectionHint = this.owner.getConnectionHint();
            if (GmsClient.getConnectionCallbacks(this.owner) == null) {
                return true;
            }
            GmsClient.getConnectionCallbacks(this.owner).onConnected(connectionHint);
            return true;
        }
    }
}
