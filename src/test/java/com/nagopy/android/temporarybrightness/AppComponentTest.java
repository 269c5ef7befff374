/*
 * Checks that injection through the manifest's App gives two activities and a tile service the
 * same process-wide overlay manager, and gives the activities one shared handler. It also checks
 * that building the root component without its required module fails.
 */
package com.nagopy.android.temporarybrightness;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.inject.HiltComponentFactory;
import overlay.OverlayViewManager;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    @Test
    public void manifestAppHandsTheSameSingletonsToEveryInjection() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // create alone is enough here, since injection happens in onCreate.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).create().get();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).create().get();
        TemporaryBrightnessTileService service = Robolectric.buildService(TemporaryBrightnessTileService.class).create().get();

        assertSame(OverlayViewManager.getInstance(), first.overlayViewManager);
        assertSame(first.overlayViewManager, second.overlayViewManager);
        assertSame(first.overlayViewManager, service.overlayViewManager);
        assertNotNull(first.handler);
        assertSame(first.handler, second.handler);
    }

    @Test
    public void buildWithoutItsRequiredModuleThrows() {
        // build with nothing set throws IllegalStateException, because the required module is
        // missing.
        assertThrows(IllegalStateException.class, () -> HiltComponentFactory.createBuilder().build());
    }
}
