package e5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

/**
 * Stand-in for the consent SDK's consent information, under the short names the code uses. There
 * is no consent server: consent is required until a consent form records it, and the recorded
 * status is kept in the default SharedPreferences. Callbacks come on the main looper.
 */
public class c_2 {

    /** Status values: unknown, not required, required, obtained. */
    static final int STATUS_REQUIRED = 2;
    static final int STATUS_OBTAINED = 3;

    private static final String KEY_STATUS = "e5_standin_consent_status";

    private final Context context;

    c_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Called when the consent information is updated. */
    public interface b_2 {
        void a();
    }

    /** Called when the update fails. */
    public interface a_2 {
        void a(e_2 error);
    }

    /**
     * Requests an update of the consent information. The status lives on this device only, so
     * the update always succeeds.
     */
    public void b(Activity activity, d_2 params, final b_2 onUpdated, a_2 onFailed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onUpdated.a();
            }
        });
    }

    /** Whether a consent form is available: always. */
    public boolean a() {
        return true;
    }

    /** The consent status: 2 (required) until consent is recorded, then 3 (obtained). */
    public int c() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_STATUS, STATUS_REQUIRED);
    }

    static void record(Context context, int status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_STATUS, status).apply();
    }
}
