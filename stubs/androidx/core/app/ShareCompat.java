package androidx.core.app;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for AndroidX Core's ShareCompat: builds an ACTION_SEND intent and opens the chooser for
 * it.
 */
public final class ShareCompat {

    private ShareCompat() {
    }

    public static class IntentBuilder {

        private final Activity activity;
        private final Intent intent = new Intent(Intent.ACTION_SEND);

        private IntentBuilder(Activity activity) {
            this.activity = activity;
        }

        public static IntentBuilder from(Activity activity) {
            return new IntentBuilder(activity);
        }

        /** Sets the MIME type. */
        public IntentBuilder setType(String type) {
            intent.setType(type);
            return this;
        }

        /** Adds an e-mail recipient. */
        public IntentBuilder addEmailTo(String address) {
            String[] old = intent.getStringArrayExtra(Intent.EXTRA_EMAIL);
            String[] all = old == null ? new String[1] : java.util.Arrays.copyOf(old, old.length + 1);
            all[all.length - 1] = address;
            intent.putExtra(Intent.EXTRA_EMAIL, all);
            return this;
        }

        /** Sets the subject. */
        public IntentBuilder setSubject(String subject) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            return this;
        }

        /** Sets the text. */
        public IntentBuilder setText(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        /** Opens the chooser. */
        public void startChooser() {
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }
}
