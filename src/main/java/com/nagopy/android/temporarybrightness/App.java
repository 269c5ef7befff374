package com.nagopy.android.temporarybrightness;

import app.inject.AppComponentApplication;
import overlay.OverlayViewManager;

/**
 * The application: creating it builds the singleton component and injects it.
 */
public class App extends AppComponentApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any activity or service calls the manager, which needs the application.
        OverlayViewManager.getInstance().init(this);
    }
}
