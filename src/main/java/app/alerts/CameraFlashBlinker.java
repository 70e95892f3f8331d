/*
 * Blinks the camera torch a given number of times through CameraManager torch mode, using the
 * flash-equipped camera at the zero-based position passed at construction. The camera manager and
 * camera ID are resolved lazily on first use and cached. blink runs the loop on the calling thread
 * while holding the object's lock. cancel is not synchronized and sets a volatile flag, so another
 * thread can stop a running blink; the loop checks that flag after each flash and after each
 * pause.
 */
package app.alerts;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import app.diagnostics.DiagnosticLogger;
import my.renvevio.app.MyRenveVioApp;

public class CameraFlashBlinker implements FlashBlinker {

    private CameraManager cameraManager;
    private String cameraId;
    /**
     * Written by cancel without the lock. It is reset at the start of each blink and whenever it
     * is consumed, so a cancel made while no blink is running is dropped by the next blink.
     */
    private volatile boolean cancelled = false;
    private int flashCameraPosition;

    public CameraFlashBlinker(int flashCameraPosition) {
        this.flashCameraPosition = flashCameraPosition;
    }

    /**
     * Each cycle lights the torch for duration milliseconds and then waits period milliseconds
     * before the next one, with no wait after the last. For example, period 600, times 3 and
     * duration 500 take about 500 + 600 + 500 + 600 + 500 = 2700 ms. With no flash camera the
     * method returns at once. The finally block switches the torch off on every exit, including
     * interrupts and errors.
     */
    private synchronized void blinkLoop(Context context, int period, int times, int duration) {

        try {
            cancelled = false;
            try {
                // This call also triggers the lazy camera lookup; a null ID means no flash camera
                // was found.
                if (getCameraId(context) == null) {
                    return;
                }
                for (int i = 0; i < times; i++) {
                    setTorch(context, true);
                    Thread.sleep(duration);
                    setTorch(context, false);
                    if (cancelled) {
                        cancelled = false;
                        break;
                    }
                    if (i + 1 < times) {
                        Thread.sleep(period);
                    }
                    if (cancelled) {
                        cancelled = false;
                        break;
                    }
                }
            } catch (InterruptedException e) {
            } catch (Exception ex) {
                MyRenveVioApp.getDiagnosticLogger().logError(context, "Schedule flash [M]", true, ex);
            }
        } finally {
            setTorch(context, false);
        }
    }

    private synchronized void setTorch(Context context, boolean on) {
        if (on) {
            torchOn(context);
        } else {
            torchOff(context);
        }
    }

    /**
     * The camera search runs only when the manager is first obtained, so the chosen camera stays
     * fixed for the life of this object.
     */
    private synchronized CameraManager getCameraManager(Context context) {
        if (cameraManager == null) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            findFlashCameras(context, cameraManager);
        }
        return cameraManager;
    }

    /**
     * With flashCameraPosition 0 the first flash camera is chosen. If fewer flash cameras exist than
     * the setting asks for, the last one found is used. Errors are logged rather than thrown.
     */
    private synchronized void findFlashCameras(Context context, CameraManager manager) {
        try {
            String[] cameraIdList = manager.getCameraIdList();
            for (int i = 0, flashCamerasSeen = 0; i < cameraIdList.length; i++) {
                CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(cameraIdList[i]);
                Boolean flashAvailable = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (flashAvailable != null && flashAvailable) {
                    setCameraId(cameraIdList[i]);
                    // stops at the flash camera whose zero-based position matches the setting
                    if (flashCamerasSeen == flashCameraPosition) {
                        break;
                    }
                    flashCamerasSeen++;
                }
            }
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(context, "Finding camera [M]", true, ex);
        } catch (Error e) {
            MyRenveVioApp.getDiagnosticLogger().logMessage(context, "init camera mgr! [M] " + e.getMessage(), true);
        }
    }

    private synchronized void torchOff(Context context) {
        try {
            if (DiagnosticLogger.isDebug()) {
                DiagnosticLogger.logInfo("FLASH OFF");
            }
            String cameraId = getCameraId(context);
            // Torch mode is set only when a camera ID exists. Exceptions are logged and Errors are
            // swallowed, so the blink loop goes on.
            if (cameraId != null) {
                getCameraManager(context).setTorchMode(cameraId, false);
            }
        } catch (Exception ex) {
            DiagnosticLogger.logException("Flash Off [M]", ex);
        } catch (Error err) {
        }
    }

    private synchronized void torchOn(Context context) {

        try {
            if (DiagnosticLogger.isDebug()) {
                DiagnosticLogger.logInfo("FLASH ON");
            }
            String cameraId = getCameraId(context);
            if (cameraId != null) {
                getCameraManager(context).setTorchMode(cameraId, true);
            }
        } catch (Exception ex) {
            DiagnosticLogger.logException("Flash Off [M]", ex);
        } catch (Error err) {
        }
    }

    @Override
    public synchronized void blink(Context context, int period, int times, int duration) {
        blinkLoop(context, period, times, duration);
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    /**
     * Calling getCameraManager first makes sure the flash camera search has run before the ID is
     * read.
     */
    public synchronized String getCameraId(Context context) {
        getCameraManager(context);
        return this.cameraId;
    }

    public synchronized void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }
}
