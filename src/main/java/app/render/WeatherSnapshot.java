package app.render;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Value holder for one weather reading. Fields are final, but the two lists are stored as passed
 * in, not copied, so later changes to them show through here.
 */
public final class WeatherSnapshot {
  public final int temperature;
  public final int feelsLike;
  public final String description;
  public final String icon;
  public final int high;
  public final int low;
  public final int humidity;
  public final int windSpeed;
  public final String windUnit;
  public final int rainChance;
  public final float uvIndex;
  public final String sunrise;
  public final String sunset;
  public final String place;
  public final boolean fahrenheit;
  public final long time;
  public final ArrayList days;
  public final ArrayList hours;

  public WeatherSnapshot(int temperature, int feelsLike, String description, String icon, int high, int low, int humidity, int windSpeed, String windUnit, int rainChance, float uvIndex, String sunrise, String sunset, String place, boolean fahrenheit, long time, ArrayList days, ArrayList hours) {
      this.temperature = temperature;
      this.feelsLike = feelsLike;
      this.description = description;
      this.icon = icon;
      this.high = high;
      this.low = low;
      this.humidity = humidity;
      this.windSpeed = windSpeed;
      this.windUnit = windUnit;
      this.rainChance = rainChance;
      this.uvIndex = uvIndex;
      this.sunrise = sunrise;
      this.sunset = sunset;
      this.place = place;
      this.fahrenheit = fahrenheit;
      this.time = time;
      this.days = days;
      this.hours = hours;
  }

  @Override
  public final boolean equals(Object other) {
      // Identity short-circuit. Every other path compares all eighteen fields.
      if (this != other) {
          if (other instanceof WeatherSnapshot) {
              WeatherSnapshot snapshot = (WeatherSnapshot) other;
              // The string fields and lists are compared with equals(), so a null in any of them
              // throws when this comparison reaches it. Float.compare treats NaN as equal to NaN
              // and 0.0 as different from -0.0.
              if (this.temperature == snapshot.temperature && this.feelsLike == snapshot.feelsLike && this.description.equals(snapshot.description) && this.icon.equals(snapshot.icon) && this.high == snapshot.high && this.low == snapshot.low && this.humidity == snapshot.humidity && this.windSpeed == snapshot.windSpeed && this.windUnit.equals(snapshot.windUnit) && this.rainChance == snapshot.rainChance && Float.compare(this.uvIndex, snapshot.uvIndex) == 0 && this.sunrise.equals(snapshot.sunrise) && this.sunset.equals(snapshot.sunset) && this.place.equals(snapshot.place) && this.fahrenheit == snapshot.fahrenheit && this.time == snapshot.time && this.days.equals(snapshot.days) && this.hours.equals(snapshot.hours)) {
                  return true;
              }
          }
          return false;
      }
      return true;
  }

  @Override
  public final int hashCode() {
      // Fields are folded in declaration order with multiplier 31. Any field added to equals must
      // also be added here, or equal snapshots could hash differently.
      int hash = Integer.hashCode(this.temperature) * 31;
      int acc = MathUtils.combineString(MathUtils.combineString(MathUtils.combineInt(this.feelsLike, hash, 31), 31, this.description), 31, this.icon);
      int acc2 = MathUtils.combineInt(this.high, acc, 31);
      int acc3 = MathUtils.combineInt(this.low, acc2, 31);
      int acc4 = MathUtils.combineInt(this.humidity, acc3, 31);
      int acc5 = MathUtils.combineString(MathUtils.combineInt(this.windSpeed, acc4, 31), 31, this.windUnit);
      int acc6 = MathUtils.combineInt(this.rainChance, acc5, 31);
      int acc7 = MathUtils.combineLong(MathUtils.combineBoolean(MathUtils.combineString(MathUtils.combineString(MathUtils.combineString(MathUtils.combineFloat(this.uvIndex, acc6, 31), 31, this.sunrise), 31, this.sunset), 31, this.place), 31, this.fahrenheit), 31, this.time);
      // List hashes depend on element order, as list equality does, so reordered days or hours
      // give unequal snapshots.
      int acc8 = (this.days.hashCode() + acc7) * 31;
      return this.hours.hashCode() + acc8;
  }

  @Override
  public final String toString() {
      // The lists are printed through their own toString, so long forecasts make this string long.
      return "Snapshot(temp=" + this.temperature + ", feels=" + this.feelsLike + ", desc=" + this.description + ", icon=" + this.icon + ", hi=" + this.high + ", lo=" + this.low + ", humidity=" + this.humidity + ", wind=" + this.windSpeed + ", windUnit=" + this.windUnit + ", rain=" + this.rainChance + ", uv=" + this.uvIndex + ", sunrise=" + this.sunrise + ", sunset=" + this.sunset + ", place=" + this.place + ", fahrenheit=" + this.fahrenheit + ", time=" + this.time + ", days=" + this.days + ", hours=" + this.hours + ")";
  }

  /**
   * Reads the open-meteo response stored in weather_json (current, daily and hourly blocks) the way
   * WeatherHelper.parseWeather does: rounded temperatures, today's high and low from daily entry 0,
   * forecasts from daily entry 1 on, and the six hours after the current one. Units and place come
   * from the preferences. Null when a required block or array is missing.
   */
  public static WeatherSnapshot parse(JSONObject root) {
      try {
          JSONObject current = root.getJSONObject("current");
          JSONObject daily = root.getJSONObject("daily");
          JSONObject hourly = root.getJSONObject("hourly");
          boolean h24 = GlassPrefs.is24Hour();
          int code = current.optInt("weather_code", 0);
          JSONArray dailyCodes = daily.getJSONArray("weather_code");
          JSONArray maxima = daily.getJSONArray("temperature_2m_max");
          JSONArray minima = daily.getJSONArray("temperature_2m_min");
          JSONArray dates = daily.getJSONArray("time");
          SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
          SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
          ArrayList days = new ArrayList();
          for (int i = 1; i < dates.length(); i++) {
              Date date = null;
              try {
                  date = dateFormat.parse(dates.getString(i));
              } catch (Exception ignored) {
              }
              days.add(new DailyForecast(MathUtil.roundToInt(maxima.optDouble(i)), MathUtil.roundToInt(minima.optDouble(i)),
                      date != null ? dayFormat.format(date) : "", weatherIconName(dailyCodes.optInt(i), true)));
          }
          JSONArray hourTimes = hourly.getJSONArray("time");
          JSONArray hourTemps = hourly.getJSONArray("temperature_2m");
          JSONArray hourCodes = hourly.getJSONArray("weather_code");
          JSONArray hourIsDay = hourly.optJSONArray("is_day");
          String currentTime = current.optString("time", "");
          String currentHour = currentTime.length() >= 13 ? currentTime.substring(0, 13) : "";
          int start = 0;
          for (int i = 0; i < hourTimes.length(); i++) {
              if (hourTimes.getString(i).startsWith(currentHour)) {
                  start = i;
                  break;
              }
          }
          SimpleDateFormat hourParse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
          SimpleDateFormat hourText = new SimpleDateFormat(h24 ? "HH:mm" : "h a", Locale.ENGLISH);
          SimpleDateFormat hourLabel = new SimpleDateFormat(h24 ? "HH" : "hh", Locale.ENGLISH);
          ArrayList hours = new ArrayList();
          for (int i = start + 1; i <= Math.min(start + 6, hourTimes.length() - 1); i++) {
              Date date = null;
              try {
                  date = hourParse.parse(hourTimes.getString(i));
              } catch (Exception ignored) {
              }
              boolean day = (hourIsDay != null ? hourIsDay.optInt(i, 1) : 1) == 1;
              hours.add(new HourlyForecast(date != null ? hourText.format(date) : "", MathUtil.roundToInt(hourTemps.optDouble(i)),
                      weatherIconName(hourCodes.optInt(i), day), date != null ? hourLabel.format(date) : ""));
          }
          JSONArray sunrises = daily.optJSONArray("sunrise");
          JSONArray sunsets = daily.optJSONArray("sunset");
          JSONArray rain = daily.optJSONArray("precipitation_probability_max");
          JSONArray uv = daily.optJSONArray("uv_index_max");
          boolean fahrenheit = GlassPrefs.isWeatherFahrenheit();
          String place = GlassPrefs.sp != null ? GlassPrefs.sp.getString("weather_place", "") : "";
          return new WeatherSnapshot(
                  MathUtil.roundToInt(current.optDouble("temperature_2m")),
                  MathUtil.roundToInt(current.optDouble("apparent_temperature")),
                  weatherCodeDescription(code),
                  weatherIconName(code, current.optInt("is_day", 1) == 1),
                  MathUtil.roundToInt(maxima.optDouble(0)),
                  MathUtil.roundToInt(minima.optDouble(0)),
                  current.optInt("relative_humidity_2m"),
                  MathUtil.roundToInt(current.optDouble("wind_speed_10m")),
                  fahrenheit ? "mph" : "km/h",
                  rain != null ? rain.optInt(0) : 0,
                  (float) (uv != null ? uv.optDouble(0) : 0.0d),
                  formatTime(sunrises != null ? sunrises.optString(0) : "", h24),
                  formatTime(sunsets != null ? sunsets.optString(0) : "", h24),
                  place != null ? place : "",
                  fahrenheit,
                  GlassPrefs.sp != null ? GlassPrefs.getWeatherTime() : 0L,
                  days, hours);
      } catch (Exception e) {
          return null;
      }
  }

  /** An open-meteo local time ("2024-05-01T05:38") as "5:38 AM", or "05:38" on a 24-hour clock; "" when it does not parse. */
  public static String formatTime(String raw, boolean h24) {
      try {
          Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US).parse(raw);
          return new SimpleDateFormat(h24 ? "HH:mm" : "h:mm a", Locale.ENGLISH).format(date);
      } catch (Exception e) {
          return "";
      }
  }

  /** The WMO weather code as text, as in WeatherHelper; unknown codes read "Cloudy". */
  public static String weatherCodeDescription(int code) {
      switch (code) {
          case 0: return "Clear sky";
          case 1: return "Mainly clear";
          case 2: return "Partly cloudy";
          case 3: return "Overcast";
          case 45: case 48: return "Foggy";
          case 51: case 53: case 55: return "Drizzle";
          case 56: case 57: return "Freezing drizzle";
          case 61: return "Light rain";
          case 63: return "Rain";
          case 65: return "Heavy rain";
          case 66: case 67: return "Freezing rain";
          case 71: return "Light snow";
          case 73: return "Snow";
          case 75: return "Heavy snow";
          case 77: return "Snow grains";
          case 80: case 81: return "Rain showers";
          case 82: return "Heavy showers";
          case 85: case 86: return "Snow showers";
          case 95: return "Thunderstorm";
          case 96: case 99: return "Storm & hail";
          default: return "Cloudy";
      }
  }

  /** The icon key (sun, moon, partly, partly_night, cloud, fog, drizzle, rain, snow, storm) of a WMO code, as in WeatherHelper. */
  public static String weatherIconName(int code, boolean isDay) {
      if (code == 0 || code == 1) return isDay ? "sun" : "moon";
      if (code == 2) return isDay ? "partly" : "partly_night";
      if (code == 3) return "cloud";
      if (code == 45 || code == 48) return "fog";
      if (code >= 51 && code <= 57) return "drizzle";
      if ((code >= 61 && code <= 67) || (code >= 80 && code <= 82)) return "rain";
      if ((code >= 71 && code <= 77) || code == 85 || code == 86) return "snow";
      if (code >= 95 && code <= 99) return "storm";
      return isDay ? "partly" : "partly_night";
  }
}
