/*
 * Builds parts of a Jellyfin device profile and a few small Compose modifiers from one boolean,
 * chosen by kind. Kinds 1 and 4 build codec profiles and hand their conditions to new instances of
 * kinds 2 and 3 that carry the same flag, so one flag controls the whole nested profile. The other
 * kinds apply the flag to a semantics, drawing, focus or season receiver. All of them return Unit
 * except the season check, which returns a Boolean.
 */
package app.settings;

import org.jellyfin.sdk.model.api.CodecType;
import org.jellyfin.sdk.model.api.ProfileConditionValue;
import org.jellyfin.sdk.model.deviceprofile.CodecProfileBuilder;
import org.jellyfin.sdk.model.deviceprofile.ProfileConditionsBuilder;

import app.episodes.SeasonInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

// Single-argument lambdas sharing one boolean flag; the kind selects which body runs.
public final class CodecProfileFunction implements kotlin.jvm.functions.Function1 {
    /**
     * Read once per invoke and passed unchanged into nested instances.
     */
    public final boolean flag;
    public final int kind;

    public CodecProfileFunction(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Only kind 2 uses this value: it stays 2 when flag is true and becomes 8 otherwise.
        int channels = 2;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        switch (this.kind) {
            case 0:
                androidx.compose.ui.semantics.SemanticsPropertyReceiver semantics = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) receiver;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setSelected(semantics, flag);
                return unit;
            case 1:
                CodecProfileBuilder audioCodecProfile = (CodecProfileBuilder) receiver;
                Intrinsics.checkNotNullParameter(audioCodecProfile, "$this$codecProfile");
                audioCodecProfile.setType(CodecType.VIDEO_AUDIO);
                // The conditions come from kind 2, which caps the audio channel count.
                audioCodecProfile.conditions(new CodecProfileFunction(2, flag));
                return unit;
            case 2:
                ProfileConditionsBuilder audioConditions = (ProfileConditionsBuilder) receiver;
                Intrinsics.checkNotNullParameter(audioConditions, "$this$conditions");
                if (!flag) {
                    channels = 8;
                }
                // For example, flag true gives AUDIO_CHANNELS <= 2, and flag false gives <= 8.
                audioConditions.lowerThanOrEquals(ProfileConditionValue.AUDIO_CHANNELS, Integer.valueOf(channels));
                return unit;
            case 3:
                ProfileConditionsBuilder profileConditions = (ProfileConditionsBuilder) receiver;
                Intrinsics.checkNotNullParameter(profileConditions, "$this$conditions");
                // With flag false, VIDEO_PROFILE must equal "none"; with flag true, it must differ
                // from "none".
                if (!flag) {
                    profileConditions.equals(ProfileConditionValue.VIDEO_PROFILE, "none");
                } else {
                    profileConditions.notEquals(ProfileConditionValue.VIDEO_PROFILE, "none");
                }
                return unit;
            case 4:
                CodecProfileBuilder vc1CodecProfile = (CodecProfileBuilder) receiver;
                Intrinsics.checkNotNullParameter(vc1CodecProfile, "$this$codecProfile");
                vc1CodecProfile.setType(CodecType.VIDEO);
                vc1CodecProfile.setCodec("vc1");
                // Kind 3 supplies the VIDEO_PROFILE condition for this vc1 profile.
                vc1CodecProfile.conditions(new CodecProfileFunction(3, flag));
                return unit;
            case 5:
                androidx.compose.ui.graphics.drawscope.ContentDrawScope drawScope = (androidx.compose.ui.graphics.drawscope.ContentDrawScope) receiver;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                // With flag false, nothing is drawn and the area stays empty.
                if (flag) {
                    drawScope.drawContent();
                }
                return unit;
            case 6:
                androidx.compose.ui.focus.FocusProperties focusProperties = (androidx.compose.ui.focus.FocusProperties) receiver;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // This only turns focus off; with flag true, canFocus keeps whatever value it
                // already had.
                if (!flag) {
                    focusProperties.setCanFocus(false);
                }
                return unit;
            default:
                SeasonInfo season = (SeasonInfo) receiver;
                Intrinsics.checkNotNullParameter(season, "it");
                // True only when flag is set and the season number is 0: with flag true, season 0
                // gives true and season 1 gives false.
                return Boolean.valueOf(flag && season.seasonNumber == 0);
        }
    }
}
