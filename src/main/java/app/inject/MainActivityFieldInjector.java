/*
 * Static setters that write the overlay manager and Handler straight into MainActivity's fields;
 * the activity component calls both during injection.
 */
package app.inject;

import android.os.Handler;

import com.nagopy.android.temporarybrightness.MainActivity;

import overlay.OverlayViewManager;

public abstract class MainActivityFieldInjector {
    public static void injectOverlayManager(MainActivity mainActivity, OverlayViewManager value) {
        mainActivity.overlayViewManager = value;
    }

    public static void injectHandler(MainActivity mainActivity, Handler value) {
        mainActivity.handler = value;
    }
}
