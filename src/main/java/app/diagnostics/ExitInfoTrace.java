/*
 * Wraps the API 30 getTraceInputStream call. It may throw IOException or return null when the
 * record has no trace, and the caller must close any stream it receives.
 */
package app.diagnostics;

import android.annotation.TargetApi;
import android.app.ApplicationExitInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;

@TargetApi(30)
@RequiresApi(30)
public abstract class ExitInfoTrace {
    @RequiresApi(30)
    @TargetApi(30)
    @Nullable
    public static InputStream getTraceInputStream(@NonNull ApplicationExitInfo exitInfo) throws IOException {
        return exitInfo.getTraceInputStream();
    }

}
