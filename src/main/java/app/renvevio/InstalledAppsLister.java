/*
 * Builds the list of installed apps that have a launch intent and an icon, as AppEntry items for
 * the notification picker. Gmail-, Talk-like and already enabled packages are placed at the front.
 */
package app.renvevio;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.LinkedList;
import java.util.List;

import app.config.AlertSettings;

public class InstalledAppsLister {

	public InstalledAppsLister() {
	}

	public List listLaunchableApps(Context ctx, AlertSettings settings) {

		List launchableApps = new LinkedList();
		PackageManager pm = ctx.getPackageManager();

		List<ApplicationInfo> apps = pm.getInstalledApplications(0);

		for (ApplicationInfo ai : apps) {
			String name = ai.packageName;
			if (name == null)
				continue;

			if (pm.getLaunchIntentForPackage(name) == null)
				continue;

			try {

				CharSequence label = ai.loadLabel(pm);

				// Apps whose icon resource id is below 1 are left out, and any exception while
				// loading an entry skips only that app.
				if (ai.icon < 1)
					continue;

				// mail and chat apps and already enabled apps go first
				if (ai.packageName.endsWith("android.gm") || ai.packageName.endsWith("android.talk") || settings.isPackageEnabled(ai.packageName))

					launchableApps.add(0, new AppEntry(label.toString(), ai));
				else
					launchableApps.add(new AppEntry(label.toString(), ai));
			} catch (Exception e) {

			}

		}
		return launchableApps;
	}

}
