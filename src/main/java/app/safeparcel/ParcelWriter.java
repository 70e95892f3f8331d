package app.safeparcel;

import android.os.Parcel;

/**
 * Writes an object as a header int holding the byte length of everything after it, then its
 * fields. Each field is its field number, the byte length of its payload, then the payload, so a
 * reader can skip fields it does not know and jump to the object's end.
 */
public abstract class ParcelWriter {

	private ParcelWriter() {}

	/**
	 * Writes a placeholder for the object's length and returns its position, for
	 * finishObjectHeader.
	 */
	public static int beginObjectHeader(Parcel parcel) {
		int start = parcel.dataPosition();
		parcel.writeInt(0);
		return start;
	}

	/**
	 * Fills in the length written by beginObjectHeader at start, then returns to the end.
	 */
	public static void finishObjectHeader(Parcel parcel, int start) {
		patchLength(parcel, start);
	}

	/**
	 * A null value is written as a null string when writeNull is true, and not at all otherwise.
	 */
	public static void writeString(Parcel parcel, int fieldId, String value, boolean writeNull) {
		if (value == null && !writeNull) {
			return;
		}
		int sizePosition = beginField(parcel, fieldId);
		parcel.writeString(value);
		patchLength(parcel, sizePosition);
	}

	public static void writeInt(Parcel parcel, int fieldId, int value) {
		int sizePosition = beginField(parcel, fieldId);
		parcel.writeInt(value);
		patchLength(parcel, sizePosition);
	}

	/** Returns the position of the field's size placeholder. */
	private static int beginField(Parcel parcel, int fieldId) {
		parcel.writeInt(fieldId);
		int sizePosition = parcel.dataPosition();
		parcel.writeInt(0);
		return sizePosition;
	}

	/** Writes at lengthPosition the number of bytes that follow that int, up to the current end. */
	private static void patchLength(Parcel parcel, int lengthPosition) {
		int end = parcel.dataPosition();
		parcel.setDataPosition(lengthPosition);
		parcel.writeInt(end - lengthPosition - Integer.BYTES);
		parcel.setDataPosition(end);
	}
}
