package app.inject;

/**
 * Resource ids for Menu
 */
public abstract class MenuIds {

    /**
     * Integer id assigned by the resource build for the menu resource.
     */
    public static int menu1 = 2131492864;
}
