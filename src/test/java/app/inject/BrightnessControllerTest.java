/*
 * Tests the brightness controller as the app's component builds it for the tile service, using
 * Robolectric's window manager and a paused choreographer, and reads the window's applied
 * attributes by reflection. One test checks the starting progress and that a user change moves
 * both the window brightness and the saved setting. The other traces the fade timing with and
 * without touch tracking, and removal on screen off.
 */
package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.preference.PreferenceManager;

import com.nagopy.android.temporarybrightness.TemporaryBrightnessTileService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class BrightnessControllerTest {
    private BrightnessController controller;
    private SeekBar seekBar;

    @Before
    public void buildThroughTheAppsComponent() {
        ShadowSettings.setCanDrawOverlays(true);
        // Frames then come only as the clock moves, so an animation takes its real time.
        ShadowChoreographer.setPaused(true);
        // Creating the service injects the controller as the app does, instead of constructing it
        // here.
        controller = Robolectric.buildService(TemporaryBrightnessTileService.class).create().get().brightnessController;
        seekBar = (SeekBar) controller.getOverlay().getView();
    }

    @Test
    public void seekBarSetsAndSavesTheWindowsBrightness() {
        controller.show();
        // 20 ms lets the binding's posted progress reach the attached seek bar; 192 is the
        // expected start with nothing saved.
        idle(20);
        assertEquals(192, seekBar.getProgress());
        // 192 / 255f is about 0.753, since progress maps linearly onto the window's 0 to 1
        // brightness.
        assertEquals(192 / 255f, window().screenBrightness, 1e-6f);

        // fromUser true makes this look like a drag, which is the change the listener saves.
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, seekBar, "setProgressInternal",
                ClassParameter.from(int.class, 40), ClassParameter.from(boolean.class, true),
                ClassParameter.from(boolean.class, false));

        assertEquals(40 / 255f, window().screenBrightness, 1e-6f);
        assertEquals(40, new UserSettings(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
                .getOverrideBrightness());
    }

    @Test
    public void fadesWhenIdleNotWhileTrackingAndAfterReleaseAndHidesOnScreenOff() {
        controller.show();
        // After 5.6 s untouched, the bar and the window have both faded fully, yet the overlay
        // stays attached.
        idle(5600);
        assertEquals(0f, seekBar.getAlpha(), 0f);
        assertEquals(0f, window().alpha, 0f);
        assertTrue(seekBar.isAttachedToWindow());

        controller.hide();
        idle(20);
        controller.show();
        // Tracking from a fresh show holds the bar opaque and the window at 0.8 alpha, even after
        // 6 s.
        ReflectionHelpers.callInstanceMethod(seekBar, "onStartTrackingTouch");
        idle(6000);
        assertEquals(1f, seekBar.getAlpha(), 0f);
        assertEquals(0.8f, window().alpha, 1e-6f);

        ReflectionHelpers.callInstanceMethod(seekBar, "onStopTrackingTouch");
        // After release the bar stays opaque for at least 200 ms and is fully faded within a
        // further 600 ms.
        idle(200);
        assertEquals(1f, seekBar.getAlpha(), 0f);
        idle(600);
        assertEquals(0f, seekBar.getAlpha(), 0f);
        assertEquals(0f, window().alpha, 0f);

        Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);
        RuntimeEnvironment.getApplication().sendBroadcast(screenOff);
        idle(20);
        assertFalse(seekBar.isAttachedToWindow());
        // Screen off both detaches the overlay and unregisters its receiver.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(screenOff));
    }

    private static void idle(long millis) {
        // A frame every 10 ms.
        for (long step = 0; step < millis; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The attributes the window manager holds for the overlay's window. */
    private WindowManager.LayoutParams window() {
        return ReflectionHelpers.getField(seekBar.getViewRootImpl(), "mWindowAttributes");
    }
}
