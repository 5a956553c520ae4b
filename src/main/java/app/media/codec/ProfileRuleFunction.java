/*
 * Puts many small one-argument functions behind a single Function1, chosen by the numeric id given
 * at construction. Most branches add one condition to a ProfileConditionsBuilder and return Unit.
 * Others map their argument to a value: a VideoRangeType's serial name, a Throwable's cause, a
 * byte as two hex digits, or a License's name. The expected argument type depends entirely on the
 * id, so passing the wrong type throws ClassCastException.
 */
package app.media.codec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.mikepenz.aboutlibraries.entity.License;
import kotlin.Unit;
import java.util.Arrays;
import org.jellyfin.sdk.model.api.ProfileConditionValue;
import org.jellyfin.sdk.model.api.VideoRangeType;
import org.jellyfin.sdk.model.deviceprofile.ProfileConditionsBuilder;

public final class ProfileRuleFunction implements Function1 {
    /**
     * Any id without its own case, such as 10, 11 or 20, runs the default branch.
     */
    public final int id;

    public ProfileRuleFunction(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        // Each id selects one of the merged function bodies.
        switch (id) {
            // Ids 0, 6 and 7 each pin VIDEO_PROFILE to a single exact profile name: high 10, main
            // and main 10.
            case 0:
                ProfileConditionsBuilder high10Builder = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(high10Builder, "$this$applyConditions");
                high10Builder.equals(ProfileConditionValue.VIDEO_PROFILE, "high 10");
                return unit;
            case 1:
                ProfileConditionsBuilder profileListBuilder = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(profileListBuilder, "$this$applyConditions");
                // Accepts any one of these four profile names rather than a single one.
                profileListBuilder.inStringCollection(ProfileConditionValue.VIDEO_PROFILE, kotlin.collections.CollectionsKt.listOf(new String[]{"high", "main", "baseline", "constrained baseline"}));
                return unit;
            case 2:
                ProfileConditionsBuilder lowRefFramesBuilder = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(lowRefFramesBuilder, "$this$conditions");
                // Ids 2 and 4 cap reference frames, inclusively, at 4 and at 12.
                lowRefFramesBuilder.lowerThanOrEquals(ProfileConditionValue.REF_FRAMES, 4);
                return unit;
            case 3:
                ProfileConditionsBuilder wideWidthBuilder = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(wideWidthBuilder, "$this$applyConditions");
                // Ids 3 and 5 set a minimum width, not a maximum, of 1900 and 1200, both
                // inclusive.
                wideWidthBuilder.greaterThanOrEquals(ProfileConditionValue.WIDTH, 1900);
                return unit;
            case 4:
                ProfileConditionsBuilder highRefFramesBuilder = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(highRefFramesBuilder, "$this$conditions");
                highRefFramesBuilder.lowerThanOrEquals(ProfileConditionValue.REF_FRAMES, 12);
                return unit;
            case 5:
                ProfileConditionsBuilder mediumWidthBuilder = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(mediumWidthBuilder, "$this$applyConditions");
                mediumWidthBuilder.greaterThanOrEquals(ProfileConditionValue.WIDTH, 1200);
                return unit;
            case 6:
                ProfileConditionsBuilder mainBuilder = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(mainBuilder, "$this$applyConditions");
                mainBuilder.equals(ProfileConditionValue.VIDEO_PROFILE, "main");
                return unit;
            case 7:
                ProfileConditionsBuilder main10Builder = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(main10Builder, "$this$applyConditions");
                main10Builder.equals(ProfileConditionValue.VIDEO_PROFILE, "main 10");
                return unit;
            case 8:
                // Ids 8 and 9 behave the same way, returning the range type's serial name.
                VideoRangeType videoRangeType = (VideoRangeType) obj;
                Intrinsics.checkNotNullParameter(videoRangeType, "it");
                return videoRangeType.getSerialName();
            case 9:
                VideoRangeType rangeType = (VideoRangeType) obj;
                Intrinsics.checkNotNullParameter(rangeType, "it");
                return rangeType.getSerialName();
            case 12:
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "it");
                // Returns null when the throwable has no cause.
                return throwable.getCause();
            case 13:
                // Ids 13 and 14 format a byte as two lowercase hex digits. Formatter treats a
                // negative byte as unsigned, so 10 gives 0a and -1 gives ff.
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 14:
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 19:
                License license = (License) obj;
                Intrinsics.checkNotNullParameter(license, "it");
                return license.getName();
            case 21:
                // Ignores its argument and returns Unit.
                return unit;
            default:
                ((Function0) obj).invoke();
                return unit;
        }
    }
}
