/*
 * Hand-built Dagger component graph for the app. The builder takes a required
 * ApplicationContextModule, creates an AppModule, and returns a SingletonComponent whose four
 * app-wide providers are each wrapped in DoubleCheck, so the overlay manager, main Handler,
 * Context and SharedPreferences are made once per component. The singleton hands out builders for
 * service and activity-retained components; the retained component hands out activity components,
 * and each child keeps its parent to reach the shared providers. Activity and service components
 * set fields on MainActivity and on the tile service, and the tile service gets a new
 * BrightnessController on each injection.
 */
package app.inject;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.nagopy.android.temporarybrightness.App;
import com.nagopy.android.temporarybrightness.MainActivity;
import com.nagopy.android.temporarybrightness.TemporaryBrightnessTileService;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import overlay.OverlayViewManager;

/**
 * Builds the application component and its activity, retained and service sub-components.
 */
public abstract class HiltComponentFactory {

    /**
     * Returns a fresh builder on each call; AppComponentApplication's supplier uses it to build
     * the app component.
     */
    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Collects modules before build. Only the ApplicationContextModule can be set, so build()
     * always creates a default AppModule.
     */
    public static final class Builder {
        private ApplicationContextModule applicationContextModule;
        private AppModule appModule;

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // A null module throws here, at the setter, rather than later in build().
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public AppComponentBase build() {
            // Throws IllegalStateException if applicationContextModule() was never called.
            Preconditions.checkBuilderRequirement(
                    this.applicationContextModule,
                    ApplicationContextModule.class);

            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            return new SingletonComponent(applicationContextModule, appModule);
        }

        private Builder() {
        }
    }

    /**
     * Builds the service sub-component under the singleton; service() must be given a non-null
     * Service before build().
     */
    private static final class ServiceComponentBuilder
            implements app.inject.ServiceComponentBuilder {
        private final SingletonComponent singletonComponent;
        private Service service;

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public TileServiceComponentBase build() {
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceComponent(singletonComponent, service);
        }

        private ServiceComponentBuilder(SingletonComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }
    }

    /**
     * Builds the activity-retained sub-component; build() requires a SavedStateHandleHolder, and
     * the setter rejects null.
     */
    private static final class ActivityRetainedComponentBuilder
            implements app.inject.ActivityRetainedComponentBuilder {
        private final SingletonComponent singletonComponent;
        private SavedStateHandleHolder savedStateHandleHolder;

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponentBase build() {
            Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponent(singletonComponent, savedStateHandleHolder);
        }

        private ActivityRetainedComponentBuilder(SingletonComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }
    }

    /**
     * Builds an activity sub-component under a given retained component and the singleton; an
     * Activity must be set before build().
     */
    private static final class ActivityComponentBuilder
            implements app.inject.ActivityComponentBuilder {
        private final SingletonComponent singletonComponent;
        private final ActivityRetainedComponent activityRetainedComponent;

        private Activity activity;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public MainActivityComponentBase build() {
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityComponent(singletonComponent, activityRetainedComponent, activity);
        }

        private ActivityComponentBuilder(
                SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    /**
     * Activity-level component that injects MainActivity's overlay manager and Handler from the
     * singleton's cached providers, so every activity under one app component gets the same two
     * instances.
     */
    private static final class ActivityComponent extends MainActivityComponentBase {

        private final SingletonComponent singletonComponent;
        private final ActivityRetainedComponent activityRetainedComponent;
        private final ActivityComponent activityComponent = this;

        private ActivityComponent(
                SingletonComponent singletonComponent,
                ActivityRetainedComponent activityRetainedComponent,
                Activity activity) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }


        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivityFieldInjector.injectOverlayManager(instance, (OverlayViewManager) singletonComponent.overlayManagerProvider.get());
            MainActivityFieldInjector.injectHandler(instance, (Handler) singletonComponent.handlerProvider.get());
            return instance;
        }

    }

    /**
     * Holds an ActivityRetainedLifecycle that is created on first request, once per retained
     * component, and makes activity-component builders bound to itself.
     */
    private static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
        private final SingletonComponent singletonComponent;
        private final ActivityRetainedComponent activityRetainedComponent = this;
        private dagger.internal.Provider activityRetainedLifecycleProvider;

        @Override
        public app.inject.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(singletonComponent, activityRetainedComponent);
        }

        private void initialize(final SavedStateHandleHolder savedStateHandleHolder) {
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider(singletonComponent, activityRetainedComponent, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }


        /**
         * Dispatches on switchId to one binding; only id 0 exists here, and any other id throws
         * AssertionError.
         */
        private static final class ActivityRetainedSwitchingProvider implements dagger.internal.Provider {
            @Override
            public Object get() {
                switch (switchId) {
                    case 0:
                        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default:
                        throw new AssertionError(switchId);
                }
            }

            ActivityRetainedSwitchingProvider(
                    SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, int switchId) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.switchId = switchId;
            }

            private final SingletonComponent singletonComponent;

            private final ActivityRetainedComponent activityRetainedComponent;

            private final int switchId;

        }


        private ActivityRetainedComponent(
                SingletonComponent singletonComponent, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonComponent = singletonComponent;
            initialize(savedStateHandleHolder);
        }

    }

    /**
     * Service-level component for the tile service. The overlay manager comes from the singleton's
     * cached provider, while each injection builds a new BrightnessController with its own new
     * UserSettings.
     */
    private static final class ServiceComponent extends TileServiceComponentBase {

        private final SingletonComponent singletonComponent;
        private final ServiceComponent serviceComponent = this;

        private ServiceComponent(SingletonComponent singletonComponent, Service service) {
            this.singletonComponent = singletonComponent;
        }


        @Override
        public void inject(TemporaryBrightnessTileService tileService) {
            injectTileService(tileService);
        }

        private TemporaryBrightnessTileService injectTileService(TemporaryBrightnessTileService instance) {
            TileServiceFieldInjector.setOverlayManager(instance, (OverlayViewManager) singletonComponent.overlayManagerProvider.get());
            TileServiceFieldInjector.setController(instance, createBrightnessController());
            return instance;
        }


        private BrightnessController createBrightnessController() {
            // The Context is the Application (switch 2), not the Service, so the controller
            // inflates its layout and registers its receiver on the application context.
            return new BrightnessController((Context) singletonComponent.contextProvider.get(), createUserSettings(), (Handler) singletonComponent.handlerProvider.get(), (OverlayViewManager) singletonComponent.overlayManagerProvider.get());
        }


        private UserSettings createUserSettings() {
            return new UserSettings((SharedPreferences) singletonComponent.sharedPreferencesProvider.get());
        }


    }

    /**
     * Root component; the constructor creates the four providers in initialize(), so they exist
     * before any builder or injection method can run.
     */
    private static final class SingletonComponent extends AppComponentBase {
        private final ApplicationContextModule applicationContextModule;
        private final AppModule appModule;
        private final SingletonComponent singletonComponent = this;
        private dagger.internal.Provider overlayManagerProvider;
        private dagger.internal.Provider handlerProvider;
        private dagger.internal.Provider contextProvider;
        private dagger.internal.Provider sharedPreferencesProvider;

        @Override
        public app.inject.ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilder(singletonComponent);
        }

        @Override
        public app.inject.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(singletonComponent);
        }

        /**
         * Has no body, so injecting App sets no fields.
         */
        @Override
        public void inject(App app) {
        }

        private void initialize(
                final ApplicationContextModule applicationContextModuleParam, final AppModule appModuleParam) {
            // Ids 0 to 3 must match the cases in SwitchingProvider.get(). Each DoubleCheck caches
            // its first result, e.g. two injections both receive the same Handler instance.
            this.overlayManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 0));
            this.handlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 1));
            this.contextProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 2));
            this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 3));
        }


        /**
         * Calls the AppModule factory that matches switchId; cases 2 and 3 first take the
         * Application from the ApplicationContextModule, and unknown ids throw AssertionError.
         */
        private static final class SwitchingProvider implements dagger.internal.Provider {
            @Override
            public Object get() {
                switch (switchId) {
                    case 0:
                        return AppModule_ProvideOverlayManagerFactory.provide(singletonComponent.appModule);

                    case 1:
                        return AppModule_ProvideHandlerFactory.provide(singletonComponent.appModule);

                    case 2:
                        return AppModule_ProvideContextFactory.provide(singletonComponent.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule));

                    case 3:
                        return AppModule_ProvideSharedPreferencesFactory.provide(singletonComponent.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule));

                    default:
                        throw new AssertionError(switchId);
                }
            }

            SwitchingProvider(SingletonComponent singletonComponent, int switchId) {
                this.singletonComponent = singletonComponent;
                this.switchId = switchId;
            }

            private final SingletonComponent singletonComponent;

            private final int switchId;

        }

        /**
         * The modules are stored before the providers are created; the providers read them only
         * when get() is first called.
         */
        private SingletonComponent(
                ApplicationContextModule aApplicationContextModule, AppModule aAppModule) {
            this.applicationContextModule = aApplicationContextModule;
            this.appModule = aAppModule;
            initialize(aApplicationContextModule, aAppModule);
        }

    }
}
