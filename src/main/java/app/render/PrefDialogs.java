/*
 * Composes the edit dialog only while the dialog state holds a key, and otherwise emits just an
 * empty group. A remembered text state holds the field's contents and is edited through a
 * remembered StateSetter. Confirm and dismiss run the save and close callbacks. A city save runs
 * saveCity, which geocodes either with the async listener or on a worker thread and posts the
 * result to storePlace on the main looper. storePlace writes the preferences and starts the widget
 * and weather updates.
 */
package app.render;

/**
 * The edit dialogs the settings rows open (StateLambda writes "name" or "city"
 * into the dialog state, the Pro row "redeem"): an alert dialog with a one-line text field, Save
 * and Cancel. Save stores the name (GlassPrefs.setUserName) or finds the city (saveCity); the
 * redeem dialog hands its code to the store's redeem page. All close the dialog by clearing the
 * state.
 */
public final class PrefDialogs {
    private PrefDialogs() {
    }

    public static void show(final MutableState dialog, Composer composer) {
        final Object which = dialog.getValue();
        // The group opens before the null check so that the early return can still close it; each
        // start must be paired with an end.
        composer.startReplaceGroup(-1190384800);
        if (which == null) {
            composer.endReplaceGroup();
            return;
        }
        final boolean city = "city".equals(which);
        final boolean redeem = "redeem".equals(which);
        final android.content.Context context = (android.content.Context) composer.consume(CompositionLocals.localContext);
        final ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.localPalette);
        // Remembered slots are read in order, first the text and then the setter, so the two must
        // not be reordered. The seed value is read only the first time this call site composes.
        Object textSlot = composer.rememberedValue();
        if (textSlot == ComposeUtils.empty) {
            textSlot = StateFactory.mutableStateOf(redeem ? "" : city ? GlassPrefs.getCity() : GlassPrefs.getUserName());
            composer.updateRememberedValue(textSlot);
        }
        final MutableState text = (MutableState) textSlot;
        Object changeSlot = composer.rememberedValue();
        if (changeSlot == ComposeUtils.empty) {
            changeSlot = new StateSetter(text, 3);
            composer.updateRememberedValue(changeSlot);
        }
        final ComposableContent onChange = (ComposableContent) changeSlot;
        // Passed both as alertDialog's first argument and to Cancel; it only clears the state and
        // saves nothing.
        final ChoiceCallback close = () -> {
            dialog.setValue(null);
            return Unit.INSTANCE;
        };
        final ChoiceCallback save = () -> {
            String value = (String) text.getValue();
            if (redeem) {
                // A blank code opens nothing, but the dialog still closes. For example, " AB 12 "
                // is trimmed to "AB 12" and encoded as "AB%2012".
                if (!value.trim().isEmpty()) {
                    IntentHelper.openUrl(context, "https://play.google.com/redeem?code=" + android.net.Uri.encode(value.trim()));
                }
            } else if (city) {
                // The city lookup is asynchronous, so the dialog closes before the place is found
                // or rejected.
                saveCity(context, value);
            } else {
                GlassPrefs.setUserName(value);
            }
            dialog.setValue(null);
            return Unit.INSTANCE;
        };
        Function2 confirm = (c, f) -> {
            ColorUtils.primaryButton(redeem ? "Redeem" : "Save", save, null, null, (Composer) c, 0, 12);
            return Unit.INSTANCE;
        };
        Function2 dismiss = (c, f) -> {
            ColorUtils.secondaryButton("Cancel", close, null, (Composer) c, 0, 4);
            return Unit.INSTANCE;
        };
        Function2 title = redeem ? new WidgetContentLambda(8, (byte) 0) : (c, f) -> {
            MainUi.text(city ? "City" : "Your name", null, palette.textPrimary, 20.0f, true, 1, (Composer) c);
            return Unit.INSTANCE;
        };
        Function2 field = (c, f) -> {
            MainUi.column(EmptyModifier.INSTANCE, 8.0f, null, (Composer) c, (c2, f2) -> {
                Composer fc = (Composer) c2;
                if (redeem) {
                    new WidgetContentLambda(9, (byte) 0).invoke(fc, 0);
                }
                TextStyle style = new TextStyle(palette.textPrimary, Units.sp(16), null, ThemeLocals.fontFamily, 0L, 0, 0, 0L, 16777180);
                Modifier box = MainUi.card(androidx.compose.foundation.layout.d.a, palette.surfaceAlt, 12.0f);
                // The field is drawn on a rounded surfaceAlt card padded 12 by 10, with the cursor
                // in the accent colour.
                TextFieldKt.basicTextField((String) text.getValue(), onChange, androidx.compose.foundation.layout.c.g(box, 12.0f, 10.0f), false, style,
                        null, null, true, 0, 0, null, null, null, new SolidBrush(palette.accent), null, fc, 100663344, 0, 48856);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        };
        AlertDialogs.alertDialog(close, confirm, null, dismiss, title, field, null, 0L, 0L, 0L, 0L, null, composer, 0,
                0x80 | 0x100 | 0x400 | 0x800 | 0x2000);
        composer.endReplaceGroup();
    }

    /**
     * Built from the application context, so the cached instance keeps no activity alive.
     */
    private static android.location.Geocoder geocoder;

    /** The platform's geocoder, one for the app. */
    public static android.location.Geocoder geocoder(android.content.Context context) {
        if (geocoder == null) {
            geocoder = new android.location.Geocoder(context.getApplicationContext());
        }
        return geocoder;
    }

    /**
     * Finds name with the platform's Geocoder (its listener from API 33, the blocking call off the
     * main thread below it), then stores the place on the main thread (storePlace).
     */
    static void saveCity(final android.content.Context context, String name) {
        final String query = name.trim();
        final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        // An empty name skips the lookup; storePlace then shows "City not found" and leaves the
        // stored place unchanged.
        if (query.isEmpty()) {
            storePlace(context, query, null);
        } else if (android.os.Build.VERSION.SDK_INT >= 33) {
            // Asks for at most one match, since storePlace uses only the first.
            geocoder(context).getFromLocationName(query, 1, new android.location.Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(java.util.List<android.location.Address> found) {
                    // The listener's thread is not the main one, so the result is posted to the
                    // main looper before Toast and preference work run.
                    main.post(() -> storePlace(context, query, found));
                }

                @Override
                public void onError(String message) {
                    // A geocoder error is handled like an empty result.
                    main.post(() -> storePlace(context, query, null));
                }
            });
        } else {
            // Below API 33 only the blocking call exists, so it runs on a fresh thread, and an
            // IOException counts as no match.
            new Thread(() -> {
                java.util.List<android.location.Address> found;
                try {
                    found = geocoder(context).getFromLocationName(query, 1);
                } catch (java.io.IOException e) {
                    found = null;
                }
                // Copied into a final local so the posted lambda can capture it.
                java.util.List<android.location.Address> result = found;
                main.post(() -> storePlace(context, query, result));
            }).start();
        }
    }

    /**
     * Stores the first address found as "lat", "lon", "city_cc" and "city", then forces a weather
     * fetch and redraws the widgets. Nothing found keeps the stored place, and a toast says so.
     */
    static void storePlace(android.content.Context context, String query, java.util.List<android.location.Address> found) {
        // The first address must carry both coordinates, otherwise the stored place stays as it
        // was.
        if (found == null || found.isEmpty() || !found.get(0).hasLatitude() || !found.get(0).hasLongitude()) {
            android.widget.Toast.makeText(context, "City not found", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        android.location.Address place = found.get(0);
        GlassPrefs.sp.edit().putString("lat", String.valueOf(place.getLatitude()))
                .putString("lon", String.valueOf(place.getLongitude()))
                .putString("city_cc", place.getCountryCode() != null ? place.getCountryCode() : "")
                .putString("city", place.getLocality() != null ? place.getLocality() : query).apply();
        // Listeners are notified only after the edit has been applied, so they read the new
        // coordinates.
        GlassPrefs.notifyChanged();
        WidgetUpdater.launchUpdateWithDefaults(context, null, null, null, 14);
        WeatherRefreshJob.launch(context, true);
    }
}
