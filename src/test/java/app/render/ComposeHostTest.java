package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeHostTest {

    /** An activity whose content is a counter: remembered state, a first-commit clickable, and Text. */
    public static class CounterActivity extends BaseActivity {
        static final List<Object> states = new ArrayList<>();
        static int compositions;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ComposeHost.a(this, (Function2) (composerObject, changed) -> {
                Composer composer = (Composer) composerObject;
                compositions++;
                composer.startReplaceGroup(7001);
                Object remembered = composer.rememberedValue();
                if (remembered == ComposeUtils.EMPTY) {
                    remembered = StateFactory.mutableStateOf(0);
                    composer.updateRememberedValue(remembered);
                }
                MutableState count = (MutableState) remembered;
                states.add(count);
                Modifier clickable = androidx.compose.foundation.a.c(EmptyModifier.INSTANCE, null, null, true,
                        () -> {
                            count.setValue((Integer) count.getValue() + 1);
                            return kotlin.Unit.INSTANCE;
                        });
                ColorConverter.text("Count " + count.getValue(), clickable, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 0x1FFFF & ~0x2);
                composer.endReplaceGroup();
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    private static void tap(ComposeView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aClickWritesStateAndRecomposesWhatReadsIt() {
        CounterActivity.states.clear();
        CounterActivity.compositions = 0;
        CounterActivity activity = Robolectric.buildActivity(CounterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        view.measure(ViewGroupSpec.exactly(400), ViewGroupSpec.exactly(200));
        view.layout(0, 0, 400, 200);
        int before = CounterActivity.compositions;
        MutableState count = (MutableState) CounterActivity.states.get(0);

        tap(view, 10, 10);
        assertEquals(1, count.getValue());
        assertTrue("the click recomposed the counter", CounterActivity.compositions > before);
        assertSame("remembered state survives recomposition", count, CounterActivity.states.get(CounterActivity.states.size() - 1));
        tap(view, 10, 10);
        assertEquals(2, count.getValue());

        Bitmap shown = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        int inked = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 60; y++) {
                if ((shown.getPixel(x, y) >>> 24) != 0) {
                    inked++;
                }
            }
        }
        assertTrue("the text is drawn", inked > 20);
    }

    private static final class ViewGroupSpec {
        static int exactly(int size) {
            return android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY);
        }
    }
}
