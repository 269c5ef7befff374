package app.inject;

import dagger.internal.Preconditions;

import overlay.OverlayViewManager;

/**
 * Null-checked access to {@link AppModule#provideOverlayManager}.
 */
public abstract class AppModule_ProvideOverlayManagerFactory implements s0.c_2 {
    public static OverlayViewManager provide(AppModule instance) {
        // Fails fast if the manager's shared instance is null.
        return Preconditions.checkNotNullFromProvides(instance.provideOverlayManager());
    }
}
