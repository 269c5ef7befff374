/*
 * Static entry for the application's default SharedPreferences from AppModule; the Application
 * argument is passed through, and a null result throws through Dagger's null check.
 */
package app.inject;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

/**
 * Null-checked access to {@link AppModule#provideSharedPreferences}.
 */
public abstract class AppModule_ProvideSharedPreferencesFactory implements dagger.internal.Provider {
    public static SharedPreferences provide(AppModule instance, Application application) {
        return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(application));
    }
}
