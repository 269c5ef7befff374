/*
 * Base Application that builds the app-wide dependency component on demand and injects itself into
 * it once, before the platform's onCreate work runs. The component manager's supplier passes an
 * ApplicationContextModule wrapping this instance to HiltComponentFactory's builder.
 * generatedComponent() asks the manager for that component, and injectIfNecessary() casts it to
 * AppInjector and injects this object.
 */
package app.inject;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AppComponentApplication extends Application implements GeneratedComponentManager<Object> {

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return HiltComponentFactory.createBuilder().applicationContextModule(new ApplicationContextModule(AppComponentApplication.this)).build();
        }
    });

    public final ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    protected void injectIfNecessary() {
        // The flag makes repeat calls do nothing; the cast inside assumes the runtime subclass is
        // App.
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        injectIfNecessary();
        super.onCreate();
    }

    private boolean injected = false;
}
