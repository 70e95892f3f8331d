/*
 * Pairs a display label with the ApplicationInfo it was loaded from, for the app picker list.
 */
package app.renvevio;

import android.content.pm.ApplicationInfo;

public class AppEntry {

	public AppEntry(String label, ApplicationInfo info) {
		this.label = label;
		this.info = info;
	}

	public String getLabel() {
		return label;
	}

	public ApplicationInfo getInfo() {
		return info;
	}
	private String label;
	private ApplicationInfo info;

}
