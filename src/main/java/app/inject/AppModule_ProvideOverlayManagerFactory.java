/*
 * Static entry for the overlay manager singleton obtained through AppModule; Dagger's null check
 * makes a null instance fail right here.
 */
package app.inject;

import dagger.internal.Preconditions;

import overlay.OverlayViewManager;

/**
 * Null-checked access to {@link AppModule#provideOverlayManager}.
 */
public abstract class AppModule_ProvideOverlayManagerFactory implements dagger.internal.Provider {
    public static OverlayViewManager provide(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideOverlayManager());
    }
}
