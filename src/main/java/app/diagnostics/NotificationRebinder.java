/*
 * Wraps the static NotificationListenerService.requestRebind call added in API 24, which asks the
 * system to rebind the given listener component. Callers must check the SDK version first.
 */
package app.diagnostics;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.service.notification.NotificationListenerService;

import androidx.annotation.RequiresApi;

@TargetApi(24)
@RequiresApi(24)
public abstract class NotificationRebinder {
    @RequiresApi(24)
    @TargetApi(24)
    public static void requestRebind(ComponentName componentName) {
        NotificationListenerService.requestRebind(componentName);
    }
}
