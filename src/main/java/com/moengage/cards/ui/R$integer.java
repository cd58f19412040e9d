/*
 * Holds one static int for the card message line limit, set in the static block.
 */
package com.moengage.cards.ui;

public final class R$integer {
  public static int moe_card_message_max_lines;

  private R$integer() {
  }

  static {
    R$integer.moe_card_message_max_lines = 2131361841;
  }
}
