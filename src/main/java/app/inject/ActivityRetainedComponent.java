package app.inject;

/**
 * Marker type of the component that outlives an activity's configuration changes.
 */
public interface ActivityRetainedComponent {
}
