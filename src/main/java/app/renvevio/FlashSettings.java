/*
 * Holds on/off switches for call, SMS and notification flashes, plus a call-flash execution count.
 * load and save move these fields to and from the default SharedPreferences using one shared set
 * of key names.
 */
package app.renvevio;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class FlashSettings {

	/**
	 * No setter for this count exists, so save writes back whatever load read, leaving the stored
	 * number intact.
	 */
	private int callFlashExecutions = 0;
	private boolean smsFlashOn = false;
	private boolean callFlashOn = false;
	private boolean notificationFlashOn = false;

	public boolean isCallFlashOn() {
		return callFlashOn;
	}

	public boolean isNotificationFlashOn() {
		return notificationFlashOn;
	}

	public boolean isSmsFlashOn() {
		return smsFlashOn;
	}

	public void load(Context ctx) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

		// Missing keys load as 0 or false, so a fresh install starts with every flash type off.
		callFlashExecutions = prefs.getInt("call_flash_executions", 0);
		callFlashOn = prefs.getBoolean("call_flash_on", false);
		smsFlashOn = prefs.getBoolean("sms_flash_on", false);
		notificationFlashOn = prefs.getBoolean("notification_flash_on", false);
	}

	public boolean isAllOff() {
		
		// True only when none of the three flash types is on.
		return !this.isCallFlashOn() && !this.isSmsFlashOn() && !this.isNotificationFlashOn();
	}
	
	public void save(Context ctx) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

		final SharedPreferences.Editor editor = prefs.edit();

		editor.putBoolean("call_flash_on", callFlashOn);
		editor.putBoolean("sms_flash_on", smsFlashOn);
		editor.putBoolean("notification_flash_on", notificationFlashOn);
		editor.putInt("call_flash_executions", callFlashExecutions);

		// apply writes in the background without reporting failure. Values sit in memory right
		// away but may not yet be on disk when save returns.
		editor.apply();

	}

	public void setCallFlashOn(boolean callFlashOn) {
		this.callFlashOn = callFlashOn;
	}

	public void setNotificationFlashOn(boolean notificationFlashOn) {
		this.notificationFlashOn = notificationFlashOn;
	}

	public void setSmsFlashOn(boolean smsFlashOn) {
		this.smsFlashOn = smsFlashOn;
	}
}
