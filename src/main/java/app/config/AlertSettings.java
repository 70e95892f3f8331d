/*
 * Holds the flash setup for calls, SMS and notifying apps as plain fields, plus helpers that turn
 * seek-bar positions into milliseconds and back. The enabled apps live in one comma-joined string;
 * packageList splits it when needed, and isPackageEnabled, addPackage and removePackage all work
 * through that split. Per-app rules sit in a raw Set of AppBlinkRule matched by package name in
 * the loops, since AppBlinkRule defines no equals. getAppRule falls back to the SMS pattern for a
 * package without its own rule.
 */
package app.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Flash patterns for calls and SMS, the apps whose notifications flash, each app's own pattern,
 * the flash mode and stop-on-shake. AlertPrefs loads and saves it.
 */
public class AlertSettings {

    private int callAnnouncements;
    private int callBlinkInterval;
    private int callBlinkLength;
    private int smsAnnouncements;
    private int smsBlinkInterval;
    private int smsBlinkLength;
    /**
     * Package names separated by ','.
     */
    private String notificationApps = "";
    private int flashMode;
    private boolean stopOnFlash;
    /**
     * setAppRule keeps at most one rule per package, but setPerAppRules installs whatever set it
     * is given.
     */
    private Set perAppRules = new HashSet();

    /**
     * Pause bar steps 0..29 give 100 ms to 3000 ms, in steps of 100 ms.
     */
    public static int intervalFromProgress(int progress) {
        // E.g. progress 9 gives 1000 ms, and the maximum 29 gives 3000 ms.
        return 100 + progress * 100;
    }

    public static int progressFromInterval(int interval) {
        // Integer division rounds toward zero, so 1050 gives 9, which maps back to 1000 ms; 99
        // gives 0 and 0 gives -1.
        return (interval - 100) / 100;
    }

    public static int getMaxIntervalProgress() {
        return 29;
    }

    /**
     * Length bar steps 0..19 give 50 ms to 1000 ms, in steps of 50 ms.
     */
    public static int durationFromProgress(int progress) {
        // E.g. the maximum progress 19 gives 1000 ms.
        return 50 + progress * 50;
    }

    public static int progressFromDuration(int duration) {
        // (125 - 50) / 50 = 1, so 125 maps back to 100 ms.
        return (duration - 50) / 50;
    }

    public static int getMaxDurationProgress() {
        return 19;
    }

    private List packageList() {
        List packages = new ArrayList();
        // split drops trailing empty strings, and the empty check drops those left by leading or
        // doubled commas, e.g. ",a,,b" gives [a, b].
        for (String name : notificationApps.split(",")) {
            if (!name.isEmpty()) {
                packages.add(name);
            }
        }
        return packages;
    }

    public boolean isPackageEnabled(String packageName) {
        // Matches whole names only, so "com.a" does not match "com.ab".
        return packageList().contains(packageName);
    }

    public void addPackage(String packageName) {
        if (!isPackageEnabled(packageName)) {
            // The first package is stored without a leading comma.
            notificationApps = notificationApps.isEmpty() ? packageName : notificationApps + "," + packageName;
        }
    }

    public void removePackage(String packageName) {
        List packages = packageList();
        // Removes every occurrence; rejoining also drops any empty entries from the stored string.
        packages.removeAll(Arrays.asList(packageName));
        notificationApps = String.join(",", packages);
    }

    /**
     * The package's own rule, else a rule for it with the SMS pattern.
     */
    public AppBlinkRule getAppRule(String packageName) {
        for (Object rule : perAppRules) {
            if (((AppBlinkRule) rule).getPackageName().equals(packageName)) {
                return (AppBlinkRule) rule;
            }
        }
        // The fallback rule is not stored; a change to it only sticks once it is passed to
        // setAppRule.
        return new AppBlinkRule(packageName, smsAnnouncements, smsBlinkInterval, smsBlinkLength);
    }

    /**
     * Replaces any rule of the same package.
     */
    public void setAppRule(AppBlinkRule rule) {
        // Removes every rule of the same package through the iterator, which avoids a
        // ConcurrentModificationException while walking the set.
        for (Iterator it = perAppRules.iterator(); it.hasNext(); ) {
            if (((AppBlinkRule) it.next()).getPackageName().equals(rule.getPackageName())) {
                it.remove();
            }
        }
        perAppRules.add(rule);
    }

    public int getCallAnnouncements() {
        return callAnnouncements;
    }

    public void setCallAnnouncements(int callAnnouncements) {
        this.callAnnouncements = callAnnouncements;
    }

    public int getCallBlinkInterval() {
        return callBlinkInterval;
    }

    public void setCallBlinkInterval(int callBlinkInterval) {
        this.callBlinkInterval = callBlinkInterval;
    }

    public int getCallBlinkLength() {
        return callBlinkLength;
    }

    public void setCallBlinkLength(int callBlinkLength) {
        this.callBlinkLength = callBlinkLength;
    }

    public int getSmsAnnouncements() {
        return smsAnnouncements;
    }

    public void setSmsAnnouncements(int smsAnnouncements) {
        this.smsAnnouncements = smsAnnouncements;
    }

    public int getSmsBlinkInterval() {
        return smsBlinkInterval;
    }

    public void setSmsBlinkInterval(int smsBlinkInterval) {
        this.smsBlinkInterval = smsBlinkInterval;
    }

    public int getSmsBlinkLength() {
        return smsBlinkLength;
    }

    public void setSmsBlinkLength(int smsBlinkLength) {
        this.smsBlinkLength = smsBlinkLength;
    }

    public String getNotificationApps() {
        return notificationApps;
    }

    public void setNotificationApps(String notificationApps) {
        this.notificationApps = notificationApps;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public boolean isStopOnFlash() {
        return stopOnFlash;
    }

    public void setStopOnFlash(boolean stopOnFlash) {
        this.stopOnFlash = stopOnFlash;
    }

    /**
     * Returns the live set, so changes made to it reach this object.
     */
    public Set getPerAppRules() {
        return perAppRules;
    }

    public void setPerAppRules(Set perAppRules) {
        this.perAppRules = perAppRules;
    }
}
