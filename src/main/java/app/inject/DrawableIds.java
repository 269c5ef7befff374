package app.inject;

/**
 * Resource ids for Drawable
 */
public abstract class DrawableIds {

    /**
     * Integer ids assigned by the resource build for drawables; keep them matching the generated
     * resources.
     */
    public static int drawable1 = 2131230790, drawable2 = 2131230852, drawable3 = 2131230854, drawable4 = 2131230940, drawable5 = 2131230941, drawable6 = 2131230942, drawable7 = 2131230943, drawable8 = 2131230944, drawable9 = 2131230945, drawable10 = 2131230946, drawable11 = 2131230947, drawable12 = 2131230948, drawable13 = 2131230949, drawable14 = 2131230950, drawable15 = 2131230951, drawable16 = 2131230952;
}
