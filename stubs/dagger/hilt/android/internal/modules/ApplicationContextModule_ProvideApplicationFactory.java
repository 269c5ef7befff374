package dagger.hilt.android.internal.modules;

import android.app.Application;

/**
 * Stand-in for hilt-android's factory that hands out the module's context as the Application.
 */
public final class ApplicationContextModule_ProvideApplicationFactory {

    public static Application provideApplication(ApplicationContextModule module) {
        return (Application) module.applicationContext.getApplicationContext();
    }

    private ApplicationContextModule_ProvideApplicationFactory() {
    }
}
