/*
 * Holds one static int that the static block sets at class load.
 */
package com.moengage.cards.ui;

public final class R$attr {
  public static int indicatorColor;

  /**
   * The private constructor makes the class a pure holder of statics.
   */
  private R$attr() {
  }

  static {
    R$attr.indicatorColor = 2130903691;
  }
}
