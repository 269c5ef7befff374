/*
 * Static entry for the main-looper Handler from AppModule, rejecting a null result through
 * Dagger's null check.
 */
package app.inject;

import android.os.Handler;

import dagger.internal.Preconditions;

/**
 * Null-checked access to {@link AppModule#provideHandler}.
 */
public abstract class AppModule_ProvideHandlerFactory implements dagger.internal.Provider {
    public static Handler provide(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideHandler());
    }
}
