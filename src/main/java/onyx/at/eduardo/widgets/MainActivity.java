/*
 * Launcher activity; its context is wrapped by LocaleManager before attachment, so resources
 * follow the chosen language. On creation it first looks for a crash report in last_crash.txt, and
 * if one exists it shows a view-based report screen and stops there. Otherwise it initialises
 * preferences and language, refreshes widgets, applies window blur and triggers widget updates. It
 * also starts a weather refresh when the data is stale or the temperature unit changed, and
 * finally hosts the Compose UI.
 */
package onyx.at.eduardo.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import app.render.BaseActivity;
import app.render.ComposeHost;
import app.render.Encodings;
import app.render.FontStyles;
import app.render.GlassPrefs;
import app.render.Ids;
import app.render.LocaleManager;
import app.render.Objects2;
import app.render.OpenAppListener;
import app.render.ReaderUtils;
import app.render.ReportButtonListener;
import app.render.Strings;
import app.render.WidgetRefresher;
import app.render.WidgetUpdater;
import app.render.WindowBlurHelper;

public final class MainActivity extends BaseActivity {
    public static final int defaultWidgetId = 0;

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        context.getClass();
        LocaleManager localeManager = LocaleManager.INSTANCE;
        context = LocaleManager.wrapContext(context);
        super.attachBaseContext(context);
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Assigned only after the whole file is read and the reader closed; an error rethrown from
        // the inner block reaches the outer catch before that assignment.
        String report = "";
        File crashFile = new File(getFilesDir(), "last_crash.txt");
        try {
            if (crashFile.exists()) {
                Charset charset = Encodings.a;
                InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(crashFile), charset);
                String text;
                try {
                    text = ReaderUtils.w(inputStreamReader);
                } catch (Throwable th) {
                    FontStyles.m(inputStreamReader, th);
                    throw th;
                }
                inputStreamReader.close();
                report = text;
            }
        } catch (Throwable th2) {
            // An unreadable crash report is treated as no report
        }
        // The file is deleted whether or not reading worked, so a successfully deleted report does
        // not reappear on the next launch; a failed delete is ignored.
        try {
            crashFile.delete();
        } catch (Throwable th3) {
        }
        // When Strings.V returns false for the text, the crash screen is built from plain views
        // and the method returns before any preference, language or widget setup.
        if (!Strings.V(report)) {
            // 16 dp in pixels: at density 2.0 this is 32, giving a top padding of 96 and a bottom
            // padding of 64.
            int pad = (int) (16.0f * getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(1);
            layout.setPadding(pad, pad * 3, pad, pad * 2);
            layout.setBackgroundColor(-15395302);
            TextView title = new TextView(this);
            title.setText("ONYX Widgets closed unexpectedly");
            title.setTextColor(-1);
            title.setTextSize(20.0f);
            layout.addView(title);
            TextView subtitle = new TextView(this);
            subtitle.setText("Please send this report to the developer.");
            subtitle.setTextColor(-4670782);
            subtitle.setTextSize(14.0f);
            subtitle.setPadding(0, pad / 2, 0, pad);
            layout.addView(subtitle);
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(0);
            Button copyBtn = new Button(this);
            copyBtn.setText("Copy");
            // Copy and Share use one listener class; the last argument, 0 or 1, tells the two
            // buttons apart.
            copyBtn.setOnClickListener(new ReportButtonListener(this, report, 0));
            row.addView(copyBtn);
            Button shareBtn = new Button(this);
            shareBtn.setText("Share");
            shareBtn.setOnClickListener(new ReportButtonListener(this, report, 1));
            row.addView(shareBtn);
            Button openBtn = new Button(this);
            openBtn.setText("Open app");
            openBtn.setOnClickListener(new OpenAppListener(this));
            row.addView(openBtn);
            layout.addView(row);
            TextView reportView = new TextView(this);
            reportView.setText(report);
            reportView.setTextColor(-1644566);
            reportView.setTextSize(11.0f);
            reportView.setTypeface(Typeface.MONOSPACE);
            reportView.setTextIsSelectable(true);
            reportView.setPadding(0, pad, 0, 0);
            ScrollView scrollView = new ScrollView(this);
            scrollView.addView(reportView);
            layout.addView(scrollView);
            setContentView(layout);
            return;
        }
        SharedPreferences prefs = GlassPrefs.sp;
        GlassPrefs.init(this);
        LocaleManager localeManager = LocaleManager.INSTANCE;
        LocaleManager.loadLanguage(this, false);
        WidgetRefresher.b(this);
        Intent intent2 = getIntent();
        if (Objects2.h(intent2 != null ? intent2.getStringExtra("page") : null, "pro")) {
            int proId = Ids.a;
        }
        WindowBlurHelper.applyBlur(this);
        WidgetUpdater.C(this);
        // Elapsed milliseconds since the time GlassPrefs.getWeatherTime returns.
        long dueDelta = System.currentTimeMillis() - GlassPrefs.getWeatherTime();
        // The threshold in minutes is the interval minus 5, with a floor of 10. An interval of 30
        // gives 25 minutes (1,500,000 ms), while 12 gives 7, which is raised to 10 (600,000 ms).
        int alarmTime = GlassPrefs.getInterval() - 5;
        int delay = 10;
        if (alarmTime >= 10) {
            delay = alarmTime;
        }
        // A unit mismatch between the stored weather data and the current setting forces a refresh
        // even when the data is recent.
        if (dueDelta > delay * 60000L || GlassPrefs.isWeatherFahrenheit() != GlassPrefs.isFahrenheit()) {
            WidgetUpdater.X(this);
        }
        ComposeHost.a(this, FontStyles.h);
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        if (Objects2.h(intent.getStringExtra("page"), "pro")) {
            int proId = Ids.a;
        }
    }
}
