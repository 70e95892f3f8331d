/*
 * Turns service actions for calls, SMS and app notifications into camera-flash alerts, and can
 * also stop or test the flash. onServiceCommand picks the handler from the action string. Each
 * handler checks a 3-second repeat window, the screen or call state and the AlertGate before
 * asking FlashAlerter to schedule a flash. The gate and flasher are created on first use and
 * shared through one process-wide instance. Each handler catches its own failures and sends them
 * to the diagnostic logger.
 */
package app.renvevio;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.view.Display;

import app.alerts.AlertGate;
import app.alerts.FlashAlerter;
import app.config.AlertSettings;

import my.renvevio.app.MyRenveVioApp;

public class FlashAnnouncer {

	private AlertGate announceRules;
	private FlashAlerter flasher;
	private static FlashAnnouncer instance;
	/**
	 * Time of the last call, SMS or notification flash actually scheduled, in wall-clock
	 * milliseconds. Each of the three kinds keeps its own repeat window.
	 */
	private long callTime;
	private long smsTime;
	private long notificationTime;

	private void handleCallAnnounce(final Context ctx, String cmd) {

		try {
			// ignore repeats within 3 seconds
			if (System.currentTimeMillis() - callTime < 3000) {
				return;
			}

			if (isInCall(ctx)) {
				return;
			}

			// A "testn" command skips the ringing check, so a test works with no incoming call.
			// Being in a call still blocks it.
			if (!"testn".equals(cmd) && !isRinging(ctx)) {
				return;
			}

			if (getAnnounceRules(ctx).isAlertActive()) {

				handleCall(ctx, cmd);
				callTime = System.currentTimeMillis();
			}

		} catch (Exception e) {
			MyRenveVioApp.getDiagnosticLogger().logError(ctx, "handle call announce", true, e);
		}

	}

	/**
	 * Synchronized so concurrent first calls build one FlashAlerter. If construction throws, the
	 * field is cleared and the exception is rethrown, so the next call tries again.
	 */
	private synchronized FlashAlerter getFlasher(Context ctx) {
		try {
			if (flasher == null)
				flasher = new FlashAlerter(ctx, MyRenveVioApp.getDiagnosticLogger(), MyRenveVioApp.getAlertPrefs());
			return flasher;
		} catch (Exception e) {
			flasher = null;
			throw e;
		}
	}

	private void handleCall(Context ctx, String cmd) {

		try {

			getFlasher(ctx).scheduleCallFlash(ctx.getApplicationContext(), false);

		} catch (Exception e) {
			MyRenveVioApp.getDiagnosticLogger().logError(ctx, "handle call", true, e);

		}
	}

	private boolean isScreenOn(final Context context) {
		try {
			DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);

			for (Display display : displayManager.getDisplays()) {
				if (display.getState() == Display.STATE_ON) {
					return true;
				}
			}
			return false;
		} catch (Exception e) {

			return false;
		}
	}

	private void handleSmsAnnounce(Context ctx, String cmd) {

		try {

			// A sibling window of the call check, measured from smsTime.
			if (System.currentTimeMillis() - smsTime < 3000) {
				return;
			}

			// Only real SMS events honour the screen-off setting, so tests flash even with the
			// screen on.
			if (!"testn".equals(cmd)) // to nie test
			{
				if (isScreenOn(ctx)) {

					if (MyRenveVioApp.getAppSettings().getSettings(ctx).isScreenOffRequired())
						return;
				}
			}

			if (getAnnounceRules(ctx).isAlertActive()) {
				getFlasher(ctx).scheduleSmsFlash(ctx.getApplicationContext(), false);
				smsTime = System.currentTimeMillis();
			}
		} catch (Exception e) {
			MyRenveVioApp.getDiagnosticLogger().logError(ctx, "handle sms announce", true, e);
		}
	}

	private void handleNotificationAnnounce(final Context ctx, String cmd) {

		try {

			AlertSettings settings = MyRenveVioApp.getAlertPrefs().getSettings(ctx);

			if (cmd == null) {
				return;
			}

			// Notifications whose text contains the lightalert package name are dropped before any
			// other check.
			if (cmd.contains("com.example.lightalert")) {
				return;
			}

			if (System.currentTimeMillis() - notificationTime < 3000) {
				return;
			}

			// a "testn" prefix marks a test request for the package that follows
			if (!cmd.startsWith("testn")) {
				if (isScreenOn(ctx)) {

					if (MyRenveVioApp.getAppSettings().getSettings(ctx).isScreenOffRequired())
						return;
				}
			} else
				cmd = cmd.substring(5);

			// Only packages enabled in AlertSettings flash, and test requests are subject to this
			// check too.
			if (settings.isPackageEnabled(cmd)) {

				if (getAnnounceRules(ctx).isAlertActive()) {
					try {
						getFlasher(ctx).scheduleNotificationFlash(ctx.getApplicationContext(), cmd, false);
						notificationTime = System.currentTimeMillis();
					} catch (Exception ex) {
						MyRenveVioApp.getDiagnosticLogger().logError(ctx, "handle notif", true, ex);
					}
				}
			}
		} catch (Exception e) {
			MyRenveVioApp.getDiagnosticLogger().logError(ctx, "handle new notification announce", true, e);
		}
	}

	public static FlashAnnouncer getInstance() {
		if (instance == null)
			instance = new FlashAnnouncer();
		return instance;
	}

	public void onServiceCommand(Context ctx, String action, String cmd) {
		try {
			// The stop action bypasses the handlers' checks and halts the flash at once. Actions
			// matching none of the four strings are ignored.
			if (action.equals("my.renvevio.service.call.announce.stop")) {
				getFlasher(ctx).stopFlash();
			} else {
				if (action.equals("my.renvevio.service.call.announce")) {
					handleCallAnnounce(ctx, cmd);
				} else if (action.equals("my.renvevio.service.sms.announce")) {
					handleSmsAnnounce(ctx, cmd);
				} else if (action.equals("my.renvevio.service.package.announce")) {
					handleNotificationAnnounce(ctx, cmd);
				}
			}

		} catch (Exception e) {
			// Logging is wrapped again so a failure in the logger cannot escape from the service
			// command.
			try {
				MyRenveVioApp.getDiagnosticLogger().logError(ctx, "serviceCmd ", true, e);
			} catch (Exception ex) {

			}
		}

	}

	/**
	 * Built once with the first Context passed in and reused afterwards.
	 */
	public AlertGate getAnnounceRules(Context ctx) {

		if (announceRules == null) {
			announceRules = new AlertGate(ctx, MyRenveVioApp.getDiagnosticLogger(), MyRenveVioApp.getAppSettings(), false);
		}
		return announceRules;
	}

	public void interrupt(Context ctx) {
		try {
			// If no flash was ever scheduled there is no flasher, so there is nothing to stop and
			// none is created.
			if (flasher != null) {
				flasher.stopFlash();
			}
		} catch (Exception e) {
			MyRenveVioApp.getDiagnosticLogger().logError(ctx, "interrupt", true, e);
		}

	}

	public boolean isInCall(Context ctx) {
		try {
			AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
			int mode = audioManager.getMode();
			// Both regular calls and VoIP-style communication count as in-call. Such calls
			// suppress call flashes in handleCallAnnounce.
			return (AudioManager.MODE_IN_CALL == mode) || (AudioManager.MODE_IN_COMMUNICATION == mode);
		} catch (Exception e) {
			MyRenveVioApp.getDiagnosticLogger().logError(ctx, "isact", true, e);
			return false;
		}
	}

	public boolean isRinging(Context ctx) {
		try {
			AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
			int mode = audioManager.getMode();
			return AudioManager.MODE_RINGTONE == mode;
		} catch (Exception e) {
			MyRenveVioApp.getDiagnosticLogger().logError(ctx, "isinc", true, e);
			return false;
		}

	}

	public void handleTest(Context ctx) {
		try {
			getFlasher(ctx).scheduleTestBlink(ctx);
		} catch (Exception e) {
			MyRenveVioApp.getDiagnosticLogger().logError(ctx, "handle tesy", true, e);
		}

	}

}
