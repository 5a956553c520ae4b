/*
 * Turns raw model text into an AiCandidate: AiTitleExtractor.stripCodeFences strips code fences
 * and surrounding text, and the owner's Gson parses what is left.
 */
package com.garretec.tv.data.scraper.ai;

public final class AiResponseParser implements tj.l_2 {
    public final AiTitleExtractor owner;
    public final int kind;

    public AiResponseParser(AiTitleExtractor aiTitleExtractor, int i) {
        kind = i;
        owner = aiTitleExtractor;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches do the same work, so any kind value gives the same result; Gson throws on
        // malformed JSON.
        switch (kind) {
            case 0:
                AiTitleExtractor aiTitleExtractor1 = owner;
                String stripCodeFences1 = AiTitleExtractor.stripCodeFences(aiTitleExtractor1, (String) obj);
                return (AiCandidate) aiTitleExtractor1.gson.fromJson(stripCodeFences1, AiCandidate.class);
            default:
                AiTitleExtractor aiTitleExtractor = owner;
                String stripCodeFences = AiTitleExtractor.stripCodeFences(aiTitleExtractor, (String) obj);
                return (AiCandidate) aiTitleExtractor.gson.fromJson(stripCodeFences, AiCandidate.class);
        }
    }
}
