package app.inject;

import android.app.Service;

/**
 * Builds a service's component; the service is required.
 */
public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {

    @Override
    ServiceComponentBuilder service(Service service);

    /**
     * Narrows the inherited Object result to this package's component type.
     */
    @Override
    ServiceComponent build();
}
