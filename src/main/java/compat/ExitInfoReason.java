package compat;

import android.annotation.TargetApi;
import android.app.ApplicationExitInfo;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * API 30 or later only. Returns one of the ApplicationExitInfo.REASON_* codes.
 */
@TargetApi(30)
@RequiresApi(30)
public abstract class ExitInfoReason {
    @RequiresApi(30)
    @TargetApi(30)
    public static int getReason(@NonNull ApplicationExitInfo exitInfo) {
        return exitInfo.getReason();
    }
}
