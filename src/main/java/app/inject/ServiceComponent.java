package app.inject;

/**
 * Marker type of a service's component.
 */
public interface ServiceComponent {
}
