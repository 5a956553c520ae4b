package app.media5;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * The replacements FileNameParser passes to bracketRegex.replace for one 【…】 or […] group:
 * 17 drops a group that is spam, or only episode ranges and quality tags, and keeps any other
 * group as written; 16 unwraps a group that is left to its inner text and drops the rest.
 */
public final class BracketTransform implements Function1<MatchResult, CharSequence> {
    public final int mode;

    public BracketTransform(int mode) {
        this.mode = mode;
    }

    @Override
    public CharSequence invoke(MatchResult match) {
        String inner = (String) ((List) match.getGroupValues()).get(1);
        boolean drop = FileNameParser.spamKeywordRegex.containsMatchIn(inner) || FileNameParser.isEpisodeOrQualityOnly(inner);
        if (this.mode == 17) {
            return drop ? " " : match.getValue();
        }
        return drop ? " " : " " + inner + " ";
    }
}
