/*
 * Robolectric tests for RateTracker that either call its methods or write values straight into its
 * SharedPreferences. They then reset singletons and load a new instance, so every read comes from
 * storage. Install dates, offer times and rate times are placed whole days or hours in the past to
 * test each threshold.
 */
package my.renvevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** RateTracker's launch count and install date, and its offer and rate windows. */
@RunWith(RobolectricTestRunner.class)
public class RateTrackerTest {

    /**
     * One day in milliseconds, kept as a long so the multiples below use long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Context context;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
    }

    /** A fresh tracker loaded from the saved preferences, with key set to value when key is given. */
    private RateTracker reloaded(String key, long value) throws Exception {
        if (key != null) {
            // The file and key names must match RateTracker's own. commit writes before the reload
            // reads.
            context.getSharedPreferences("my.renvevio.rate.pref_file.1", Context.MODE_PRIVATE)
                    .edit().putLong(key, value).commit();
        }
        // Drops the old instance so getInstance builds one that reads the edited value.
        TestSupport.resetSingletons();
        return RateTracker.getInstance(context);
    }

    @Test
    public void launchesAreCountedAndInstallDateIsSetOnce() throws Exception {
        long before = System.currentTimeMillis();
        RateTracker tracker = RateTracker.getInstance(context);
        tracker.incrementLaunchCount(context);
        long installDate = tracker.getInstallDate();
        // A second launch must not move the install date.
        tracker.incrementLaunchCount(context);

        // Passing null skips the preference write and only reloads.
        RateTracker reloaded = reloaded(null, 0);

        assertTrue(installDate >= before && installDate <= System.currentTimeMillis());
        assertEquals(2, reloaded.getLaunchCount());
        assertEquals(installDate, reloaded.getInstallDate());
    }

    @Test
    public void storedInstallDateIsKeptByFirstLaunch() throws Exception {
        // 36 hours ago, which is one whole day. So the install is older than 1 day but not older
        // than 2.
        long installed = System.currentTimeMillis() - 36 * 60 * 60 * 1000L;
        RateTracker tracker = reloaded("my.renvevio.rate.install_date.1", installed);

        tracker.incrementLaunchCount(context);

        assertEquals(installed, tracker.getInstallDate());
        assertEquals(1, tracker.getDaysSinceInstall());
        assertTrue(tracker.isInstallOlderThanDays(1));
        assertFalse(tracker.isInstallOlderThanDays(2));
    }

    @Test
    public void offersAreDueDailyAndEveryFiveDays() throws Exception {
        RateTracker tracker = RateTracker.getInstance(context);
        // With nothing recorded yet, the daily offer is due.
        assertTrue(tracker.isDailyOfferDue());
        tracker.recordOffersShown(context);
        assertFalse(tracker.isDailyOfferDue());

        String key = "renvevio.user.engagement.offers_datetime.0";
        // Offers shown 2 days ago: the daily offer is due, but the five-day one is not until more
        // than five days have passed, as the 6-day case shows.
        RateTracker twoDays = reloaded(key, System.currentTimeMillis() - 2 * DAY);
        assertTrue(twoDays.isDailyOfferDue());
        assertFalse(twoDays.isFiveDayOfferDue());
        assertTrue(reloaded(key, System.currentTimeMillis() - 6 * DAY).isFiveDayOfferDue());
    }

    @Test
    public void rateWindowOpensDaysAfterTheLastRate() throws Exception {
        RateTracker tracker = RateTracker.getInstance(context);
        tracker.recordLastRate(context);
        // Just rated, so the 3-day window is still closed.
        assertFalse(tracker.isLastRateOlderThanDays(3));

        // Rated 4 days ago: older than 3 days but not older than 5.
        RateTracker reloaded = reloaded("renvevio.user.engagement.last.rate.1", System.currentTimeMillis() - 4 * DAY);
        assertTrue(reloaded.isLastRateOlderThanDays(3));
        assertFalse(reloaded.isLastRateOlderThanDays(5));
    }
}
