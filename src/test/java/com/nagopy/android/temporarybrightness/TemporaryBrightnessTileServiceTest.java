/*
 * Drives the tile service by calling its lifecycle and click methods directly, idling the main
 * looper after each, then checks the tile state, the overlay's attachment and the screen-off
 * receiver. The first test toggles on, off and on again, followed by a screen-off that must leave
 * the tile inactive; the second taps without permission.
 */
package com.nagopy.android.temporarybrightness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.service.quicksettings.Tile;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class TemporaryBrightnessTileServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);

    @Test
    public void tapTurnsTheOverlayOnAndOff() {
        ShadowSettings.setCanDrawOverlays(true);
        TemporaryBrightnessTileService service = Robolectric.buildService(TemporaryBrightnessTileService.class).create().get();
        View overlay = service.brightnessController.getOverlay().getView();
        service.onStartListening();
        // Before any click the overlay is hidden, so listening shows the tile as inactive.
        assertEquals(Tile.STATE_INACTIVE, service.getQsTile().getState());

        service.onClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Tile.STATE_ACTIVE, service.getQsTile().getState());
        assertTrue(overlay.isAttachedToWindow());

        service.onClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Tile.STATE_INACTIVE, service.getQsTile().getState());
        assertFalse(overlay.isAttachedToWindow());
        // Hiding also unregisters the screen-off receiver.
        assertFalse(shadowOf(app).hasReceiverForIntent(screenOff));

        service.onClick();
        // The overlay is shown again, then screen off hides it; the next onStartListening must
        // read the hidden state rather than the last click's.
        app.sendBroadcast(screenOff);
        shadowOf(Looper.getMainLooper()).idle();
        service.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, service.getQsTile().getState());
    }

    @Test
    public void tapWithoutDrawingAllowedOpensItsSettingsInstead() {
        TemporaryBrightnessTileService service = Robolectric.buildService(TemporaryBrightnessTileService.class).create().get();
        service.onClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Read from the application's shadow, where the activities started by the service are
        // recorded.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());
        assertEquals("package:" + app.getPackageName(), started.getDataString());
        assertFalse(service.brightnessController.isOverlayShown());
    }
}
