/*
 * Static entry to AppModule.provideContext with the given Application; Dagger's provides-method
 * null check throws if the result is null.
 */
package app.inject;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

/**
 * Null-checked access to {@link AppModule#provideContext}.
 */
public abstract class AppModule_ProvideContextFactory implements dagger.internal.Provider {
    public static Context provide(AppModule instance, Application application) {
        return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
    }
}
