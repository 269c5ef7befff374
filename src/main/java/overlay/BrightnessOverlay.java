/*
 * Wraps one view in an overlay window. Chained setters edit a single LayoutParams; show adds the
 * view with it or, if the view is already added, pushes it again; update pushes it only while
 * shown; hide removes the view. The showing flag keeps adds and removes paired, so this class
 * neither adds the view twice nor removes it when it is not added.
 */
package overlay;

import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

/**
 * One overlay window around a view; the setters change its layout parameters, which show() and
 * update() hand to the window manager.
 */
public final class BrightnessOverlay {
    private final WindowManager windowManager;
    private final View view;
    /**
     * Defaults: full width, height of the content, the application overlay type, not focusable so
     * keys still go to the app below, and a translucent format.
     */
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT);
    private boolean showing;

    BrightnessOverlay(WindowManager windowManager, View view) {
        this.windowManager = windowManager;
        this.view = view;
    }

    public BrightnessOverlay setWidth(int width) {
        params.width = width;
        return this;
    }

    public BrightnessOverlay setTouchable(boolean touchable) {
        if (touchable) {
            // Only the not-touchable bit changes; other flags, such as not-focusable, stay as they
            // are.
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        return this;
    }

    public BrightnessOverlay setAlpha(float alpha) {
        params.alpha = alpha;
        return this;
    }

    /**
     * The window's brightness override, from 0.0 to 1.0.
     */
    public BrightnessOverlay setScreenBrightness(float screenBrightness) {
        params.screenBrightness = screenBrightness;
        return this;
    }

    public void show() {
        if (showing) {
            update();
        } else {
            windowManager.addView(view, params);
            showing = true;
        }
    }

    public void update() {
        if (showing) {
            windowManager.updateViewLayout(view, params);
        }
    }

    public void hide() {
        if (showing) {
            windowManager.removeView(view);
            showing = false;
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public View getView() {
        return view;
    }
}
