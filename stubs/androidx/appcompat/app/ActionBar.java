package androidx.appcompat.app;

/**
 * Stand-in for AndroidX AppCompat's action bar: the two calls the screens make, on the framework
 * action bar.
 */
public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the icon. */
    public void setIcon(int resId) {
        bar.setIcon(resId);
    }

    /** Shows or hides the home (up) button. */
    public void setDisplayHomeAsUpEnabled(boolean showHome) {
        bar.setDisplayHomeAsUpEnabled(showHome);
    }
}
