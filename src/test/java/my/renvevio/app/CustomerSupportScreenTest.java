/*
 * Opens CustomerSupportActivity through Robolectric and checks what each control starts or
 * changes. The send button starts a chooser that wraps an ACTION_SEND e-mail, which sentEmail
 * unwraps. Ticking the log box adds the tail of the diagnostics log as the e-mail text. The links
 * start a web page view and the notification listener settings. The consent options show a consent
 * form, which moves the status from REQUIRED to OBTAINED. Without a network, two links are hidden.
 * The up-arrow test swaps in a subclass registered under the real activity's info, so it can
 * capture the parent intent.
 */
package my.renvevio.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.kapron.ap.renvevio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The support screen: the support e-mail with its optional log, the links, the consent options and the up arrow. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSupportScreenTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void sendOpensAChooserForAnEmailToSupport() {
        CustomerSupportActivity screen = open();
        screen.findViewById(R.id.customerSupportSendDiagnosticsButton).performClick();

        // sentEmail also checks that the started intent is a chooser before unwrapping it.
        Intent email = sentEmail(screen);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The message/rfc822 type limits the chooser to apps that send e-mail.
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{"support@developer.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String subject = email.getStringExtra(Intent.EXTRA_SUBJECT);
        // Only the two ends of the subject are checked. The subject is passed as the failure
        // message so that a mismatch shows it.
        assertTrue(subject, subject.startsWith("[SFC]["));
        assertTrue(subject, subject.endsWith("[797] " + screen.getString(R.string.diagnostics_feedback_subject)));
        // With the log box left unticked, no text is attached.
        assertNull(email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tickedLogAttachesTheLastSixtyThousandCharactersOfTheDiagnosticsLog() {
        MyRenveVioApp.getDiagnosticLogger().logMessage(app, "oldest-entry", true);
        // This 70000-character entry pushes the log well past 60000 characters. The oldest entry
        // then falls outside the kept tail, while the newest entry, logged last, stays inside it.
        MyRenveVioApp.getDiagnosticLogger().logMessage(app, "x".repeat(70000), true);
        MyRenveVioApp.getDiagnosticLogger().logMessage(app, "newest-entry", true);
        CustomerSupportActivity screen = open();
        screen.findViewById(R.id.chkDiagnosticLog).performClick();
        screen.findViewById(R.id.customerSupportSendDiagnosticsButton).performClick();

        String text = sentEmail(screen).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("---DIAGNOSTICS--\n"));
        // The text is the header followed by exactly 60000 characters, whatever the full length of
        // the log.
        assertEquals("---DIAGNOSTICS--\n".length() + 60000, text.length());
        assertTrue(text.contains("newest-entry"));
        assertFalse(text.contains("oldest-entry"));
    }

    @Test
    public void linksOpenThePrivacyPolicyAndTheNotificationListenerSettings() {
        CustomerSupportActivity screen = open();
        screen.findViewById(R.id.customerSupportPrivacyPolicy).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("https://developer.example/mobile-applications-policy-fc.html"), page.getData());

        screen.findViewById(R.id.customerSupportOpenAccSettings).performClick();
        // The settings are started for a result with ACC_REQUEST_CODE, so the screen can recognise
        // their return.
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.intent.getAction());
        assertEquals(CustomerSupportActivity.ACC_REQUEST_CODE, settings.requestCode);
    }

    @Test
    public void adsConsentLinkShowsTheConsentForm() {
        assertConsentFormShownBy(R.id.customerSupportAdsConsent);
    }

    @Test
    public void adsPrivacyOptionsShowTheConsentForm() {
        assertConsentFormShownBy(R.id.customerSupportAdsPrivacyOptions);
    }

    @Test
    public void withoutANetworkTheConsentAndDataDeleteLinksAreHidden() {
        // The network is removed before the screen is opened, because the links are checked as
        // soon as setup is done.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        CustomerSupportActivity screen = open();

        assertEquals(View.GONE, screen.findViewById(R.id.customerSupportAdsConsent).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.customerSupportDataDelete).getVisibility());
    }

    /** Robolectric carries out no navigateUpTo, so a subclass records the parent that onNavigateUp goes up to. */
    @Test
    public void upArrowNavigatesUpToTheMainScreen() throws Exception {
        PackageManager packageManager = app.getPackageManager();
        // The real activity's info is copied under the subclass name, so the subclass keeps the
        // same theme and declared parent, and Robolectric can start it.
        ActivityInfo info = new ActivityInfo(packageManager.getActivityInfo(new ComponentName(app, CustomerSupportActivity.class), 0));
        info.name = UpRecordingScreen.class.getName();
        shadowOf(packageManager).addOrUpdateActivity(info);
        UpRecordingScreen screen = Robolectric.buildActivity(UpRecordingScreen.class).setup().get();

        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton, so clicking every ImageButton reaches
        // the up arrow.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }

        assertEquals(MainScreenActivity.class.getName(), screen.upTo.getComponent().getClassName());
    }

    /**
     * The class is public and static so that Robolectric can create it as an activity.
     */
    public static class UpRecordingScreen extends CustomerSupportActivity {

        private Intent upTo;

        @Override
        public boolean onNavigateUp() {
            // The parent intent is recorded before super, because the up navigation itself never
            // happens under Robolectric.
            upTo = getParentActivityIntent();
            return super.onNavigateUp();
        }
    }

    private CustomerSupportActivity open() {
        return Robolectric.buildActivity(CustomerSupportActivity.class).setup().get();
    }

    private static Intent sentEmail(CustomerSupportActivity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The e-mail intent travels inside the chooser as its EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    /** The consent status stays required until a consent form is shown, which records it obtained. */
    private void assertConsentFormShownBy(int option) {
        // A fresh screen starts with the consent status REQUIRED. Idling the main looper after the
        // click runs the form's posted callbacks before the status is checked.
        CustomerSupportActivity screen = open();
        assertEquals(ConsentInformation.ConsentStatus.REQUIRED,
                UserMessagingPlatform.getConsentInformation(app).getConsentStatus());

        screen.findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ConsentInformation.ConsentStatus.OBTAINED,
                UserMessagingPlatform.getConsentInformation(app).getConsentStatus());
    }
}
