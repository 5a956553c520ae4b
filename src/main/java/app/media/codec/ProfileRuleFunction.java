package app.media.codec;

import app.animation.AnimatedNode;
import app.animation.AnimationState;
import app.animation.FilesViewModel;
import app.animation.FloatVector;
import app.animation.ProgressSyncRepository;
import kotlin.jvm.internal.Intrinsics;
import app.compose.DependencyFactory;
import app.descriptors.DescriptorBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.http.negotiation.JsonDefaults;
import app.json.DeferredDescriptor;
import app.json.JsonBuilder;
import app.json.JsonElement;
import app.licenses.License;
import app.math.ComposeModifierKt;
import app.menu.RespondHook;
import app.metadata.model.MetadataFunctionUsed;
import app.pages.FolderPageState;
import app.platform.AndroidPlatform;
import app.resources.ArchiveEntry;
import app.resources.ResourceEntries;
import app.runtime.LazyValue;
import kotlin.Unit;
import app.server.AnchorInfo;
import app.server.ImportFailure;
import app.server.LoadProgressContinuation;
import app.server.PluginBuilder;
import app.server.ScrapeSession;
import app.snapshot.SnapshotObserver;
import app.text.LoadEmbyRootContinuation;
import app.units.Dimension;

import androidx.work.impl.constraints.l_2;

import com.garretec.tv.ui.preference.screen.LicensesScreen;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.collections.d0_2;
import kotlin.reflect.n_2;

import org.jellyfin.sdk.model.api.ProfileConditionValue;
import org.jellyfin.sdk.model.api.VideoRangeType;
import org.jellyfin.sdk.model.deviceprofile.ProfileConditionsBuilder;

/**
 * Each id selects one single-argument body. Ids 0 to 7 add profile conditions, and 8 to 28 plus
 * the default are unrelated conversions and callbacks. An id above 28 falls to the default.
 */
public final class ProfileRuleFunction implements Function1 {
    public final int id;

    public ProfileRuleFunction(int i) {
        this.id = i;
    }

    /**
     * The argument's runtime type must match what the id's case casts to, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        // Each id selects one of the merged function bodies.
        switch (id) {
            case 0:
                ProfileConditionsBuilder high10Builder = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(high10Builder, "$this$applyConditions");
                high10Builder.equals(ProfileConditionValue.VIDEO_PROFILE, "high 10");
                return unit;
            case 1:
                ProfileConditionsBuilder profileListBuilder = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(profileListBuilder, "$this$applyConditions");
                // VIDEO_PROFILE must be one of these four lowercase names.
                profileListBuilder.inStringCollection(ProfileConditionValue.VIDEO_PROFILE, d0_2.n(new String[]{"high", "main", "baseline", "constrained baseline"}));
                return unit;
            case 2:
                ProfileConditionsBuilder lowRefFramesBuilder = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(lowRefFramesBuilder, "$this$conditions");
                // Caps reference frames at 4, inclusive.
                lowRefFramesBuilder.lowerThanOrEquals(ProfileConditionValue.REF_FRAMES, 4);
                return unit;
            case 3:
                ProfileConditionsBuilder wideWidthBuilder = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(wideWidthBuilder, "$this$applyConditions");
                // As an applyConditions block, this matches only widths of 1900 or more.
                wideWidthBuilder.greaterThanOrEquals(ProfileConditionValue.WIDTH, 1900);
                return unit;
            case 4:
                ProfileConditionsBuilder highRefFramesBuilder = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(highRefFramesBuilder, "$this$conditions");
                // Caps reference frames at 12, inclusive.
                highRefFramesBuilder.lowerThanOrEquals(ProfileConditionValue.REF_FRAMES, 12);
                return unit;
            case 5:
                ProfileConditionsBuilder mediumWidthBuilder = (ProfileConditionsBuilder) obj;
                Intrinsics.checkNotNullParameter(mediumWidthBuilder, "$this$applyConditions");
                // Matches only widths of 1200 or more.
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
                VideoRangeType videoRangeType = (VideoRangeType) obj;
                Intrinsics.checkNotNullParameter(videoRangeType, "it");
                return videoRangeType.getSerialName();
            case 9:
                VideoRangeType rangeType = (VideoRangeType) obj;
                Intrinsics.checkNotNullParameter(rangeType, "it");
                return rangeType.getSerialName();
            case 10:
                ArchiveEntry entry = (ArchiveEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                FolderPageState root = ResourceEntries.DEFAULT;
                return AndroidPlatform.isNotClassEntry(entry.path);
            case 11:
                Intrinsics.checkNotNullParameter((ArchiveEntry) obj, "it");
                return Boolean.TRUE;
            case 12:
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "it");
                // Returns null when the throwable has no cause.
                return throwable.getCause();
            case 13:
                // Two lowercase hex digits. Negative bytes are printed unsigned, so (byte) 10
                // gives "0a" and (byte) -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 14:
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 15:
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                DependencyFactory primitiveFactory = new DependencyFactory(19);
                // Elements are indexed in the order they are added, so keep this order. Each
                // descriptor is deferred and is only built when first needed.
                DescriptorBuilder.element(descriptorBuilder, "JsonPrimitive", new DeferredDescriptor(primitiveFactory));
                DependencyFactory nullFactory = new DependencyFactory(20);
                DescriptorBuilder.element(descriptorBuilder, "JsonNull", new DeferredDescriptor(nullFactory));
                DependencyFactory literalFactory = new DependencyFactory(21);
                DescriptorBuilder.element(descriptorBuilder, "JsonLiteral", new DeferredDescriptor(literalFactory));
                DependencyFactory objectFactory = new DependencyFactory(22);
                DescriptorBuilder.element(descriptorBuilder, "JsonObject", new DeferredDescriptor(objectFactory));
                DependencyFactory arrayFactory = new DependencyFactory(23);
                DescriptorBuilder.element(descriptorBuilder, "JsonArray", new DeferredDescriptor(arrayFactory));
                return unit;
            case 16:
                Map.Entry mapEntry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(mapEntry, "<destruct>");
                String str = (String) mapEntry.getKey();
                JsonElement element = (JsonElement) mapEntry.getValue();
                // Renders one object member as the quoted key, a colon, then the element's own
                // string form.
                StringBuilder builder = new StringBuilder();
                LoadEmbyRootContinuation.appendQuoted(str, builder);
                builder.append(':');
                builder.append(element);
                return builder.toString();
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
            case 19:
                License license = (License) obj;
                n_2[] properties = LicensesScreen.delegatedProperties;
                Intrinsics.checkNotNullParameter(license, "it");
                return license.name;
            case 20:
                PluginBuilder pluginBuilder = (PluginBuilder) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createRouteScopedPlugin");
                // Registers the receive interception before the respond one, each in its own list
                // on the builder.
                l_2 constraintsSuspendLambda = new l_2(3, null, 2);
                AnchorInfo anchorInfo = new AnchorInfo(constraintsSuspendLambda, null);
                ArrayList receiveInterceptions = pluginBuilder.receiveInterceptions;
                LoadProgressContinuation loadProgressContinuation = LoadProgressContinuation.INSTANCE;
                ScrapeSession scrapeSession = new ScrapeSession(anchorInfo, (Continuation) null);
                pluginBuilder.addInterception(receiveInterceptions, MetadataFunctionUsed.INSTANCE, "onCallReceive", loadProgressContinuation, scrapeSession);
                // Read only; the value is not used.
                int ignored = JsonDefaults.value;
                AnchorInfo respondAnchorInfo = new AnchorInfo(4, null);
                ArrayList respondInterceptions = pluginBuilder.respondInterceptions;
                ImportFailure importFailure = ImportFailure.INSTANCE;
                pluginBuilder.addInterception(respondInterceptions, RespondHook.INSTANCE, "onCallRespond", importFailure, respondAnchorInfo);
                return unit;
            case 21:
                return unit;
            case 22:
                AnimationState animationState = (AnimationState) obj;
                return unit;
            case 23:
                AnimatedNode animatedNode = (AnimatedNode) obj;
                // observeReads re-runs durationBlock under observation, so duration may change
                // here. Comparing before and after detects that change.
                long previousDuration = animatedNode.duration;
                ((SnapshotObserver) ((LazyValue) FilesViewModel.observer).getValue()).observeReads(animatedNode, FilesViewModel.onChanged, animatedNode.durationBlock);
                long newDuration = animatedNode.duration;
                if (previousDuration != newDuration) {
                    ProgressSyncRepository progressSyncRepository = animatedNode.animation;
                    if (progressSyncRepository != null) {
                        // Already past the new end, so the animation restarts instead of being
                        // shortened.
                        if (progressSyncRepository.elapsed > newDuration) {
                            animatedNode.resetAnimation();
                        } else {
                            progressSyncRepository.duration = newDuration;
                            if (progressSyncRepository.target == null) {
                                // Recomputes remaining from the start of the easing curve. With
                                // valueAt(0) = 0 and duration 300, remaining is 300.
                                progressSyncRepository.remaining = ComposeModifierKt.roundToLong((1.0d - progressSyncRepository.easing.valueAt(0)) * animatedNode.duration);
                            }
                        }
                    } else if (newDuration != 0) {
                        // With no running animation, a change to a zero duration starts nothing.
                        animatedNode.startAnimation();
                    }
                }
                return unit;
            case 24:
                ((Function0) obj).invoke();
                return unit;
            case 25:
                return new FloatVector(((Float) obj).floatValue());
            case 26:
                return new FloatVector(((Integer) obj).intValue());
            case 27:
                // A plain cast, so any fractional part is truncated, not rounded.
                return (int) ((FloatVector) obj).value;
            case 28:
                return new FloatVector(((Dimension) obj).value);
            default:
                return new Dimension(((FloatVector) obj).value);
        }
    }
}
