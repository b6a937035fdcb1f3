package app.render;

/**
 * The place the forecast is fetched for, from the saved latitude, longitude and city name.
 */
public final class Location {
    public final double latitude;
    public final double longitude;
    public final String city;

    public Location(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    @Override
    public String toString() {
        return "Location(latitude=" + latitude + ", longitude=" + longitude + ", city=" + city + ")";
    }
}
