/*
 * Rebuilds a DeviceOrientationRequest from a Parcel. It reads tagged fields until the data
 * position reaches the end value returned by x, then passes them to the constructor; newArray
 * returns a typed array.
 */
package location.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RequestParcelCreator implements Parcelable.Creator {
	
	@Override
	public final Object[] newArray(int size) {
		return new DeviceOrientationRequest[size];
	}

	@Override
	public final Object createFromParcel(Parcel in) {
		int packetPos = SafeParcelReader.x(in);
		int i = 0;
		// Fields absent from the parcel keep these defaults: 0 for the int, an empty string for s,
		// and null for the list and s2.
		String s = "";
		ArrayList list = null;
		String s2 = null;

		while(in.dataPosition() < packetPos) {
			int bits = SafeParcelReader.p(in);
			int fieldId = SafeParcelReader.i(bits); // which field id reference
			switch (fieldId) {
				case 1:
					list = SafeParcelReader.g(in, bits, z5.a0_2.CREATOR);
					break;
				case 2:
					i = SafeParcelReader.r(in, bits);
					break;
				case 3:
					s = SafeParcelReader.d(in, bits);
					break;
				case 4:
					s2 = SafeParcelReader.d(in, bits);
					break;
				default:
					// Field ids other than 1 to 4 go to w instead of into the request.
					SafeParcelReader.w(in, bits);
					break;
			}
		}
		SafeParcelReader.h(in, packetPos);
		return new DeviceOrientationRequest(list, i, s, s2);
	}
}
