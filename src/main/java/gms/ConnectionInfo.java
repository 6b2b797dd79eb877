/*
 * Parcelable holder for a bundle, a Feature array, an int version and a ConnectionDetails, written
 * in safe-parcel form and read back through CREATOR.
 */
package gms;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import features.Feature;

import safeparcel.ParcelWriter;
import safeparcel.SafeParcelableBase;

public final class ConnectionInfo extends SafeParcelableBase {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();
    Bundle bundle;
    Feature[] features;
    int version;
    ConnectionDetails endpoint;

    ConnectionInfo(Bundle bundle, Feature[] features, int version, ConnectionDetails endpoint) {
        this.bundle = bundle;
        this.features = features;
        this.version = version;
        this.endpoint = endpoint;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The fields are written under ids 1 to 4 between beginObject and finishObject, and the
        // reading side must use the same ids for each field.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeBundle(parcel, 1, this.bundle, false);
        ParcelWriter.writeTypedArray(parcel, 2, this.features, i, false);
        ParcelWriter.writeInt(parcel, 3, this.version);
        ParcelWriter.writeParcelable(parcel, 4, this.endpoint, i, false);
        ParcelWriter.finishObject(parcel, start);
    }

    /**
     * The no-argument constructor leaves the object fields null and version at zero.
     */
    public ConnectionInfo() {
    }
}
