package app.config;

/**
 * The flash pattern of one app's notifications: how many flashes, the pause between them and the
 * length of each, in ms.
 */
public class AppBlinkRule {

    private final String packageName;
    private final int announcements;
    private final int blinkInterval;
    private final int blinkLength;

    public AppBlinkRule(String packageName, int announcements, int blinkInterval, int blinkLength) {
        this.packageName = packageName;
        this.announcements = announcements;
        this.blinkInterval = blinkInterval;
        this.blinkLength = blinkLength;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getAnnouncements() {
        return announcements;
    }

    public int getBlinkInterval() {
        return blinkInterval;
    }

    public int getBlinkLength() {
        return blinkLength;
    }
}
