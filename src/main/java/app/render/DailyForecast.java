package app.render;

/** One day of the forecast: rounded high and low, short day name ("Mon") and icon key. */
public final class DailyForecast {
    public final int high;
    public final int low;
    public final String day;
    public final String icon;

    public DailyForecast(int high, int low, String day, String icon) {
        this.high = high;
        this.low = low;
        this.day = day;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DailyForecast)) {
            return false;
        }
        DailyForecast o = (DailyForecast) other;
        return high == o.high && low == o.low && day.equals(o.day) && icon.equals(o.icon);
    }

    @Override
    public int hashCode() {
        return ((high * 31 + low) * 31 + day.hashCode()) * 31 + icon.hashCode();
    }
}
