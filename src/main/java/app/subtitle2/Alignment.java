/*
 * Three fixed adjustment instances, compared by identity because equals is not overridden.
 */
package app.subtitle2;

public final class Alignment implements SubtitleAdjustment {
   public static final Alignment START = new Alignment();
   public static final Alignment CENTER = new Alignment();
   public static final Alignment END = new Alignment();
}
