/*
 * Wraps the API 30 getPss call, which reports proportional set size in kilobytes; DiagnosticsLog
 * divides it by 1024 to print megabytes.
 */
package app.diagnostics;

import android.annotation.TargetApi;
import android.app.ApplicationExitInfo;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@TargetApi(30)
@RequiresApi(30)
public abstract class ExitInfoPss {
    @RequiresApi(30)
    @TargetApi(30)
    public static long getPss(@NonNull ApplicationExitInfo exitInfo) {
        return exitInfo.getPss();

    }
}
