/*
 * Checks that ParcelableValue survives a round trip through an Android Parcel. The written helper
 * writes the values one after another and rewinds to the start, so CREATOR reads them back in the
 * same order. Each test recycles its parcel once it has finished reading.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.BadParcelableException;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ParcelableValue written to a Parcel and read back through its CREATOR. */
@RunWith(RobolectricTestRunner.class)
public class ParcelableValueTest {

    private static Parcel written(ParcelableValue... values) {
        Parcel parcel = Parcel.obtain();
        for (ParcelableValue value : values) {
            value.writeToParcel(parcel, 0);
        }
        // Without rewinding, reading would start after the last written byte and find no data.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void valuesReadBackEqualAndInOrder() {
        Parcel parcel = written(new ParcelableValue("first", 7), new ParcelableValue("second", -3));

        ParcelableValue first = ParcelableValue.CREATOR.createFromParcel(parcel);
        // Each createFromParcel call moves the read position past one value, so this second call
        // gets the second value.
        ParcelableValue second = ParcelableValue.CREATOR.createFromParcel(parcel);

        assertEquals("first", first.getLabel());
        assertEquals(7, first.getCount());
        assertEquals("second", second.getLabel());
        assertEquals(-3, second.getCount());
        parcel.recycle();
    }

    @Test
    public void nullLabelIsLeftOutAndReadsBackNull() {
        // A null label must read back as null, and the count written with it must still come back
        // intact.
        Parcel parcel = written(new ParcelableValue(null, 5));

        ParcelableValue read = ParcelableValue.CREATOR.createFromParcel(parcel);

        assertNull(read.getLabel());
        assertEquals(5, read.getCount());
        parcel.recycle();
    }

    @Test
    public void truncatedParcelIsRejected() {
        Parcel cut = written(new ParcelableValue("label", 1));
        // Cutting the last 8 bytes leaves the value incomplete. The read must then throw
        // BadParcelableException.
        cut.setDataSize(cut.dataSize() - 8);
        // The parcel is rewound again after shrinking, so reading starts at the beginning.
        cut.setDataPosition(0);

        assertThrows(BadParcelableException.class, () -> ParcelableValue.CREATOR.createFromParcel(cut));
        cut.recycle();
    }
}
