package app.safeparcel;

import android.os.Parcelable;

/**
 * Base for parcelables written with ParcelWriter and read back with ParcelReader.
 */
public abstract class SafeParcelableBase implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}
}
