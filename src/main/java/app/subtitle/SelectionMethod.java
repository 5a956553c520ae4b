package app.subtitle;

/**
 * How Selected's candidate was chosen: by the file hash, by the AI's recommendation, or by the
 * rule-based ranking.
 */
public enum SelectionMethod {
    HASH_MATCH,
    AI_RECOMMENDATION,
    RULE_BASED
}
