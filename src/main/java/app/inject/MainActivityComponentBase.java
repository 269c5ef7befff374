/*
 * Abstract activity component type that can inject MainActivity.
 */
package app.inject;

import dagger.hilt.internal.GeneratedComponent;

public abstract class MainActivityComponentBase implements MainActivityInjector, ActivityComponent, GeneratedComponent {
}
