/*
 * Static setters that write the overlay manager and BrightnessController straight into the tile
 * service's fields; the service component calls both during injection, replacing any earlier
 * values.
 */
package app.inject;

import com.nagopy.android.temporarybrightness.TemporaryBrightnessTileService;

import overlay.OverlayViewManager;

public abstract class TileServiceFieldInjector {
    public static void setOverlayManager(TemporaryBrightnessTileService tileService, OverlayViewManager value) {
        tileService.overlayViewManager = value;
    }

    public static void setController(TemporaryBrightnessTileService tileService, BrightnessController value) {
        tileService.brightnessController = value;
    }
}
