/*
 * Cases of ProfileRuleFunction that no project file builds (17 and 18: Json builder blocks that set ignoreUnknownKeys),
 * moved here verbatim with the imports only they use (NOTES 22). They stand on app.json.JsonBuilder, which the tree
 * lacks. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.media.codec;

import app.json.JsonBuilder;

// cases of the switch in invoke
            case 17:
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                // Input keys with no matching property are skipped instead of failing decoding.
                jsonBuilder.ignoreUnknownKeys = true;
                return unit;
            case 18:
                JsonBuilder otherJsonBuilder = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(otherJsonBuilder, "$this$Json");
                otherJsonBuilder.ignoreUnknownKeys = true;
                return unit;
