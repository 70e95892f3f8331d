/*
 * Installs two fake packages in Robolectric's package manager, one with a MAIN/LAUNCHER activity
 * and one without. It then opens AppFilterActivity2 and finds list rows by the package name they
 * show. Ticking a row's box stores the package as enabled in AlertPrefs and starts
 * NotificationSettingsActivity with the package as an extra. Unticking it clears the flag and
 * starts nothing.
 */
package my.renvevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.alerts.AlertPrefs;

import com.kapron.ap.renvevio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The app filter: lists launchable apps; ticking one enables its flashes and opens its settings. */
@RunWith(RobolectricTestRunner.class)
public class AppFilterScreenTest {

    private static final String MAIL = "com.example.mail";

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        // Each test starts with both packages installed before the screen is opened.
        install(MAIL, "Example Mail", true);
        install("com.example.service", "Background Service", false);
    }

    @Test
    public void listsLaunchableAppsAndTickingOneEnablesItAndOpensItsSettings() throws Exception {
        AppFilterActivity2 screen = Robolectric.buildActivity(AppFilterActivity2.class).setup().get();
        // The rows are not there right after setup, so the test polls until the mail row appears.
        TestSupport.waitFor(() -> row(screen, MAIL) != null);
        View row = row(screen, MAIL);
        assertEquals("Example Mail", ((TextView) row.findViewById(R.id.appLabel)).getText().toString());
        // The service package has no launcher activity, so it gets no row.
        assertNull(row(screen, "com.example.service"));

        row.findViewById(R.id.appCheckBox).performClick();

        assertTrue(new AlertPrefs().getSettings(app).isPackageEnabled(MAIL));
        // getNextStartedActivity takes the intent off the queue. The later null check therefore
        // sees only what the untick started.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotificationSettingsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(MAIL, opened.getStringExtra("NOTIFICATION_CONFIG_PACKAGE"));

        row.findViewById(R.id.appCheckBox).performClick();

        assertFalse(new AlertPrefs().getSettings(app).isPackageEnabled(MAIL));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Installs an app with an icon, with or without a launcher activity. */
    private void install(String packageName, String label, boolean launchable) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.nonLocalizedLabel = label;
        // An app drawable stands in as the icon.
        info.icon = R.drawable.ic_image_flash_on_42dp;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = info;
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(packageInfo);
        if (launchable) {
            // Only the MAIN/LAUNCHER filter matters for the listing, so the activity name just
            // needs to belong to the package.
            ComponentName launcher = new ComponentName(packageName, packageName + ".Inbox");
            packages.addActivityIfNotPresent(launcher);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(launcher, filter);
        }
    }

    /** The list row showing the package, or null. */
    private static View row(AppFilterActivity2 screen, String packageName) {
        // The list holds a single child that contains the rows, so the search goes one level down.
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.appsFilterList)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView shown = rows.getChildAt(i).findViewById(R.id.appPackage);
            // The first row whose package text matches is returned.
            if (packageName.equals(shown.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
