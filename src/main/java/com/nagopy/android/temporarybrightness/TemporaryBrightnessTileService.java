/*
 * Turns the overlay on and off from a Quick Settings tile. onCreate injects the manager and
 * controller before super; a click either opens the overlay permission screen or toggles the
 * controller. Both listening and clicking then set the tile to active exactly when the overlay is
 * shown.
 */
package com.nagopy.android.temporarybrightness;

import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import app.inject.BrightnessController;
import app.inject.TileServiceInjector;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import overlay.OverlayViewManager;

/**
 * Quick Settings tile that turns the temporary brightness overlay on and off.
 */
public class TemporaryBrightnessTileService extends TileService {
    public OverlayViewManager overlayViewManager;
    public BrightnessController brightnessController;

    @Override
    public void onCreate() {
        ((TileServiceInjector) new ServiceComponentManager(this).generatedComponent()).inject(this);
        super.onCreate();
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        updateTile();
    }

    @Override
    public void onClick() {
        // Without the permission nothing is toggled and the tile is left as it was.
        if (!overlayViewManager.canDrawOverlays()) {
            // Starting an Intent here needs a target SDK below 34, as the manifest gives.
            startActivityAndCollapse(overlayViewManager.createOverlayPermissionIntent());
            return;
        }
        if (brightnessController.isOverlayShown()) {
            brightnessController.hide();
        } else {
            brightnessController.show();
        }
        updateTile();
    }

    private void updateTile() {
        Tile tile = getQsTile();
        // Reads the controller back rather than assuming that the toggle took effect.
        tile.setState(brightnessController.isOverlayShown() ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
        tile.updateTile();
    }
}
