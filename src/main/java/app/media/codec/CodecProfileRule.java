/*
 * Builds video codec profiles that cap playback resolution at a given Size, for the h264, hevc,
 * av1 and vc1 codecs. One class fills two roles, chosen by id. Ids 4, 5 and 6, and any id outside
 * 0 to 6, set up a codec profile. They then pass the builder a new instance with id 2, 1, 3 or 0,
 * which adds the width and height conditions. Both roles share the same Size, so a profile's
 * limits come from the Size it was created with. For example, a 1920x1080 Size with id 4 yields an
 * h264 video profile that allows width up to 1920 and height up to 1080.
 */
package app.media.codec;

import kotlin.Unit;

import android.util.Size;

import org.jellyfin.sdk.model.api.CodecType;
import org.jellyfin.sdk.model.api.ProfileConditionValue;
import org.jellyfin.sdk.model.deviceprofile.CodecProfileBuilder;
import org.jellyfin.sdk.model.deviceprofile.ProfileConditionsBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CodecProfileRule implements Function1 {
    /**
     * Selects the branch that invoke runs; it is fixed at construction.
     */
    public final int id;
    /**
     * The resolution limit handed on to the nested condition instances. It is not checked here, so
     * a null Size fails only when a condition branch reads its width.
     */
    public final Size size;

    public CodecProfileRule(Size size, int i) {
        this.id = i;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        Size size = this.size;
        // Ids 0 to 3 expect a ProfileConditionsBuilder and the rest expect a CodecProfileBuilder.
        // A mismatched argument throws ClassCastException at the cast.
        switch (id) {
            case 0:
                ProfileConditionsBuilder vc1Conditions = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(vc1Conditions, "$this$conditions");
                // Both bounds are inclusive, so media exactly at the Size's dimensions still
                // matches.
                vc1Conditions.lowerThanOrEquals(ProfileConditionValue.WIDTH, Integer.valueOf(size.getWidth()));
                vc1Conditions.lowerThanOrEquals(ProfileConditionValue.HEIGHT, Integer.valueOf(size.getHeight()));
                break;
            case 1:
                ProfileConditionsBuilder hevcConditions = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(hevcConditions, "$this$conditions");
                hevcConditions.lowerThanOrEquals(ProfileConditionValue.WIDTH, Integer.valueOf(size.getWidth()));
                hevcConditions.lowerThanOrEquals(ProfileConditionValue.HEIGHT, Integer.valueOf(size.getHeight()));
                break;
            case 2:
                ProfileConditionsBuilder h264Conditions = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(h264Conditions, "$this$conditions");
                h264Conditions.lowerThanOrEquals(ProfileConditionValue.WIDTH, Integer.valueOf(size.getWidth()));
                h264Conditions.lowerThanOrEquals(ProfileConditionValue.HEIGHT, Integer.valueOf(size.getHeight()));
                break;
            case 3:
                ProfileConditionsBuilder av1Conditions = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(av1Conditions, "$this$conditions");
                av1Conditions.lowerThanOrEquals(ProfileConditionValue.WIDTH, Integer.valueOf(size.getWidth()));
                av1Conditions.lowerThanOrEquals(ProfileConditionValue.HEIGHT, Integer.valueOf(size.getHeight()));
                break;
            case 4:
                CodecProfileBuilder h264Profile = (CodecProfileBuilder) obj;
                Intrinsics.checkNotNullParameter(h264Profile, "$this$codecProfile");
                // Each profile branch sets the type and codec before attaching conditions, and
                // each pairs with a fixed condition id: h264 with 2, hevc with 1, av1 with 3, vc1
                // with 0.
                h264Profile.setType(CodecType.VIDEO);
                h264Profile.setCodec("h264");
                h264Profile.conditions(new CodecProfileRule(size, 2));
                break;
            case 5:
                CodecProfileBuilder hevcProfile = (CodecProfileBuilder) obj;
                Intrinsics.checkNotNullParameter(hevcProfile, "$this$codecProfile");
                hevcProfile.setType(CodecType.VIDEO);
                hevcProfile.setCodec("hevc");
                hevcProfile.conditions(new CodecProfileRule(size, 1));
                break;
            case 6:
                CodecProfileBuilder av1Profile = (CodecProfileBuilder) obj;
                Intrinsics.checkNotNullParameter(av1Profile, "$this$codecProfile");
                av1Profile.setType(CodecType.VIDEO);
                av1Profile.setCodec("av1");
                av1Profile.conditions(new CodecProfileRule(size, 3));
                break;
            // Catches every id not listed above, including negative ids and ids above 6, and
            // configures vc1.
            default:
                CodecProfileBuilder vc1Profile = (CodecProfileBuilder) obj;
                Intrinsics.checkNotNullParameter(vc1Profile, "$this$codecProfile");
                vc1Profile.setType(CodecType.VIDEO);
                vc1Profile.setCodec("vc1");
                vc1Profile.conditions(new CodecProfileRule(size, 0));
                break;
        }
        // The result is always Unit, so callers see the effect only through the builder they
        // passed in.
        return Unit.INSTANCE;
    }
}
