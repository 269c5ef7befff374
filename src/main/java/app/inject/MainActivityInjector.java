/*
 * Injection entry point that activity components implement for MainActivity.
 */
package app.inject;

import com.nagopy.android.temporarybrightness.MainActivity;

public interface MainActivityInjector {

    void inject(MainActivity mainActivity);
}
