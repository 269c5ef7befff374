package com.nagopy.android.temporarybrightness;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.inject.LayoutIds;
import app.inject.MainActivityInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import overlay.OverlayViewManager;

/**
 * Tells the user how to use the tile, and asks for drawing over other apps when it is not allowed.
 */
public class MainActivity extends Activity {
    /**
     * Set by the injector at the start of onCreate and null before it.
     */
    public OverlayViewManager overlayViewManager;
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MainActivityInjector) new ActivityComponentManager(this).generatedComponent()).inject(this);
        // Injection comes first, so the fields are set before anything during creation uses them.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityMain);
        if (!overlayViewManager.canDrawOverlays()) {
            // Asked again each time the activity is created while drawing is not allowed.
            startActivity(overlayViewManager.createOverlayPermissionIntent());
        }
    }
}
