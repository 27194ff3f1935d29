/*
 * Holds three integer icon resource identifiers as compile-time constants.
 */
package app.res.icons;

public final class ResIconIds {
  public static final int firstIcon = 2131230941;

  public static final int secondIcon = 2131231211;

  public static final int thirdIcon = 2131231341;
}
