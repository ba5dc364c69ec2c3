package com.sothree.slidinguppanel.c;

/**
 * Drawable resource ids of the panel shadows.
 */
public final class a_2 {

  private a_2() {}

  /**
   * Hard-coded ids that must equal the ids in the built resource table.
   */
  public static final int above_shadow = 2131165276;
  public static final int below_shadow = 2131165281;
}
