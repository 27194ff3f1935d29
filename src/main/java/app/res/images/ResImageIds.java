/*
 * Holds four integer image resource identifiers as compile-time constants; nothing here computes
 * them.
 */
package app.res.images;

public final class ResImageIds {
  public static final int firstImage = 2131231168;

  public static final int secondImage = 2131231169;

  public static final int thirdImage = 2131231288;

  public static final int fourthImage = 2131231289;
}
