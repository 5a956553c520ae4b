/*
 * A one-argument function that turns a ZhipuService reply string into an AiParseResult.
 * ZhipuService.extractJson strips code fences and keeps the outermost braces, then the service's
 * own Gson parses that text. Both kind values take the same path.
 */
package com.garretec.tv.data.scraper.ai;

public final /* synthetic */ class RecognitionResponseMapper implements uj.l_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ZhipuService parser;

    public /* synthetic */ RecognitionResponseMapper(ZhipuService zhipuService, int i) {
        this.kind = i;
        this.parser = zhipuService;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = (String) obj;
        switch (i) {
            case 0:
                ZhipuService zhipuService = this.parser;
                return (AiParseResult) zhipuService.gson.fromJson(ZhipuService.extractJson(zhipuService, str), AiParseResult.class);
            default:
                ZhipuService zhipuService2 = this.parser;
                return (AiParseResult) zhipuService2.gson.fromJson(ZhipuService.extractJson(zhipuService2, str), AiParseResult.class);
        }
    }
}
