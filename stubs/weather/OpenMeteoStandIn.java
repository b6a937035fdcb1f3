// Stand-in for the open-meteo forecast API (api.open-meteo.com/v1/forecast), which can't be reached here: a local HTTP server whose answers are computed from the request's coordinates and the clock.
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.LongSupplier;

/**
 * Serves GET /v1/forecast on 127.0.0.1 and a free port, in open-meteo's JSON form: "current",
 * "hourly" and "daily" blocks with their "_units", for the variables the request lists.
 * The weather is a model, not a canned answer: the sun (sunrise, sunset, is_day, UV) follows the
 * latitude, longitude and date; the temperature follows latitude, season and hour; cloud, rain,
 * wind and humidity vary by place and day through a hash of both. timezone=auto takes the time zone
 * from the longitude (whole hours). temperature_unit=fahrenheit and wind_speed_unit=mph convert the
 * values and units. Point the app at it with System.setProperty("weather.base", server.baseUrl()).
 */
public final class OpenMeteoStandIn implements AutoCloseable {
    /**
     * Only these seven current and hourly variables and the seven daily ones below are accepted,
     * and naming any other gives a 400 here, while open-meteo serves many more variables in each
     * block.
     */
    private static final Set<String> CURRENT = set("temperature_2m", "apparent_temperature", "relative_humidity_2m",
            "weather_code", "wind_speed_10m", "is_day", "precipitation_probability");
    private static final Set<String> HOURLY = CURRENT;
    private static final Set<String> DAILY = set("weather_code", "temperature_2m_max", "temperature_2m_min", "sunrise",
            "sunset", "precipitation_probability_max", "uv_index_max");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm", Locale.ROOT);

    private final HttpServer server;
    private final LongSupplier clock;
    private final AtomicInteger requests = new AtomicInteger();

    private OpenMeteoStandIn(LongSupplier clock) throws IOException {
        this.clock = clock;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/v1/forecast", this::handle);
        this.server.start();
    }

    /** Starts a server that uses the system clock. */
    public static OpenMeteoStandIn start() throws IOException {
        return new OpenMeteoStandIn(System::currentTimeMillis);
    }

    /** Starts a server whose "now" (epoch ms) comes from clock. */
    public static OpenMeteoStandIn start(LongSupplier clock) throws IOException {
        return new OpenMeteoStandIn(clock);
    }

    /** "http://127.0.0.1:<port>", the value for the weather.base property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort();
    }

    /** How many forecast requests were answered (with or without an error). */
    public int requestCount() {
        return this.requests.get();
    }

    @Override
    public void close() {
        this.server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        this.requests.incrementAndGet();
        int status = 200;
        String body;
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                throw new IllegalArgumentException("Only GET is supported");
            }
            body = forecast(query(exchange.getRequestURI().getRawQuery()), this.clock.getAsLong());
        } catch (IllegalArgumentException e) {
            status = 400;
            body = "{\"error\":true,\"reason\":\"" + e.getMessage().replace("\"", "'") + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
        return params;
    }

    private static List<String> variables(Map<String, String> params, String block, Set<String> known) {
        String value = params.get(block);
        List<String> names = new ArrayList<>();
        if (value == null || value.isEmpty()) {
            return names;
        }
        for (String name : value.split(",")) {
            name = name.trim();
            if (name.isEmpty()) {
                continue;
            }
            if (!known.contains(name)) {
                throw new IllegalArgumentException("Cannot initialize WeatherVariable from invalid String value " + name + " for key " + block);
            }
            names.add(name);
        }
        return names;
    }

    private static double coordinate(Map<String, String> params, String name, double limit) {
        String value = params.get(name);
        if (value == null) {
            throw new IllegalArgumentException("Parameter 'latitude' and 'longitude' must be set");
        }
        double parsed;
        try {
            parsed = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Cannot parse " + name + " '" + value + "'");
        }
        if (Double.isNaN(parsed) || Math.abs(parsed) > limit) {
            throw new IllegalArgumentException("Latitude must be in range of -90 to 90°. Longitude must be in range of -180 to 180°.");
        }
        return parsed;
    }

    /** The whole response for one request at time now (epoch ms). */
    static String forecast(Map<String, String> params, long now) {
        double lat = coordinate(params, "latitude", 90);
        double lon = coordinate(params, "longitude", 180);
        List<String> current = variables(params, "current", CURRENT);
        List<String> hourly = variables(params, "hourly", HOURLY);
        List<String> daily = variables(params, "daily", DAILY);
        int days = 7;
        if (params.containsKey("forecast_days")) {
            try {
                days = Integer.parseInt(params.get("forecast_days"));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Cannot parse forecast_days");
            }
            if (days < 0 || days > 16) {
                throw new IllegalArgumentException("Forecast days is invalid. Allowed range 0 to 16.");
            }
        }
        boolean fahrenheit = "fahrenheit".equals(params.get("temperature_unit"));
        // Any wind_speed_unit other than mph falls back to km/h here, including ms and kn, which
        // open-meteo also converts to.
        boolean mph = "mph".equals(params.get("wind_speed_unit"));
        String tz = params.getOrDefault("timezone", "GMT");
        // Any timezone other than auto leaves the offset at 0, so all times stay in GMT while the
        // given name is only echoed back; open-meteo applies the named zone, and for auto it finds
        // the zone from the coordinates, with its real name, abbreviation and daylight saving, not
        // a whole-hour slice of longitude.
        int offsetHours = "auto".equals(tz) ? (int) Math.round(lon / 15.0) : 0;
        ZoneOffset offset = ZoneOffset.ofHours(offsetHours);
        Model model = new Model(lat, lon, offsetHours, fahrenheit, mph);

        LocalDateTime localNow = LocalDateTime.ofInstant(Instant.ofEpochMilli(now), offset);
        LocalDateTime quarter = localNow.withSecond(0).withNano(0).withMinute(localNow.getMinute() / 15 * 15);
        LocalDate today = localNow.toLocalDate();

        StringBuilder json = new StringBuilder(4096);
        json.append('{');
        // These are the request's own coordinates rounded to three decimals; open-meteo echoes the
        // coordinates of the grid cell it used, which can differ slightly.
        field(json, "latitude", num(Math.round(lat * 1000) / 1000.0)).append(',');
        field(json, "longitude", num(Math.round(lon * 1000) / 1000.0)).append(',');
        // This is a fixed value, where open-meteo reports how long it took to build the answer.
        field(json, "generationtime_ms", "0.1").append(',');
        field(json, "utc_offset_seconds", String.valueOf(offsetHours * 3600)).append(',');
        String zoneName = offsetHours == 0 ? "GMT" : String.format(Locale.ROOT, "GMT%+d", offsetHours);
        field(json, "timezone", str("auto".equals(tz) ? zoneName : tz)).append(',');
        field(json, "timezone_abbreviation", str(zoneName)).append(',');
        // This is always 0.0 here, whereas open-meteo reports the ground height at the
        // coordinates.
        field(json, "elevation", "0.0");

        if (!current.isEmpty()) {
            json.append(",\"current_units\":{\"time\":\"iso8601\",\"interval\":\"seconds\"");
            for (String name : current) {
                json.append(',');
                field(json, name, str(model.unit(name)));
            }
            json.append("},\"current\":{");
            field(json, "time", str(MINUTE.format(quarter))).append(",\"interval\":900");
            for (String name : current) {
                json.append(',');
                field(json, name, model.hourValue(name, quarter));
            }
            json.append('}');
        }
        if (!hourly.isEmpty()) {
            json.append(",\"hourly_units\":{\"time\":\"iso8601\"");
            for (String name : hourly) {
                json.append(',');
                field(json, name, str(model.unit(name)));
            }
            json.append("},\"hourly\":{");
            List<LocalDateTime> hours = new ArrayList<>();
            for (int i = 0; i < days * 24; i++) {
                hours.add(today.atStartOfDay().plusHours(i));
            }
            json.append("\"time\":[");
            for (int i = 0; i < hours.size(); i++) {
                json.append(i == 0 ? "" : ",").append(str(MINUTE.format(hours.get(i))));
            }
            json.append(']');
            for (String name : hourly) {
                json.append(",\"").append(name).append("\":[");
                for (int i = 0; i < hours.size(); i++) {
                    json.append(i == 0 ? "" : ",").append(model.hourValue(name, hours.get(i)));
                }
                json.append(']');
            }
            json.append('}');
        }
        if (!daily.isEmpty()) {
            json.append(",\"daily_units\":{\"time\":\"iso8601\"");
            for (String name : daily) {
                json.append(',');
                field(json, name, str(model.unit(name)));
            }
            json.append("},\"daily\":{\"time\":[");
            for (int i = 0; i < days; i++) {
                json.append(i == 0 ? "" : ",").append(str(today.plusDays(i).toString()));
            }
            json.append(']');
            for (String name : daily) {
                json.append(",\"").append(name).append("\":[");
                for (int i = 0; i < days; i++) {
                    json.append(i == 0 ? "" : ",").append(model.dayValue(name, today.plusDays(i)));
                }
                json.append(']');
            }
            json.append('}');
        }
        return json.append('}').toString();
    }

    /** The weather at one place: pure functions of the place, the local date and hour. */
    static final class Model {
        final double lat;
        final double lon;
        final int offsetHours;
        final boolean fahrenheit;
        final boolean mph;

        Model(double lat, double lon, int offsetHours, boolean fahrenheit, boolean mph) {
            this.lat = lat;
            this.lon = lon;
            this.offsetHours = offsetHours;
            this.fahrenheit = fahrenheit;
            this.mph = mph;
        }

        String unit(String name) {
            switch (name) {
                case "temperature_2m":
                case "apparent_temperature":
                case "temperature_2m_max":
                case "temperature_2m_min":
                    return this.fahrenheit ? "°F" : "°C";
                case "relative_humidity_2m":
                case "precipitation_probability":
                case "precipitation_probability_max":
                    return "%";
                case "weather_code":
                    return "wmo code";
                case "wind_speed_10m":
                    return this.mph ? "mp/h" : "km/h";
                case "sunrise":
                case "sunset":
                    return "iso8601";
                default:
                    return "";
            }
        }

        /** 0..1, fixed for a place, a day and a salt. */
        double noise(LocalDate date, int salt) {
            long h = Double.doubleToLongBits(Math.round(this.lat * 100) / 100.0) * 31
                    + Double.doubleToLongBits(Math.round(this.lon * 100) / 100.0);
            h = h * 1_000_003L + date.toEpochDay();
            h = h * 1_000_033L + salt;
            h ^= h >>> 33;
            h *= 0xff51afd7ed558ccdL;
            h ^= h >>> 33;
            h *= 0xc4ceb9fe1a85ec53L;
            h ^= h >>> 33;
            return (h >>> 11) / (double) (1L << 53);
        }

        /** Solar declination in radians on that day. */
        double declination(LocalDate date) {
            return Math.toRadians(-23.44) * Math.cos(2 * Math.PI * (date.getDayOfYear() + 10) / 365.0);
        }

        /** Local solar noon in hours of local clock time. */
        double solarNoon(LocalDate date) {
            double b = 2 * Math.PI * (date.getDayOfYear() - 81) / 364.0;
            double equationOfTime = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
            return 12.0 + this.offsetHours - this.lon / 15.0 - equationOfTime / 60.0;
        }

        /** Half the day length in hours (0 in polar night, 12 in polar day). */
        double halfDay(LocalDate date) {
            double phi = Math.toRadians(this.lat);
            double cosH = (Math.sin(Math.toRadians(-0.83)) - Math.sin(phi) * Math.sin(declination(date)))
                    / (Math.cos(phi) * Math.cos(declination(date)));
            if (cosH >= 1) {
                return 0;
            }
            if (cosH <= -1) {
                return 12;
            }
            return Math.toDegrees(Math.acos(cosH)) / 15.0;
        }

        double sunriseHour(LocalDate date) {
            return Math.max(0, solarNoon(date) - halfDay(date));
        }

        double sunsetHour(LocalDate date) {
            return Math.min(23.99, solarNoon(date) + halfDay(date));
        }

        boolean isDay(LocalDateTime time) {
            double hour = time.getHour() + time.getMinute() / 60.0;
            LocalDate date = time.toLocalDate();
            return halfDay(date) > 0 && hour >= sunriseHour(date) && hour < sunsetHour(date);
        }

        /** WMO code of the day: mostly clear in the tropics' dry hash draws, wetter elsewhere. */
        int dayCode(LocalDate date) {
            double r = noise(date, 1);
            int code;
            if (r < 0.25) {
                code = 0;
            } else if (r < 0.42) {
                code = 1;
            } else if (r < 0.57) {
                code = 2;
            } else if (r < 0.70) {
                code = 3;
            } else if (r < 0.75) {
                code = 45;
            } else if (r < 0.82) {
                code = 51;
            } else if (r < 0.89) {
                code = 61;
            } else if (r < 0.93) {
                code = 63;
            } else if (r < 0.97) {
                code = 80;
            } else {
                code = 95;
            }
            if (code >= 51 && code != 95 && celsius(date, 6) < 1.0) {
                code = code == 63 ? 73 : code == 80 ? 85 : 71;
            }
            return code;
        }

        int hourCode(LocalDateTime time) {
            int code = dayCode(time.toLocalDate());
            double r = noise(time.toLocalDate(), 100 + time.getHour());
            if (code >= 51 && r < 0.35) {
                return 3;
            }
            if (code <= 3 && r > 0.8) {
                return Math.min(3, code + 1);
            }
            return code;
        }

        int rainChance(int code, LocalDate date, int salt) {
            int low;
            int high;
            if (code <= 1) {
                low = 0;
                high = 10;
            } else if (code <= 3) {
                low = 5;
                high = 30;
            } else if (code == 45) {
                low = 10;
                high = 25;
            } else if (code == 95) {
                low = 80;
                high = 100;
            } else {
                low = 55;
                high = 95;
            }
            return (int) Math.round(low + (high - low) * noise(date, salt));
        }

        /** Air temperature in °C at a local hour (fractional) of that day. */
        double celsius(LocalDate date, double hour) {
            double absLat = Math.abs(this.lat);
            double polar = Math.max(0, absLat - 60);
            double mean = 27.0 - 0.33 * absLat - 0.02 * polar * polar;
            double season = 0.18 * absLat * Math.cos(2 * Math.PI * (date.getDayOfYear() - 196) / 365.0);
            if (this.lat < 0) {
                season = -season;
            }
            double daily = (noise(date, 2) - 0.5) * 6.0;
            double clouds = dayCodeCloudiness(date);
            double swing = (2.5 + 3.5 * (1 - clouds)) * Math.cos(2 * Math.PI * (hour - 15.0) / 24.0);
            return mean + season + daily + swing;
        }

        private double dayCodeCloudiness(LocalDate date) {
            double r = noise(date, 1);
            return r < 0.42 ? 0.1 : r < 0.57 ? 0.4 : 0.9;
        }

        double windKmh(LocalDateTime time) {
            double base = 4.0 + 22.0 * noise(time.toLocalDate(), 3);
            return base * (0.7 + 0.6 * noise(time.toLocalDate(), 200 + time.getHour()));
        }

        int humidity(LocalDateTime time) {
            double hour = time.getHour() + time.getMinute() / 60.0;
            int code = hourCode(time);
            double value = 62 + 18 * Math.cos(2 * Math.PI * (hour - 4.0) / 24.0) + (code >= 51 ? 18 : 0)
                    + (noise(time.toLocalDate(), 4) - 0.5) * 20;
            return (int) Math.round(Math.max(15, Math.min(100, value)));
        }

        double apparentCelsius(LocalDateTime time) {
            double hour = time.getHour() + time.getMinute() / 60.0;
            double t = celsius(time.toLocalDate(), hour);
            double vapour = humidity(time) / 100.0 * 6.105 * Math.exp(17.27 * t / (237.7 + t));
            return t + 0.33 * vapour - 0.70 * (windKmh(time) / 3.6) - 4.0;
        }

        String temperature(double celsius) {
            return num1(this.fahrenheit ? celsius * 9 / 5 + 32 : celsius);
        }

        String hourValue(String name, LocalDateTime time) {
            double hour = time.getHour() + time.getMinute() / 60.0;
            switch (name) {
                case "temperature_2m":
                    return temperature(celsius(time.toLocalDate(), hour));
                case "apparent_temperature":
                    return temperature(apparentCelsius(time));
                case "relative_humidity_2m":
                    return String.valueOf(humidity(time));
                case "weather_code":
                    return String.valueOf(hourCode(time));
                case "wind_speed_10m":
                    return num1(this.mph ? windKmh(time) * 0.621371 : windKmh(time));
                case "is_day":
                    return isDay(time) ? "1" : "0";
                case "precipitation_probability":
                    return String.valueOf(rainChance(hourCode(time), time.toLocalDate(), 300 + time.getHour()));
                default:
                    throw new IllegalArgumentException("Unknown variable " + name);
            }
        }

        String dayValue(String name, LocalDate date) {
            switch (name) {
                case "weather_code":
                    return String.valueOf(dayCode(date));
                case "temperature_2m_max":
                    return temperature(celsius(date, 15.0));
                case "temperature_2m_min":
                    return temperature(celsius(date, 3.0));
                case "sunrise":
                    return str(MINUTE.format(date.atStartOfDay().plusMinutes(Math.round(sunriseHour(date) * 60))));
                case "sunset":
                    return str(MINUTE.format(date.atStartOfDay().plusMinutes(Math.round(sunsetHour(date) * 60))));
                case "precipitation_probability_max":
                    return String.valueOf(rainChance(dayCode(date), date, 5));
                case "uv_index_max": {
                    double elevation = 90.0 - Math.abs(this.lat - Math.toDegrees(declination(date)));
                    if (elevation <= 0) {
                        return "0.0";
                    }
                    double clear = 12.5 * Math.pow(Math.sin(Math.toRadians(elevation)), 2.5);
                    return num2(clear * (1.0 - 0.6 * dayCodeCloudiness(date)));
                }
                default:
                    throw new IllegalArgumentException("Unknown variable " + name);
            }
        }
    }

    private static Set<String> set(String... names) {
        return new LinkedHashSet<>(Arrays.asList(names));
    }

    private static StringBuilder field(StringBuilder json, String name, String value) {
        return json.append('"').append(name).append("\":").append(value);
    }

    private static String str(String value) {
        return '"' + value + '"';
    }

    private static String num(double value) {
        return String.format(Locale.ROOT, "%s", value);
    }

    private static String num1(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    private static String num2(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
