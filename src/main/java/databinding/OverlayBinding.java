package databinding;

import android.view.LayoutInflater;
import android.widget.SeekBar;

import app.inject.LayoutIds;

/**
 * Binding for the overlay layout. As in generated bindings, the setters only record the values;
 * they reach the seek bar once it is attached to a window and its looper runs.
 */
public final class OverlayBinding {
    private final SeekBar root;
    private SeekBar.OnSeekBarChangeListener listener;
    private int brightness;
    /**
     * True while one executeBindings is posted, so several setter calls before it runs share a
     * single pass.
     */
    private boolean rebindPending;

    private OverlayBinding(SeekBar root) {
        this.root = root;
    }

    public static OverlayBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a SeekBar. It is inflated without a parent.
        return new OverlayBinding((SeekBar) inflater.inflate(LayoutIds.overlay, null, false));
    }

    public SeekBar getRoot() {
        return root;
    }

    public void setListener(SeekBar.OnSeekBarChangeListener listener) {
        this.listener = listener;
        requestRebind();
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
        requestRebind();
    }

    /**
     * Returns the recorded value, even before that value has reached the seek bar.
     */
    public int getBrightness() {
        return brightness;
    }

    private void requestRebind() {
        if (!rebindPending) {
            rebindPending = true;
            // A view that is not attached keeps posted actions until it is.
            root.post(this::executeBindings);
        }
    }

    private void executeBindings() {
        // Cleared before binding, so a setter called later posts a new pass.
        rebindPending = false;
        // The progress is set before the listener, so binding it is not taken for a user's change.
        root.setProgress(brightness);
        root.setOnSeekBarChangeListener(listener);
    }
}
