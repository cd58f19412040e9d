/*
 * Holds one public static int for each view id used by the card screens, such as the toolbar,
 * tabs, list, swipe refresh and card parts. The static block assigns every field when the class
 * first loads, and the private constructor stops instantiation. Because the fields are not final,
 * callers read them at run time rather than having them compiled in.
 */
package com.moengage.cards.ui;

public final class R$id {
  public static int barrier;

  public static int categoryContainer;

  public static int ctaButton;

  public static int feedFragment;

  public static int guideHorizontal;

  public static int guideStart;

  public static int header;

  public static int imageView;

  public static int message;

  public static int newUpdates;

  public static int noCardAvailableImage;

  public static int noCardAvailableMessage;

  public static int noCards;

  public static int pin;

  public static int recyclerView;

  public static int separator;

  public static int swipeRefresh;

  public static int tabs;

  public static int textGuideEnd;

  public static int textGuideStart;

  public static int time;

  public static int toolbar;

  public static int unClickedIndicator;

  private R$id() {
  }

  static {
    // The values rise strictly in the alphabetical order of the names, but with gaps between most
    // of them, so no field can be inferred from its neighbour.
    R$id.barrier = 2131296371;
    R$id.categoryContainer = 2131296428;
    R$id.ctaButton = 2131296482;
    R$id.feedFragment = 2131296548;
    R$id.guideHorizontal = 2131296583;
    R$id.guideStart = 2131296584;
    R$id.header = 2131296586;
    R$id.imageView = 2131296641;
    R$id.message = 2131296714;
    R$id.newUpdates = 2131296772;
    R$id.noCardAvailableImage = 2131296773;
    R$id.noCardAvailableMessage = 2131296774;
    R$id.noCards = 2131296775;
    R$id.pin = 2131296821;
    R$id.recyclerView = 2131296860;
    R$id.separator = 2131296923;
    R$id.swipeRefresh = 2131296978;
    R$id.tabs = 2131296980;
    R$id.textGuideEnd = 2131296999;
    R$id.textGuideStart = 2131297000;
    R$id.time = 2131297016;
    R$id.toolbar = 2131297021;
    R$id.unClickedIndicator = 2131297043;
  }
}
