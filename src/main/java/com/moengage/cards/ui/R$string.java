/*
 * Holds one static int for each card text entry, all set in the static block when the class loads.
 */
package com.moengage.cards.ui;

public final class R$string {
  public static int moe_card_delete_title;

  public static int moe_card_feed_title;

  public static int moe_card_new_updates;

  public static int moe_card_no_message_available;

  public static int moe_card_no_new_updates;

  private R$string() {
  }

  static {
    // The five values are consecutive, in the same order as the names.
    R$string.moe_card_delete_title = 2131886448;
    R$string.moe_card_feed_title = 2131886449;
    R$string.moe_card_new_updates = 2131886450;
    R$string.moe_card_no_message_available = 2131886451;
    R$string.moe_card_no_new_updates = 2131886452;
  }
}
