/*
 * A one-argument function that turns a model reply string into an AIParseResult for its owner.
 * Kinds 0 and 1 cast the owner to SiliconFlowMetadataScraper and parse its extractJson output with
 * its Gson. Any other kind casts the owner to HunyuanRecognizer and cuts the JSON out inline. The
 * kind must match the owner's class, or the cast throws ClassCastException.
 */
package com.garretec.tv.data.scraper.ai;

import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.RegexOption;

public final /* synthetic */ class ResponseParser implements uj.l_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ AiParser owner;

    public /* synthetic */ ResponseParser(AiParser aiParser, int i) {
        this.kind = i;
        this.owner = aiParser;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        AiParser aiParser = this.owner;
        switch (i) {
            case 0:
                SiliconFlowMetadataScraper siliconFlowMetadataScraper = (SiliconFlowMetadataScraper) aiParser;
                String str = (String) obj;
                return (AIParseResult) siliconFlowMetadataScraper.gson.fromJson(siliconFlowMetadataScraper.extractJson(str), AIParseResult.class);
            case 1:
                SiliconFlowMetadataScraper siliconFlowMetadataScraper2 = (SiliconFlowMetadataScraper) aiParser;
                String str2 = (String) obj;
                return (AIParseResult) siliconFlowMetadataScraper2.gson.fromJson(siliconFlowMetadataScraper2.extractJson(str2), AIParseResult.class);
            default:
                HunyuanRecognizer hunyuanRecognizer = (HunyuanRecognizer) aiParser;
                String str3 = (String) obj;
                Gson gson = hunyuanRecognizer.gson;
                RegexOption regexOption = RegexOption.DOT_MATCHES_ALL;
                int iIntValue = jh.d0_2.r(2);
                // First "```json" and the whitespace after it are removed, then any whitespace
                // followed by "```", so a fenced reply loses both fence markers.
                Pattern patternCompile = Pattern.compile("```json\\s*", iIntValue);
                Matcher matcherMatcher = patternCompile.matcher(str3);
                String strReplaceAll = matcherMatcher.replaceAll("");
                Pattern patternCompile2 = Pattern.compile("\\s*```", iIntValue);
                Matcher matcherMatcher2 = patternCompile2.matcher(strReplaceAll);
                String strReplaceAll2 = matcherMatcher2.replaceAll("");
                String string = kotlin.text.t_2.z1(strReplaceAll2).toString();
                int iIndexOf$default = kotlin.text.t_2.S0('{', 0, 6, string);
                int iLastIndexOf$default = kotlin.text.t_2.X0(string, '}', 0, 6);
                // When positions for both '{' and '}' are found and the first comes before the
                // last, the text between them, inclusive, is parsed. For example, Here:
                // {"title":"X"} Done becomes {"title":"X"}. Otherwise the whole string goes to
                // Gson.
                return (AIParseResult) gson.fromJson((iIndexOf$default == -1 || iLastIndexOf$default == -1 || iIndexOf$default >= iLastIndexOf$default) ? string : string.substring(iIndexOf$default, iLastIndexOf$default + 1), AIParseResult.class);
        }
    }
}
