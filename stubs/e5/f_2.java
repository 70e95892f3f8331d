package e5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's entry point, under the short names the code uses: hands out the
 * consent information and loads consent forms. Callbacks come on the main looper.
 */
public class f_2 {

    private f_2() {
    }

    /** Called with a loaded consent form. */
    public interface b_2 {
        void b(e5.b_2 consentForm);
    }

    /** Called when a form fails to load. */
    public interface a_2 {
        void a(e_2 error);
    }

    /** The consent information of this device. */
    public static c_2 a(Context context) {
        return new c_2(context);
    }

    /** Loads a consent form. The form is part of the stand-in, so loading always succeeds. */
    public static void b(Context context, final b_2 onLoaded, a_2 onFailed) {
        final e5.b_2 form = new e5.b_2(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onLoaded.b(form);
            }
        });
    }
}
