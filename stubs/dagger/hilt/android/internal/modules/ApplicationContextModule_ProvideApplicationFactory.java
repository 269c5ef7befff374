package dagger.hilt.android.internal.modules;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for hilt-android's factory that hands out the module's context as the Application.
 */
public final class ApplicationContextModule_ProvideApplicationFactory {

    public static Application provideApplication(ApplicationContextModule module) {
        Context context = module.applicationContext;
        return context instanceof Application ? (Application) context : (Application) context.getApplicationContext();
    }

    private ApplicationContextModule_ProvideApplicationFactory() {
    }
}
