/*
 * Runs the app under Robolectric as an interactive script. main runs the single test method run
 * through JUnit; run reads standard input line by line, hands the first word and an optional
 * second to act, and prints either act's refusal or seen's report. act keeps the activity and the
 * one tile service it creates in fields, so later lines work on the same objects. seen reads those
 * back, along with started activities, the overlay window's applied attributes and the saved
 * preference. Each action that succeeds then advances 50 ms of main-looper time in 10 ms frames,
 * because the choreographer is paused.
 */
package com.nagopy.android.temporarybrightness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The start command's driver, not a test: it starts the app from the manifest under Robolectric
 * and plays the phone's part, one user action per line of standard input (open, grant, tap,
 * drag N, wait S, screen-off), printing after each what the user would see.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneDriver {
    /**
     * The application Robolectric built from the manifest; screen-off broadcasts go to it and
     * started activities are drained from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced by each open; null until the first open, which seen reports as "-".
     */
    private MainActivity activity;
    /**
     * Created on the first tap and kept afterwards, so later taps toggle the same service and
     * controller; drag and the overlay report need it non-null.
     */
    private TemporaryBrightnessTileService tile;
    /** The screens opened by the current action. */
    private String opened;

    public static void main(String[] args) {
        // Running through JUnitCore rather than calling run directly lets RobolectricTestRunner
        // set up the Android environment and the manifest's application first.
        Result result = new JUnitCore().run(Request.method(PhoneDriver.class, "run"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status is 0 only when run finished without an escaping exception; each failure's
        // trace is printed to standard error first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        // Frames come only as the phone's clock moves, so fades take their real time.
        ShadowChoreographer.setPaused(true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Loops until end of input; a blank line splits to one empty word, which act rejects as
        // unknown.
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            String said;
            // Reset for each line, so seen lists only the screens opened by this action.
            opened = "";
            try {
                // Only the first two words count and any further words are ignored; a missing
                // argument becomes the empty string, which both parse methods reject.
                said = act(words[0], words.length > 1 ? words[1] : "");
            } catch (NumberFormatException e) {
                // Catches parse failures of the drag and wait arguments, and wait's own throw for
                // negative or NaN seconds.
                said = "bad number: \"" + (words.length > 1 ? words[1] : "") + "\"";
            }
            // A refusal replaces the report; e.g. "drag 40" before any tap prints "> drag 40 | no
            // seek bar to drag".
            System.out.println("> " + line.trim() + " | " + (said != null ? said : seen()));
        }
    }

    /** Does one action; returns why it could not be done, or null. */
    private String act(String action, String argument) {
        switch (action) {
            case "open":
                // setup takes the activity through create, start and resume, so its onCreate may
                // start the overlay permission screen, which seen then lists.
                activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                opened = "main screen";
                break;
            case "grant":
                ShadowSettings.setCanDrawOverlays(true);
                break;
            case "tap":
                if (tile == null) {
                    tile = Robolectric.buildService(TemporaryBrightnessTileService.class).create().get();
                }
                // onStartListening first refreshes the tile's state before the click toggles the
                // overlay or opens the permission screen.
                tile.onStartListening();
                tile.onClick();
                break;
            case "drag":
                int progress = Integer.parseInt(argument);
                // The tile check must come first because seekBar() dereferences tile, and window()
                // needs the attached view's root.
                if (tile == null || !seekBar().isAttachedToWindow()
                        || (window().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
                    return "no seek bar to drag";
                }
                // Uses the SeekBar's own tracking hooks and the internal progress setter with
                // fromUser true and no animation, so the listener sees a user drag; ProgressBar
                // clamps out-of-range values.
                ReflectionHelpers.callInstanceMethod(seekBar(), "onStartTrackingTouch");
                ReflectionHelpers.callInstanceMethod(ProgressBar.class, seekBar(), "setProgressInternal",
                        ClassParameter.from(int.class, progress), ClassParameter.from(boolean.class, true),
                        ClassParameter.from(boolean.class, false));
                ReflectionHelpers.callInstanceMethod(seekBar(), "onStopTrackingTouch");
                break;
            case "wait":
                double seconds = Double.parseDouble(argument);
                // Written as "not >= 0" so that NaN, for which every comparison is false, is
                // rejected along with negatives.
                if (!(seconds >= 0)) {
                    throw new NumberFormatException();
                }
                // Fractions of a millisecond are truncated, and idle then rounds up to whole 10 ms
                // steps: wait 0.015 gives 15 ms, which runs as two frames, 20 ms.
                idle((long) (seconds * 1000));
                break;
            case "screen-off":
                app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
                break;
            default:
                return "unknown action; try open, grant, tap, drag N, wait S or screen-off";
        }
        // Gives posted work, such as the binding's progress and listener updates, and the first
        // frames time to run before the report.
        idle(50);
        return null;
    }

    private String seen() {
        StringBuilder line = new StringBuilder("opened: ");
        // Drains every activity started since the last report; intents without a component, such
        // as the permission screen's, are shown as their action and data.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened += (opened.isEmpty() ? "" : ", ") + (intent.getComponent() != null
                    ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getDataString());
        }
        line.append(opened.isEmpty() ? "-" : opened).append(" | main screen: ");
        line.append(activity == null ? "-"
                : "\"" + ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText() + "\"");
        line.append(" | tile: ").append(tile == null ? "-" : tile.getQsTile().getState() == Tile.STATE_ACTIVE ? "active" : "inactive");
        // Checked before window(), because a detached view has no view root to read attributes
        // from.
        if (tile == null || !seekBar().isAttachedToWindow()) {
            line.append(" | overlay: not shown");
        } else {
            WindowManager.LayoutParams window = window();
            // The brightness is shown as the window fraction and on the 0 to 255 scale, e.g. 0.753
            // gives 192/255.
            line.append(String.format(Locale.ROOT, " | overlay: shown, window alpha %.2f, seek bar alpha %.2f, brightness %.3f (%d/255)",
                    window.alpha, seekBar().getAlpha(), window.screenBrightness, Math.round(window.screenBrightness * 255)));
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // contains is checked first, so an unsaved value reads as "nothing" rather than the
        // default 0.
        return line.append(" | saved: ").append(preferences.contains("OVERRIDE_BRIGHTNESS")
                ? preferences.getInt("OVERRIDE_BRIGHTNESS", 0) + "/255" : "nothing").toString();
    }

    private SeekBar seekBar() {
        // The overlay's view is the seek bar itself; tile must be non-null here.
        return (SeekBar) tile.brightnessController.getOverlay().getView();
    }

    /** The attributes the window manager holds for the overlay's window. */
    private WindowManager.LayoutParams window() {
        return ReflectionHelpers.getField(seekBar().getViewRootImpl(), "mWindowAttributes");
    }

    private static void idle(long millis) {
        // Advances the paused clock in 10 ms steps so each step delivers a frame; a positive span
        // under 10 ms still takes one step, and zero takes none.
        for (long step = 0; step < millis; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
