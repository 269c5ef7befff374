package dagger.hilt.android.internal.managers;

/**
 * Stand-in for hilt-android's SavedStateHandleHolder. A plain Activity has no SavedStateHandle, so
 * the holder carries nothing; the retained component's builder only requires one.
 */
public final class SavedStateHandleHolder {
}
