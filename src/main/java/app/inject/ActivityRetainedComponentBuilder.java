/*
 * Narrows the Hilt builder's return types, so the chained setter and build stay typed to this
 * package's retained component.
 */
package app.inject;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the retained component; the holder is required.
 */
public interface ActivityRetainedComponentBuilder
        extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    @Override
    ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);

    @Override
    ActivityRetainedComponent build();
}
