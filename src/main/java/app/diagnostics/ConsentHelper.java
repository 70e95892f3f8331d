/*
 * Decides from IAB TCF consent strings in default SharedPreferences whether ads may be shown and
 * whether ad consent is given. Both public checks read the same four strings and test position 755
 * of the vendor consent and vendor legitimate-interest strings once. They pass those two flags to
 * hasAllPurposes and hasAllVendors, which read single '0'/'1' characters through hasConsentBit.
 * shouldShowAds requires purpose 1 and hasAdsConsent requires purposes 1, 3 and 4; both then test
 * ids 2, 7, 9 and 10.
 */
package app.diagnostics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import consent.AdsConsentForm;
import my.renvevio.app.MyRenveVioApp;

public class ConsentHelper {
    /**
     * With nothing stored, every string is empty, the position-755 flags are false and the result
     * is false. Any exception, such as a value stored as a non-String, is logged and yields true.
     */
    public static boolean shouldShowAds(Context context) {
        try {
            boolean showAds = true;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            List<Integer> purposesRequired = listOf(1);
            List<Integer> vendorsRequired = listOf(2, 7, 9, 10);
            String purposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
            String vendorConsent = prefs.getString("IABTCF_VendorConsents", "");
            String vendorLI = prefs.getString("IABTCF_VendorLegitimateInterests", "");
            String purposeLI = prefs.getString("IABTCF_PurposeLegitimateInterests", "");
            // vendor id is 755, we need to check if we store a consent for this right index
            boolean checkLI = hasConsentBit(vendorLI, 755);
            boolean checkVendorConsent = hasConsentBit(vendorConsent, 755);
            if (!hasAllPurposes(purposesRequired, purposeConsent, checkVendorConsent)) {
                showAds = false;
            }

            if (!hasAllVendors(vendorsRequired, purposeConsent, purposeLI, checkVendorConsent, checkLI)) {
                showAds = false;
            }
            return showAds;
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(context, "consShowAds?", true, ex);
        }
        return true;
    }

    /**
     * Unlike shouldShowAds it has no try/catch, so a failing preference read reaches the caller.
     */
    public static boolean hasAdsConsent(Context context) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        List<Integer> purposesRequired = listOf(1, 3, 4);
        List<Integer> vendorsRequired = listOf(2, 7, 9, 10);
        String purposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
        String vendorConsent = prefs.getString("IABTCF_VendorConsents", "");
        String vendorLI = prefs.getString("IABTCF_VendorLegitimateInterests", "");
        String purposeLI = prefs.getString("IABTCF_PurposeLegitimateInterests", "");
        // vendor id is 755, we need to check if we store a consent for this right index
        boolean checkLI = hasConsentBit(vendorLI, 755);
        boolean checkVendorConsent = hasConsentBit(vendorConsent, 755);

        if (!hasAllPurposes(purposesRequired, purposeConsent, checkVendorConsent)) {
            // check consent string for 1,2,3,4,7,9,10
            return false;
        }

        if (!hasAllVendors(vendorsRequired, purposeConsent, purposeLI, checkVendorConsent, checkLI)) {
            return false;
        }
        return true;
    }

    /**
     * Ids are 1-based: for "1011", id 3 reads charAt(2) and returns true, while id 5 fails the
     * length check, as any id does on an empty string.
     */
    private static boolean hasConsentBit(String purposes, int purposeId) {
        // ID in Consent String = Index -1!
        if (purposes.length() < purposeId) {
            return false;
        }
        return purposes.charAt(purposeId - 1) == '1';
    }

    /**
     * Fails at once when the vendor consent flag is false; otherwise every listed position must be
     * '1', and an empty list passes.
     */
    private static boolean hasAllPurposes(List<Integer> purposes, String purposesConsent, boolean checkVendor) {

        if (!checkVendor) {
            return false;
        }

        for (Integer purpose : purposes) {
            if (!hasConsentBit(purposesConsent, purpose)) {
                return false;
            }
        }
        return true;
    }

    /**
     * An id passes if its position is '1' in purposeLI while checkLI is set, or '1' in
     * purposesConsent while checkVendorConsent is set; the first id that passes neither way
     * returns false.
     */
    private static boolean hasAllVendors(List<Integer> vendors, String purposesConsent, String purposeLI, boolean checkVendorConsent, boolean checkLI) {
        for (Integer vendor : vendors) {
            if (!(hasConsentBit(purposeLI, vendor) && checkLI) && !(hasConsentBit(purposesConsent, vendor) && checkVendorConsent))
                return false;
        }
        return true;
    }

    /**
     * A missing key reads as the default 0 and gives false; a value stored as another type throws,
     * is logged, and also gives false.
     */
    public static boolean isGdprApplicable(Context context) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            int isInEu = prefs.getInt("IABTCF_gdprApplies", 0);
            return isInEu == 1;
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(context, "consgdprapply", true, ex);
        }
        return false;
    }

    /**
     * Shows the consent form again, so the user can change the choices made.
     */
    public static void showPrivacyOptions(Activity activity) {
        new AdsConsentForm().show(activity);
    }

    /**
     * A call with no arguments returns the shared empty list; otherwise the varargs array is
     * wrapped in an unmodifiable view. The raw return type lets the result be assigned to
     * List<Integer>.
     */
    public static List listOf(Object... elements) {
        return (elements.length > 0) ? Collections.unmodifiableList(Arrays.asList(elements)) : Collections.emptyList();
    }

}
