/*
 * Supplies the app-wide objects: the overlay manager singleton, a Handler on the main looper, the
 * Application as a Context, and its default SharedPreferences. Each method runs afresh per call;
 * HiltComponentFactory caches each result once per component.
 */
package app.inject;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import overlay.OverlayViewManager;

public final class AppModule {

    public final OverlayViewManager provideOverlayManager() {
        return OverlayViewManager.getInstance();
    }

    public final Handler provideHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public final Context provideContext(Application application) {
        return application;
    }

    public final SharedPreferences provideSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}
