package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

/**
 * Reads field 1 as the label and field 2 as the count, skipping any other field. A missing
 * field leaves null or 0.
 */
public final class ParcelableValueCreator implements Parcelable.Creator<ParcelableValue> {

	@Override
	public ParcelableValue createFromParcel(Parcel in) {
		int end = ParcelReader.readObjectHeader(in);
		String label = null;
		int count = 0;
		while (in.dataPosition() < end) {
			int fieldId = ParcelReader.readFieldId(in);
			int size = ParcelReader.readFieldSize(in);
			switch (fieldId) {
				case 1:
					label = ParcelReader.readString(in, size);
					break;
				case 2:
					count = ParcelReader.readInt(in, size);
					break;
				default:
					ParcelReader.skipField(in, size);
					break;
			}
		}
		ParcelReader.finishObject(in, end);
		return new ParcelableValue(label, count);
	}

	@Override
	public ParcelableValue[] newArray(int size) {
		return new ParcelableValue[size];
	}
}
