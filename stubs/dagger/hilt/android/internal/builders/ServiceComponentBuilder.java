package dagger.hilt.android.internal.builders;

import android.app.Service;

/**
 * Stand-in for hilt-android's builder of a service's component.
 */
public interface ServiceComponentBuilder {

    ServiceComponentBuilder service(Service service);

    /**
     * Object here; hilt-android's returns ServiceComponent.
     */
    Object build();
}
