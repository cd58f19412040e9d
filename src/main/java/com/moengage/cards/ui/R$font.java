/*
 * Holds one static int, roboto, set in the static block.
 */
package com.moengage.cards.ui;

public final class R$font {
  public static int roboto;

  private R$font() {
  }

  static {
    R$font.roboto = 2131230720;
  }
}
