package app.inject;

import android.app.Activity;

/**
 * Builds an activity's component; the activity is required.
 */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    @Override
    ActivityComponentBuilder activity(Activity activity);

    /**
     * Narrows the inherited Object result to this package's component type.
     */
    @Override
    ActivityComponent build();
}
