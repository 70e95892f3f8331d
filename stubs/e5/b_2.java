package e5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's consent form, under the short names the code uses. Showing it
 * records the user's consent and reports the form dismissed, on the main looper.
 */
public class b_2 {

    private final Context context;

    b_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Called when the form is dismissed; the error is null when the form was shown. */
    public interface a_2 {
        void a(e_2 error);
    }

    /**
     * Shows the form. A finishing or destroyed activity can't show it: the error is reported and
     * nothing is recorded.
     */
    public void a(Activity activity, final a_2 onDismissed) {
        final e_2 error;
        if (activity.isFinishing() || activity.isDestroyed()) {
            error = new e_2("The activity can't show the consent form");
        } else {
            c_2.record(context, c_2.STATUS_OBTAINED);
            error = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onDismissed.a(error);
            }
        });
    }
}
