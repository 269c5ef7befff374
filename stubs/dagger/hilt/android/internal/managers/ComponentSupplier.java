package dagger.hilt.android.internal.managers;

/**
 * Stand-in for hilt-android's ComponentSupplier: creates the root component when first asked.
 */
public interface ComponentSupplier {

    Object get();
}
