package app.safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Reads what ParcelWriter wrote. A reader reads the header, then for each field its number and
 * size, then either the value or a skip, until the object's end.
 */
public abstract class ParcelReader {

	private ParcelReader() {}

	/**
	 * Reads the object header and returns the position of the object's end.
	 */
	public static int readObjectHeader(Parcel parcel) {
		int length = parcel.readInt();
		int end = parcel.dataPosition() + length;
		if (length < 0 || end > parcel.dataSize()) {
			throw new BadParcelableException("Object length " + length + " overruns the parcel");
		}
		return end;
	}

	public static int readFieldId(Parcel parcel) {
		return parcel.readInt();
	}

	/**
	 * Reads the byte size of the field payload that follows.
	 */
	public static int readFieldSize(Parcel parcel) {
		int size = parcel.readInt();
		if (size < 0 || parcel.dataPosition() + size > parcel.dataSize()) {
			throw new BadParcelableException("Field size " + size + " overruns the parcel");
		}
		return size;
	}

	public static String readString(Parcel parcel, int size) {
		int end = parcel.dataPosition() + size;
		String value = parcel.readString();
		parcel.setDataPosition(end);
		return value;
	}

	public static int readInt(Parcel parcel, int size) {
		int end = parcel.dataPosition() + size;
		if (size < Integer.BYTES) {
			throw new BadParcelableException("Field size " + size + " is too small for an int");
		}
		int value = parcel.readInt();
		parcel.setDataPosition(end);
		return value;
	}

	public static void skipField(Parcel parcel, int size) {
		parcel.setDataPosition(parcel.dataPosition() + size);
	}

	/**
	 * Moves to the object's end, past anything not read.
	 */
	public static void finishObject(Parcel parcel, int end) {
		parcel.setDataPosition(end);
	}
}
