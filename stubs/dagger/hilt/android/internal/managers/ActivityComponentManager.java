package dagger.hilt.android.internal.managers;

import android.app.Activity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stand-in for hilt-android's ActivityComponentManager: builds an activity's component through its
 * retained component.
 */
public final class ActivityComponentManager implements GeneratedComponentManager<Object> {

    public interface ActivityComponentBuilderEntryPoint {
        ActivityComponentBuilder activityComponentBuilder();
    }

    private final Activity activity;
    private final ActivityRetainedComponentManager retainedComponentManager;
    private Object component;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
        this.retainedComponentManager = new ActivityRetainedComponentManager(activity);
    }

    @Override
    public Object generatedComponent() {
        // Unlike hilt-android, this stub builds the component without locking and without first
        // checking that the activity's application is a component manager.
        if (component == null) {
            component = EntryPoints.get(retainedComponentManager, ActivityComponentBuilderEntryPoint.class)
                    .activityComponentBuilder().activity(activity).build();
        }
        return component;
    }
}
