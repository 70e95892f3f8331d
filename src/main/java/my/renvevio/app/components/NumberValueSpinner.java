/*
 * Narrows a NumberPicker built from layout attributes to the inclusive range 1 to 20 as soon as it
 * is constructed.
 */
package my.renvevio.app.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Picks a number of flashes, from 1 to 20.
 */
public class NumberValueSpinner extends NumberPicker {

    public NumberValueSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(1);
        setMaxValue(20);
    }
}
