/*
 * Pairs an attribute array with the index of each entry in it, both set in the static block.
 */
package com.moengage.cards.ui;

public final class R$styleable {
  public static int[] MoEUnClickedIndicator;

  public static int MoEUnClickedIndicator_indicatorColor;

  static {
    // The array's single element equals the value of R$attr.indicatorColor, and
    // MoEUnClickedIndicator_indicatorColor is its index, 0.
    R$styleable.MoEUnClickedIndicator = new int[] {
        2130903691};

    R$styleable.MoEUnClickedIndicator_indicatorColor = 0;
  }

  private R$styleable() {
  }
}
