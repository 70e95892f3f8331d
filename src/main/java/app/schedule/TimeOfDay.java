package app.schedule;

import java.util.Locale;

/**
 * An hour and minute of the day, without date or time zone.
 */
public class TimeOfDay {

    private final int hour;
    private final int minute;

    public TimeOfDay(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Stored as minutes since midnight, so 18:30 is 1110.
     */
    public static TimeOfDay fromLong(long value) {
        return new TimeOfDay((int) (value / 60), (int) (value % 60));
    }

    public long toLong() {
        return hour * 60L + minute;
    }

    public boolean isSameTime(TimeOfDay other) {
        return toLong() == other.toLong();
    }

    public boolean isBefore(TimeOfDay other) {
        return toLong() < other.toLong();
    }

    public boolean isAfter(TimeOfDay other) {
        return toLong() > other.toLong();
    }

    /**
     * Two digits each, as 07:05.
     */
    public String format() {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
