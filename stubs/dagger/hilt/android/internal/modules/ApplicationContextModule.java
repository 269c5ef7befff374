package dagger.hilt.android.internal.modules;

import android.content.Context;

/**
 * Stand-in for hilt-android's ApplicationContextModule: holds the application's context for the
 * root component.
 */
public final class ApplicationContextModule {
    final Context applicationContext;

    public ApplicationContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
