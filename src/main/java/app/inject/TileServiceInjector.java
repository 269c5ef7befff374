/*
 * Injection entry point that service components implement for the tile service.
 */
package app.inject;

import com.nagopy.android.temporarybrightness.TemporaryBrightnessTileService;

public interface TileServiceInjector {

    void inject(TemporaryBrightnessTileService tileService);
}
