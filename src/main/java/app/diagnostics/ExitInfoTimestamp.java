/*
 * Wraps the API 30 getTimestamp call, which returns the exit time in milliseconds since the epoch;
 * DiagnosticsLog turns it into a Date for formatting.
 */
package app.diagnostics;

import android.annotation.TargetApi;
import android.app.ApplicationExitInfo;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@TargetApi(30)
@RequiresApi(30)
public abstract class ExitInfoTimestamp {
    @RequiresApi(30)
    @TargetApi(30)
    public static long getTimestamp(@NonNull ApplicationExitInfo exitInfo) {
        return exitInfo.getTimestamp();
    }
}
