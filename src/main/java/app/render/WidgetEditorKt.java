package app.render;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Patterns;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class WidgetEditorKt {
    public static final List colorPresets;
    public static final kp scaleCache;

    static {
        // scaleCache starts from ne1(2). layoutSection and personalSection read a float[] from it,
        // and widgetEditor passes its layoutSize through scaleCache.a.
        ne1 ne = new ne1(2);
        scaleCache = new kp(ne);
        uz0[] presets = new uz0[7];
        // "auto" is the only preset with a null value, so consumers must handle null. Every other
        // name is a display label paired with an Integer value.
        presets[0] = new uz0("auto", null);
        Integer lightValue = -1;
        presets[1] = new uz0("light", lightValue);
        Integer darkValue = -15327186;
        presets[2] = new uz0("dark", darkValue);
        Integer amberValue = -6224;
        presets[3] = new uz0("#FFE7B0", amberValue);
        Integer blueValue = -4201473;
        presets[4] = new uz0("#BFE3FF", blueValue);
        Integer pinkValue = -15658;
        presets[5] = new uz0("#FFC2D6", pinkValue);
        Integer greenValue = -3606587;
        presets[6] = new uz0("#C8F7C5", greenValue);
        colorPresets = we0.L(presets);
    }

    public static final void settingRow(boolean checked, String title, String subtitle, String trailing, c70 onClick, wo composer, int changed) {
        composer.W(-1111031990);
        // Each parameter has a 3-bit field starting at bit 1: checked 1–3, title 4–6, subtitle
        // 7–9, trailing 10–12, onClick 13–15. 4, 32, 256… mark a change; 2, 16, 128… mark none.
        // title is never compared here, so its field comes only from changed.
        int dirty = (composer.g(checked) ? 4 : 2) | changed | (composer.f(subtitle) ? 256 : 128);
        // trailing and onClick are compared only when changed leaves their fields empty; otherwise
        // the caller's bits stand.
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(trailing) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the low bit of each field. The result equals 0x2492 only when
        // every field reads "same" and bit 0 is clear, and that is the one case that passes false.
        // The other composables here use the same test with masks sized to their own parameters.
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            xq0 rowModifier = bw1.v(androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.a, 0.0F, 4.0F, 1),
                    ma1.b(18.0F));
            // Checked rows are tinted with accent m, at alpha 0.26 when colors.a is set and 0.14
            // otherwise. Unchecked rows use the plain surface p.
            long background = checked ? ll.b(colors.m, colors.a ? 0.26F : 0.14F) : colors.p;
            ab0 shape = s22.i;
            xq0 clickableModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.d(15, null, onClick,
                    androidx.compose.foundation.a.b(rowModifier, background, shape), false), 14.0F, 12.0F);
            qf centerVertically = g3.o;
            ya1 rowPolicy = xa1.a(yc.a, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            h21 localMap = composer.l();
            xq0 materialized = qp0.L(composer, clickableModifier);
            mo.b.getClass();
            ip factory = lo.b;
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            oa setMeasurePolicy = lo.f;
            hj0.v(rowPolicy, composer, setMeasurePolicy);
            oa setLocalMap = lo.e;
            hj0.v(localMap, composer, setLocalMap);
            oa setHash = lo.g;
            if (composer.S || !xe0.h(composer.K(), hashCode)) {
                my0.q(hashCode, composer, hashCode, setHash);
            }
            oa setModifier = lo.d;
            hj0.v(materialized, composer, setModifier);
            uq0 modifierCompanion = uq0.a;
            xq0 dotSize = androidx.compose.foundation.layout.d.g(modifierCompanion, 20.0F);
            la1 circle = ma1.a;
            xq0 dotClip = bw1.v(dotSize, circle);
            long dotColor;
            if (checked) {
                dotColor = colors.m;
            } else {
                dotColor = colors.s;
            }
            xq0 dotModifier = androidx.compose.foundation.a.b(dotClip, dotColor, shape);
            xp0 dotPolicy = eg.d(g3.i, false);
            int dotHash = Long.hashCode(composer.T);
            h21 dotLocalMap = composer.l();
            xq0 dotMaterialized = qp0.L(composer, dotModifier);
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(dotPolicy, composer, setMeasurePolicy);
            hj0.v(dotLocalMap, composer, setLocalMap);
            if (composer.S || !xe0.h(composer.K(), dotHash)) {
                my0.q(dotHash, composer, dotHash, setHash);
            }
            hj0.v(dotMaterialized, composer, setModifier);
            // The 8 dp inner dot inside the 20 dp ring appears only when the row is checked.
            if (checked) {
                composer.V(-1660383947);
                eg.a(androidx.compose.foundation.a.b(bw1.v(androidx.compose.foundation.layout.d.g(modifierCompanion, 8.0F), circle), colors.o,
                        shape), composer, 0);
            } else {
                composer.V(15948558);
            }
            composer.p(false);
            composer.p(true);
            li0.c(composer, androidx.compose.foundation.layout.d.k(12.0F));
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
            bm columnPolicy = zl.a(yc.b, g3.q, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            h21 columnLocalMap = composer.l();
            xq0 columnMaterialized = qp0.L(composer, weightElement);
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(columnPolicy, composer, setMeasurePolicy);
            hj0.v(columnLocalMap, composer, setLocalMap);
            if (composer.S || !xe0.h(composer.K(), columnHash)) {
                my0.q(columnHash, composer, columnHash, setHash);
            }
            hj0.v(columnMaterialized, composer, setModifier);
            ah0.n(jb0.c(title), null, colors.j, wi0.O(15), i60.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0,
                    131026);
            // dirty >> 6 & 0xe moves subtitle's field (bits 7–9) into bits 1–3, the field of the
            // text argument.
            ah0.n(subtitle, null, colors.k, wi0.O(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, dirty >> 6 & 0xe | 0xc00,
                    3120, 120818);
            composer.p(true);
            // trailing is a package name; null draws no icon.
            if (trailing != null) {
                composer.V(2131679841);
                // dirty >> 9 & 0xe does the same for trailing (bits 10–12), which appIcon takes as
                // packageName.
                appIcon(trailing, 32.0F, composer, dirty >> 9 & 0xe | 0x30);
            } else {
                composer.V(1605423540);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            // The restart action receives the original changed, not dirty.
            scope.d = new km1(checked, title, subtitle, trailing, onClick, changed);
        }
    }

    public static final void tapActionSection(d02 design, ho0 config, n70 onConfigChange, wo composer, int changed) {
        composer.W(-1629351444);
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(onConfigChange) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.j(o5.b);
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            Object rendererSlot = composer.K();
            kk1 empty = po.a;
            if (rendererSlot == empty) {
                rendererSlot = new b90(context);
                composer.f0(rendererSlot);
            }
            b90 renderer = (b90) rendererSlot;
            Object appPickerSlot = composer.K();
            if (appPickerSlot == empty) {
                appPickerSlot = th0.r(Boolean.FALSE);
                composer.f0(appPickerSlot);
            }
            dt0 showAppPicker = (dt0) appPickerSlot;
            Object urlDialogSlot = composer.K();
            if (urlDialogSlot == empty) {
                urlDialogSlot = th0.r(Boolean.FALSE);
                composer.f0(urlDialogSlot);
            }
            dt0 showUrlDialog = (dt0) urlDialogSlot;
            String tapAction = config.v;
            // 0 = default, 1 = open an app, 2 = open a link
            int actionType;
            if (tapAction == null) {
                actionType = 0;
            } else if (tapAction.startsWith("pkg:")) {
                actionType = 1;
            } else {
                actionType = 2;
            }
            sectionCard("On tap", "What opens when you tap this widget. Buttons like play, torch or counters keep their own job.",
                    false, ku.y(-250746557, new pm1(actionType, design, onConfigChange, config, renderer, tapAction, showAppPicker, showUrlDialog), composer), composer, 3126, 4);
            if ((Boolean) showAppPicker.getValue()) {
                composer.V(1856363101);
                Object dismissSlot = composer.K();
                if (dismissSlot == empty) {
                    dismissSlot = new vg1(showAppPicker, 11);
                    composer.f0(dismissSlot);
                }
                c70 onDismiss = (c70) dismissSlot;
                // Bits 7–9 hold onConfigChange's field, and 256 marks it changed. The pick action
                // is rebuilt for a new onConfigChange or a new config, so a pick is applied to the
                // current config.
                boolean invalid = (dirty & 0x380) == 256 | composer.h(config);
                Object pickSlot = composer.K();
                if (invalid || pickSlot == empty) {
                    pickSlot = new lm1(onConfigChange, config, showAppPicker, 1);
                    composer.f0(pickSlot);
                }
                appPickerDialog(onDismiss, (n70) pickSlot, composer, 6);
            } else {
                composer.V(1662937910);
            }
            composer.p(false);
            if ((Boolean) showUrlDialog.getValue()) {
                composer.V(1712847445);
                Object urlSlot = composer.K();
                if (urlSlot == empty) {
                    String initialUrl;
                    // The field is seeded only when its slot is empty. For a default or app action
                    // it starts as an empty string.
                    if (actionType == 2) {
                        tapAction.getClass();
                        initialUrl = sl1.a0(tapAction, "web:");
                    } else {
                        initialUrl = "";
                    }
                    urlSlot = th0.r(initialUrl);
                    composer.f0(urlSlot);
                }
                dt0 urlState = (dt0) urlSlot;
                String url = sl1.k0((String) urlState.getValue()).toString();
                if (url.length() != 0 && !sl1.M(url, "://", false) && !url.startsWith("mailto:") && !url.startsWith("tel:")) {
                    url = "https://".concat(url);
                }
                boolean valid = url.length() > 0
                        && Patterns.WEB_URL.matcher(sl1.a0(sl1.a0(url, "https://"), "http://")).matches()
                        || sl1.M(url, "://", false) && url.length() > 8;
                Object closeSlot = composer.K();
                if (closeSlot == empty) {
                    closeSlot = new vg1(showUrlDialog, 12);
                    composer.f0(closeSlot);
                }
                h5.a((c70) closeSlot, ku.y(1115955318, new xg1(onConfigChange, config, url, valid, showUrlDialog), composer), null,
                        ku.y(1404774708, new gg1(showUrlDialog, 3), composer), ah0.g, ku.y(1838003793, new gg1(urlState, 4), composer), null, 0L,
                        0L, 0L, 0L, null, composer, 1772598, 16276);
            } else {
                composer.V(1662937910);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new jg(design, config, onConfigChange, changed, 12);
        }
    }

    public static final void tagChip(String text, boolean selected, c70 onClick, wo composer, int changed) {
        composer.W(-1768199473);
        int dirty = ((changed & 6) == 0 ? (composer.f(text) ? 4 : 2) | changed : changed) | (composer.g(selected) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            // Selected chips are filled with j and take text colour b. Both the fill and the 1 dp
            // border use j when selected.
            xq0 chipModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.d(15, null, onClick,
                    we0.l(androidx.compose.foundation.a.b(bw1.v(uq0.a, ma1.a()), selected ? colors.j : colors.p, s22.i), 1.0F,
                    selected ? colors.j : colors.q, ma1.a()), false), 16.0F, 9.0F);
            xp0 measurePolicy = eg.d(g3.e, false);
            int hashCode = Long.hashCode(composer.T);
            h21 localMap = composer.l();
            xq0 materialized = qp0.L(composer, chipModifier);
            mo.b.getClass();
            ip factory = lo.b;
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(measurePolicy, composer, lo.f);
            hj0.v(localMap, composer, lo.e);
            oa setHash = lo.g;
            if (composer.S || !xe0.h(composer.K(), hashCode)) {
                my0.q(hashCode, composer, hashCode, setHash);
            }
            hj0.v(materialized, composer, lo.d);
            ah0.n(text, null, selected ? colors.b : colors.j, wi0.O(13), i60.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x30c00, 0, 131026);
            composer.p(true);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new r8(text, selected, onClick, changed, 2);
        }
    }

    // Returns the id of the item whose bounds (with an 18px margin) contain the given packed offset.
    public static final String hitTestItem(List items, long offset) {
        Iterator iterator = items.iterator();
        Object found;
        while (true) {
            // An empty list, or a point that hits nothing, leaves found null, and the method
            // returns null.
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            // Each entry must be a uz0 with a RectF in e and the id String in d. Any other shape
            // fails with ClassCastException.
            RectF bounds = (RectF) ((uz0) found).e;
            // offset packs x into its high 32 bits and y into its low 32 bits, each as raw float
            // bits, so both are rebuilt with Float.intBitsToFloat instead of a numeric cast.
            int xBits = (int) (offset >> 32);
            // The 18 margin applies on every side. For bounds left 100 and right 200, any x from
            // 82 to 218 passes. The tests are written as negated >= and <=, so a NaN coordinate
            // fails and the item is skipped.
            if (!(Float.intBitsToFloat(xBits) >= bounds.left - 18.0F) || !(Float.intBitsToFloat(xBits) <= bounds.right + 18.0F)) {
                continue;
            }
            int yBits = (int) (0xffffffffL & offset);
            // Where the margins of two items overlap, the point goes to the item that comes first
            // in the list.
            if (Float.intBitsToFloat(yBits) >= bounds.top - 18.0F && Float.intBitsToFloat(yBits) <= bounds.bottom + 18.0F) {
                break;
            }
        }
        uz0 item = (uz0) found;
        if (item != null) {
            return (String) item.d;
        }
        return null;
    }

    public static final ho0 applyStyle(ho0 target, ho0 source) {
        // getClass() serves only as a null check: a null target or source throws
        // NullPointerException here.
        target.getClass();
        source.getClass();
        // Only b through r are taken from source. a and every field after r are passed as null,
        // the same way applyAppLabels passes the fields it leaves alone.
        return ho0.a(target, null, source.b, source.c, source.d, source.e, source.f, source.g, source.h, source.i, source.j, source.k,
                source.l, source.m, source.n, source.o, source.p, source.q, source.r, null, null, null, null, null, 8126465);
    }

    public static final void appIcon(String packageName, float size, wo composer, int changed) {
        composer.W(91194130);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(packageName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(size) ? 32 : 16;
        }
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(o5.b);
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            int sizePx = ((fw) composer.j(jp.h)).P(size);
            // The bitmap is reloaded when packageName's field (bits 1–3, 4 = changed) or the pixel
            // size changes. Because size goes through the density conversion first, a density
            // change also reloads it.
            boolean invalid = (dirty & 0xe) == 4 | composer.d(sizePx);
            Object iconSlot = composer.K();
            if (invalid || iconSlot == po.a) {
                iconSlot = null;
                // A null packageName skips the lookup and stores null, which draws the
                // placeholder.
                if (packageName != null) {
                    Object result;
                    try {
                        // getApplicationIcon throws NameNotFoundException for a package that is
                        // not installed. That, and any other throw, is caught below and leaves the
                        // slot null, so the placeholder is drawn.
                        Drawable applicationIcon = context.getPackageManager().getApplicationIcon(packageName);
                        applicationIcon.getClass();
                        result = bw1.Z(applicationIcon, sizePx, sizePx);
                    } catch (Throwable e) {
                        result = new c91(e);
                    }
                    if (!(result instanceof c91)) {
                        iconSlot = result;
                    }
                    iconSlot = (Bitmap) iconSlot;
                }
                composer.f0(iconSlot);
            }
            Bitmap bitmap = (Bitmap) iconSlot;
            uq0 modifierCompanion = uq0.a;
            if (bitmap != null) {
                composer.V(1738225625);
                s22.l(new y6(bitmap), null, bw1.v(androidx.compose.foundation.layout.d.g(modifierCompanion, size), ma1.a), composer, 48, 248);
                composer.p(false);
            } else {
                composer.V(1738228350);
                xq0 placeholderModifier = androidx.compose.foundation.a.b(bw1.v(androidx.compose.foundation.layout.d.g(modifierCompanion, size), ma1.a),
                        colors.p, s22.i);
                xp0 measurePolicy = eg.d(g3.i, false);
                int hashCode = Long.hashCode(composer.T);
                h21 localMap = composer.l();
                xq0 materialized = qp0.L(composer, placeholderModifier);
                mo.b.getClass();
                ip factory = lo.b;
                composer.Y();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.i0();
                }
                hj0.v(measurePolicy, composer, lo.f);
                hj0.v(localMap, composer, lo.e);
                oa setHash = lo.g;
                if (composer.S || !xe0.h(composer.K(), hashCode)) {
                    my0.q(hashCode, composer, hashCode, setHash);
                }
                hj0.v(materialized, composer, lo.d);
                xb0 fallbackIcon = ah0.G();
                long tint = colors.k;
                // The fallback glyph is 55% of the tile: 32 dp gives 17.6 dp.
                qb0.a(fallbackIcon, null, androidx.compose.foundation.layout.d.g(modifierCompanion, 0.55F * size), tint, composer, 48, 0);
                composer.p(true);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new im1(packageName, size, changed);
        }
    }

    public static final void appPickerDialog(c70 onDismiss, n70 onPick, wo composer, int changed) {
        composer.W(-1061506462);
        int dirty = changed | (composer.h(onPick) ? 32 : 16);
        int uniqueIndex = 0;
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(o5.b);
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            Object appsSlot = composer.K();
            kk1 empty = po.a;
            // The app list is built only when its slot is empty. Apps installed while the dialog
            // is showing are not added to it.
            if (appsSlot == empty) {
                PackageManager packageManager = context.getPackageManager();
                // Only activities answering MAIN with the LAUNCHER category are listed, so apps
                // without a launcher entry cannot be picked.
                Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
                intent.getClass();
                Iterable activities = packageManager.queryIntentActivities(intent, 0);
                activities.getClass();
                ArrayList launchable = new ArrayList<>(fl.c0(activities));
                for (ResolveInfo info : (Iterable<ResolveInfo>) activities) {
                    String packageName = info.activityInfo.packageName;
                    String label = info.loadLabel(packageManager).toString();
                    launchable.add(new uz0(packageName, label));
                }
                ArrayList others = new ArrayList<>();
                int size = launchable.size();
                int index = 0;
                while (index < size) {
                    Object app = launchable.get(index);
                    index++;
                    // This app's own package is left out.
                    if (!xe0.h(((uz0) app).d, context.getPackageName())) {
                        others.add(app);
                    }
                }
                HashSet seen = new HashSet<>();
                ArrayList unique = new ArrayList<>();
                int othersSize = others.size();
                while (uniqueIndex < othersSize) {
                    Object app = others.get(uniqueIndex);
                    uniqueIndex++;
                    // A package with several launcher activities is kept once, under the label of
                    // its first activity; HashSet.add returns false for repeats.
                    if (seen.add((String) ((uz0) app).d)) {
                        unique.add(app);
                    }
                }
                // The final order is whatever el.x0 gives with comparator x40(11).
                appsSlot = el.x0(unique, new x40(11));
                composer.f0(appsSlot);
            }
            Iterable apps = (List) appsSlot;
            Object querySlot = composer.K();
            if (querySlot == empty) {
                querySlot = th0.r("");
                composer.f0(querySlot);
            }
            bl1 query = (dt0) querySlot;
            boolean queryChanged = composer.f((String) query.getValue());
            Object filteredSlot = composer.K();
            // Filtering runs again only when the query text is marked changed; otherwise the
            // stored result is reused.
            if (queryChanged || filteredSlot == empty) {
                if (!sl1.V((String) query.getValue())) {
                    ArrayList matches = new ArrayList<>();
                    for (Object app : apps) {
                        // Matching is on the label in e, with true passed to sl1.M. Package names
                        // are not searched.
                        if (sl1.M((CharSequence) ((uz0) app).e, (String) query.getValue(), true)) {
                            matches.add(app);
                        }
                    }
                    apps = matches;
                }
                composer.f0(apps);
                filteredSlot = apps;
            }
            List filtered = (List) filteredSlot;
            h5.a(onDismiss, ku.y(1882326298, new ih(onDismiss, 10), composer), null, null, ah0.c,
                    ku.y(-1096212299, new h(filtered, onPick, colors, query, 5), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new ig1(onDismiss, onPick, changed, 1);
        }
    }

    public static final void appsSection(d02 design, ho0 config, n70 onMoveRequest, n70 onConfigChange, wo composer, int changed) {
        composer.W(-1010932438);
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(onMoveRequest) ? 256 : 128)
                | (composer.h(onConfigChange) ? 2048 : 1024);
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.j(o5.b);
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            Object rendererSlot = composer.K();
            kk1 empty = po.a;
            if (rendererSlot == empty) {
                rendererSlot = new b90(context);
                composer.f0(rendererSlot);
            }
            b90 renderer = (b90) rendererSlot;
            Object pickingSlot = composer.K();
            if (pickingSlot == empty) {
                pickingSlot = th0.r(null);
                composer.f0(pickingSlot);
            }
            dt0 pickingIndex = (dt0) pickingSlot;
            List elements = design.t;
            ArrayList labels = new ArrayList<>(fl.c0(elements));
            for (m00 element : (List<m00>) elements) {
                // Each app's label is the override in config.u under the element's z0, or else its
                // own x0. applyAppLabels writes overrides back by the same rule.
                String label = (String) config.u.get(element.z0);
                if (label == null) {
                    label = element.x0;
                }
                labels.add(label);
            }
            sectionCard("Apps on this widget",
                    "Tap an app to replace it. Arrows move it to another spot; Move lets you drag it anywhere.", false,
                    ku.y(-940220045, new an1(elements, onConfigChange, config, labels, colors, renderer, pickingIndex, onMoveRequest, design), composer),
                    composer, 3126, 4);
            Number value = (Integer) pickingIndex.getValue();
            // A null pickingIndex means no picker is open. Otherwise it is the position in
            // elements that is handed to bn1.
            if (value == null) {
                composer.V(-375050003);
            } else {
                composer.V(-375050002);
                int index = value.intValue();
                Object dismissSlot = composer.K();
                if (dismissSlot == empty) {
                    dismissSlot = new vg1(pickingIndex, 13);
                    composer.f0(dismissSlot);
                }
                c70 onDismiss = (c70) dismissSlot;
                boolean invalid = composer.h(labels) | composer.d(index) | composer.h(config) | composer.h(elements)
                        | (dirty & 0x1c00) == 2048;
                Object pickSlot = composer.K();
                if (invalid || pickSlot == empty) {
                    bn1 onPick = new bn1(labels, index, config, elements, onConfigChange, pickingIndex);
                    composer.f0(onPick);
                    pickSlot = onPick;
                }
                appPickerDialog(onDismiss, (n70) pickSlot, composer, 6);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new h(design, config, onMoveRequest, onConfigChange, changed, 7);
        }
    }

    /**
     * Rewrites the label overrides in config.u for every element, then reports one combined
     * config. labels must run parallel to elements: labels.get(i) belongs to elements.get(i). A
     * shorter labels list throws IndexOutOfBoundsException.
     */
    public static final void applyAppLabels(ho0 config, List elements, n70 onConfigChange, ArrayList labels) {
        Iterator iterator = elements.iterator();
        int index = 0;
        ho0 updated = config;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            String override = null;
            // index can only turn negative through int overflow, and this branch never returns
            // normally.
            if (index < 0) {
                we0.Z();
                throw null;
            }
            m00 element = (m00) next;
            int slot = element.z0;
            String label = (String) labels.get(index);
            // A null label, or one equal to the element's own x0, removes the override, so the map
            // keeps only real renames.
            if (label != null && !label.equals(element.x0)) {
                override = label;
            }
            Map current = updated.u;
            current.getClass();
            // Each pass copies the map instead of changing updated.u, so the config passed in is
            // left untouched.
            Map overrides = new LinkedHashMap<>(current);
            // Overrides are keyed by the element's z0 slot, not by its position in the list.
            Integer key = slot;
            if (override == null) {
                overrides.remove(key);
            } else {
                overrides.put(key, override);
            }
            updated = ho0.a(updated, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false, false, false, false, 0,
                    null, null, overrides, null, null, 7340031);
            index = nextIndex;
        }
        // This is called exactly once, after the loop. With no elements, the config passed in is
        // reported as it is.
        onConfigChange.f(updated);
    }

    public static final void imagePickerRow(int selectedIndex, n70 onPick, wo composer, int changed) {
        composer.W(-262701453);
        int dirty = (composer.d(selectedIndex) ? 4 : 2) | changed;
        boolean isFalse = false;
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(o5.b);
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            e2 contract = new e2(2);
            boolean contextChanged = composer.h(context);
            Object resultSlot = composer.K();
            kk1 empty = po.a;
            if (contextChanged || resultSlot == empty) {
                resultSlot = new ge(22, context, onPick);
                composer.f0(resultSlot);
            }
            bp0 launcher = bw1.V(contract, (n70) resultSlot, composer);
            qz0 contentPadding = new qz0(16.0F, 10.0F, 16.0F, 10.0F);
            wc spacing = new wc(8.0F, new lc(1, (byte) 0));
            qf centerVertically = g3.o;
            // Content is rebuilt when colors or the launcher changes, or when selectedIndex's
            // field (bits 1–3) reads 4.
            boolean invalid = composer.f(colors) | composer.h(launcher) | ((dirty & 0xe) == 4 ? true : isFalse);
            Object contentSlot = composer.K();
            if (invalid || contentSlot == empty) {
                mw content = new mw(colors, launcher, selectedIndex, onPick, 4);
                composer.f0(content);
                contentSlot = content;
            }
            lj0.b(null, null, contentPadding, spacing, centerVertically, null, false, null, (n70) contentSlot, composer, 221568, 459);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new f(selectedIndex, changed, onPick);
        }
    }

    public static final void colorSection(d02 design, ho0 config, c02 palette, c70 onOpenPresets, n70 onConfigChange, wo composer, int changed) {
        composer.W(-1261855730);
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(palette) ? 256 : 128)
                | (composer.h(onConfigChange) ? 16384 : 8192);
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            String layoutId = design.l;
            // Layout designs (layoutId set) show only Accent and Text colour. Theme, glass colour,
            // wallpaper match and presets appear only for the other designs.
            if (layoutId == null) {
                composer.V(-1462573517);
                sectionCard("Text & theme", "Auto follows the phone's light / dark mode", true,
                        ku.y(35299036, new gm1(config, onConfigChange, 5, (byte) 0), composer), composer, 3510, 0);
            } else {
                composer.V(1872653812);
            }
            composer.p(false);
            if (layoutId == null) {
                composer.V(-1462560340);
                sectionCard("Glass colour",
                        config.b.g ? "Adaptive and Material You take their colours from your wallpaper"
                        : "Auto keeps each design's own colour", true,
                        ku.y(306700101, new gm1(config, onConfigChange, 6, (byte) 0), composer), composer, 3462, 0);
            } else {
                composer.V(1872653812);
            }
            composer.p(false);
            sectionCard("Accent", "Highlights: buttons, today, progress, the second hand\u2026", false,
                    ku.y(365130455, new gm1(config, onConfigChange, 7, (byte) 0), composer), composer, 3126, 4);
            sectionCard("Text colour", null, false, ku.y(-552886144, new gm1(config, onConfigChange, 8, (byte) 0), composer), composer, 3078, 6);
            if (layoutId == null) {
                composer.V(-1462531257);
                sectionCard("Wallpaper match", null, true, ku.y(91870948, new gm1(config, onConfigChange, 9, (byte) 0), composer), composer, 3462, 2);
            } else {
                composer.V(1872653812);
            }
            composer.p(false);
            if (layoutId == null) {
                composer.V(-1462523074);
                sectionCard("Presets", "Tap to try a complete look", false,
                        ku.y(-122958205, new tm1(design, onConfigChange, config, palette, onOpenPresets), composer), composer, 3126, 4);
            } else {
                composer.V(1872653812);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new tm1(design, config, palette, onOpenPresets, onConfigChange, changed);
        }
    }

    public static final void contentSection(d02 design, ho0 config, c02 palette, boolean night, n70 onConfigChange, wo composer, int changed) {
        composer.W(1799805160);
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(palette) ? 256 : 128)
                | (composer.g(night) ? 2048 : 1024) | (composer.h(onConfigChange) ? 16384 : 8192);
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composer.j(o5.b);
            // Layout designs show personalSection first. dirty & 0xfffe passes all five fields on
            // with bit 0 cleared.
            if (design.l != null) {
                composer.V(-1259055370);
                personalSection(design, config, palette, night, onConfigChange, composer, dirty & 0xfffe);
            } else {
                composer.V(-428450342);
            }
            composer.p(false);
            boolean designChanged = composer.f(design.a);
            Object togglesSlot = composer.K();
            // The toggle list is rebuilt only when the design id changes.
            if (designChanged || togglesSlot == po.a) {
                List collections = rj.a;
                ArrayList elements = design.f;
                ArrayList kinds = new ArrayList<>();
                int size = elements.size();
                int index = 0;
                while (index < size) {
                    Object element = elements.get(index);
                    index++;
                    String kind = ar.a((m00) element);
                    if (kind != null) {
                        kinds.add(kind);
                    }
                }
                Set presentKinds = el.E0(kinds);
                uz0[] options = new uz0[6];
                options[0] = new uz0("time", "Show Time");
                options[1] = new uz0("date", "Show Date");
                uz0 weather = new uz0("weather", "Show Weather");
                uz0 location = new uz0("location", "Show Location");
                uz0 temperature = new uz0("temp", "Show Temperature");
                uz0 weatherIcon = new uz0("icon", "Show Weather Icon");
                options[2] = weather;
                options[3] = location;
                options[4] = temperature;
                options[5] = weatherIcon;
                Iterable allOptions = we0.L(options);
                ArrayList available = new ArrayList<>();
                for (Object option : allOptions) {
                    // An option is offered only when some element of the design reports its kind
                    // through ar.a. The order is fixed: time, date, weather, location, temp, icon.
                    if (presentKinds.contains(((uz0) option).d)) {
                        available.add(option);
                    }
                }
                composer.f0(available);
                togglesSlot = available;
            }
            List toggles = (List) togglesSlot;
            // When no kind matches, the card is left out.
            if (!toggles.isEmpty()) {
                composer.V(-1259050745);
                sectionCard("Show on the widget", null, false, ku.y(-926606305, new rm1(toggles, config, onConfigChange, 0), composer), composer, 3078, 6);
            } else {
                composer.V(-428450342);
            }
            composer.p(false);
            sectionCard("Refresh", "Time is always live; this is for weather and other data", false,
                    ku.y(-868175951, new ag1(context, 1), composer), composer, 3126, 4);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new fm1(design, config, palette, night, onConfigChange, changed, 2);
        }
    }

    public static final void designGrid(List designs, d02 design, ho0 config, c02 palette, n70 onConfigChange, wo composer, int changed) {
        composer.W(-1520907122);
        int dirty = changed | (composer.h(designs) ? 4 : 2) | (composer.h(design) ? 32 : 16) | (composer.h(config) ? 256 : 128)
                | (composer.h(palette) ? 2048 : 1024) | (composer.h(onConfigChange) ? 16384 : 8192);
        boolean isFalse = false;
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            wc spacing = new wc(10.0F, new lc(1, (byte) 0));
            boolean invalid = composer.h(designs) | composer.h(design) | ((dirty & 0xe000) == 16384 ? true : isFalse) | composer.h(config)
                    | composer.h(palette);
            Object contentSlot = composer.K();
            if (invalid || contentSlot == po.a) {
                j2 content = new j2(designs, design, onConfigChange, config, palette, 3);
                composer.f0(content);
                contentSlot = content;
            }
            lj0.b(null, null, null, spacing, null, null, false, null, (n70) contentSlot, composer, 24576, 495);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new um1(changed, designs, onConfigChange, config, palette, design);
        }
    }

    public static final void designSection(d02 design, ho0 config, c02 palette, boolean fitsWidget, ai1 widgetSize, n70 onConfigChange,
            wo composer, int changed) {
        String designId = design.a;
        composer.W(1110517340);
        // A null widgetSize is recorded as ordinal −1, so null and the first enum value differ.
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(palette) ? 256 : 128)
                | (composer.g(fitsWidget) ? 2048 : 1024)
                | (composer.d(widgetSize == null ? -1 : widgetSize.ordinal()) ? 16384 : 8192) | (composer.h(onConfigChange) ? 131072 : 65536);
        if (composer.N(dirty & 1, (0x12493 & dirty) != 74898)) {
            Context context = (Context) composer.j(o5.b);
            Object designsSlot = composer.K();
            kk1 empty = po.a;
            // The design catalogue is loaded once.
            if (designsSlot == empty) {
                designsSlot = kk1.e.k(context);
                composer.f0(designsSlot);
            }
            Iterable allDesigns = (List) designsSlot;
            b02 collection = design.d;
            ai1 designSize = design.c;
            boolean idChanged = composer.f(designId);
            int fitsBits = dirty & 0x1c00;
            boolean invalid = idChanged | fitsBits == 2048;
            Object sameSlot = composer.K();
            if (invalid || sameSlot == empty) {
                ArrayList sameCollection = new ArrayList<>();
                sameSlot = sameCollection;
                for (Object candidate : allDesigns) {
                    d02 other = (d02) candidate;
                    // With fitsWidget set, a design must match both the target size (widgetSize,
                    // or else the design's own c) and the collection. Without it, the collection
                    // alone decides.
                    if (fitsWidget && other.c != (widgetSize == null ? designSize : widgetSize) || other.d != collection) {
                        continue;
                    }
                    sameCollection.add(candidate);
                }
                composer.f0(sameSlot);
            }
            List sameCollection = (List) sameSlot;
            boolean otherInvalid = composer.f(designId) | fitsBits == 2048;
            Object otherSlot = composer.K();
            if (otherInvalid || otherSlot == empty) {
                ArrayList otherDesigns = new ArrayList<>();
                otherSlot = otherDesigns;
                for (Object candidate : allDesigns) {
                    d02 other = (d02) candidate;
                    // Other designs must match the target size and belong to a different
                    // collection; fitsWidget plays no part here.
                    if (other.c == (widgetSize == null ? designSize : widgetSize) && other.d != collection) {
                        otherDesigns.add(candidate);
                    }
                }
                composer.f0(otherSlot);
            }
            List otherDesigns = (List) otherSlot;
            sectionCard("This collection", fitsWidget ? "Designs that fit this widget's size" : rj.a(collection).a, false,
                    ku.y(462545331, new um1(sameCollection, design, config, palette, onConfigChange, 0, (byte) 0), composer), composer, 3078, 4);
            List collections = rj.a;
            sectionCard("Other designs \u00b7 ".concat(rj.b(widgetSize != null ? widgetSize : designSize)), null, false,
                    ku.y(1890058794, new um1(otherDesigns, design, config, palette, onConfigChange, 1, (byte) 0), composer), composer, 3072, 6);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new vm1(design, config, palette, fitsWidget, widgetSize, onConfigChange, changed);
        }
    }

    public static final void exactAlarmHint(int changed, wo composer) {
        composer.W(-118620610);
        // With no parameters to compare, only bit 0 and a non-zero changed decide whether the body
        // runs.
        if (composer.N(changed & 1, changed != 0)) {
            Context context = (Context) composer.j(o5.b);
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            zl0 lifecycleOwner = (zl0) composer.j(kn0.a);
            Object resumeSlot = composer.K();
            kk1 empty = po.a;
            if (resumeSlot == empty) {
                resumeSlot = new e01(0);
                composer.f0(resumeSlot);
            }
            e01 resumeCount = (e01) resumeSlot;
            boolean ownerChanged = composer.h(lifecycleOwner);
            Object observerSlot = composer.K();
            if (ownerChanged || observerSlot == empty) {
                observerSlot = new ge(20, lifecycleOwner, resumeCount);
                composer.f0(observerSlot);
            }
            ah0.h(lifecycleOwner, (n70) observerSlot, composer);
            // allowed is read again from g02.f whenever resumeCount's value changes. Both the
            // lifecycle observer and the click action receive resumeCount.
            boolean countChanged = composer.d(resumeCount.h());
            Object allowedSlot = composer.K();
            if (countChanged || allowedSlot == empty) {
                or updater = g02.a;
                allowedSlot = g02.f(context);
                composer.f0(allowedSlot);
            }
            Boolean allowed = (Boolean) allowedSlot;
            boolean isAllowed = allowed;
            boolean invalid = composer.g(isAllowed) | composer.h(context);
            Object effectSlot = composer.K();
            if (invalid || effectSlot == empty) {
                effectSlot = new bh1(isAllowed, context, null, 1);
                composer.f0(effectSlot);
            }
            ah0.j(allowed, composer, (r70) effectSlot);
            // Once allowed, nothing is drawn. The early return still installs a restart action, so
            // the check can run again.
            if (isAllowed) {
                e71 earlyScope = composer.r();
                if (earlyScope != null) {
                    earlyScope.d = new jc1(changed, 6);
                    return;
                }
                return;
            }
            xq0 cardModifier = androidx.compose.foundation.a.b(bw1.v(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.a,
                    0.0F, 0.0F, 0.0F, 12.0F, 7), ma1.b(18.0F)), colors.p, s22.i);
            boolean contextChanged = composer.h(context);
            Object clickSlot = composer.K();
            if (contextChanged || clickSlot == empty) {
                clickSlot = new a9(17, context, resumeCount);
                composer.f0(clickSlot);
            }
            xq0 clickableModifier = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.a.d(15, null, (c70) clickSlot, cardModifier,
                    false), 14.0F);
            bm columnPolicy = zl.a(yc.b, g3.q, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            h21 localMap = composer.l();
            xq0 materialized = qp0.L(composer, clickableModifier);
            mo.b.getClass();
            ip factory = lo.b;
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(columnPolicy, composer, lo.f);
            hj0.v(localMap, composer, lo.e);
            oa setHash = lo.g;
            if (composer.S || !xe0.h(composer.K(), hashCode)) {
                my0.q(hashCode, composer, hashCode, setHash);
            }
            hj0.v(materialized, composer, lo.d);
            ah0.n("Show this font on home-screen clocks", null, colors.j, wi0.O(14), i60.k, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 199686, 0, 131026);
            ah0.n("Some launchers draw the live clock in the system font. Tap to allow \u201cAlarms & reminders\u201d so ONYX Widgets draws the time in your font and refreshes it every minute.",
                    null, colors.k, wi0.O(12), null, null, 0L, null, wi0.O(16), 0, false, 0, 0, null, composer, 3078, 6, 130034);
            composer.p(true);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new jc1(changed, 7);
        }
    }

    public static final void fontGrid(ArrayList fonts, String selectedFont, n70 onSelect, wo composer, int changed) {
        composer.W(242327574);
        int dirty = changed | (composer.h(fonts) ? 4 : 2) | (composer.f(selectedFont) ? 32 : 16) | (composer.h(onSelect) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            bm columnPolicy = zl.a(new wc(8.0F, new lc(1, (byte) 0)), g3.q, composer, 6);
            int hashCode = Long.hashCode(composer.T);
            h21 localMap = composer.l();
            uq0 modifierCompanion = uq0.a;
            xq0 materialized = qp0.L(composer, modifierCompanion);
            mo.b.getClass();
            ip factory = lo.b;
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(columnPolicy, composer, lo.f);
            hj0.v(localMap, composer, lo.e);
            oa setHash = lo.g;
            if (composer.S || !xe0.h(composer.K(), hashCode)) {
                my0.q(hashCode, composer, hashCode, setHash);
            }
            hj0.v(materialized, composer, lo.d);
            composer.V(-1831402842);
            ArrayList rows = el.g0(3, fonts);
            int rowCount = rows.size();
            int rowIndex = 0;
            while (rowIndex < rowCount) {
                Object rowItem = rows.get(rowIndex);
                rowIndex++;
                List row = (List) rowItem;
                ya1 rowPolicy = xa1.a(new wc(8.0F, new lc(1, (byte) 0)), g3.n, composer, 6);
                int rowHash = Long.hashCode(composer.T);
                h21 rowLocalMap = composer.l();
                xq0 rowMaterialized = qp0.L(composer, modifierCompanion);
                mo.b.getClass();
                ip rowFactory = lo.b;
                composer.Y();
                if (composer.S) {
                    composer.k(rowFactory);
                } else {
                    composer.i0();
                }
                hj0.v(rowPolicy, composer, lo.f);
                hj0.v(rowLocalMap, composer, lo.e);
                oa rowSetHash = lo.g;
                if (composer.S || !xe0.h(composer.K(), rowHash)) {
                    my0.q(rowHash, composer, rowHash, rowSetHash);
                }
                hj0.v(rowMaterialized, composer, lo.d);
                composer.V(1057653175);
                for (uz0 font : (List<uz0>) row) {
                    String fontName = (String) font.d;
                    String fontLabel = (String) font.e;
                    boolean selected = xe0.h(fontName, selectedFont);
                    xq0 tileModifier = we0.l(androidx.compose.foundation.a.b(bw1.v(za1.a(1.0F), ma1.b(16.0F)),
                            selected ? ll.b(colors.m, 0.14F) : colors.p, s22.i), selected ? 2.0F : 1.0F, selected ? colors.m : colors.q, ma1.b(16.0F));
                    // Bits 7–9 of dirty hold onSelect's field, and 256 marks it changed. The click
                    // action is therefore rebuilt for a new onSelect as well as for a new
                    // fontName.
                    boolean invalid = (dirty & 0x380) == 256 | composer.f(fontName);
                    Object clickSlot = composer.K();
                    if (invalid || clickSlot == po.a) {
                        clickSlot = new og1(onSelect, fontName, 1);
                        composer.f0(clickSlot);
                    }
                    xq0 clickableModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.d(15, null, (c70) clickSlot,
                            tileModifier, false), 6.0F, 10.0F);
                    pf centerHorizontally = g3.r;
                    bm tilePolicy = zl.a(yc.b, centerHorizontally, composer, 48);
                    int tileHash = Long.hashCode(composer.T);
                    h21 tileLocalMap = composer.l();
                    xq0 tileMaterialized = qp0.L(composer, clickableModifier);
                    mo.b.getClass();
                    ip tileFactory = lo.b;
                    composer.Y();
                    if (composer.S) {
                        composer.k(tileFactory);
                    } else {
                        composer.i0();
                    }
                    hj0.v(tilePolicy, composer, lo.f);
                    hj0.v(tileLocalMap, composer, lo.e);
                    oa tileSetHash = lo.g;
                    if (composer.S || !xe0.h(composer.K(), tileHash)) {
                        my0.q(tileHash, composer, tileHash, tileSetHash);
                    }
                    hj0.v(tileMaterialized, composer, lo.d);
                    long sampleColor = colors.j;
                    long sampleSize = wi0.O(22);
                    f50 fontFamily;
                    if (fontName != null) {
                        HashMap familyCache = rj.e;
                        Object cached = familyCache.get(fontName);
                        if (cached == null) {
                            c50 descriptor = (c50) f60.b.get(fontName);
                            int[] weights;
                            if (descriptor != null) {
                                weights = descriptor.d;
                            } else {
                                // Fonts missing from f60.b are treated as having only weight 500.
                                weights = new int[]{500};
                            }
                            // Pick the available weight closest to 500
                            Integer closestWeight;
                            if (weights.length == 0) {
                                closestWeight = null;
                            } else {
                                int best = weights[0];
                                int lastIndex = weights.length - 1;
                                if (lastIndex == 0) {
                                    closestWeight = best;
                                } else {
                                    int bestDistance = Math.abs(best - 500);
                                    int weightIndex = 1;
                                    if (1 <= lastIndex) {
                                        while (true) {
                                            int weight = weights[weightIndex];
                                            int distance = Math.abs(weight - 500);
                                            // Strict > keeps the earlier weight on a tie. For
                                            // {300, 700} both are 200 away and 300 wins; {400,
                                            // 600, 800} gives 400.
                                            if (bestDistance > distance) {
                                                best = weight;
                                                bestDistance = distance;
                                            }
                                            if (weightIndex == lastIndex) {
                                                break;
                                            }
                                            weightIndex++;
                                        }
                                    }
                                    closestWeight = best;
                                }
                            }
                            // When weights is empty, closestWeight is null and the weight comes
                            // from id.q0(weights) instead.
                            x81[] fontFiles = {bw1.c(f60.a(fontName, closestWeight != null ? closestWeight.intValue() : id.q0(weights)), null, 14)};
                            cached = new j50(Objects.requireNonNull(Arrays.asList(fontFiles)));
                            // The family is cached by font name in rj.e and is not removed
                            // anywhere here. Whatever weight is chosen first for a name stays for
                            // later tiles.
                            familyCache.put(fontName, cached);
                        }
                        fontFamily = (f50) cached;
                    } else {
                        fontFamily = null;
                    }
                    // Every tile shows the same sample time, so the typeface is the only thing
                    // that differs.
                    ah0.n("12:45", null, sampleColor, sampleSize, null, fontFamily, 0L, null, 0L, 0, false, 1, 0, null, composer, 3078, 3072, 122802);
                    ah0.n(fontLabel, null, selected ? colors.m : colors.k, wi0.O(10), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer,
                            3072, 3120, 120818);
                    composer.p(true);
                }
                composer.p(false);
                composer.V(1057681113);
                // Rows hold at most three fonts. A short last row is padded with weight-1 spacers
                // so its tiles keep the width of a full row. Seven fonts give rows of 3, 3 and 1,
                // and the last row gets two spacers. A row over three gives a negative count and
                // no spacers.
                int fillerCount = 3 - row.size();
                for (int filler = 0; filler < fillerCount; filler++) {
                    li0.c(composer, za1.a(1.0F));
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new jg(fonts, selectedFont, onSelect, changed, 11);
        }
    }

    public static final void fontsSection(ho0 config, n70 onConfigChange, wo composer, int changed) {
        composer.W(125194440);
        int dirty = changed | (composer.h(config) ? 4 : 2) | (composer.h(onConfigChange) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            Object categoriesSlot = composer.K();
            kk1 empty = po.a;
            // Fonts are grouped by category c once. LinkedHashMap keeps the order in which
            // categories first appear in f60.a, and "All" is put in front of that list.
            if (categoriesSlot == empty) {
                Iterable allFonts = f60.a;
                LinkedHashMap byCategory = new LinkedHashMap<>();
                for (Object font : allFonts) {
                    String category = ((c50) font).c;
                    Object group = byCategory.get(category);
                    if (group == null) {
                        group = new ArrayList<>();
                        byCategory.put(category, group);
                    }
                    ((List) group).add(font);
                }
                composer.f0(byCategory);
                categoriesSlot = byCategory;
            }
            Map byCategory = (Map) categoriesSlot;
            Object[] saveableInputs = new Object[0];
            Object initSlot = composer.K();
            if (initSlot == empty) {
                initSlot = new ne1(1);
                composer.f0(initSlot);
            }
            dt0 selectedCategory = (dt0) zh0.F(saveableInputs, (c70) initSlot, composer);
            ArrayList categories = el.u0(we0.K("All"), (Iterable) map(byCategory));
            List fonts;
            // "All" shows f60.a itself. A category with no entry falls back to h10.d.
            if (xe0.h((String) selectedCategory.getValue(), "All")) {
                fonts = f60.a;
            } else {
                fonts = (List) byCategory.get((String) selectedCategory.getValue());
                if (fonts == null) {
                    fonts = h10.d;
                }
            }
            wc spacing = new wc(8.0F, new lc(1, (byte) 0));
            xq0 rowModifier = androidx.compose.foundation.layout.c.j(uq0.a, 0.0F, 0.0F, 0.0F, 12.0F, 7);
            boolean invalid = composer.h(categories) | composer.f(selectedCategory);
            Object contentSlot = composer.K();
            if (invalid || contentSlot == empty) {
                contentSlot = new gh(categories, selectedCategory, 1);
                composer.f0(contentSlot);
            }
            lj0.b(rowModifier, null, null, spacing, null, null, false, null, (n70) contentSlot, composer, 24582, 494);
            exactAlarmHint(0, composer);
            sectionCard("Text font", "Used for every label on the widget", true, ku.y(1970637713, new rm1(fonts, config, onConfigChange, 1), composer),
                    composer, 3510, 0);
            sectionCard("Clock font", "Only the time \u2014 mix a bold clock with a calm text font", true,
                    ku.y(-1680433862, new rm1(fonts, config, onConfigChange, 2), composer), composer, 3510, 0);
            sectionCard("Text size", null, false, ku.y(1805045977, new gm1(config, onConfigChange, 1, (byte) 0), composer), composer, 3078, 6);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new gm1(changed, onConfigChange, config);
        }
    }

    private static Iterable map(Map byCategory) {
        return byCategory.keySet();
    }

    public static final void glassSection(ho0 config, c02 palette, n70 onConfigChange, wo composer, int changed) {
        composer.W(1457750774);
        int dirty = (composer.h(config) ? 4 : 2) | changed | (composer.h(palette) ? 32 : 16) | (composer.h(onConfigChange) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.j(o5.b);
            Object sampleSlot = composer.K();
            if (sampleSlot == po.a) {
                // The sample design "ox001" is loaded once, for the material tiles.
                sampleSlot = kk1.e.l(context, "ox001");
                composer.f0(sampleSlot);
            }
            d02 sampleDesign = (d02) sampleSlot;
            // screenWidthDp is an int, so the division truncates before the result becomes a
            // float. A 411-wide screen gives (411 − 70) / 2 = 170, not 170.5.
            float tileWidth = (((Configuration) composer.j(o5.a)).screenWidthDp - 70) / 2;
            sectionCard("Material", null, true, ku.y(-847847283, new cm1(config, tileWidth, onConfigChange, sampleDesign, palette), composer), composer, 3462, 2);
            sectionCard("Glass feel", null, true, ku.y(1891064644, new gm1(config, onConfigChange, 3, (byte) 0), composer), composer, 3462, 2);
            sectionCard("Effects", null, true, ku.y(1950285381, new gm1(config, onConfigChange, 4, (byte) 0), composer), composer, 3462, 2);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new jg(config, palette, onConfigChange, changed, 13);
        }
    }

    public static final void layoutSection(d02 design, ho0 config, c02 palette, boolean night, String selectedItem, n70 onSelectItem,
            n70 onConfigChange, wo composer, int changed) {
        composer.W(826187547);
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(palette) ? 256 : 128)
                | (composer.g(night) ? 2048 : 1024) | (composer.f(selectedItem) ? 16384 : 8192) | (composer.h(onSelectItem) ? 131072 : 65536)
                | (composer.h(onConfigChange) ? 1048576 : 524288);
        if (composer.N(dirty & 1, (0x92493 & dirty) != 599186)) {
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            Context context = (Context) composer.j(o5.b);
            float[] layoutSize = (float[]) composer.j(scaleCache);
            String designId = design.a;
            String layoutId = design.l;
            Map positions = config.w_3;
            boolean invalid = composer.f(designId) | composer.f(positions) | composer.f(palette) | composer.f(layoutSize);
            Object itemsSlot = composer.K();
            if (invalid || itemsSlot == po.a) {
                // Movable items are listed in one of two ways. Layout designs get one item per
                // rendered text, with the renderer's id and a label from sl1.j0 with 16, or "Text"
                // when that is empty; any exception yields h10.d. Other designs get "all" first,
                // then one item per recognised element, with its list position as id.
                if (layoutId != null) {
                    Object result;
                    try {
                        b90 renderer = new b90(context);
                        SharedPreferences prefs = gc.a;
                        // The texts are rendered at a fixed 600 × 600 only to read their ids and
                        // strings; the live preview size plays no part.
                        Iterable texts = renderer.s0(design, gc.C(config, night), palette, 600, 600, layoutSize);
                        ArrayList items = new ArrayList<>(fl.c0(texts));
                        result = items;
                        for (uw0 text : (Iterable<uw0>) texts) {
                            String textId = text.a;
                            String label = sl1.j0(sl1.k0(text.d).toString(), 16);
                            if (label.length() == 0) {
                                label = "Text";
                            }
                            items.add(new uz0(textId, label));
                        }
                    } catch (Throwable e) {
                        result = new c91(e);
                    }
                    itemsSlot = (List) (result instanceof c91 ? h10.d : result);
                } else {
                    List collections = rj.a;
                    ArrayList items = we0.M(new uz0[]{new uz0("all", "All text")});
                    HashMap labelCounts = new HashMap<>();
                    ArrayList elements = design.f;
                    int size = elements.size();
                    int index = 0;
                    int cursor = 0;
                    while (cursor < size) {
                        Object next = elements.get(cursor);
                        cursor++;
                        int nextIndex = index + 1;
                        String label = null;
                        if (index < 0) {
                            we0.Z();
                            throw null;
                        }
                        m00 element = (m00) next;
                        String type = element.b;
                        // A text element with p set is a clock. It is labelled "Time" when
                        // element.a() is true, otherwise "Date".
                        if (xe0.h(type, "text") && element.p != null) {
                            label = element.a() ? "Time" : "Date";
                        } else if (xe0.h(type, "text")) {
                            String template = element.o;
                            if (template == null) {
                                template = "";
                            }
                            // Tokens are tested in this order, so a template holding both {w.loc}
                            // and {w.temp} becomes "Location". {w.temp} or {w.t} gives
                            // "Temperature", {w.hi} or {w.lo} "High / low", and {fc or {hr
                            // "Forecast". Prefixes such as {bat, {ev. and {alarm match any token
                            // that starts that way.
                            if (sl1.M(template, "{w.loc}", false)) {
                                label = "Location";
                            } else if (!sl1.M(template, "{w.temp}", false) && !sl1.M(template, "{w.t}", false)) {
                                if (sl1.M(template, "{w.desc}", false)) {
                                    label = "Condition";
                                } else if (!sl1.M(template, "{w.hi}", false) && !sl1.M(template, "{w.lo}", false)) {
                                    if (sl1.M(template, "{m.title}", false)) {
                                        label = "Song";
                                    } else if (sl1.M(template, "{m.artist}", false)) {
                                        label = "Artist";
                                    } else if (sl1.M(template, "{bat", false)) {
                                        label = "Battery";
                                    } else if (sl1.M(template, "{greet}", false)) {
                                        label = "Greeting";
                                    } else if (sl1.M(template, "{ev.", false)) {
                                        label = "Event";
                                    } else if (sl1.M(template, "{alarm", false)) {
                                        label = "Alarm";
                                    } else if (!sl1.M(template, "{fc", false) && !sl1.M(template, "{hr", false)) {
                                        if (sl1.M(template, "{day", false)) {
                                            label = "Week";
                                        } else {
                                            // With no known token, every {…} token is stripped and
                                            // the leftover literal text goes through sl1.j0 with
                                            // 14. If nothing remains, the label is "Text".
                                            Pattern pattern = Pattern.compile("\\{[^}]*\\}");
                                            pattern.getClass();
                                            String plainText = pattern.matcher(template).replaceAll("");
                                            plainText.getClass();
                                            label = sl1.j0(sl1.k0(plainText).toString(), 14);
                                            if (label.length() == 0) {
                                                label = "Text";
                                            }
                                        }
                                    } else {
                                        label = "Forecast";
                                    }
                                } else {
                                    label = "High / low";
                                }
                            } else {
                                label = "Temperature";
                            }
                        } else if (xe0.h(type, "icon") && zl1.K(element.k, "wx:")) {
                            label = "Weather icon";
                        } else if (xe0.h(type, "app")) {
                            // App labels count from 1: slot z0 = 0 reads "App 1".
                            label = my0.j("App ", element.z0 + 1);
                        }
                        // Elements that get no label add no item but still advance index, so every
                        // id stays equal to the element's position in design.f.
                        if (label != null) {
                            Integer previous = (Integer) labelCounts.get(label);
                            int count;
                            if (previous != null) {
                                count = previous;
                            } else {
                                count = 0;
                            }
                            count++;
                            labelCounts.put(label, count);
                            String itemId = String.valueOf(index);
                            // Repeated labels are numbered from the second one on: "Temperature",
                            // "Temperature 2", "Temperature 3". The first keeps its bare name.
                            if (count > 1) {
                                label = label + " " + count;
                            }
                            items.add(new uz0(itemId, label));
                        }
                        index = nextIndex;
                    }
                    itemsSlot = items;
                }
                composer.f0(itemsSlot);
            }
            List items = (List) itemsSlot;
            List selectedPosition = config.c(selectedItem);
            sectionCard("Move & resize", "Drag text or app icons on the preview, or pick an item and nudge it", true,
                    ku.y(-718552092, new xm1(items, selectedItem, onSelectItem, onConfigChange, config, selectedPosition, colors), composer), composer, 3510, 0);
            if (layoutId != null) {
                composer.V(-602635928);
                sectionCard("Corners", "100% is the designer's own radius", false,
                        ku.y(-117684759, new gm1(config, onConfigChange, 10, (byte) 0), composer), composer, 3126, 4);
            } else {
                composer.V(-1543277849);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new ym1(design, config, palette, night, selectedItem, onSelectItem, onConfigChange, changed);
        }
    }

    public static final void resetSection(ho0 config, ho0 original, n70 onConfigChange, wo composer, int changed) {
        composer.W(-461979334);
        int dirty = (composer.h(config) ? 4 : 2) | changed | (composer.h(original) ? 32 : 16) | (composer.h(onConfigChange) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            sectionCard("Start over", null, false, ku.y(2002349955, new wm1(onConfigChange, original, config), composer), composer, 3078, 6);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new wm1(config, original, onConfigChange, changed);
        }
    }

    public static final void personalSection(d02 design, ho0 config, c02 palette, boolean night, n70 onConfigChange, wo composer, int changed) {
        composer.W(1837070868);
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(palette) ? 256 : 128)
                | (composer.g(night) ? 2048 : 1024) | (composer.h(onConfigChange) ? 16384 : 8192);
        boolean hasName = true;
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composer.j(o5.b);
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            String layoutId = design.l;
            // Only layout designs have personal fields. Other designs return right after
            // installing the restart action.
            if (layoutId == null) {
                e71 earlyScope = composer.r();
                if (earlyScope != null) {
                    earlyScope.d = new fm1(design, config, palette, night, onConfigChange, changed, 0);
                    return;
                }
                return;
            }
            xw0 layouts = xw0.a;
            boolean layoutChanged = composer.f(layoutId);
            Object photoSlot = composer.K();
            kk1 empty = po.a;
            if (layoutChanged || photoSlot == empty) {
                context.getClass();
                ng0 layout = xw0.f(context, layoutId);
                lg0 layoutBody;
                Map fields;
                boolean hasProfile;
                // A "profile" key among the layout's fields turns on the photo card. A null
                // anywhere along layout → b → g counts as absent.
                if (layout != null && (layoutBody = layout.b) != null && (fields = layoutBody.g) != null && fields.containsKey("profile")) {
                    hasProfile = true;
                } else {
                    hasProfile = false;
                }
                photoSlot = hasProfile;
                composer.f0(photoSlot);
            }
            if ((Boolean) photoSlot) {
                composer.V(193556994);
                sectionCard("Your photo", "Shown in the round picture of this widget", false,
                        ku.y(-900804346, new jg(context, onConfigChange, config), composer), composer, 3126, 4);
            } else {
                composer.V(1646229454);
            }
            composer.p(false);
            boolean nameLayoutChanged = composer.f(layoutId);
            Object nameSlot = composer.K();
            if (nameLayoutChanged || nameSlot == empty) {
                context.getClass();
                ng0 layout = xw0.f(context, layoutId);
                lg0 layoutBody;
                Map fields;
                // The same test is made for "name". hasName starts as true on every call and is
                // cleared here.
                if (layout == null || (layoutBody = layout.b) == null || (fields = layoutBody.g) == null || !fields.containsKey("name")) {
                    hasName = false;
                }
                nameSlot = hasName;
                composer.f0(nameSlot);
            }
            if ((Boolean) nameSlot) {
                composer.V(193586222);
                sectionCard("Your name", "The name this widget greets", false, ku.y(-1077305923, new gm1(onConfigChange, config), composer), composer, 3126,
                        4);
            } else {
                composer.V(1646229454);
            }
            composer.p(false);
            float[] layoutSize = (float[]) composer.j(scaleCache);
            boolean invalid = composer.f(layoutId) | composer.f(palette) | composer.f(layoutSize);
            Object wordingSlot = composer.K();
            if (invalid || wordingSlot == empty) {
                Object result;
                try {
                    b90 renderer = new b90(context);
                    SharedPreferences prefs = gc.a;
                    // Texts are rendered with i10.d in the config's last argument, and only those
                    // with c set are kept. A render failure stores h10.d.
                    Iterable texts = renderer.s0(design,
                            gc.C(ho0.a(config, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false, false,
                            false, false, 0, null, null, null, null, i10.d, 4194303), night), palette, 600, 600, layoutSize);
                    ArrayList editable = new ArrayList<>();
                    result = editable;
                    for (Object text : texts) {
                        if (((uw0) text).c) {
                            editable.add(text);
                        }
                    }
                } catch (Throwable e) {
                    result = new c91(e);
                }
                wordingSlot = (List) (result instanceof c91 ? h10.d : result);
                composer.f0(wordingSlot);
            }
            Collection editableTexts = (List) wordingSlot;
            if (!editableTexts.isEmpty()) {
                composer.V(193607006);
                sectionCard("Wording", "Rewrite the labels of this widget \u2014 leave a field empty to bring the original back",
                        false, ku.y(852924926, new h(editableTexts, onConfigChange, config, colors, 6), composer), composer, 3126, 4);
            } else {
                composer.V(1646229454);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new fm1(design, config, palette, night, onConfigChange, changed, 1);
        }
    }

    public static final void roundIconButton(xb0 icon, xq0 modifier, boolean small, c70 onClick, wo composer, int changed, int defaults) {
        composer.W(2129345229);
        int dirty = (composer.f(icon) ? 4 : 2) | changed | (composer.f(modifier) ? 32 : 16);
        // Bit 4 of defaults means small was omitted. Its field is fixed at 0x180, and small
        // becomes false below.
        int smallDefault = defaults & 4;
        if (smallDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(small) ? 256 : 128;
        }
        int dirtyAll = dirty | (composer.h(onClick) ? 2048 : 1024);
        if (composer.N(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            if (smallDefault != 0) {
                small = false;
            }
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            // Small buttons are 40 dp on surface p with an 18 dp icon. Normal buttons are 48 dp on
            // accent m at 0.14 alpha with a 26 dp icon.
            xq0 buttonModifier = androidx.compose.foundation.a.d(15, null, onClick,
                    androidx.compose.foundation.a.b(bw1.v(androidx.compose.foundation.layout.d.g(modifier, small ? 40.0F : 48.0F),
                    ma1.a), small ? colors.p : ll.b(colors.m, 0.14F), s22.i), false);
            xp0 measurePolicy = eg.d(g3.i, false);
            int hashCode = Long.hashCode(composer.T);
            h21 localMap = composer.l();
            xq0 materialized = qp0.L(composer, buttonModifier);
            mo.b.getClass();
            ip factory = lo.b;
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(measurePolicy, composer, lo.f);
            hj0.v(localMap, composer, lo.e);
            oa setHash = lo.g;
            if (composer.S || !xe0.h(composer.K(), hashCode)) {
                my0.q(hashCode, composer, hashCode, setHash);
            }
            hj0.v(materialized, composer, lo.d);
            long tint = colors.m;
            float iconSize = small ? 18.0F : 26.0F;
            qb0.a(icon, null, androidx.compose.foundation.layout.d.g(uq0.a, iconSize), tint, composer, dirtyAll & 0xe | 0x30, 0);
            composer.p(true);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new tr(icon, modifier, small, onClick, changed, defaults, 3);
        }
    }

    public static final void presetsScreen(d02 design, ho0 config, c02 palette, a30 insets, n70 onApply, c70 onClose, wo composer, int changed) {
        ab0 shape = s22.i;
        qf top = g3.n;
        pf start = g3.q;
        rf topStart = g3.e;
        composer.W(1723440622);
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(palette) ? 256 : 128)
                | (composer.f(insets) ? 2048 : 1024) | (composer.h(onApply) ? 16384 : 8192);
        if (composer.N(dirty & 1, (dirty & 0x12493) != 74898)) {
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            Object tabSlot = composer.K();
            kk1 empty = po.a;
            if (tabSlot == empty) {
                tabSlot = new e01(0);
                composer.f0(tabSlot);
            }
            e01 selectedTab = (e01) tabSlot;
            Object saveDialogSlot = composer.K();
            if (saveDialogSlot == empty) {
                saveDialogSlot = th0.r(Boolean.FALSE);
                composer.f0(saveDialogSlot);
            }
            dt0 showSaveDialog = (dt0) saveDialogSlot;
            Object versionSlot = composer.K();
            if (versionSlot == empty) {
                versionSlot = new e01(0);
                composer.f0(versionSlot);
            }
            e01 presetsVersion = (e01) versionSlot;
            boolean versionChanged = composer.d(presetsVersion.h());
            Object presetsSlot = composer.K();
            // My presets are read again from gc.m() whenever presetsVersion changes. Both the
            // delete action and the save dialog receive presetsVersion.
            if (versionChanged || presetsSlot == empty) {
                SharedPreferences prefs = gc.a;
                presetsSlot = gc.m();
                composer.f0(presetsSlot);
            }
            List presets = (List) presetsSlot;
            int screenWidthDp = ((Configuration) composer.j(o5.a)).screenWidthDp;
            Object backSlot = composer.K();
            if (backSlot == empty) {
                backSlot = new kr(onClose, 2);
                composer.f0(backSlot);
            }
            we0.f(false, (c70) backSlot, composer, 0, 1);
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            xq0 screenModifier = androidx.compose.foundation.a.b(fillMaxSize, colors.b, shape);
            xp0 screenPolicy = eg.d(topStart, false);
            int hashCode = Long.hashCode(composer.T);
            h21 localMap = composer.l();
            xq0 materialized = qp0.L(composer, screenModifier);
            mo.b.getClass();
            ip factory = lo.b;
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            oa setMeasurePolicy = lo.f;
            hj0.v(screenPolicy, composer, setMeasurePolicy);
            oa setLocalMap = lo.e;
            hj0.v(localMap, composer, setLocalMap);
            oa setHash = lo.g;
            if (composer.S || !xe0.h(composer.K(), hashCode)) {
                my0.q(hashCode, composer, hashCode, setHash);
            }
            oa setModifier = lo.d;
            hj0.v(materialized, composer, setModifier);
            xq0 columnModifier = androidx.compose.foundation.layout.c.j(fillMaxSize, 0.0F, insets.a, 0.0F, 0.0F, 13);
            uc verticalTop = yc.b;
            bm columnPolicy = zl.a(verticalTop, start, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            h21 columnLocalMap = composer.l();
            xq0 columnMaterialized = qp0.L(composer, columnModifier);
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(columnPolicy, composer, setMeasurePolicy);
            hj0.v(columnLocalMap, composer, setLocalMap);
            if (composer.S || !xe0.h(composer.K(), columnHash)) {
                my0.q(columnHash, composer, columnHash, setHash);
            }
            hj0.v(columnMaterialized, composer, setModifier);
            xq0 headerModifier = androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.a,
                    56.0F), 8.0F, 0.0F, 2);
            qf centerVertically = g3.o;
            ya1 headerPolicy = xa1.a(yc.a, centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.T);
            h21 headerLocalMap = composer.l();
            xq0 headerMaterialized = qp0.L(composer, headerModifier);
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(headerPolicy, composer, setMeasurePolicy);
            hj0.v(headerLocalMap, composer, setLocalMap);
            if (composer.S || !xe0.h(composer.K(), headerHash)) {
                my0.q(headerHash, composer, headerHash, setHash);
            }
            hj0.v(headerMaterialized, composer, setModifier);
            headerIconButton(e42.p(), "Close", onClose, composer, 432);
            long titleColor = colors.j;
            long titleSize = wi0.O(20);
            i60 titleWeight = i60.l;
            uq0 modifierCompanion = uq0.a;
            ah0.n("Presets",
                    androidx.compose.foundation.layout.c.j(modifierCompanion, 10.0F, 0.0F, 0.0F, 0.0F, 14)
                    .d(new LayoutWeightElement(1.0F, true)), titleColor, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    199686, 0, 131024);
            composer.p(true);
            xq0 tabsModifier = androidx.compose.foundation.layout.c.h(modifierCompanion, 16.0F, 0.0F, 2);
            ya1 tabsPolicy = xa1.a(new wc(8.0F, new lc(1, (byte) 0)), top, composer, 6);
            int tabsHash = Long.hashCode(composer.T);
            h21 tabsLocalMap = composer.l();
            xq0 tabsMaterialized = qp0.L(composer, tabsModifier);
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(tabsPolicy, composer, setMeasurePolicy);
            hj0.v(tabsLocalMap, composer, setLocalMap);
            if (composer.S || !xe0.h(composer.K(), tabsHash)) {
                my0.q(tabsHash, composer, tabsHash, setHash);
            }
            hj0.v(tabsMaterialized, composer, setModifier);
            boolean myPresetsSelected = selectedTab.h() == 0;
            Object myPresetsClick = composer.K();
            if (myPresetsClick == empty) {
                myPresetsClick = new om1(0, selectedTab);
                composer.f0(myPresetsClick);
            }
            tagChip("My presets", myPresetsSelected, (c70) myPresetsClick, composer, 390);
            boolean collectionSelected = selectedTab.h() == 1;
            Object collectionClick = composer.K();
            if (collectionClick == empty) {
                collectionClick = new om1(1, selectedTab);
                composer.f0(collectionClick);
            }
            tagChip("Collection", collectionSelected, (c70) collectionClick, composer, 390);
            composer.p(true);
            li0.c(composer, androidx.compose.foundation.layout.d.b(modifierCompanion, 12.0F));
            // Any tab other than 0 uses gc.g's value as the list, and presetsVersion has no effect
            // on it.
            if (selectedTab.h() != 0) {
                SharedPreferences prefs = gc.a;
                presets = (List) gc.g.getValue();
            }
            xq0 listModifier = androidx.compose.foundation.layout.c.h(zh0.O(new LayoutWeightElement(1.0F, true), zh0.I(composer)),
                    16.0F, 0.0F, 2);
            bm listPolicy = zl.a(verticalTop, start, composer, 0);
            int listHash = Long.hashCode(composer.T);
            h21 listLocalMap = composer.l();
            xq0 listMaterialized = qp0.L(composer, listModifier);
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(listPolicy, composer, setMeasurePolicy);
            hj0.v(listLocalMap, composer, setLocalMap);
            if (composer.S || !xe0.h(composer.K(), listHash)) {
                my0.q(listHash, composer, listHash, setHash);
            }
            hj0.v(listMaterialized, composer, setModifier);
            // The empty hint appears only on My presets.
            if (selectedTab.h() == 0 && presets.isEmpty()) {
                composer.V(-382963157);
                long hintColor = colors.k;
                long hintSize = wi0.O(14);
                ah0.n("No presets yet. Save the look you're editing to reuse it on any widget.",
                        androidx.compose.foundation.layout.c.f(modifierCompanion, 8.0F), hintColor, hintSize, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 3126, 0, 131056);
            } else {
                composer.V(-438105182);
            }
            composer.p(false);
            // This is also integer division: a 411-wide screen gives (411 − 44) / 2 = 183.
            float tileWidth = (screenWidthDp - 44) / 2;
            composer.V(1373128515);
            // Presets are laid out two to a row, each tile tileWidth wide.
            ArrayList rows = el.g0(2, presets);
            int rowCount = rows.size();
            int rowIndex = 0;
            while (rowIndex < rowCount) {
                Object rowItem = rows.get(rowIndex);
                rowIndex++;
                Iterable row = (List) rowItem;
                wc rowSpacing = new wc(12.0F, new lc(1, (byte) 0));
                xq0 rowModifier = androidx.compose.foundation.layout.c.j(modifierCompanion, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                ya1 rowPolicy = xa1.a(rowSpacing, top, composer, 6);
                int rowHash = Long.hashCode(composer.T);
                h21 rowLocalMap = composer.l();
                xq0 rowMaterialized = qp0.L(composer, rowModifier);
                mo.b.getClass();
                ip rowFactory = lo.b;
                composer.Y();
                if (composer.S) {
                    composer.k(rowFactory);
                } else {
                    composer.i0();
                }
                hj0.v(rowPolicy, composer, lo.f);
                hj0.v(rowLocalMap, composer, lo.e);
                oa rowSetHash = lo.g;
                if (composer.S || !xe0.h(composer.K(), rowHash)) {
                    my0.q(rowHash, composer, rowHash, rowSetHash);
                }
                hj0.v(rowMaterialized, composer, lo.d);
                composer.V(-1783394869);
                for (h51 preset : (Iterable<h51>) row) {
                    xq0 tileModifier = x80.g(androidx.compose.foundation.layout.d.k(tileWidth), colors, ma1.b(22.0F), 12);
                    // Bits 13–15 hold onApply's field, and 16384 marks it changed. The apply
                    // action is rebuilt for a new onApply or a different preset.
                    boolean invalid = (dirty & 0xe000) == 16384 | composer.h(preset);
                    Object applySlot = composer.K();
                    if (invalid || applySlot == empty) {
                        applySlot = new a9(18, onApply, preset);
                        composer.f0(applySlot);
                    }
                    xq0 clickableModifier = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.a.d(15, null,
                            (c70) applySlot, tileModifier, false), 6.0F);
                    bm tilePolicy = zl.a(verticalTop, start, composer, 0);
                    int tileHash = Long.hashCode(composer.T);
                    h21 tileLocalMap = composer.l();
                    xq0 tileMaterialized = qp0.L(composer, clickableModifier);
                    mo.b.getClass();
                    ip tileFactory = lo.b;
                    composer.Y();
                    if (composer.S) {
                        composer.k(tileFactory);
                    } else {
                        composer.i0();
                    }
                    oa tileSetMeasurePolicy = lo.f;
                    hj0.v(tilePolicy, composer, tileSetMeasurePolicy);
                    oa tileSetLocalMap = lo.e;
                    hj0.v(tileLocalMap, composer, tileSetLocalMap);
                    oa tileSetHash = lo.g;
                    if (composer.S || !xe0.h(composer.K(), tileHash)) {
                        my0.q(tileHash, composer, tileHash, tileSetHash);
                    }
                    oa tileSetModifier = lo.d;
                    hj0.v(tileMaterialized, composer, tileSetModifier);
                    xp0 previewPolicy = eg.d(topStart, false);
                    int previewHash = Long.hashCode(composer.T);
                    h21 previewLocalMap = composer.l();
                    xq0 previewMaterialized = qp0.L(composer, modifierCompanion);
                    composer.Y();
                    if (composer.S) {
                        composer.k(tileFactory);
                    } else {
                        composer.i0();
                    }
                    hj0.v(previewPolicy, composer, tileSetMeasurePolicy);
                    hj0.v(previewLocalMap, composer, tileSetLocalMap);
                    if (composer.S || !xe0.h(composer.K(), previewHash)) {
                        my0.q(previewHash, composer, previewHash, tileSetHash);
                    }
                    hj0.v(previewMaterialized, composer, tileSetModifier);
                    x80.c(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.a, 120.0F),
                            ma1.b(17.0F), null, ku.y(-188240348, new om(design, config, preset, palette, tileWidth), composer), composer, 3078,
                            4);
                    // The delete badge appears only on the user's own presets.
                    if (selectedTab.h() == 0) {
                        composer.V(-467222813);
                        rf topEnd = g3.g;
                        xq0 deleteModifier = androidx.compose.foundation.a.b(bw1.v(androidx.compose.foundation.layout.d.g(androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.a.a.a(topEnd),
                                6.0F), 28.0F), ma1.a), ah0.d(3003121664L), shape);
                        boolean presetChanged = composer.h(preset);
                        Object deleteSlot = composer.K();
                        if (presetChanged || deleteSlot == empty) {
                            deleteSlot = new a9(19, preset, presetsVersion);
                            composer.f0(deleteSlot);
                        }
                        xq0 deleteClickable = androidx.compose.foundation.a.d(15, null, (c70) deleteSlot, deleteModifier, false);
                        xp0 deletePolicy = eg.d(g3.i, false);
                        int deleteHash = Long.hashCode(composer.T);
                        h21 deleteLocalMap = composer.l();
                        xq0 deleteMaterialized = qp0.L(composer, deleteClickable);
                        composer.Y();
                        if (composer.S) {
                            composer.k(tileFactory);
                        } else {
                            composer.i0();
                        }
                        hj0.v(deletePolicy, composer, tileSetMeasurePolicy);
                        hj0.v(deleteLocalMap, composer, tileSetLocalMap);
                        if (composer.S || !xe0.h(composer.K(), deleteHash)) {
                            my0.q(deleteHash, composer, deleteHash, tileSetHash);
                        }
                        hj0.v(deleteMaterialized, composer, tileSetModifier);
                        xb0 deleteIcon = e42.p();
                        long white = ll.c;
                        xq0 deleteIconSize = androidx.compose.foundation.layout.d.g(modifierCompanion, 16.0F);
                        qb0.a(deleteIcon, "Delete", deleteIconSize, white, composer, 3504, 0);
                        composer.p(true);
                    } else {
                        composer.V(-1655060629);
                    }
                    composer.p(false);
                    composer.p(true);
                    String presetName = preset.b;
                    long nameColor = colors.j;
                    long nameSize = wi0.O(13);
                    i60 nameWeight = i60.j;
                    ah0.n(presetName, androidx.compose.foundation.layout.c.f(modifierCompanion, 8.0F), nameColor, nameSize, nameWeight, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 199728, 0, 131024);
                    composer.p(true);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            // The bottom padding adds 14 to the bottom inset insets.b, so the save button stays
            // clear of the system bar area.
            xq0 footerModifier = androidx.compose.foundation.layout.c.i(modifierCompanion, 16.0F, 8.0F, 16.0F, insets.b + 14.0F);
            xp0 footerPolicy = eg.d(topStart, false);
            int footerHash = Long.hashCode(composer.T);
            h21 footerLocalMap = composer.l();
            xq0 footerMaterialized = qp0.L(composer, footerModifier);
            mo.b.getClass();
            ip footerFactory = lo.b;
            composer.Y();
            if (composer.S) {
                composer.k(footerFactory);
            } else {
                composer.i0();
            }
            hj0.v(footerPolicy, composer, lo.f);
            hj0.v(footerLocalMap, composer, lo.e);
            oa footerSetHash = lo.g;
            if (composer.S || !xe0.h(composer.K(), footerHash)) {
                my0.q(footerHash, composer, footerHash, footerSetHash);
            }
            hj0.v(footerMaterialized, composer, lo.d);
            Object saveClick = composer.K();
            if (saveClick == empty) {
                saveClick = new vg1(showSaveDialog, 9);
                composer.f0(saveClick);
            }
            bw1.f("Save current look", (c70) saveClick, null, null, composer, 54, 12);
            composer.p(true);
            composer.p(true);
            composer.p(true);
            if ((Boolean) showSaveDialog.getValue()) {
                composer.V(983888187);
                Object nameSlot = composer.K();
                if (nameSlot == empty) {
                    nameSlot = th0.r("");
                    composer.f0(nameSlot);
                }
                dt0 presetNameState = (dt0) nameSlot;
                Object dismissSlot = composer.K();
                if (dismissSlot == empty) {
                    dismissSlot = new vg1(showSaveDialog, 10);
                    composer.f0(dismissSlot);
                }
                h5.a((c70) dismissSlot, ku.y(-95051391, new tt0(config, presetNameState, showSaveDialog, selectedTab, presetsVersion), composer), null,
                        ku.y(413727423, new gg1(showSaveDialog, 2), composer), ah0.k, ku.y(1176895644, new gg1(presetNameState, 1), composer), null, 0L,
                        0L, 0L, 0L, null, composer, 1772598, 16276);
            } else {
                composer.V(926851380);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new xr(design, config, palette, insets, onApply, onClose, changed);
        }
    }

    public static final void previewTile(String label, boolean selected, float width, float height, c70 onClick, on content, wo composer, int changed) {
        composer.W(2054111465);
        int dirtyLabel = changed | (composer.f(label) ? 4 : 2);
        // 0x30000 fixes content's field; height has no change field of its own.
        int dirty = ((changed & 0x30) == 0 ? dirtyLabel | (composer.g(selected) ? 32 : 16) : dirtyLabel) | (composer.c(width) ? 256 : 128)
                | (composer.h(onClick) ? 16384 : 8192) | 0x30000;
        if (composer.N(dirty & 1, (0x92493 & dirty) != 599186)) {
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            xq0 tileModifier = androidx.compose.foundation.a.d(15, null, onClick, androidx.compose.foundation.layout.d.k(width), false);
            pf centerHorizontally = g3.r;
            bm columnPolicy = zl.a(yc.b, centerHorizontally, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            h21 localMap = composer.l();
            xq0 materialized = qp0.L(composer, tileModifier);
            mo.b.getClass();
            ip factory = lo.b;
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(columnPolicy, composer, lo.f);
            hj0.v(localMap, composer, lo.e);
            oa setHash = lo.g;
            if (composer.S || !xe0.h(composer.K(), hashCode)) {
                my0.q(hashCode, composer, hashCode, setHash);
            }
            hj0.v(materialized, composer, lo.d);
            x80.c(we0.l(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.k(width), height),
                    selected ? 3.0F : 1.0F, selected ? colors.m : colors.q, ma1.b(18.0F)), ma1.b(18.0F), null,
                    ku.y(-558945460, new c(6, content), composer), composer, 3072, 4);
            long labelColor = selected ? colors.m : colors.k;
            long labelSize = wi0.O(11);
            i60 labelWeight = selected ? i60.k : i60.i;
            ah0.n(label, androidx.compose.foundation.layout.c.j(uq0.a, 0.0F, 5.0F, 0.0F, 0.0F, 13), labelColor, labelSize, labelWeight, null, 0L,
                    null, 0L, 2, false, 1, 0, null, composer, dirty & 0xe | 0xc30, 3120, 120784);
            composer.p(true);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new jm1(label, selected, width, height, onClick, content, changed);
        }
    }

    public static final void headerIconButton(xb0 icon, String contentDescription, c70 onClick, wo composer, int changed) {
        composer.W(425880323);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            uq0 modifierCompanion = uq0.a;
            xq0 buttonModifier = androidx.compose.foundation.a.d(15, null, onClick,
                    androidx.compose.foundation.a.b(bw1.v(androidx.compose.foundation.layout.d.g(modifierCompanion, 42.0F), ma1.a),
                    colors.p, s22.i), false);
            xp0 measurePolicy = eg.d(g3.i, false);
            int hashCode = Long.hashCode(composer.T);
            h21 localMap = composer.l();
            xq0 materialized = qp0.L(composer, buttonModifier);
            mo.b.getClass();
            ip factory = lo.b;
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(measurePolicy, composer, lo.f);
            hj0.v(localMap, composer, lo.e);
            oa setHash = lo.g;
            if (composer.S || !xe0.h(composer.K(), hashCode)) {
                my0.q(hashCode, composer, hashCode, setHash);
            }
            hj0.v(materialized, composer, lo.d);
            long tint = colors.j;
            // dirty & 0x70 carries contentDescription's field across into the icon call's second
            // argument.
            qb0.a(icon, contentDescription, androidx.compose.foundation.layout.d.g(modifierCompanion, 20.0F), tint, composer, dirty & 0xe | 0x180 | dirty & 0x70, 0);
            composer.p(true);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new o8(icon, contentDescription, onClick, changed, 13);
        }
    }

    public static final void sectionCard(String title, String subtitle, boolean proOnly, on content, wo composer, int changed, int defaults) {
        composer.W(1191622695);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means subtitle was omitted. Its field is forced to "no change" (0x30),
        // and it becomes null below. Bit 4 does the same for proOnly, which becomes false.
        int subtitleDefault = defaults & 2;
        String subtitleText;
        if (subtitleDefault != 0) {
            dirty |= 0x30;
            subtitleText = subtitle;
        } else if ((changed & 0x30) == 0) {
            subtitleText = subtitle;
            dirty |= composer.f(subtitle) ? 32 : 16;
        } else {
            subtitleText = subtitle;
        }
        int proDefault = defaults & 4;
        if (proDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(proOnly) ? 256 : 128;
        }
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            if (subtitleDefault != 0) {
                subtitleText = null;
            }
            if (proDefault != 0) {
                proOnly = false;
            }
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            xq0 cardModifier = androidx.compose.foundation.layout.c.f(x80.g(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.a,
                    0.0F, 0.0F, 0.0F, 12.0F, 7), colors, ma1.b(24.0F), 8), 14.0F);
            bm columnPolicy = zl.a(yc.b, g3.q, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            h21 localMap = composer.l();
            xq0 materialized = qp0.L(composer, cardModifier);
            mo.b.getClass();
            ip factory = lo.b;
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            oa setMeasurePolicy = lo.f;
            hj0.v(columnPolicy, composer, setMeasurePolicy);
            oa setLocalMap = lo.e;
            hj0.v(localMap, composer, setLocalMap);
            oa setHash = lo.g;
            if (composer.S || !xe0.h(composer.K(), hashCode)) {
                my0.q(hashCode, composer, hashCode, setHash);
            }
            oa setModifier = lo.d;
            hj0.v(materialized, composer, setModifier);
            qf centerVertically = g3.o;
            ya1 titleRowPolicy = xa1.a(yc.a, centerVertically, composer, 48);
            int titleRowHash = Long.hashCode(composer.T);
            h21 titleRowLocalMap = composer.l();
            uq0 modifierCompanion = uq0.a;
            xq0 titleRowMaterialized = qp0.L(composer, modifierCompanion);
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(titleRowPolicy, composer, setMeasurePolicy);
            hj0.v(titleRowLocalMap, composer, setLocalMap);
            if (composer.S || !xe0.h(composer.K(), titleRowHash)) {
                my0.q(titleRowHash, composer, titleRowHash, setHash);
            }
            hj0.v(titleRowMaterialized, composer, setModifier);
            ah0.n(title, null, colors.j, wi0.O(15), i60.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x30c00, 0,
                    131026);
            // The extra badge shows only on proOnly cards while s51.a() is false.
            if (proOnly && !s51.a()) {
                composer.V(-385025174);
                li0.c(composer, androidx.compose.foundation.layout.d.k(8.0F));
                wi0.p(null, composer, 0, 1);
            } else {
                composer.V(-410817515);
            }
            composer.p(false);
            composer.p(true);
            if (subtitleText != null) {
                composer.V(1410872406);
                // dirty >> 3 & 0xe moves subtitle's field (bits 4–6) into the text argument's bits
                // 1–3.
                ah0.n(subtitleText, null, colors.l, wi0.O(12), null, null, 0L, null, wi0.O(16), 0, false, 0, 0, null, composer,
                        dirty >> 3 & 0xe | 0xc00, 6, 130034);
            } else {
                composer.V(761499121);
            }
            composer.p(false);
            li0.c(composer, androidx.compose.foundation.layout.d.b(modifierCompanion, 10.0F));
            content.d(composer, 6);
            composer.p(true);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            // subtitleText is passed on, so after a default the restart sees null together with
            // the same defaults bits.
            scope.d = new tr(title, subtitleText, proOnly, content, changed, defaults, 2);
        }
    }

    public static final void arrowButton(xb0 icon, boolean enabled, c70 onClick, wo composer, int changed) {
        composer.W(-1340556787);
        int dirtyIcon = changed | (composer.f(icon) ? 4 : 2);
        int dirty = ((changed & 0x30) == 0 ? dirtyIcon | (composer.g(enabled) ? 32 : 16) : dirtyIcon) | (composer.h(onClick) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            uq0 modifierCompanion = uq0.a;
            // enabled goes into the clickable as well as the tint. Disabled arrows are drawn in l
            // at 0.4 alpha.
            xq0 buttonModifier = androidx.compose.foundation.a.d(14, null, onClick,
                    bw1.v(androidx.compose.foundation.layout.d.g(modifierCompanion, 36.0F), ma1.a), enabled);
            xp0 measurePolicy = eg.d(g3.i, false);
            int hashCode = Long.hashCode(composer.T);
            h21 localMap = composer.l();
            xq0 materialized = qp0.L(composer, buttonModifier);
            mo.b.getClass();
            ip factory = lo.b;
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(measurePolicy, composer, lo.f);
            hj0.v(localMap, composer, lo.e);
            oa setHash = lo.g;
            if (composer.S || !xe0.h(composer.K(), hashCode)) {
                my0.q(hashCode, composer, hashCode, setHash);
            }
            hj0.v(materialized, composer, lo.d);
            long tint = enabled ? colors.m : ll.b(colors.l, 0.4F);
            qb0.a(icon, null, androidx.compose.foundation.layout.d.g(modifierCompanion, 22.0F), tint, composer, dirty & 0xe | 0x1b0, 0);
            composer.p(true);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new r8(icon, enabled, onClick, changed, 1);
        }
    }

    public static final void livePreview(d02 design, ho0 config, c02 palette, boolean night, int backdrop, boolean onHome, int widgetId, String selectedItem,
            boolean dragEnabled, float[] sizeDp, float[] layoutSize, n70 onSelectItem, n70 onConfigChange, n70 onNightChange, wo composer, int changed) {
        qf centerVertically = g3.o;
        rf center = g3.i;
        ab0 shape = s22.i;
        String layoutId = design.l;
        String designId = design.a;
        ai1 designSize = design.c;
        composer.W(-1175693503);
        int dirtyDesign = changed | (composer.h(design) ? 4 : 2);
        int dirtyConfig = dirtyDesign | (composer.h(config) ? 32 : 16);
        int dirtyBackdrop = dirtyConfig | (composer.h(palette) ? 256 : 128) | (composer.g(night) ? 2048 : 1024) | (composer.d(backdrop) ? 16384 : 8192);
        int dirty = dirtyBackdrop | (composer.g(onHome) ? 131072 : 65536) | (composer.d(widgetId) ? 1048576 : 524288)
                | (composer.f(selectedItem) ? 8388608 : 4194304)
                | (composer.g(dragEnabled) ? 67108864 : 33554432) | (composer.h(sizeDp) ? 536870912 : 268435456);
        // dirty1 is a second word of change fields, for layoutSize, onSelectItem and
        // onConfigChange. The layoutSize test is written inverted, but it yields the same 4/2
        // values as the others.
        int dirty1 = 0xc00 | (!composer.h(layoutSize) ? 2 : 4) | (composer.h(onSelectItem) ? 32 : 16) | (composer.h(onConfigChange) ? 256 : 128);
        // Body work proceeds when either word holds a field that is not marked "same".
        if (composer.N(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            Context context = (Context) composer.j(o5.b);
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            float density = ((fw) composer.j(jp.h)).d();
            int screenWidthDp = ((Configuration) composer.j(o5.a)).screenWidthDp;
            float boxHeight;
            // The box is 228 high unless the widget is tall. Tall means a sizeDp height above 300,
            // or, when there is no sizeDp, a design whose h is 3 or more; either gives 268. A NaN
            // height counts as short.
            if (sizeDp != null) {
                if (!(sizeDp[1] > 300.0F)) {
                    boxHeight = 228.0F;
                } else {
                    boxHeight = 268.0F;
                }
            } else if (designSize.h < 3) {
                boxHeight = 228.0F;
            } else {
                boxHeight = 268.0F;
            }
            // (dirty & 0x70000) == 131072 means onHome's field (bits 16–18) is marked as changed.
            boolean sizeInvalid = composer.f(designId) | (dirty & 0x70000) == 131072 | composer.c(boxHeight) | composer.f(sizeDp);
            Object dimsSlot = composer.K();
            kk1 empty = po.a;
            if (sizeInvalid || dimsSlot == empty) {
                float maxWidth = screenWidthDp - 64;
                float maxHeight = boxHeight - 44.0F;
                if (sizeDp != null) {
                    // The preview is fitted into (screen width − 64) × (box height − 44). It is
                    // never enlarged beyond 1.6 on home or 1.25 elsewhere. Example: a 411-wide
                    // screen, a 228 box and sizeDp 379 × 194.5 give min(347 / 379 ≈ 0.916, 184 /
                    // 194.5 ≈ 0.946, 1.25) ≈ 0.916, so the preview is about 347 × 178.
                    float scale = Math.min(maxWidth / sizeDp[0], Math.min(maxHeight / sizeDp[1], onHome ? 1.6F : 1.25F));
                    Float width = sizeDp[0] * scale;
                    Float height = sizeDp[1] * scale;
                    dimsSlot = new uz0(width, height);
                } else if (onHome) {
                    or updater = g02.a;
                    uz0 widgetDims = g02.m(context, widgetId, designSize);
                    int widgetWidth = ((Number) widgetDims.d).intValue();
                    int widgetHeight = ((Number) widgetDims.e).intValue();
                    float widthF = widgetWidth;
                    float heightF = widgetHeight;
                    // The home-screen size comes from g02.m in whole dp. The cap is always 1.6 in
                    // this branch, because onHome is true here.
                    float scale = Math.min(maxWidth / widthF, Math.min(maxHeight / heightF, 1.6F));
                    Float width = widthF * scale;
                    Float height = scale * heightF;
                    dimsSlot = new uz0(width, height);
                } else {
                    // Outside a widget, and with no sizeDp, the preview scales the design's own e
                    // × f size.
                    float scale = Math.min(maxWidth / designSize.e, Math.min(maxHeight / designSize.f, 1.25F));
                    Float width = designSize.e * scale;
                    Float height = designSize.f * scale;
                    dimsSlot = new uz0(width, height);
                }
                composer.f0(dimsSlot);
            }
            uz0 previewDims = (uz0) dimsSlot;
            float previewWidth = ((Number) previewDims.d).floatValue();
            float previewHeight = ((Number) previewDims.e).floatValue();
            // The cast truncates. The clamp to 1 keeps the renderer from getting a zero or
            // negative size, for example when the screen is narrower than 64 and maxWidth turns
            // negative.
            int widthPx = (int) (previewWidth * density);
            if (widthPx < 1) {
                widthPx = 1;
            }
            int heightPx = (int) (previewHeight * density);
            if (heightPx < 1) {
                heightPx = 1;
            }
            Object rendererSlot = composer.K();
            if (rendererSlot == empty) {
                rendererSlot = new b90(context);
                composer.f0(rendererSlot);
            }
            b90 renderer = (b90) rendererSlot;
            SharedPreferences prefs = gc.a;
            d90 renderConfig = gc.C(config, night);
            boolean itemsInvalid = composer.f(designId) | composer.f(config) | (dirty & 0x1c00) == 2048 | composer.d(widthPx) | composer.d(heightPx)
                    | composer.f(palette) | composer.f(layoutSize);
            Object itemsSlot = composer.K();
            // For layout designs the items are (id, RectF) pairs, the shape hitTestItem reads;
            // other designs keep whatever m0 returns. Any exception during rendering leaves h10.d
            // in place of the list.
            if (itemsInvalid || itemsSlot == empty) {
                Object result;
                computed: {
                    Throwable error;
                    if (layoutId != null) {
                        try {
                            Iterable texts = renderer.s0(design, renderConfig, palette, widthPx, heightPx, layoutSize);
                            ArrayList items = new ArrayList<>(fl.c0(texts));
                            result = items;
                            for (uw0 text : (Iterable<uw0>) texts) {
                                String textId = text.a;
                                RectF bounds = text.b;
                                items.add(new uz0(textId, bounds));
                            }
                            break computed;
                        } catch (Throwable e) {
                            error = e;
                        }
                    } else {
                        try {
                            result = renderer.m0(design, renderConfig, palette, widthPx, heightPx);
                            break computed;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    result = new c91(error);
                }
                itemsSlot = (List) (result instanceof c91 ? h10.d : result);
                composer.f0(itemsSlot);
            }
            List items = (List) itemsSlot;
            boolean scaleInvalid = composer.f(designId) | composer.d(widthPx) | composer.d(heightPx) | composer.f(layoutSize);
            Object scaleSlot = composer.K();
            if (scaleInvalid || scaleSlot == empty) {
                float textScale;
                if (layoutId != null) {
                    Object result;
                    try {
                        result = renderer.r0(design, palette, widthPx, heightPx, layoutSize);
                    } catch (Throwable e) {
                        result = new c91(e);
                    }
                    // The text scale falls back to 1 when r0 throws.
                    Float fallback = 1.0F;
                    textScale = ((Number) (result instanceof c91 ? fallback : result)).floatValue();
                } else {
                    renderer.getClass();
                    Set designSizes = uh0.h;
                    textScale = th0.s(designSize, widthPx, heightPx).c;
                }
                scaleSlot = textScale;
                composer.f0(scaleSlot);
            }
            float textScale = ((Number) scaleSlot).floatValue();
            // The pointer handlers get these dt0 holders, not the plain values. Their restart keys
            // are only designId, widthPx and heightPx, plus textScale for dragging.
            dt0 configState = th0.u(config, composer);
            dt0 selectedState = th0.u(selectedItem, composer);
            dt0 itemsState = th0.u(items, composer);
            Object dragXSlot = composer.K();
            if (dragXSlot == empty) {
                dragXSlot = new d01(0.0F);
                composer.f0(dragXSlot);
            }
            // dragX and dragY are created once and outlive design and size changes. Only jn1
            // receives them.
            d01 dragX = (d01) dragXSlot;
            Object dragYSlot = composer.K();
            if (dragYSlot == empty) {
                dragYSlot = new d01(0.0F);
                composer.f0(dragYSlot);
            }
            d01 dragY = (d01) dragYSlot;
            uq0 modifierCompanion = uq0.a;
            xq0 frameModifier = bw1.v(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.c.h(modifierCompanion, 16.0F,
                    0.0F, 2).d(androidx.compose.foundation.layout.d.a), boxHeight), ma1.b(30.0F));
            rf topStart = g3.e;
            xp0 framePolicy = eg.d(topStart, false);
            int hashCode = Long.hashCode(composer.T);
            h21 localMap = composer.l();
            xq0 materialized = qp0.L(composer, frameModifier);
            mo.b.getClass();
            ip factory = lo.b;
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            oa setMeasurePolicy = lo.f;
            hj0.v(framePolicy, composer, setMeasurePolicy);
            oa setLocalMap = lo.e;
            hj0.v(localMap, composer, setLocalMap);
            oa setHash = lo.g;
            if (composer.S || !xe0.h(composer.K(), hashCode)) {
                my0.q(hashCode, composer, hashCode, setHash);
            }
            oa setModifier = lo.d;
            hj0.v(materialized, composer, setModifier);
            xq0 fillMaxSize = androidx.compose.foundation.layout.d.c;
            // dirty >> 9 & 0x70 moves backdrop's field (bits 13–15) down to bits 4–6, the field of
            // x80.d's second argument.
            x80.d(fillMaxSize, backdrop, composer, dirty >> 9 & 0x70 | 6, 0);
            xp0 centerPolicy = eg.d(center, false);
            int centerHash = Long.hashCode(composer.T);
            h21 centerLocalMap = composer.l();
            xq0 centerMaterialized = qp0.L(composer, fillMaxSize);
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(centerPolicy, composer, setMeasurePolicy);
            hj0.v(centerLocalMap, composer, setLocalMap);
            if (composer.S || !xe0.h(composer.K(), centerHash)) {
                my0.q(centerHash, composer, centerHash, setHash);
            }
            hj0.v(centerMaterialized, composer, setModifier);
            xq0 widgetModifier = androidx.compose.foundation.layout.d.h(modifierCompanion, previewWidth, previewHeight);
            xp0 widgetPolicy = eg.d(topStart, false);
            int widgetHash = Long.hashCode(composer.T);
            h21 widgetLocalMap = composer.l();
            xq0 widgetMaterialized = qp0.L(composer, widgetModifier);
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(widgetPolicy, composer, setMeasurePolicy);
            hj0.v(widgetLocalMap, composer, setLocalMap);
            if (composer.S || !xe0.h(composer.K(), widgetHash)) {
                my0.q(widgetHash, composer, widgetHash, setHash);
            }
            hj0.v(widgetMaterialized, composer, setModifier);
            x80.e(design, config, palette, previewWidth, null, new cy(previewHeight), night, layoutSize, composer,
                    dirty << 9 & 0x380000 | dirty & 0x3fe | dirty1 << 21 & 0x1c00000, 16);
            if (dragEnabled) {
                composer.V(-1042868103);
                // Changing the preview size or the design restarts the tap handler. A change of
                // items or selection alone rebuilds only the handler object kept in the slot.
                Object[] tapKeys = {designId, widthPx, heightPx};
                int selectBits = dirty1 & 0x70;
                boolean tapInvalid = selectBits == 32 | composer.f(itemsState);
                Object tapSlot = composer.K();
                if (tapInvalid || tapSlot == empty) {
                    tapSlot = new ts(2, onSelectItem, itemsState);
                    composer.f0(tapSlot);
                }
                PointerInputEventHandler tapHandler = (PointerInputEventHandler) tapSlot;
                g41 pointerDefaults = ro1.a;
                xq0 tapModifier = fillMaxSize.d(new SuspendPointerInputElement(null, null, tapKeys, tapHandler, 3));
                Object[] dragKeys = {designId, widthPx, heightPx, textScale};
                boolean dragInvalid = selectBits == 32 | (composer.f(itemsState) | composer.f(selectedState)) | composer.f(configState) | composer.c(textScale)
                        | (dirty1 & 0x380) == 256;
                Object dragSlot = composer.K();
                if (dragInvalid || dragSlot == empty) {
                    dragSlot = new jn1(onSelectItem, itemsState, selectedState, configState, dragX, dragY, textScale, onConfigChange);
                    composer.f0(dragSlot);
                }
                PointerInputEventHandler dragHandler = (PointerInputEventHandler) dragSlot;
                xq0 dragModifier = tapModifier.d(new SuspendPointerInputElement(null, null, dragKeys, dragHandler, 3));
                boolean drawInvalid = composer.f(itemsState) | composer.f(selectedState);
                Object drawSlot = composer.K();
                if (drawInvalid || drawSlot == empty) {
                    drawSlot = new o11(itemsState, selectedState, 2);
                    composer.f0(drawSlot);
                }
                eg.a(androidx.compose.ui.draw.a.c(dragModifier, (n70) drawSlot), composer, 0);
            } else {
                composer.V(2011933235);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
            androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
            xq0 badgeModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.b(bw1.v(androidx.compose.foundation.layout.c.f(boxScope.a(topStart),
                    12.0F), ma1.a()), ah0.d(3003121664L), shape), 10.0F, 5.0F);
            tc horizontalStart = yc.a;
            ya1 badgePolicy = xa1.a(horizontalStart, centerVertically, composer, 48);
            int badgeHash = Long.hashCode(composer.T);
            h21 badgeLocalMap = composer.l();
            xq0 badgeMaterialized = qp0.L(composer, badgeModifier);
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(badgePolicy, composer, setMeasurePolicy);
            hj0.v(badgeLocalMap, composer, setLocalMap);
            if (composer.S || !xe0.h(composer.K(), badgeHash)) {
                my0.q(badgeHash, composer, badgeHash, setHash);
            }
            hj0.v(badgeMaterialized, composer, setModifier);
            eg.a(androidx.compose.foundation.a.b(bw1.v(androidx.compose.foundation.layout.d.g(modifierCompanion, 7.0F), ma1.a),
                    ah0.d(4283423575L), shape), composer, 0);
            li0.c(composer, androidx.compose.foundation.layout.d.k(6.0F));
            ah0.n(onHome ? "LIVE ON HOME" : "LIVE PREVIEW", null, ll.c, wi0.O(10), i60.l, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 200064, 0, 131026);
            composer.p(true);
            xq0 toggleModifier = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.a.b(bw1.v(androidx.compose.foundation.layout.c.f(boxScope.a(g3.g),
                    10.0F), ma1.a()), ah0.d(3003121664L), shape), 3.0F);
            ya1 togglePolicy = xa1.a(horizontalStart, g3.n, composer, 0);
            int toggleHash = Long.hashCode(composer.T);
            h21 toggleLocalMap = composer.l();
            xq0 toggleMaterialized = qp0.L(composer, toggleModifier);
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            hj0.v(togglePolicy, composer, setMeasurePolicy);
            hj0.v(toggleLocalMap, composer, setLocalMap);
            if (composer.S || !xe0.h(composer.K(), toggleHash)) {
                my0.q(toggleHash, composer, toggleHash, setHash);
            }
            hj0.v(toggleMaterialized, composer, setModifier);
            composer.V(-571024718);
            Boolean dayValue = Boolean.FALSE;
            xb0 dayIcon = th0.k();
            uz0 dayOption = new uz0(dayValue, dayIcon);
            Boolean nightValue = Boolean.TRUE;
            xb0 darkModeIcon = e42.k;
            // The moon icon is built on first use and stored in e42.k, so later previews reuse
            // that instance.
            if (darkModeIcon == null) {
                wb0 builder = new wb0("Outlined.DarkMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = vx1.a;
                ek1 fill = new ek1(ll.b);
                k01 path = new k01();
                path.i(9.37F, 5.51F);
                path.c(9.19F, 6.15F, 9.1F, 6.82F, 9.1F, 7.5F);
                path.d(0.0F, 4.08F, 3.32F, 7.4F, 7.4F, 7.4F);
                path.d(0.68F, 0.0F, 1.35F, -0.09F, 1.99F, -0.27F);
                path.c(17.45F, 17.19F, 14.93F, 19.0F, 12.0F, 19.0F);
                path.d(-3.86F, 0.0F, -7.0F, -3.14F, -7.0F, -7.0F);
                path.c(5.0F, 9.07F, 6.81F, 6.55F, 9.37F, 5.51F);
                path.b();
                path.i(12.0F, 3.0F);
                path.d(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                path.k(4.03F, 9.0F, 9.0F, 9.0F);
                path.k(9.0F, -4.03F, 9.0F, -9.0F);
                path.d(0.0F, -0.46F, -0.04F, -0.92F, -0.1F, -1.36F);
                path.d(-0.98F, 1.37F, -2.58F, 2.26F, -4.4F, 2.26F);
                path.d(-2.98F, 0.0F, -5.4F, -2.42F, -5.4F, -5.4F);
                path.d(0.0F, -1.81F, 0.89F, -3.42F, 2.26F, -4.4F);
                path.c(12.92F, 3.04F, 12.46F, 3.0F, 12.0F, 3.0F);
                path.g(12.0F, 3.0F);
                path.b();
                wb0.a(builder, path.a, fill);
                darkModeIcon = builder.b();
                e42.k = darkModeIcon;
            }
            for (uz0 option : (List<uz0>) we0.L(new uz0[]{dayOption, new uz0(nightValue, darkModeIcon)})) {
                boolean isNight = (Boolean) option.d;
                xb0 optionIcon = (xb0) option.e;
                // The option whose value equals the current night flag gets the translucent
                // highlight; the other gets ll.f.
                xq0 optionModifier = androidx.compose.foundation.a.b(bw1.v(androidx.compose.foundation.layout.d.g(modifierCompanion, 32.0F),
                        ma1.a), night == isNight ? ah0.c(1090519039) : ll.f, shape);
                boolean optionChanged = composer.g(isNight);
                Object clickSlot = composer.K();
                if (optionChanged || clickSlot == empty) {
                    clickSlot = new sr(onNightChange, isNight, 1);
                    composer.f0(clickSlot);
                }
                xq0 optionClickable = androidx.compose.foundation.a.d(15, null, (c70) clickSlot, optionModifier, false);
                xp0 optionPolicy = eg.d(center, false);
                int optionHash = Long.hashCode(composer.T);
                h21 optionLocalMap = composer.l();
                xq0 optionMaterialized = qp0.L(composer, optionClickable);
                mo.b.getClass();
                ip optionFactory = lo.b;
                composer.Y();
                if (composer.S) {
                    composer.k(optionFactory);
                } else {
                    composer.i0();
                }
                hj0.v(optionPolicy, composer, lo.f);
                hj0.v(optionLocalMap, composer, lo.e);
                oa optionSetHash = lo.g;
                if (composer.S || !xe0.h(composer.K(), optionHash)) {
                    my0.q(optionHash, composer, optionHash, optionSetHash);
                }
                hj0.v(optionMaterialized, composer, lo.d);
                String optionLabel = isNight ? "Night" : "Day";
                long white = ll.c;
                qb0.a(optionIcon, optionLabel, androidx.compose.foundation.layout.d.g(modifierCompanion, 17.0F), white, composer, 3456, 0);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            if (dragEnabled) {
                composer.V(2021379459);
                xq0 hintModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.b(bw1.v(androidx.compose.foundation.layout.c.f(boxScope.a(g3.l),
                        10.0F), ma1.a()), ah0.d(3003121664L), shape), 12.0F, 5.0F);
                ya1 hintPolicy = xa1.a(horizontalStart, centerVertically, composer, 48);
                int hintHash = Long.hashCode(composer.T);
                h21 hintLocalMap = composer.l();
                xq0 hintMaterialized = qp0.L(composer, hintModifier);
                mo.b.getClass();
                ip hintFactory = lo.b;
                composer.Y();
                if (composer.S) {
                    composer.k(hintFactory);
                } else {
                    composer.i0();
                }
                hj0.v(hintPolicy, composer, lo.f);
                hj0.v(hintLocalMap, composer, lo.e);
                oa hintSetHash = lo.g;
                if (composer.S || !xe0.h(composer.K(), hintHash)) {
                    my0.q(hintHash, composer, hintHash, hintSetHash);
                }
                hj0.v(hintMaterialized, composer, lo.d);
                xb0 dragIcon = lj0.u();
                long white = ll.c;
                qb0.a(dragIcon, null, androidx.compose.foundation.layout.d.g(modifierCompanion, 14.0F), white, composer, 3504, 0);
                li0.c(composer, androidx.compose.foundation.layout.d.k(6.0F));
                ah0.n("Drag text to move it", null, white, wi0.O(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3462, 0, 131058);
                composer.p(true);
            } else {
                composer.V(-1783696441);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new zm1(design, config, palette, night, backdrop, onHome, widgetId, selectedItem, dragEnabled, sizeDp, layoutSize, onSelectItem,
                    onConfigChange, onNightChange, changed);
        }
    }

    public static final void widgetEditor(String designId, int widgetId, a30 insets, boolean startOnDesign, ai1 sizeOverride, n70 onClose, wo composer,
            int changed, int defaults) {
        kk1 designStore = kk1.e;
        Integer four = 4;
        Integer two = 2;
        designId.getClass();
        onClose.getClass();
        composer.W(-565575657);
        int dirtyId = changed | (composer.f(designId) ? 4 : 2);
        int dirtyInsets = ((changed & 0x30) == 0 ? dirtyId | (composer.d(widgetId) ? 32 : 16) : dirtyId) | (composer.f(insets) ? 256 : 128);
        // Bit 0x10 of defaults leaves startOnDesign at false; bit 0x20 leaves sizeOverride at
        // null.
        int startDefault = defaults & 0x10;
        int dirtyStart;
        if (startDefault != 0) {
            dirtyStart = dirtyInsets | 0x6000;
        } else {
            dirtyStart = dirtyInsets | (composer.g(startOnDesign) ? 16384 : 8192);
        }
        int sizeDefault = defaults & 0x20;
        // A null sizeOverride is recorded as ordinal −1, so null and the first enum value differ.
        int dirty = (sizeDefault != 0 ? dirtyStart | 0x30000 : dirtyStart | (composer.d(sizeOverride == null ? -1 : sizeOverride.ordinal()) ? 131072 : 65536))
                | (composer.h(onClose) ? 1048576 : 524288);
        ai1 sizeValue;
        if (composer.N(dirty & 1, (dirty & 0x92493) != 599186)) {
            if (startDefault != 0) {
                startOnDesign = false;
            }
            if (sizeDefault != 0) {
                sizeValue = null;
            } else {
                sizeValue = sizeOverride;
            }
            Context context = (Context) composer.j(o5.b);
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            boolean isWidget;
            // widgetId −1 marks an editor opened without a home-screen widget. Nothing is then
            // read from the per-widget store, and neither the save effect nor saveAndClose writes
            // to it.
            if (widgetId != -1) {
                isWidget = true;
            } else {
                isWidget = false;
            }
            int widgetBits = dirty & 0x70;
            int idBits = dirty & 0xe;
            int configInvalid = (widgetBits == 32 ? 1 : 0) | (idBits == 4 ? 1 : 0);
            Object configSlot = composer.K();
            kk1 empty = po.a;
            // The per-widget config comes first: the string stored under "w_<widgetId>" in
            // "glass_widgets". It is dropped when its design a no longer resolves through
            // designStore.l. In that case, as for a non-widget, gc.i().b(designId) supplies the
            // start config. This is rebuilt only when widgetId or designId is marked changed.
            if (configInvalid != 0 || configSlot == empty) {
                ho0 saved;
                if (isWidget) {
                    context.getClass();
                    saved = b60.k(context.getSharedPreferences("glass_widgets", 0).getString("w_" + widgetId, null));
                    configSlot = saved;
                } else {
                    saved = null;
                    configSlot = null;
                }
                if (configSlot != null) {
                    if (designStore.l(context, saved.a) == null) {
                        configSlot = null;
                    }
                    if (configSlot == null) {
                        SharedPreferences prefs = gc.a;
                        configSlot = gc.i().b(designId);
                    }
                } else {
                    SharedPreferences prefs = gc.a;
                    configSlot = gc.i().b(designId);
                }
                composer.f0(configSlot);
            }
            ho0 initialConfig = (ho0) configSlot;
            int stateInvalid = (widgetBits == 32 ? 1 : 0) | (idBits == 4 ? 1 : 0);
            Object stateSlot = composer.K();
            if (stateInvalid != 0 || stateSlot == empty) {
                stateSlot = th0.r(initialConfig);
                composer.f0(stateSlot);
            }
            dt0 configState = (dt0) stateSlot;
            boolean widgetChanged = composer.g(isWidget);
            int startBits = dirty & 0xe000;
            boolean tabsInvalid = startBits == 16384 | widgetChanged;
            Object tabsSlot = composer.K();
            mn1 colorTab = mn1.COLOR;
            mn1 designTab = mn1.DESIGN;
            List sizeOptions = h10.d;
            if (tabsInvalid || tabsSlot == empty) {
                // DESIGN leads the tab list only for a widget or when startOnDesign is set.
                // Otherwise h10.d is put in front of the fixed six tabs.
                List leadingTabs = !isWidget && !startOnDesign ? sizeOptions : we0.K(designTab);
                mn1[] tabs = new mn1[6];
                tabs[0] = colorTab;
                mn1 contentTab = mn1.CONTENT;
                mn1 moreTab = mn1.MORE;
                tabs[1] = mn1.FONTS;
                tabs[2] = mn1.LAYOUT;
                tabs[3] = mn1.TAP;
                tabs[4] = contentTab;
                tabs[5] = moreTab;
                tabsSlot = el.u0(leadingTabs, we0.L(tabs));
                composer.f0(tabsSlot);
            }
            List tabs = (List) tabsSlot;
            int tabInvalid = widgetBits == 32 ? 1 : 0;
            Object tabSlot = composer.K();
            if (tabInvalid != 0 || tabSlot == empty) {
                // The first tab follows startOnDesign. After that, only a change of widgetId
                // resets it.
                tabSlot = th0.r(startOnDesign ? designTab : colorTab);
                composer.f0(tabSlot);
            }
            dt0 selectedTab = (dt0) tabSlot;
            Object nightSlot = composer.K();
            if (nightSlot == empty) {
                nightSlot = th0.r(colors.a);
                composer.f0(nightSlot);
            }
            dt0 nightPreview = (dt0) nightSlot;
            Object backdropSlot = composer.K();
            if (backdropSlot == empty) {
                SharedPreferences prefs = gc.a;
                int savedBackdrop = gc.n();
                e01 backdrop = new e01(savedBackdrop);
                composer.f0(backdrop);
                backdropSlot = backdrop;
            }
            e01 backdrop = (e01) backdropSlot;
            boolean designChanged = composer.f(((ho0) configState.getValue()).a);
            Object itemSlot = composer.K();
            // The selected item goes back to "all" whenever the config's design id changes, so an
            // item id from the old design is not carried over.
            if (designChanged || itemSlot == empty) {
                itemSlot = th0.r("all");
                composer.f0(itemSlot);
            }
            dt0 selectedItem = (dt0) itemSlot;
            Object presetsSlot = composer.K();
            if (presetsSlot == empty) {
                presetsSlot = th0.r(Boolean.FALSE);
                composer.f0(presetsSlot);
            }
            dt0 showPresets = (dt0) presetsSlot;
            boolean designIdChanged = composer.f(((ho0) configState.getValue()).a);
            Object designSlot = composer.K();
            if (designIdChanged || designSlot == empty) {
                designSlot = designStore.l(context, ((ho0) configState.getValue()).a);
                // A stored design id with no match falls back to el.l0 of the whole design list.
                if (designSlot == null) {
                    designSlot = (d02) el.l0(designStore.k(context));
                }
                composer.f0(designSlot);
            }
            d02 design = (d02) designSlot;
            c02 palette = x80.h(composer);
            String currentDesignId = design.a;
            ai1 designSize = design.c;
            String layoutId = design.l;
            boolean designObjectChanged = composer.h(design);
            Object loadSlot = composer.K();
            if (designObjectChanged || loadSlot == empty) {
                loadSlot = new c6(design, null, 4);
                composer.f0(loadSlot);
            }
            ah0.j(currentDesignId, composer, (r70) loadSlot);
            boolean sizesInvalid = composer.f(currentDesignId);
            Object sizesSlot = composer.K();
            if (sizesInvalid || sizesSlot == empty) {
                if (layoutId != null) {
                    // Size choices depend on design.c, each as a (columns, rows) pair. If g is 2
                    // or less: 2×2, 4×2 and 4×4. Otherwise, h of 3 or more gives only 4×4, h = 1
                    // gives 4×1 and 4×2, and any other h gives 4×2 and 4×4. Designs without a
                    // layoutId keep h10.d.
                    if (designSize.g <= 2) {
                        sizeOptions = we0.L(new uz0[]{new uz0(two, two), new uz0(four, two),
                                new uz0(four, four)});
                    } else {
                        int rows = designSize.h;
                        if (rows >= 3) {
                            sizeOptions = we0.K(new uz0(four, four));
                        } else if (rows == 1) {
                            uz0[] options = new uz0[2];
                            Integer one = 1;
                            options[0] = new uz0(four, one);
                            options[1] = new uz0(four, two);
                            sizeOptions = we0.L(options);
                        } else {
                            sizeOptions = we0.L(new uz0[]{new uz0(four, two), new uz0(four, four)});
                        }
                    }
                }
                composer.f0(sizeOptions);
                sizesSlot = sizeOptions;
            }
            List cellSizes = (List) sizesSlot;
            boolean sizeIndexInvalid = composer.f(currentDesignId);
            Object sizeIndexSlot = composer.K();
            if (sizeIndexInvalid || sizeIndexSlot == empty) {
                sizeIndexSlot = new e01(0);
                composer.f0(sizeIndexSlot);
            }
            e01 sizeIndex = (e01) sizeIndexSlot;
            int currentSizeIndex = sizeIndex.h();
            boolean dpInvalid = composer.f(currentDesignId) | composer.g(isWidget) | composer.d(currentSizeIndex);
            Object dpSlot = composer.K();
            if (dpInvalid || dpSlot == empty) {
                float[] sizeDp;
                if (layoutId != null) {
                    if (isWidget) {
                        or updater = g02.a;
                        uz0 widgetDims = g02.m(context, widgetId, designSize);
                        sizeDp = new float[]{((Number) widgetDims.d).intValue(), ((Number) widgetDims.e).intValue()};
                    } else {
                        // A null cells value leaves sizeDp null, and with it layoutSize.
                        uz0 cells = (uz0) el.o0(sizeIndex.h(), cellSizes);
                        if (cells != null) {
                            xw0 layouts = xw0.a;
                            int columns = ((Number) cells.d).intValue();
                            int rows = ((Number) cells.e).intValue();
                            context.getClass();
                            // smallestScreenWidthDp is 0 when the configuration leaves it
                            // undefined. The next line then substitutes 411.
                            int smallestScreenWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
                            // Approximate launcher cell size: four columns across the smallest screen width
                            float cellWidth = ((smallestScreenWidthDp <= 0 ? 411 : smallestScreenWidthDp) - 16.0F) / 4.0F;
                            // With the 411 fallback, a cell is (411 − 16) / 4 = 98.75 wide and
                            // 1.066 × 98.75 ≈ 105.27 tall. A 4×2 choice gives 4 × 98.75 − 16 = 379
                            // by 2 × 105.27 − 16 ≈ 194.5. The final 16 is taken off once per
                            // widget, not once per cell.
                            float width = columns * cellWidth - 16.0F;
                            float height = rows * (1.066F * cellWidth) - 16.0F;
                            sizeDp = new float[]{width, height};
                        } else {
                            sizeDp = null;
                        }
                    }
                } else {
                    sizeDp = null;
                }
                composer.f0(sizeDp);
                dpSlot = sizeDp;
            }
            float[] sizeDp = (float[]) dpSlot;
            boolean layoutSizeInvalid = composer.f(sizeDp);
            Object layoutSizeSlot = composer.K();
            if (layoutSizeInvalid || layoutSizeSlot == empty) {
                float[] layoutSize;
                if (sizeDp != null) {
                    xw0 layouts = xw0.a;
                    layoutSize = xw0.i(context, sizeDp[0], sizeDp[1]);
                } else {
                    layoutSize = null;
                }
                composer.f0(layoutSize);
                layoutSizeSlot = layoutSize;
            }
            float[] layoutSize = (float[]) layoutSizeSlot;
            // Only a real widget gets this effect, keyed on the current config value. It receives
            // context, widgetId and configState.
            if (isWidget) {
                composer.V(1942737851);
                ho0 currentConfig = (ho0) configState.getValue();
                boolean saveInvalid = composer.h(context) | widgetBits == 32 | composer.f(configState);
                Object saveSlot = composer.K();
                if (saveInvalid || saveSlot == empty) {
                    saveSlot = new kn1(context, widgetId, configState, null);
                    composer.f0(saveSlot);
                }
                ah0.j(currentConfig, composer, (r70) saveSlot);
            } else {
                composer.V(85506347);
            }
            composer.p(false);
            // backEnabled is false while showPresets is true.
            boolean backEnabled = !(Boolean) showPresets.getValue();
            boolean backInvalid = composer.g(isWidget) | startBits == 16384 | composer.h(context) | widgetBits == 32 | composer.h(initialConfig)
                    | (dirty & 0x380000) == 1048576;
            Object backSlot = composer.K();
            if (backInvalid || backSlot == empty) {
                mm1 onBack = new mm1(isWidget, startOnDesign, context, widgetId, initialConfig, onClose, 1);
                composer.f0(onBack);
                backSlot = onBack;
            }
            we0.f(backEnabled, (c70) backSlot, composer, 0, 0);
            s22.c(scaleCache.a(layoutSize),
                    ku.y(-1387289385,
                    new qm1(insets, design, palette, configState, isWidget, widgetId, sizeDp, layoutSize, selectedItem, cellSizes, tabs, selectedTab, colors,
                    startOnDesign, context, initialConfig, onClose, nightPreview, backdrop, sizeIndex, sizeValue, showPresets), composer), composer, 56);
        } else {
            composer.Q();
            sizeValue = sizeOverride;
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new sm1(designId, widgetId, insets, startOnDesign, sizeValue, onClose, changed, defaults);
        }
    }

    /**
     * Writes config under my0.j("w_", widgetId) in "glass_widgets", the file widgetEditor reads
     * "w_" + widgetId from. It then calls gc.b() and g02.j for that one widget. A non-widget
     * editor, or discard, skips all of this.
     */
    public static final void saveAndClose(boolean isWidget, boolean discard, Context context, int widgetId, ho0 config, n70 onClose) {
        if (isWidget && !discard) {
            context.getClass();
            config.getClass();
            SharedPreferences sharedPreferences = context.getSharedPreferences("glass_widgets", 0);
            sharedPreferences.getClass();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(my0.j("w_", widgetId), config.d().toString());
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so later reads through the same SharedPreferences see the new value.
            editor.apply();
            SharedPreferences prefs = gc.a;
            gc.b();
            or updater = g02.a;
            g02.j(context, we0.K(widgetId), null, null, 12);
        }
        // onClose always receives FALSE, whether or not anything was saved.
        onClose.f(Boolean.FALSE);
    }

    public static final void swatchRow(ArrayList swatches, Integer selected, n70 onSelect, wo composer, int changed) {
        composer.W(1249559844);
        // onSelect is compared at bits 10–12 (2048/1024); bits 7–9 are left to changed.
        int dirty = changed | (composer.h(swatches) ? 4 : 2) | (composer.f(selected) ? 32 : 16) | (composer.h(onSelect) ? 2048 : 1024);
        boolean isTrue = true;
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors colors = (ThemeColors) composer.j(bu1.d);
            wc spacing = new wc(10.0F, new lc(1, (byte) 0));
            qf centerVertically = g3.o;
            boolean invalid = (dirty & 0x70) == 32 | composer.f(colors) | ((dirty & 0x1c00) != 2048 ? false : isTrue) | composer.h(swatches);
            Object contentSlot = composer.K();
            if (invalid || contentSlot == po.a) {
                contentSlot = new ba(swatches, selected, colors, onSelect);
                composer.f0(contentSlot);
            }
            lj0.b(null, null, null, spacing, centerVertically, null, false, null, (n70) contentSlot, composer, 221184, 463);
        } else {
            composer.Q();
        }
        e71 scope = composer.r();
        if (scope != null) {
            scope.d = new jg(swatches, selected, onSelect, changed, 10);
        }
    }
}
