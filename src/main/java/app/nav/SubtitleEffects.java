/*
 * Three distinct stateless SubtitleEffect instances, told apart only by object identity.
 */
package app.nav;

public final class SubtitleEffects implements SubtitleEffect {
    public static final SubtitleEffects NONE = new SubtitleEffects();
    public static final SubtitleEffects OUTLINE = new SubtitleEffects();
    public static final SubtitleEffects SHADOW = new SubtitleEffects();
}
