/*
 * Holds one public static int for each colour name used by the card UI. The declarations leave the
 * fields unset, and the static block fills them all when the class first loads, so even the first
 * read sees the assigned value. The private constructor stops instances from being made. Because
 * the fields are not final, they are not compile-time constants, so callers read them at run time.
 */
package com.moengage.cards.ui;

public final class R$color {
  public static int moe_black;

  public static int moe_card_background_color;

  public static int moe_card_color_accent;

  public static int moe_card_color_primary;

  public static int moe_card_color_primary_dark;

  public static int moe_card_control_color;

  public static int moe_card_cta_color;

  public static int moe_card_header_color;

  public static int moe_card_message_color;

  public static int moe_card_new_updates_color;

  public static int moe_card_separator_color;

  public static int moe_card_tab_background_selected;

  public static int moe_card_tab_background_unselected;

  public static int moe_card_tab_selected_text_color;

  public static int moe_card_tab_unselected_text_color;

  public static int moe_card_timestamp_color;

  public static int moe_card_toolbar_text_color;

  public static int moe_card_unclicked_indicator_color;

  public static int moe_white;

  private R$color() {
  }

  static {
    // The values rise by one from moe_black through moe_card_unclicked_indicator_color, following
    // the alphabetical order of the names.
    R$color.moe_black = 2131034866;
    R$color.moe_card_background_color = 2131034867;
    R$color.moe_card_color_accent = 2131034868;
    R$color.moe_card_color_primary = 2131034869;
    R$color.moe_card_color_primary_dark = 2131034870;
    R$color.moe_card_control_color = 2131034871;
    R$color.moe_card_cta_color = 2131034872;
    R$color.moe_card_header_color = 2131034873;
    R$color.moe_card_message_color = 2131034874;
    R$color.moe_card_new_updates_color = 2131034875;
    R$color.moe_card_separator_color = 2131034876;
    R$color.moe_card_tab_background_selected = 2131034877;
    R$color.moe_card_tab_background_unselected = 2131034878;
    R$color.moe_card_tab_selected_text_color = 2131034879;
    R$color.moe_card_tab_unselected_text_color = 2131034880;
    R$color.moe_card_timestamp_color = 2131034881;
    R$color.moe_card_toolbar_text_color = 2131034882;
    R$color.moe_card_unclicked_indicator_color = 2131034883;
    // moe_white breaks that consecutive run and sits further up.
    R$color.moe_white = 2131034905;
  }
}
