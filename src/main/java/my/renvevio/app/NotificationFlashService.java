/*
 * Sorts each posted notification by its source package and sends one of three announce commands,
 * with that package name, to the shared FlashAnnouncer; AlertPrefs supplies the dialer test and
 * the SMS package. Removals matter only for dialers. When the system disconnects the listener, on
 * API 24 and later it asks NotificationRebinder to rebind this component. Each callback catches
 * and logs its own errors, so none leaves the system callback.
 */
package my.renvevio.app;

import android.content.ComponentName;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.alerts.AlertPrefs;
import app.diagnostics.NotificationRebinder;
import app.renvevio.FlashAnnouncer;

/**
 * Hands posted notifications to FlashAnnouncer: a dialer's as a call, the default SMS app's as an
 * SMS, any other app's as that app's notification. A dialer notification removed stops the call
 * flash.
 */
public class NotificationFlashService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        try {
            String packageName = notification.getPackageName();
            AlertPrefs alertPrefs = MyRenveVioApp.getAlertPrefs();
            // The dialer test runs first, so a package that is both a dialer and the SMS app is
            // announced as a call.
            if (alertPrefs.isDialerPackage(this, packageName)) {
                FlashAnnouncer.getInstance().onServiceCommand(this, "my.renvevio.service.call.announce", packageName);
            } else if (packageName.equals(alertPrefs.getSmsPackage(this))) {
                FlashAnnouncer.getInstance().onServiceCommand(this, "my.renvevio.service.sms.announce", packageName);
            } else {
                FlashAnnouncer.getInstance().onServiceCommand(this, "my.renvevio.service.package.announce", packageName);
            }
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "notification posted", true, ex);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {
        try {
            if (MyRenveVioApp.getAlertPrefs().isDialerPackage(this, notification.getPackageName())) {
                // The stop command passes an empty string where the others pass a package name.
                FlashAnnouncer.getInstance().onServiceCommand(this, "my.renvevio.service.call.announce.stop", "");
            }
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "notification removed", true, ex);
        }
    }

    @Override
    public void onListenerDisconnected() {
        try {
            // Build.VERSION_CODES.N is API 24; on older versions no rebind is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationRebinder.requestRebind(new ComponentName(this, NotificationFlashService.class));
            }
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "listener disconnected", true, ex);
        }
    }
}
