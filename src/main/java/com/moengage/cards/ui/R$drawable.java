/*
 * Holds one static int for each card drawable name, all assigned in the static block at class
 * load; the private constructor blocks instances.
 */
package com.moengage.cards.ui;

public final class R$drawable {
  public static int moe_card_empty_inbox;

  public static int moe_card_new_update_button_background;

  public static int moe_card_pin;

  public static int moe_card_placeholder;

  public static int moe_card_tab_selector;

  private R$drawable() {
  }

  static {
    // The five values are consecutive, in the same order as the names.
    R$drawable.moe_card_empty_inbox = 2131165510;
    R$drawable.moe_card_new_update_button_background = 2131165511;
    R$drawable.moe_card_pin = 2131165512;
    R$drawable.moe_card_placeholder = 2131165513;
    R$drawable.moe_card_tab_selector = 2131165514;
  }
}
