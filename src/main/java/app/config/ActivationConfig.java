/*
 * Mutable holder of the alert activation rules: a from/to pair of times of day with a flag saying
 * whether that range applies, and three separate requirements on wifi, the phone being muted and
 * the screen being off. It has plain getters and setters and checks no values.
 */
package app.config;

import app.schedule.TimeOfDay;

/**
 * When alerts may fire: an optional daily time range and the conditions that must hold.
 * ActivationSettingsStore loads and saves it.
 */
public class ActivationConfig {

    /**
     * Both times start null and are set independently of timeRangeEnabled and of each other.
     */
    private TimeOfDay activeFrom;
    private TimeOfDay activeTo;
    private boolean timeRangeEnabled;
    /**
     * Each requirement starts false, so a fresh config imposes no condition.
     */
    private boolean wifiConnectionRequired;
    private boolean phoneMutedRequired;
    private boolean screenOffRequired;

    public TimeOfDay getActiveFrom() {
        return activeFrom;
    }

    public void setActiveFrom(TimeOfDay activeFrom) {
        this.activeFrom = activeFrom;
    }

    public TimeOfDay getActiveTo() {
        return activeTo;
    }

    public void setActiveTo(TimeOfDay activeTo) {
        this.activeTo = activeTo;
    }

    public boolean isTimeRangeEnabled() {
        return timeRangeEnabled;
    }

    public void setTimeRangeEnabled(boolean timeRangeEnabled) {
        this.timeRangeEnabled = timeRangeEnabled;
    }

    public boolean isWifiConnectionRequired() {
        return wifiConnectionRequired;
    }

    public void setWifiConnectionRequired(boolean wifiConnectionRequired) {
        this.wifiConnectionRequired = wifiConnectionRequired;
    }

    public boolean isPhoneMutedRequired() {
        return phoneMutedRequired;
    }

    public void setPhoneMutedRequired(boolean phoneMutedRequired) {
        this.phoneMutedRequired = phoneMutedRequired;
    }

    public boolean isScreenOffRequired() {
        return screenOffRequired;
    }

    public void setScreenOffRequired(boolean screenOffRequired) {
        this.screenOffRequired = screenOffRequired;
    }
}
