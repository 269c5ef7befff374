package app.inject;

/**
 * Resource ids for Layout
 */
public abstract class LayoutIds {

    /**
     * Integer ids assigned by the resource build, used as layout references; keep them matching
     * the generated resources.
     */
    public static int activityMain = 2131427356, overlay = 2131427394;
}
