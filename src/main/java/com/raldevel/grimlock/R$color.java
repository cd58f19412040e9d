/*
 * Holds integer resource ids for the app's colors; each id is a lookup key passed to Resources or
 * ContextCompat color getters, not an ARGB value.
 */
package com.raldevel.grimlock;

public final class R$color {
    public static int app_bg = 2131034142;
    public static int blue_link = 2131034149;
    public static int colorLightGray = 2131034174;
    public static int dotted_color = 2131034245;
    public static int green_color = 2131034255;
    public static int header_grey = 2131034256;
    public static int primary_blue = 2131034981;
    public static int primary_red = 2131034986;
    public static int text_pink = 2131035354;
    public static int theme_color = 2131035356;
    public static int title_grey = 2131035360;
    public static int white = 2131035366;

    /**
     * The private constructor blocks instances, so the fields are only read statically.
     */
    private R$color() {
    }
}
