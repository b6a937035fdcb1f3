package app.render;

/** One hour of the forecast: display time ("2 PM" or "14:00"), rounded temperature, icon key and two-digit hour label ("02"). */
public final class HourlyForecast {
    public final String time;
    public final int temp;
    public final String icon;
    public final String label;

    public HourlyForecast(String time, int temp, String icon, String label) {
        this.time = time;
        this.temp = temp;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HourlyForecast)) {
            return false;
        }
        HourlyForecast o = (HourlyForecast) other;
        return temp == o.temp && time.equals(o.time) && icon.equals(o.icon) && label.equals(o.label);
    }

    @Override
    public int hashCode() {
        return ((time.hashCode() * 31 + temp) * 31 + icon.hashCode()) * 31 + label.hashCode();
    }
}
