/*
 * Holds one static int for each card layout name, assigned in the static block at class load; the
 * private constructor blocks instances.
 */
package com.moengage.cards.ui;

public final class R$layout {
  public static int moe_activity_card;

  public static int moe_basic_card;

  public static int moe_fragment_card;

  public static int moe_fragment_category;

  public static int moe_illustration_card;

  public static int moe_no_cards_available;

  private R$layout() {
  }

  static {
    // The values rise in name order but are not contiguous; some numbers between them are not used
    // here.
    R$layout.moe_activity_card = 2131492946;
    R$layout.moe_basic_card = 2131492948;
    R$layout.moe_fragment_card = 2131492949;
    R$layout.moe_fragment_category = 2131492950;
    R$layout.moe_illustration_card = 2131492952;
    R$layout.moe_no_cards_available = 2131492954;
  }
}
