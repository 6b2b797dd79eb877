/*
 * Callback used without a binder. On success it reports ConnectionResult.e to the owner's
 * connectionListener. On failure it calls handleDisconnect with 16 when the owner allows and wants
 * a retry; otherwise it reports the result to connectionListener and to the owner.
 */
package gms;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class DisconnectedClient extends ClientCallback {
    final GmsClient owner;

    public DisconnectedClient(GmsClient owner, int i, Bundle bundle) {
        // The bundle argument is ignored and null is passed up instead.
        super(owner, i, null);
        this.owner = owner;
    }

    @Override
    protected final void handleFailure(ConnectionResult connectionResult) {
        if (this.owner .isRetryAllowed() && GmsClient.shouldRetry(this.owner)) {
            GmsClient.handleDisconnect(this.owner, 16);
            return;
        }
        this.owner.connectionListener.onResult(connectionResult);
        this.owner.onConnectionFailed(connectionResult);
    }

    @Override
    protected final boolean handleSuccess() {
        this.owner .connectionListener.onResult(ConnectionResult.e);
        return true;
    }
}
