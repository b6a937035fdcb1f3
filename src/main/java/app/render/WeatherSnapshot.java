/*
 * Holds one weather record: current, feels-like, high and low values, humidity, wind, rain chance,
 * UV index, sun times, place, a Fahrenheit flag, a time value and two lists. It provides
 * value-based equality, hashing and a text form. Every field is compared, hashed and printed in
 * declaration order. All fields are final and set once in the constructor.
 */
package app.render;

import java.util.ArrayList;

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

  /**
   * Stores every argument as given, with no checks; the days and hours lists are kept by
   * reference, so later changes made to them elsewhere show in this snapshot.
   */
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

  /**
   * Two snapshots are equal only when all eighteen fields match. Strings and lists use their own
   * equals, and uvIndex uses Float.compare, so NaN matches NaN while 0.0 and -0.0 differ.
   */
  @Override
  public final boolean equals(Object other) {
      if (this != other) {
          if (other instanceof WeatherSnapshot) {
              WeatherSnapshot snapshot = (WeatherSnapshot) other;
              if (this.temperature == snapshot.temperature && this.feelsLike == snapshot.feelsLike && this.description.equals(snapshot.description) && this.icon.equals(snapshot.icon) && this.high == snapshot.high && this.low == snapshot.low && this.humidity == snapshot.humidity && this.windSpeed == snapshot.windSpeed && this.windUnit.equals(snapshot.windUnit) && this.rainChance == snapshot.rainChance && Float.compare(this.uvIndex, snapshot.uvIndex) == 0 && this.sunrise.equals(snapshot.sunrise) && this.sunset.equals(snapshot.sunset) && this.place.equals(snapshot.place) && this.fahrenheit == snapshot.fahrenheit && this.time == snapshot.time && this.days.equals(snapshot.days) && this.hours.equals(snapshot.hours)) {
                  return true;
              }
          }
          return false;
      }
      return true;
  }

  /**
   * Builds a 31-based hash in the same field order as equals, feeding each field through the
   * MathUtils combine helpers and mixing the two lists in last through their own hashCode. Because
   * the lists can change, a snapshot used as a map key must keep its lists unchanged.
   */
  @Override
  public final int hashCode() {
      int hash = Integer.hashCode(this.temperature) * 31;
      int acc = MathUtils.combineString(MathUtils.combineString(MathUtils.combineInt(this.feelsLike, hash, 31), 31, this.description), 31, this.icon);
      int acc2 = MathUtils.combineInt(this.high, acc, 31);
      int acc3 = MathUtils.combineInt(this.low, acc2, 31);
      int acc4 = MathUtils.combineInt(this.humidity, acc3, 31);
      int acc5 = MathUtils.combineString(MathUtils.combineInt(this.windSpeed, acc4, 31), 31, this.windUnit);
      int acc6 = MathUtils.combineInt(this.rainChance, acc5, 31);
      int acc7 = MathUtils.combineLong(MathUtils.combineBoolean(MathUtils.combineString(MathUtils.combineString(MathUtils.combineString(MathUtils.combineFloat(this.uvIndex, acc6, 31), 31, this.sunrise), 31, this.sunset), 31, this.place), 31, this.fahrenheit), 31, this.time);
      // For example, an accumulator of 10 and a days hash of 5 give (5 + 10) * 31 = 465, and the
      // hours hash is then added.
      int acc8 = (this.days.hashCode() + acc7) * 31;
      return this.hours.hashCode() + acc8;
  }

  /**
   * Prints every field with a short label, such as temp for temperature and hi and lo for high and
   * low.
   */
  @Override
  public final String toString() {
      return "Snapshot(temp=" + this.temperature + ", feels=" + this.feelsLike + ", desc=" + this.description + ", icon=" + this.icon + ", hi=" + this.high + ", lo=" + this.low + ", humidity=" + this.humidity + ", wind=" + this.windSpeed + ", windUnit=" + this.windUnit + ", rain=" + this.rainChance + ", uv=" + this.uvIndex + ", sunrise=" + this.sunrise + ", sunset=" + this.sunset + ", place=" + this.place + ", fahrenheit=" + this.fahrenheit + ", time=" + this.time + ", days=" + this.days + ", hours=" + this.hours + ")";
  }
}
