package app.subtitle;

/**
 * What SubtitleArchive.extractEntry gives for one archive entry: an ExtractedSubtitleFile, or
 * ExtractionSkipped / SecurityViolation with the reason and the entry's file name.
 */
public abstract class ExtractionResult {
}
