/*
 * Abstract service component type that can inject the brightness tile service.
 */
package app.inject;

import dagger.hilt.internal.GeneratedComponent;

public abstract class TileServiceComponentBase implements TileServiceInjector, ServiceComponent, GeneratedComponent {
}
