package app.inject;

/**
 * Resource ids for Text
 */
public abstract class StringIds {

    /**
     * Integer ids assigned by the resource build for string resources.
     */
    public static int string1 = 2131689501, string2 = 2131689544, string3 = 2131689555;
}
