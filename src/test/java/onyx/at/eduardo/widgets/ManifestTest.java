/*
 * Checks through the package manager what the packed manifest declares. It asks for every receiver
 * in this package that answers the widget update broadcast and expects nine. For each one it
 * follows the provider meta-data to its XML resource and checks that the root element names
 * ConfigureActivity as the configure screen. It then checks that exactly one activity in the
 * package answers the configure action.
 */
package onyx.at.eduardo.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest and resources that aapt packs are what the host reads. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void nineProvidersEachNameTheConfigureScreen() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        PackageManager pm = ctx.getPackageManager();
        Intent update = new Intent("android.appwidget.action.APPWIDGET_UPDATE").setPackage(ctx.getPackageName());
        // GET_META_DATA fills in activityInfo.metaData; without it the getInt below has no bundle
        // to read.
        List<ResolveInfo> providers = pm.queryBroadcastReceivers(update, PackageManager.GET_META_DATA);
        assertEquals(9, providers.size());
        for (ResolveInfo info : providers) {
            ActivityInfo receiver = info.activityInfo;
            int xml = receiver.metaData.getInt("android.appwidget.provider");
            XmlResourceParser parser = ctx.getResources().getXml(xml);
            // Steps past the document start and any other events until the parser reaches the root
            // element's start tag.
            while (parser.next() != XmlResourceParser.START_TAG) { }
            assertEquals("appwidget-provider", parser.getName());
            // The attribute is looked up by namespace URI and local name, so only
            // android:configure matches.
            String configure = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "configure");
            assertEquals("onyx.at.eduardo.widgets.ui.ConfigureActivity", configure);
        }
        Intent configure = new Intent("android.appwidget.action.APPWIDGET_CONFIGURE").setPackage(ctx.getPackageName());
        assertTrue(pm.queryIntentActivities(configure, 0).size() == 1);
    }
}
