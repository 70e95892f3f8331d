/*
 * Immutable pair of a label string and a count that writes itself to an Android Parcel.
 * writeToParcel opens an object header, writes the label under field id 1 and the count under id
 * 2, then closes the header with the start position it got back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelWriter;
import app.safeparcel.SafeParcelableBase;

public final class ParcelableValue extends SafeParcelableBase {

	/**
	 * Android's Parcelable contract looks up this public static CREATOR field to rebuild instances
	 * when they are read back.
	 */
	public static final Parcelable.Creator<ParcelableValue> CREATOR = new ParcelableValueCreator();

	private final String label;
	private final int count;

	public ParcelableValue(String label, int count) {
		this.label = label;
		this.count = count;
	}

	public final int getCount() {
		return count;
	}

	public final String getLabel() {
		return label;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int start = ParcelWriter.beginObjectHeader(dest);
		ParcelWriter.writeString(dest, 1, label, false);
		ParcelWriter.writeInt(dest, 2, count);
		ParcelWriter.finishObjectHeader(dest, start);
	}
}
