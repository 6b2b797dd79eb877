/*
 * Saved view state that carries, besides the parent's superstate, a map from string keys to
 * Bundles. writeToParcel writes the parent data, then the entry count, the keys as a string array
 * and the Bundles as a typed array. The private Parcel constructor reads them back in that same
 * order. Both CREATOR forms use that constructor, with a null loader when none is given.
 */
package state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
	public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
		@Override
		public ExtendableSavedState createFromParcel(Parcel source) {
			return new ExtendableSavedState(source, null);
		}

		@Override
		public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
			return new ExtendableSavedState(source, loader);
		}

		@Override
		public ExtendableSavedState[] newArray(int size) {
			return new ExtendableSavedState[size];
		}
	};
	public final SimpleArrayMap<String, Bundle> states;

	@Override
	public String toString() {
		return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		int size = this.states.size();
		dest.writeInt(size);
		// Keys and values go into parallel arrays so that index i pairs them; two entries, for
		// example, write 2, then [k0, k1], then [b0, b1].
		String[] keys = new String[size];
		Bundle[] values = new Bundle[size];
		for (int i = 0; i < size; i++) {
			keys[i] = this.states.keyAt(i);
			values[i] = this.states.valueAt(i);
		}
		dest.writeStringArray(keys);
		dest.writeTypedArray(values, 0);
	}

	public ExtendableSavedState(Parcelable parcelable) {
		super(parcelable);
		this.states = new SimpleArrayMap<>();
	}

	private ExtendableSavedState(Parcel in, ClassLoader loader) {
		super(in, loader);
		// This count sizes both arrays, so it must match what writeToParcel wrote before
		// readStringArray and readTypedArray fill them.
		int size = in.readInt();
		String[] keys = new String[size];
		in.readStringArray(keys);
		Bundle[] values = new Bundle[size];
		in.readTypedArray(values, Bundle.CREATOR);
		this.states = new SimpleArrayMap<>(size);
		for (int i = 0; i < size; i++) {
			this.states.put(keys[i], values[i]);
		}
	}
}
