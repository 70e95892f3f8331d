package compat;

import android.annotation.TargetApi;
import android.app.ApplicationExitInfo;

import androidx.annotation.RequiresApi;

/**
 * API 30 or later only. Throws ClassCastException when the object is not an ApplicationExitInfo.
 */
@TargetApi(30)
@RequiresApi(30)
public abstract class ExitInfoAccessor {
    @RequiresApi(30)
    @TargetApi(30)
    public static ApplicationExitInfo asExitInfo(Object info) {
        return (ApplicationExitInfo) info;
    }
}
