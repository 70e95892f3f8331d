/*
 * Writes IABTCF entries straight into the default SharedPreferences and asks ConsentHelper's
 * static methods, with consent strings built by bits as '0' and '1' characters indexed from 1. The
 * cases show that shouldShowAds needs vendor 755 in a string at least 755 long and purposes 1, 2,
 * 7, 9 and 10 each covered by consent or by legitimate interest with vendor 755 in the vendor
 * legitimate-interest string. hasAdsConsent needs that plus consent for purposes 3 and 4. Nothing
 * stored gives false for both.
 */
package app.diagnostics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import my.renvevio.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ConsentHelper's reading of the stored IABTCF consent strings: vendor 755, purposes, GDPR flag. */
@RunWith(RobolectricTestRunner.class)
public class ConsentHelperTest {

    private static final String ALL_PURPOSES = bits(10, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
    /**
     * 755 characters with only the last one set, so vendor 755 sits at index 754.
     */
    private static final String VENDOR_755 = bits(755, 755);

    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** A string of '0' of the given length with '1' at each 1-based position given. */
    private static String bits(int length, int... ones) {
        char[] chars = new char[length];
        java.util.Arrays.fill(chars, '0');
        for (int one : ones) {
            // Turns the 1-based position into an index; e.g. bits(5, 2, 5) gives 01001, and a
            // position of 0 or past the length throws.
            chars[one - 1] = '1';
        }
        return new String(chars);
    }

    private void store(String purposes, String vendors, String purposeLI, String vendorLI) {
        prefs.edit().putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_VendorConsents", vendors)
                .putString("IABTCF_PurposeLegitimateInterests", purposeLI)
                .putString("IABTCF_VendorLegitimateInterests", vendorLI).commit();
    }

    @Test
    public void fullConsentShowsAdsAndGivesAdsConsent() {
        store(ALL_PURPOSES, VENDOR_755, "", "");

        assertTrue(ConsentHelper.shouldShowAds(context));
        assertTrue(ConsentHelper.hasAdsConsent(context));
    }

    @Test
    public void missingOrTooShortVendorStringGivesNoConsent() {
        assertFalse(ConsentHelper.shouldShowAds(context));
        assertFalse(ConsentHelper.hasAdsConsent(context));

        // A 754-character vendor string can't reach position 755, so even full purposes and
        // legitimate interests give no ads.
        store(ALL_PURPOSES, bits(754, 754), ALL_PURPOSES, bits(754, 754));
        assertFalse(ConsentHelper.shouldShowAds(context));

        // Long enough, but the 1 sits at position 754, not 755.
        store(ALL_PURPOSES, bits(755, 754), "", "");
        assertFalse(ConsentHelper.shouldShowAds(context));
    }

    @Test
    public void adsConsentAlsoNeedsPurposesThreeAndFour() {
        // Purposes 3 and 4 are missing: ads show, but there is no ads consent.
        store(bits(10, 1, 2, 7, 9, 10), VENDOR_755, "", "");
        assertTrue(ConsentHelper.shouldShowAds(context));
        assertFalse(ConsentHelper.hasAdsConsent(context));

        store(bits(10, 2, 3, 4, 7, 9, 10), VENDOR_755, "", "");
        // Purpose 1 is missing, so ads don't show even with 3 and 4 set.
        assertFalse(ConsentHelper.shouldShowAds(context));
    }

    @Test
    public void eachVendorPurposeNeedsConsentOrLegitimateInterest() {
        // Purposes 2, 7, 9 and 10 are covered only by legitimate interest, which counts here
        // because vendor 755 is set in the vendor legitimate-interest string.
        store(bits(10, 1, 3, 4), VENDOR_755, bits(10, 2, 7, 9, 10), VENDOR_755);
        assertTrue(ConsentHelper.shouldShowAds(context));
        assertTrue(ConsentHelper.hasAdsConsent(context));

        store(bits(10, 1, 3, 4), VENDOR_755, bits(10, 2, 7, 9, 10), "");
        // Same purposes, but without vendor 755 in the legitimate-interest string, purpose
        // legitimate interest no longer counts.
        assertFalse(ConsentHelper.hasAdsConsent(context));

        store(bits(10, 1, 3, 4, 2, 7, 9), VENDOR_755, bits(10, 2, 7, 9), VENDOR_755);
        // Purpose 10 has neither consent nor legitimate interest, so both answers are false.
        assertFalse(ConsentHelper.shouldShowAds(context));
        assertFalse(ConsentHelper.hasAdsConsent(context));
    }

    @Test
    public void unreadableConsentShowsAdsButThrowsFromHasAdsConsent() {
        // An int under the key read as a string makes shouldShowAds answer true while
        // hasAdsConsent throws, since SharedPreferences.getString on an int entry throws
        // ClassCastException.
        prefs.edit().putInt("IABTCF_VendorConsents", 1).commit();

        assertTrue(ConsentHelper.shouldShowAds(context));
        assertThrows(ClassCastException.class, () -> ConsentHelper.hasAdsConsent(context));
    }

    @Test
    public void gdprAppliesOnlyWhenStoredAsOne() {
        assertFalse(ConsentHelper.isGdprApplicable(context));
        // Only the int 1 counts; the string "1" written next replaces it under the same key and
        // gives false.
        prefs.edit().putInt("IABTCF_gdprApplies", 1).commit();
        assertTrue(ConsentHelper.isGdprApplicable(context));
        prefs.edit().putString("IABTCF_gdprApplies", "1").commit();
        assertFalse(ConsentHelper.isGdprApplicable(context));
    }
}
