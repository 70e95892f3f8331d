package compat;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * API 30 or later only. A null package name means this app's own package, pid 0 means all
 * processes and maxNum 0 means no limit.
 */
@TargetApi(30)
@RequiresApi(30)
public abstract class ExitInfoQuery {
    @RequiresApi(30)
    @TargetApi(30)
    @NonNull
    public static List<ApplicationExitInfo> getHistoricalExitInfos(@NonNull ActivityManager activityManager, @Nullable String packageName, int pid, int maxNum) {
        return activityManager.getHistoricalProcessExitReasons(packageName, pid, maxNum);
    }
}
