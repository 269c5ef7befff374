/*
 * Drives a touchable brightness overlay. A seek bar in the inflated overlay layout reports
 * progress, which sets the overlay window's screen brightness (progress divided by 255) and stores
 * it in UserSettings. show() puts the overlay up, starts a five-second idle timer that fades it
 * out unless the user is dragging, and registers a screen-off receiver that hides it. hide()
 * removes the overlay and unregisters that receiver. The tracking flag is set and cleared by the
 * seek-bar touch callbacks, and it is the state that the idle check and the fade share.
 */
package app.inject;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import databinding.OverlayBinding;
import log.Logger;
import overlay.BrightnessOverlay;
import overlay.OverlayViewManager;

public final class BrightnessController implements SeekBar.OnSeekBarChangeListener {

    private final OverlayViewManager overlayManager;
    private final UserSettings userSettings;
    private final Handler handler;
    private final Context context;
    private final OverlayBinding binding;
    private final BrightnessOverlay overlay;
    /**
     * True while a finger is on the seek bar; the idle check skips the fade while it is set.
     */
    private boolean tracking;
    /**
     * The delayed idle check, kept so that show() can drop one still pending from an earlier show.
     */
    private final Runnable idleCheck = () -> hideIfIdle(this);

    /**
     * Hides the overlay when the screen turns off; registered in show() and removed in hide().
     */
    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            BrightnessController.this.hide();
        }
    };

    public BrightnessController(Context context, UserSettings userSettings, Handler handler, OverlayViewManager overlayManager) {
        this.context = context;
        this.userSettings = userSettings;
        this.handler = handler;
        this.overlayManager = overlayManager;
        this.binding = OverlayBinding.inflate(LayoutInflater.from(context));
        this.binding.setListener(this);
        this.binding.setBrightness(userSettings.getOverrideBrightness());
        // Starts at 0.8 window alpha, full display width and touchable; brightness comes from the
        // stored value, e.g. the default 192 gives 192 / 255 ≈ 0.75.
        this.overlay = overlayManager.createOverlayView(this.binding.getRoot()).setWidth(overlayManager.getDisplayWidth()).setTouchable(true).setAlpha(0.8f).setScreenBrightness(this.binding.getBrightness() / 255.0f);
    }

    /**
     * Makes the window untouchable at once so touches pass through during the fade, animates the
     * view to transparent over duration ms after startDelay ms, then sets the window alpha to 0 as
     * well; the overlay is made invisible, not removed.
     */
    private final void fadeOut(long duration, long startDelay) {
        this.overlay.setTouchable(false).update();
        this.overlay.getView().animate().alpha(0.0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                BrightnessController.this.getOverlay().setAlpha(0.0f).update();
            }
        }).setStartDelay(startDelay).start();
    }

    /**
     * Runs from the handler 5000 ms after show() and fades over 500 ms with no delay, only if the
     * overlay is up and no drag is in progress; a drag that ends later gets its own fade from
     * onStopTrackingTouch.
     */
    private static final void hideIfIdle(BrightnessController brightnessController) {
        if (brightnessController.overlay.isShowing()) {
            if (!brightnessController.tracking) {
                brightnessController.fadeOut(500, 0);
            }
        }
    }

    public final BrightnessOverlay getOverlay() {
        return this.overlay;
    }

    public final boolean isOverlayShown() {
        return this.overlay.isShowing();
    }

    public final void show() {
        this.tracking = false;
        // Cancels a fade still running from an earlier show, before the window alpha is restored.
        this.overlay.getView().animate().cancel();
        this.overlay.setAlpha(0.8f).setTouchable(true).setWidth(this.overlayManager.getDisplayWidth()).show();
        // A previous fade left the view alpha at 0, so restoring the window alpha alone would not
        // make the content visible again.
        this.overlay.getView().setAlpha(1.0f);
        this.handler.removeCallbacks(this.idleCheck);
        // Because the older check was just removed, the five seconds always count from the latest
        // show().
        this.handler.postDelayed(this.idleCheck, 5000);
        this.context.registerReceiver(this.screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    /**
     * Expects a matching earlier show(), since unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    public final void hide() {
        this.overlay.hide();
        this.context.unregisterReceiver(this.screenOffReceiver);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Applies every change, whether it came from the user or not, e.g. progress 128 gives
        // about 0.50; the value is also persisted at once.
        this.overlay.setScreenBrightness(progress / 255.0f).update();
        this.userSettings.setOverrideBrightness(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Logger.debug("onStartTrackingTouch");
        this.tracking = true;
        // Stops a pending or running fade so the overlay stays visible while the user drags.
        this.overlay.getView().animate().cancel();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Logger.debug("onStopTrackingTouch");
        this.tracking = false;
        // After release it waits 250 ms, then fades over 500 ms.
        fadeOut(500, 250);
    }
}
