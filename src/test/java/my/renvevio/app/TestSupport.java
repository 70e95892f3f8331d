package my.renvevio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import app.diagnostics.DiagnosticsLog;
import app.renvevio.FlashAnnouncer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * Shared steps of the app's tests: a fresh start for the app's singletons, a camera with a flash
 * whose torch changes are recorded, and waiting for work that the app does off the main thread.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Robolectric keeps static state between tests, so the singletons that hold a context or a
     * repeat window are dropped before each test.
     */
    public static void resetSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{FlashAnnouncer.class, RateTracker.class, DiagnosticsLog.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * Adds camera "0" with a flash; the list records each torch change, true for on.
     */
    public static List<Boolean> addFlashCamera(Context context) {
        CameraManager manager = context.getSystemService(CameraManager.class);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(manager).addCamera("0", characteristics);
        final List<Boolean> torch = Collections.synchronizedList(new ArrayList<Boolean>());
        manager.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                torch.add(enabled);
            }
        }, null);
        return torch;
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Waits for the activity to start another one and returns its intent.
     */
    public static Intent waitForStarted(final Activity activity) throws InterruptedException {
        final Intent[] started = new Intent[1];
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }
}
