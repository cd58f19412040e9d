/*
 * Holds integer ids for themes and text styles, passed to setTheme, ContextThemeWrapper or
 * TextView.setTextAppearance; the private constructor blocks instances.
 */
package com.raldevel.grimlock;

public final class R$style {
    public static int AppTheme = 2131951629;
    public static int AppTheme_BlackAccent = 2131951630;
    public static int Font_F_BOLD = 2131951926;
    public static int Font_F_LIGHT = 2131951927;
    public static int Font_F_REGULAR = 2131951928;
    public static int Font_F_SEMI_BOLD = 2131951929;
    public static int Toolbar_SubTitle = 2131952469;
    public static int Toolbar_Title = 2131952470;

    private R$style() {
    }
}
