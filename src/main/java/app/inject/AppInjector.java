/*
 * Injection entry point that the app-level component implements for the App instance.
 */
package app.inject;

import com.nagopy.android.temporarybrightness.App;

public interface AppInjector {

    void inject(App app);
}
