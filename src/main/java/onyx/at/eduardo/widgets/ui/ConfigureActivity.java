/*
 * Configuration screen for one home-screen widget. It reads the widget id from the launching
 * intent and resolves the widget's size from its provider class. When no parsable settings exist
 * under w_<id> in the glass_widgets preferences, it writes a default look whose spec is the most
 * recent compatible choice or else the first spec for that size. It then reads the spec id back
 * and hosts ConfigureContent with that id, the size and whether settings were just created. Within
 * onCreate the result stays cancelled, carrying the widget id.
 */
package onyx.at.eduardo.widgets.ui;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.render.ArgList;
import app.render.BaseActivity;
import app.render.ComposeHost;
import app.render.ConfigureContent;
import app.render.GlassPrefs;
import app.render.Ids;
import app.render.Link;
import app.render.LocaleManager;
import app.render.LookConfig;
import app.render.MathUtils;
import app.render.SettingsHelper;
import app.render.WeatherHelper;
import app.render.WidgetProviders;
import app.render.WidgetRefresher;
import app.render.WidgetSize;
import app.render.ComplicationLayout;
import app.render.WindowBlurHelper;

public final class ConfigureActivity extends BaseActivity {
    public static final int NO_WIDGET_ID = 0;
    /**
     * Widget being configured, taken from the appWidgetId extra; 0 means none was supplied.
     */
    public int widgetId;

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        context.getClass();
        LocaleManager localeManager = LocaleManager.INSTANCE;
        context = LocaleManager.wrapContext(context);
        super.attachBaseContext(context);
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        ArrayList<ComplicationLayout> inStyleList;
        Object result;
        String styleName;
        String defaultSpec;
        WidgetSize size;
        WeatherHelper weatherHelper = WeatherHelper.DEFAULT;
        super.onCreate(bundle);
        SharedPreferences prefs0 = GlassPrefs.sp;
        GlassPrefs.init(this);
        LocaleManager localeManager = LocaleManager.INSTANCE;
        LocaleManager.loadLanguage(this, false);
        WidgetRefresher.b(this);
        Intent intent = getIntent();
        int widgetId = intent != null ? intent.getIntExtra("appWidgetId", 0) : 0;
        this.widgetId = widgetId;
        Intent resultIntent = new Intent().putExtra("appWidgetId", widgetId);
        // Result code 0 is Activity.RESULT_CANCELED, so leaving early or backing out reports the
        // widget as not configured to the host.
        setResult(0, resultIntent);
        if (this.widgetId == 0) {
            finish();
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(this.widgetId);
        List catalog = WidgetProviders.all;
        String cls = null;
        ComponentName component = info != null ? info.provider : null;
        if (component != null) {
            cls = component.getClassName();
        }
        // Whenever sizeFor yields null, including when the widget info or provider is missing,
        // size S is used.
        WidgetSize sz = WidgetProviders.sizeFor(cls);
        if (sz == null) {
            WidgetSize defaultSz = WidgetSize.S;
            sz = defaultSz;
        }
        WidgetSize size2 = sz;
        String prefKey = "w_" + this.widgetId;
        SharedPreferences prefs = getSharedPreferences("glass_widgets", 0);
        String stored = prefs.getString(prefKey, null);
        // Absent or unparsable settings count as a new widget; this flag is later passed to
        // ConfigureContent.
        boolean created2 = SettingsHelper.parseSettingsJson(stored) == null;
        if (created2) {
            int g = Ids.a;
            // The fallback spec is the first entry of the specs filtered for this size. If that
            // entry is null, ArgList.n0 of the list is tried, and with no candidate the literal
            // ox001 is used.
            inStyleList = weatherHelper.filterSpecsByCategory(this, size2);
            Iterator<ComplicationLayout> it = inStyleList.iterator();
            if (it.hasNext()) {
                Object spec = it.next();
                ComplicationLayout firstSpec = (ComplicationLayout) spec;
                String firstName = firstSpec.name;
                result = spec;
            } else {
                result = null;
            }
            ComplicationLayout matchFirst = (ComplicationLayout) result;
            if (matchFirst == null) {
                matchFirst = (ComplicationLayout) ArgList.n0(inStyleList);
            }
            String pick;
            if (matchFirst != null) {
                pick = matchFirst.name;
            } else {
                pick = "ox001";
            }
            // Recents are scanned in order, and the first one whose spec style equals this
            // widget's size wins. With recents a then b, where a is size M and b is size S, an S
            // widget gets b. Ids with no known spec never match, and running out of entries leaves
            // defaultSpec null, so the fallback pick is used.
            ArrayList<String> recents = GlassPrefs.getRecents();
            int count = 0;
            int size3 = recents.size();
            while (true) {
                if (count >= size3) {
                    defaultSpec = null;
                    break;
                }
                defaultSpec = recents.get(count);
                count++;
                ComplicationLayout idResult = weatherHelper.findSpecById(this, defaultSpec);
                if (idResult != null) {
                    size = idResult.style;
                } else {
                    size = null;
                }
                if (size == size2) {
                    break;
                }
            }
            styleName = defaultSpec;
            if (styleName == null) {
                styleName = pick;
            }
            int widgetIdKey = this.widgetId;
            SharedPreferences prefs2 = GlassPrefs.sp;
            // Keeps the default look and replaces only its spec id, then calls
            // GlassPrefs.notifyChanged once the edit is queued.
            LookConfig config = GlassPrefs.getDefaultLook().withSpecId(styleName);
            SharedPreferences prefs3 = getSharedPreferences("glass_widgets", 0);
            prefs3.getClass();
            SharedPreferences.Editor prefEditor = prefs3.edit();
            prefEditor.putString(MathUtils.j("w_", widgetIdKey), config.toJson().toString());
            prefEditor.apply();
            GlassPrefs.notifyChanged();
        }
        // Settings are read back for both new and existing widgets. Because apply updates the
        // in-memory preferences at once, this read sees an entry just written. A missing entry, a
        // parse failure or a null specId leaves the id empty.
        int storedKey = this.widgetId;
        String key = "w_" + storedKey;
        SharedPreferences prefs4 = getSharedPreferences("glass_widgets", 0);
        String storedStr = prefs4.getString(key, null);
        String styleId = "";
        LookConfig storedConfig = SettingsHelper.parseSettingsJson(storedStr);
        if (storedConfig != null && storedConfig.specId != null) {
            styleId = storedConfig.specId;
        }
        WindowBlurHelper.applyBlur(this);
        ConfigureContent content = new ConfigureContent(styleId, this, created2, size2, 0);
        Link composable = new Link(1314301174, content, true);
        ComposeHost.a(this, composable);
    }
}
