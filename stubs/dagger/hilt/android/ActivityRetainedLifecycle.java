package dagger.hilt.android;

/**
 * Stand-in for hilt-android's ActivityRetainedLifecycle: the lifecycle of an activity's retained
 * component. Nothing here listens to it, so it declares no members.
 */
public interface ActivityRetainedLifecycle {
}
