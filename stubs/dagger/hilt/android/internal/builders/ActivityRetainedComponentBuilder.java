package dagger.hilt.android.internal.builders;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Stand-in for hilt-android's builder of an activity's retained component.
 */
public interface ActivityRetainedComponentBuilder {

    ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);

    /**
     * Object here; hilt-android's returns ActivityRetainedComponent.
     */
    Object build();
}
