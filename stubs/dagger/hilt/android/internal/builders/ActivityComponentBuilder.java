package dagger.hilt.android.internal.builders;

import android.app.Activity;

/**
 * Stand-in for hilt-android's builder of an activity's component.
 */
public interface ActivityComponentBuilder {

    ActivityComponentBuilder activity(Activity activity);

    /**
     * Object here; hilt-android's returns ActivityComponent.
     */
    Object build();
}
