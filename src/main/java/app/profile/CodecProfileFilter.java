/*
 * One function object plays several roles, chosen by kind, and every role reads the same items
 * set. Kind 0 tests a File against a set of extensions. Kinds 1 and 2 fill in a video codec
 * profile for av1 or hevc. Each then builds two child instances over the same set: one (kind 5 or
 * 3) goes to conditions and adds a notEquals rule on the video range type, and one (kind 6 or 4)
 * goes to applyConditions and lists the ranges' serial names. Any other kind adds a Throwable to
 * the set.
 */
package app.profile;

import aj.a1_2;
import app.media.codec.ProfileRuleFunction;
import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.r_2;
import kotlin.collections.s_2;
import kotlin.text.a0_2;
import oj.i_2;
import org.jellyfin.sdk.model.api.CodecType;
import org.jellyfin.sdk.model.api.ProfileConditionValue;
import org.jellyfin.sdk.model.api.VideoRangeType;
import org.jellyfin.sdk.model.deviceprofile.CodecProfileBuilder;
import org.jellyfin.sdk.model.deviceprofile.ProfileConditionsBuilder;
import app.functions.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class CodecProfileFilter implements l_2 {
    /**
     * Selects the branch in invoke; the children built by kinds 1 and 2 get kinds 5 and 6, or 3
     * and 4.
     */
    public final int kind;
    /**
     * Holds lower-case extension strings for kind 0, VideoRangeType values for kinds 1 to 6, and
     * collected Throwables for any other kind.
     */
    public final Set items;

    public CodecProfileFilter(int kind, Set items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                // Accepts files whose lower-cased extension is in the set, skipping dot-prefixed names.
                File f = (File) input;
                // Locale.ROOT keeps the lower-casing independent of the device locale, so an
                // upper-case extension matches the same entry on every device.
                String lower = i_2.W(f).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                boolean flag = items.contains(lower);
                // Stays false unless the extension is in the set and a0_2.F0 does not hold for the
                // file name with ".".
                boolean result = false;
                if (flag) {
                    String fileName = f.getName();
                    Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                    if (!a0_2.F0(fileName, ".", false)) {
                        result = true;
                    }
                }
                return result;
            case 1: {
                CodecProfileBuilder createProfile = (CodecProfileBuilder) input;
                Intrinsics.checkNotNullParameter(createProfile, "$this$codecProfile");
                createProfile.setType(CodecType.VIDEO);
                createProfile.setCodec("av1");
                Set c = items;

                // Both children share this set reference, so the excluded value and the required
                // list come from the same ranges; the av1 pair differs from the hevc pair only in
                // the ProfileRuleFunction number used by kind 5 versus kind 3.
                l_2 forbidFilter = new CodecProfileFilter(5, c);
                createProfile.conditions(forbidFilter);

                l_2 requireFilter = new CodecProfileFilter(6, c);
                createProfile.applyConditions(requireFilter);
                return a1_2.a;
            }
            case 2: {
                CodecProfileBuilder createProfile = (CodecProfileBuilder) input;
                Intrinsics.checkNotNullParameter(createProfile, "$this$codecProfile");
                createProfile.setType(CodecType.VIDEO);
                createProfile.setCodec("hevc");

                Set c = items;
                l_2 forbidFilter = new CodecProfileFilter(3, c);
                createProfile.conditions(forbidFilter);

                l_2 requireFilter = new CodecProfileFilter(4, c);
                createProfile.applyConditions(requireFilter);
                return a1_2.a;
            }
            case 3: {
                ProfileConditionsBuilder markExcluded = (ProfileConditionsBuilder) input;
                Intrinsics.checkNotNullParameter(markExcluded, "$this$conditions");
                // Maps each element with ProfileRuleFunction(8) and joins the results with "|", so
                // two ranges give one string of the form a|b for the notEquals rule.
                String arg = r_2.a0(items, "|", null, null, new ProfileRuleFunction(8), 30);
                ProfileConditionValue videoRangeType = ProfileConditionValue.VIDEO_RANGE_TYPE;
                markExcluded.notEquals(videoRangeType, arg);
                return a1_2.a;
            }
            case 4: {
                ProfileConditionsBuilder tagInvalid = (ProfileConditionsBuilder) input;
                Intrinsics.checkNotNullParameter(tagInvalid, "$this$applyConditions");
                ProfileConditionValue videoRangeType = ProfileConditionValue.VIDEO_RANGE_TYPE;
                Iterable<VideoRangeType> ranges = items;
                // Collects each range's serial name in the set's iteration order before the list
                // goes to inStringCollection.
                ArrayList strings = new ArrayList(s_2.A(ranges, 10));
                for (VideoRangeType range : ranges) {
                    strings.add(range.getSerialName());
                }
                tagInvalid.inStringCollection(videoRangeType, strings);
                return a1_2.a;
            }
            case 5: {
                ProfileConditionsBuilder markExcluded = (ProfileConditionsBuilder) input;
                Intrinsics.checkNotNullParameter(markExcluded, "$this$conditions");
                String arg = r_2.a0(items, "|", null, null, new ProfileRuleFunction(9), 30);
                ProfileConditionValue videoRangeType = ProfileConditionValue.VIDEO_RANGE_TYPE;
                markExcluded.notEquals(videoRangeType, arg);
                return a1_2.a;
            }
            case 6: {
                ProfileConditionsBuilder tagInvalid = (ProfileConditionsBuilder) input;
                Intrinsics.checkNotNullParameter(tagInvalid, "$this$applyConditions");
                ProfileConditionValue videoRangeType = ProfileConditionValue.VIDEO_RANGE_TYPE;
                Iterable<VideoRangeType> ranges = items;
                ArrayList strings = new ArrayList(s_2.A(ranges, 10));
                for (VideoRangeType range : ranges) {
                    strings.add(range.getSerialName());
                }
                tagInvalid.inStringCollection(videoRangeType, strings);
                return a1_2.a;
            }
            default:
                // Any kind outside 0 to 6 casts the input to Throwable and returns Set.add's
                // result, which is false when an equal Throwable is already held.
                return items.add((Throwable) input);
        }
    }
}
