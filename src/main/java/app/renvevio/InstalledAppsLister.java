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

	/**
	 * Returns AppEntry items for installed apps that have both a launch intent and an icon. An
	 * exception while handling one app skips only that app.
	 */
	public List listLaunchableApps(Context ctx, AlertSettings sett) {

		// LinkedList because preferred apps are inserted at index 0. Each later match goes ahead
		// of earlier ones, so the preferred group ends up in reverse scan order.
		List packetes = new LinkedList();
		PackageManager pm = ctx.getPackageManager();

		List<ApplicationInfo> apps = pm.getInstalledApplications(0);

		for (ApplicationInfo ai : apps) {
			String name = ai.packageName;
			if (name == null)
				continue;

			if (pm.getLaunchIntentForPackage(name) == null)
				continue;

			try {

				CharSequence lab = ai.loadLabel(pm);

				// An icon id below 1 means no icon resource, and such apps are left out.
				if (ai.icon < 1)
					continue;

				// mail and chat apps and already enabled apps go first
				if (ai.packageName.endsWith("android.gm") || ai.packageName.endsWith("android.talk") || sett.isPackageEnabled(ai.packageName))

					packetes.add(0, new AppEntry(lab.toString(), ai));
				else
					packetes.add(new AppEntry(lab.toString(), ai));
			} catch (Exception e) {

			}

		}
		return packetes;
	}

}
