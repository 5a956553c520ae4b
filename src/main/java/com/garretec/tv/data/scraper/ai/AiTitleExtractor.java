/*
 * Implements AiParser for file-name title extraction. Both entry points pass vm.i0_2.x a block
 * built with this extractor and the file name, together with the caller's continuation. The static
 * helpers reduce a model reply to its JSON object and remove episode markers from a name.
 * AiResponseParser relies on stripCodeFences before Gson parses the text into AiCandidate.
 */
package com.garretec.tv.data.scraper.ai;

import com.google.gson.Gson;

import java.util.regex.Pattern;

import app.settings.AiCredentialStore;
import kotlin.jvm.internal.Intrinsics;

public final class AiTitleExtractor implements AiParser {

    public final vn.e0_2 client;
    public final AiCredentialStore provider;
    public final SmartModelRotator rotator;
    public final tj.a_2 throttle;
    public final Gson gson = new Gson();

    public final androidx.media3.exoplayer.hls.e_2 lruCache = new androidx.media3.exoplayer.hls.e_2(16, 0.75f, true, 4);
    public final Object lock = new Object();

    /** Matches an episode marker (e.g. S01E03, EP01, 第5集) and everything after it. */
    public final Pattern episodeMarkerPattern = Pattern.compile("(?i)[\\s.-]?([S]\\d{1,2}[E]\\d{1,3}|[E][P]?\\d{1,3}|第?\\d{1,3}[集期话回])[\\s.-]?.*$");

    public final zi.n0_2 lazyTitleParser = wj.b_2.I(new EpisodeAdapter(1, this));

    public AiTitleExtractor(vn.e0_2 client, AiCredentialStore provider) {
        // The rotator is built over SmartModelRotator.GLM_MODELS with the provider tag "zhipu";
        // the client and credential store come from the caller.
        SmartModelRotator rotator = new SmartModelRotator(SmartModelRotator.GLM_MODELS, "zhipu");
        api.ProviderFactory throttle = new api.ProviderFactory(17);
        this.client = client; this.provider = provider; this.rotator = rotator; this.throttle = throttle;
    }


    /**
     * Example: 'Sure ```json {"title":"X"} ``` thanks' loses both fence markers, and the brace cut
     * then leaves '{"title":"X"}'.
     */
    public static final String stripCodeFences(AiTitleExtractor extractor, String s) {
        kotlin.text.s_2 s_2VarF = kotlin.text.s_2.DOT_MATCHES_ALL;
        int iApplyFlags = ih.d0_2.n(2);
        Pattern pattern = Pattern.compile("```json\\s*", iApplyFlags);
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Intrinsics.checkNotNullParameter(s, "input");
        String strReplaceAll = pattern.matcher(s).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
        Pattern pattern2 = Pattern.compile("\\s*```", iApplyFlags);
        Intrinsics.checkNotNullExpressionValue(pattern2, "compile(...)");
        String strReplaceAll2 = pattern2.matcher(strReplaceAll).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll2, "replaceAll(...)");
        String string = kotlin.text.t_2.B1(strReplaceAll2).toString();

        int iU0 = kotlin.text.t_2.U0('{', 0, 6, string);
        int iZ0 = kotlin.text.t_2.Z0(string, '}', 0, 6);
        // The cut happens only when both braces were found and the '{' comes first; otherwise the
        // text is returned as it stands, which may not be JSON.
        if (iU0 != -1 && iZ0 != -1 && iU0 < iZ0) {
            string = string.substring(iU0, iZ0 + 1);
            Intrinsics.checkNotNullExpressionValue(string, "substring(...)");
        }
        return string;
    }

    @Override
    public final Object extractTitle(String str, hj.j_2 continuation) {
        return vm.i0_2.x(dn.d_2.B, new FilenameParseContinuation(this, str, null, 1), continuation);
    }

    @Override
    public final Object extractTitleDirect(String str, hj.j_2 continuation) {
        ExtractTitleFallback extractTitle1 = new ExtractTitleFallback(this, str, null);
        return vm.i0_2.x(dn.d_2.B, extractTitle1, continuation);
    }


    public static final String stripEpisodeMarker(AiTitleExtractor extractor, String fileName) {
        String originalName = kotlin.text.t_2.y1(fileName, ".", fileName);
        // Example: if originalName is 'Show.Name.S01E03.1080p', the match starts at '.S01E03' and
        // runs to the end, leaving 'Show.Name'.
        String strReplaceAll = extractor.episodeMarkerPattern.matcher(originalName).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
        String string = kotlin.text.t_2.B1(strReplaceAll).toString();
        return kotlin.text.t_2.X0(string) ? originalName : string;
    }


}
