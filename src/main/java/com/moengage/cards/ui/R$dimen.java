/*
 * Holds one public static int for each dimension name in the card layouts, such as margins, font
 * sizes, pin size and guide offsets. The fields start unset and are all assigned in the static
 * block when the class first loads, so a reader never sees them before they are set. The private
 * constructor makes the class a namespace only. Because the fields are not final, they are not
 * compile-time constants, and callers read the current values at run time.
 */
package com.moengage.cards.ui;

public final class R$dimen {
  public static int basic_card_horizontal_start_guide;

  public static int moe_card_basic_image_spacing;

  public static int moe_card_content_font_size;

  public static int moe_card_cta_font_size;

  public static int moe_card_header_font_size;

  public static int moe_card_horizontal_spacing_cta;

  public static int moe_card_margin_horizontal;

  public static int moe_card_margin_vertical;

  public static int moe_card_max_button_width;

  public static int moe_card_message_line_spacing;

  public static int moe_card_new_update_font_size;

  public static int moe_card_not_available_font_size;

  public static int moe_card_pin_height;

  public static int moe_card_pin_margin;

  public static int moe_card_pin_margin_top;

  public static int moe_card_pin_width;

  public static int moe_card_separator_height;

  public static int moe_card_separator_margin;

  public static int moe_card_separator_top_margin;

  public static int moe_card_tab_font_size;

  public static int moe_card_time_font_size;

  public static int moe_card_un_clicked_indicator_size;

  public static int moe_card_vertical_end_guide;

  public static int moe_card_vertical_spacing_time;

  public static int moe_card_vertical_start_guide;

  private R$dimen() {
  }

  static {
    // This first value stands apart; the 24 moe_card entries after it rise by one each, in
    // alphabetical order of name.
    R$dimen.basic_card_horizontal_start_guide = 2131099733;
    R$dimen.moe_card_basic_image_spacing = 2131100348;
    R$dimen.moe_card_content_font_size = 2131100349;
    R$dimen.moe_card_cta_font_size = 2131100350;
    R$dimen.moe_card_header_font_size = 2131100351;
    R$dimen.moe_card_horizontal_spacing_cta = 2131100352;
    R$dimen.moe_card_margin_horizontal = 2131100353;
    R$dimen.moe_card_margin_vertical = 2131100354;
    R$dimen.moe_card_max_button_width = 2131100355;
    R$dimen.moe_card_message_line_spacing = 2131100356;
    R$dimen.moe_card_new_update_font_size = 2131100357;
    R$dimen.moe_card_not_available_font_size = 2131100358;
    R$dimen.moe_card_pin_height = 2131100359;
    R$dimen.moe_card_pin_margin = 2131100360;
    R$dimen.moe_card_pin_margin_top = 2131100361;
    R$dimen.moe_card_pin_width = 2131100362;
    R$dimen.moe_card_separator_height = 2131100363;
    R$dimen.moe_card_separator_margin = 2131100364;
    R$dimen.moe_card_separator_top_margin = 2131100365;
    R$dimen.moe_card_tab_font_size = 2131100366;
    R$dimen.moe_card_time_font_size = 2131100367;
    R$dimen.moe_card_un_clicked_indicator_size = 2131100368;
    R$dimen.moe_card_vertical_end_guide = 2131100369;
    R$dimen.moe_card_vertical_spacing_time = 2131100370;
    R$dimen.moe_card_vertical_start_guide = 2131100371;
  }
}
