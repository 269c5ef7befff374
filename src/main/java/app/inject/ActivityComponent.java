package app.inject;

/**
 * Marker type of an activity's component.
 */
public interface ActivityComponent {
}
