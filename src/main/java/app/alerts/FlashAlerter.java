/*
 * Flashes the camera torch for incoming calls, SMS, notifications and tests, using patterns read
 * from AlertPrefs and a CameraFlashBlinker built for the configured flash camera. Each schedule
 * method queues its flash on a single background thread and skips the request if that thread is
 * busy. While a flash runs, and if stop-on-flash is enabled, the accelerometer is watched, and a
 * jolt much larger than the average change so far cancels the blinker. The accelerometer
 * statistics are fields shared between the listener and the start and stop methods, and they are
 * reset each time.
 */
package app.alerts;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.diagnostics.DiagnosticLogger;
import app.renvevio.FlashSettings;
import app.config.AlertSettings;
import app.config.AppBlinkRule;
import my.renvevio.app.MyRenveVioApp;

public class FlashAlerter {

    private ThreadPoolExecutor executor;
    private final DiagnosticLogger logger;
    private final AlertPrefs settingsProvider;
    /**
     * Running statistics for the current flash: the previous acceleration magnitude, the number of
     * samples and the sum of magnitude changes, which together give the average change.
     */
    private float lastMagnitude;
    private long sampleCount;
    private float totalDelta;
    private float baseThreshold = 5f;
    private float thresholdFactor = 5f;
    /**
     * Sampling period in microseconds passed to registerListener; 100000 means about ten samples
     * per second.
     */
    private int sensorDelay = 100000;
    private FlashBlinker blinker;

    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            try {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                float magnitude = (float) Math.sqrt((x * x) + (y * y) + (z * z));

                // a jolt well above the running average change stops the flashing
                float delta = Math.abs(magnitude - lastMagnitude);
                // The first nine samples only build up the average. After that, with baseThreshold
                // and thresholdFactor both 5 and an average change of 0.4, a change above 5 + 5 ×
                // 0.4 = 7 triggers stopFlash.
                if (sampleCount > 8 && delta > baseThreshold + thresholdFactor * totalDelta / sampleCount) {
                    stopFlash();
                }
                lastMagnitude = magnitude;
                totalDelta += delta;
                sampleCount++;
            } catch (Exception ex) {
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public FlashAlerter(Context context, DiagnosticLogger logger, AlertPrefs settingsProvider) {
        this.logger = logger;
        this.settingsProvider = settingsProvider;
        try {
            // The flash mode setting is passed as the zero-based position of the flash camera to
            // use. If reading the settings fails, blinker stays null, and later blink calls throw
            // inside the flash methods, which catch and log the error.
            int maxCameras = settingsProvider.getSettings(context).getFlashMode();
            this.blinker = new CameraFlashBlinker(maxCameras);
        } catch (Exception ex) {
            logger.logError(context, "init flash manager", true, ex);
        }
    }

    /**
     * Holds at most one thread with an unbounded queue. The core size of 0 and keep-alive of 0 let
     * the thread exit once the queue is empty.
     */
    private ThreadPoolExecutor getExecutor() {

        if (executor == null) {
            executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>());
        }
        return executor;
    }

    private void startAccelerometer(Context context) {

        try {
            // Does nothing unless stop-on-flash is enabled. The counters are reset so that each
            // flash starts with a fresh average.
            if (!MyRenveVioApp.getAlertPrefs().getSettings(context).isStopOnFlash()) {
                return;
            }
            lastMagnitude = 0;
            sampleCount = 0;
            totalDelta = 0;
            SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            manager.registerListener(sensorListener, accelerometer, sensorDelay);
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(context, "startaccsens", true, ex);
        }
    }

    private void stopAccelerometer(Context context) {

        try {
            if (!MyRenveVioApp.getAlertPrefs().getSettings(context).isStopOnFlash()) {
                return;
            }
            SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (manager != null) {
                manager.unregisterListener(sensorListener);
            }
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(context, "stopaccsens", true, ex);
        } finally {
            // The counters are reset even when the setting is off or unregistering fails.
            sampleCount = 0;
            totalDelta = 0;
            lastMagnitude = 0;
        }
    }

    private void testBlink(Context context) {
        try {
            // Fixed test pattern of three 500 ms flashes separated by 600 ms pauses.
            this.blinker.blink(context, 600, 3, 500);
        } catch (Exception ex) {
            logger.logError(context, "test blink", true, ex);
        }
    }

    public void scheduleCallFlash(final Context context, final boolean ignoreSilenceSetting) {
        // getActiveCount counts only threads that are running a task, so a request that arrives
        // while a flash is in progress is dropped rather than queued.
        if (getExecutor().getActiveCount() == 0) {
            getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    flashForCall(context, ignoreSilenceSetting);
                }
            });
        }
    }

    public void flashForCall(Context context, boolean ignoreSilenceSetting) {

        try {
            FlashSettings flashSettings = settingsProvider.getFlashSettings(context);
            // ignoreSilenceSetting forces the flash even when call flashing is switched off in the
            // flash settings.
            if (ignoreSilenceSetting || flashSettings.isCallFlashOn()) {
                AlertSettings alertSettings = settingsProvider.getSettings(context);
                try {
                    startAccelerometer(context);
                    // Blocks this thread for the whole pattern. stopAccelerometer in the finally
                    // block runs once the blink ends or is cancelled.
                    blinker.blink(context,
                            alertSettings.getCallBlinkInterval(),
                            alertSettings.getCallAnnouncements(),
                            alertSettings.getCallBlinkLength());
                } catch (Exception ex) {
                    logger.logError(context, "announce call", true, ex);
                } finally {
                    stopAccelerometer(context);
                }
            }
        } catch (Exception ex) {
            logger.logError(context, "flash on call", true, ex);
        }
    }

    public void scheduleNotificationFlash(final Context context, final String sender, final boolean ignoreSilenceSetting) {

        try {
            if (getExecutor().getActiveCount() == 0) {
                getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            flashForNotification(context, sender, ignoreSilenceSetting);
                        } catch (OutOfMemoryError ex) {
                        }
                    }
                });
            }
        } catch (OutOfMemoryError ex) {
        }
    }

    public void flashForNotification(Context context, String sender, boolean ignoreSilenceSetting) {

        try {
            AlertSettings alertSettings = settingsProvider.getSettings(context);
            FlashSettings flashSettings = settingsProvider.getFlashSettings(context);
            if (!ignoreSilenceSetting && !flashSettings.isNotificationFlashOn()) {
                return;
            }
            try {
                // The blink pattern comes from the rule for the sending app, looked up by the
                // sender string.
                AppBlinkRule blinkRule = alertSettings.getAppRule(sender);
                startAccelerometer(context);
                blinker.blink(context,
                        blinkRule.getBlinkInterval(),
                        blinkRule.getAnnouncements(),
                        blinkRule.getBlinkLength()
                );
            } catch (Exception ex) {
                logger.logError(context, "announce notification", true, ex);
            } finally {
                stopAccelerometer(context);
            }
        } catch (Exception ex) {
            logger.logError(context, "flash on sms", true, ex);
        }
    }

    public void scheduleSmsFlash(final Context context, final boolean ignoreSilenceSetting) {
        if (getExecutor().getActiveCount() == 0) {
            getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    flashForSms(context, ignoreSilenceSetting);
                }
            });
        }
    }

    public void flashForSms(Context context, boolean ignoreSilenceSetting) {
        try {
            AlertSettings alertSettings = settingsProvider.getSettings(context);
            FlashSettings flashSettings = settingsProvider.getFlashSettings(context);
            if (ignoreSilenceSetting || flashSettings.isSmsFlashOn()) {
                try {
                    startAccelerometer(context);
                    blinker.blink(context,
                            alertSettings.getSmsBlinkInterval(),
                            alertSettings.getSmsAnnouncements(),
                            alertSettings.getSmsBlinkLength()
                    );
                } catch (Exception ex) {
                    logger.logError(context, "announce sms", true, ex);
                } finally {
                    stopAccelerometer(context);
                }
            }
        } catch (Exception ex) {
            logger.logError(context, "flash on sms", true, ex);
        }
    }

    /**
     * Only sets the blinker's cancel flag, so the caller, including the sensor listener, is not
     * blocked; the running flash stops after its current on or off step.
     */
    public void stopFlash() {
        try {
            blinker.cancel();
        } catch (Exception ex) {
        }
    }

    public void scheduleTestBlink(final Context context) {
        if (getExecutor().getActiveCount() == 0) {
            getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    testBlink(context);
                }
            });
        }
    }

}
