/*
 * Holds one public static int for each card style and theme name, set in the static block when the
 * class first loads; the private constructor stops instantiation. An underscore in a field name
 * stands where the resource name has a dot. The fields are not final, so they are read at run
 * time.
 */
package com.moengage.cards.ui;

public final class R$style {
  public static int MoECardCtaStyle;

  public static int MoECardHeaderTextStyle;

  public static int MoECardMessageTextStyle;

  public static int MoECardNewUpdatesButtonStyle;

  public static int MoECardSeparatorStyle;

  public static int MoECardStyle;

  public static int MoECardTabTextStyle;

  public static int MoECardTheme;

  public static int MoECardTheme_NoActionBar;

  public static int MoECardTimeTextStyle;

  public static int MoECardToolbarTextStyle;

  public static int MoENoCardAvailableTextStyle;

  public static int MoETheme_AppBarOverlay;

  public static int MoETheme_PopupOverlay;

  private R$style() {
  }

  static {
    // Values rise by one from MoECardCtaStyle through MoECardToolbarTextStyle; the last three jump
    // to higher values.
    R$style.MoECardCtaStyle = 2131951950;
    R$style.MoECardHeaderTextStyle = 2131951951;
    R$style.MoECardMessageTextStyle = 2131951952;
    R$style.MoECardNewUpdatesButtonStyle = 2131951953;
    R$style.MoECardSeparatorStyle = 2131951954;
    R$style.MoECardStyle = 2131951955;
    R$style.MoECardTabTextStyle = 2131951956;
    R$style.MoECardTheme = 2131951957;
    R$style.MoECardTheme_NoActionBar = 2131951958;
    R$style.MoECardTimeTextStyle = 2131951959;
    R$style.MoECardToolbarTextStyle = 2131951960;
    R$style.MoENoCardAvailableTextStyle = 2131951974;
    R$style.MoETheme_AppBarOverlay = 2131952004;
    R$style.MoETheme_PopupOverlay = 2131952005;
  }
}
