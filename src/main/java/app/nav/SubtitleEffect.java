package app.nav;

/**
 * A change that the subtitle settings keys apply: a step of a setting ({@link Adjustment}) or an
 * edge effect ({@link SubtitleEffects}). It declares no members; callers tell the kinds apart by type.
 */
public interface SubtitleEffect {
}
