package overlay;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

/**
 * Process-wide manager of the app's overlay windows; the application hands it itself on creation.
 */
public final class OverlayViewManager {
    /**
     * Created eagerly; the application stays null until init.
     */
    private static final OverlayViewManager INSTANCE = new OverlayViewManager();

    private Application application;

    public static OverlayViewManager getInstance() {
        return INSTANCE;
    }

    /**
     * Must come before the other methods, which dereference the application.
     */
    public void init(Application application) {
        this.application = application;
    }

    public BrightnessOverlay createOverlayView(View view) {
        // A new overlay, with its own parameters, each call.
        return new BrightnessOverlay(application.getSystemService(WindowManager.class), view);
    }

    public int getDisplayWidth() {
        return application.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether the user allows this app to draw over other apps.
     */
    public boolean canDrawOverlays() {
        return Settings.canDrawOverlays(application);
    }

    /**
     * The system screen where the user allows this package to draw over other apps.
     */
    public Intent createOverlayPermissionIntent() {
        // NEW_TASK is needed because the tile service starts it from outside an activity.
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + application.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private OverlayViewManager() {
    }
}
