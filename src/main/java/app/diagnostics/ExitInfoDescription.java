/*
 * Isolates the API 30 ApplicationExitInfo.getDescription call so that callers reach it only after
 * an SDK check; the description may be null.
 */
package app.diagnostics;

import android.annotation.TargetApi;
import android.app.ApplicationExitInfo;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@TargetApi(30)
@RequiresApi(30)
public abstract class ExitInfoDescription {

    @RequiresApi(30)
    @TargetApi(30)
    public static String getDescription(@NonNull ApplicationExitInfo exitInfo) {
        return exitInfo.getDescription();
    }
}
