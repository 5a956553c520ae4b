package app.segments;

/**
 * The kind of a show segment that the segment server reports ("intro", "outro", "recap"); the skip
 * button offers to skip the intro and the outro.
 */
public enum SegmentType {
    INTRO,
    OUTRO,
    RECAP
}
