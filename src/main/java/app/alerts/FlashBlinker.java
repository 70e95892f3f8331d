/*
 * Contract for blinking a flash a set number of times and for cancelling a blink that is in
 * progress.
 */
package app.alerts;

import android.content.Context;

public interface FlashBlinker {

    void blink(Context context, int period, int times, int duration);

    void cancel();
}
