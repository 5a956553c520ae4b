/*
 * Library code that R8 had merged into ProfileRuleFunction, moved here verbatim (NOTES 14): cases 10 and 11 (a resource
 * archive's entry filters), 15 and 16 (kotlinx.serialization's JsonElement descriptor and JsonObject member text), 20
 * (Ktor server content negotiation's receive and respond interceptions; only the library copy
 * app/http/negotiation/ContentNegotiationSupport builds it), 22 and 23 (Compose animation's animated node duration
 * observer), 25-28 and the former default branch (Compose animation's Float, Int and Dp vector converters). No project
 * file builds these cases. Kept out of the build as a copy of library code.
 */
package app.media.codec;

import app.animation.AnimatedNode;
import app.animation.AnimationState;
import app.animation.FilesViewModel;
import app.animation.ProgressSyncRepository;
import app.compose.DependencyFactory;
import app.descriptors.DescriptorBuilder;
import app.http.negotiation.JsonDefaults;
import app.json.DeferredDescriptor;
import app.json.JsonElement;
import app.math.ComposeModifierKt;
import app.menu.RespondHook;
import app.metadata.model.MetadataFunctionUsed;
import app.pages.FolderPageState;
import app.platform.AndroidPlatform;
import app.resources.ArchiveEntry;
import app.resources.ResourceEntries;
import app.runtime.LazyValue;
import app.server.AnchorInfo;
import app.server.ImportFailure;
import app.server.LoadProgressContinuation;
import app.server.PluginBuilder;
import app.server.ScrapeSession;
import app.snapshot.SnapshotObserver;
import app.text.LoadEmbyRootContinuation;
import androidx.work.impl.constraints.l_2;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.Map;
import app.units.Dimension;
import app.animation.FloatVector;

// cases of the switch in invoke
            case 10:
                /**
                 * Case 10 keeps an entry exactly when AndroidPlatform.isNotClassEntry accepts its
                 * path.
                 */
                ArchiveEntry entry = (ArchiveEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                FolderPageState root = ResourceEntries.DEFAULT;
                return AndroidPlatform.isNotClassEntry(entry.path);
            case 11:
                /**
                 * Case 11 accepts every entry once the null check passes.
                 */
                Intrinsics.checkNotNullParameter((ArchiveEntry) obj, "it");
                return Boolean.TRUE;
            case 15:
                /**
                 * Case 15 adds five elements in a fixed order: JsonPrimitive, JsonNull,
                 * JsonLiteral, JsonObject, JsonArray. Each one gets a DeferredDescriptor wrapping
                 * a DependencyFactory rather than a descriptor passed in directly.
                 */
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                DependencyFactory primitiveFactory = new DependencyFactory(19);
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
                /**
                 * Case 16 renders one map entry as the key text written by appendQuoted, a colon
                 * with no spaces, and then the value's toString.
                 */
                Map.Entry mapEntry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(mapEntry, "<destruct>");
                String str = (String) mapEntry.getKey();
                JsonElement element = (JsonElement) mapEntry.getValue();
                StringBuilder builder = new StringBuilder();
                LoadEmbyRootContinuation.appendQuoted(str, builder);
                builder.append(':');
                builder.append(element);
                return builder.toString();
            case 20:
                /**
                 * Case 20 adds two interceptions to the plugin: one in receiveInterceptions named
                 * onCallReceive, then one in respondInterceptions named onCallRespond.
                 */
                PluginBuilder pluginBuilder = (PluginBuilder) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createRouteScopedPlugin");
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
            case 22:
                /**
                 * Case 22 only casts its argument, so anything other than an AnimationState throws
                 * ClassCastException.
                 */
                AnimationState animationState = (AnimationState) obj;
                return unit;
            case 23:
                /**
                 * Case 23 runs durationBlock through observeReads with onChanged, then compares
                 * animatedNode.duration before and after. It acts only when the value changed.
                 */
                AnimatedNode animatedNode = (AnimatedNode) obj;
                long previousDuration = animatedNode.duration;
                ((SnapshotObserver) ((LazyValue) FilesViewModel.observer).getValue()).observeReads(animatedNode, FilesViewModel.onChanged, animatedNode.durationBlock);
                long newDuration = animatedNode.duration;
                if (previousDuration != newDuration) {
                    ProgressSyncRepository progressSyncRepository = animatedNode.animation;
                    if (progressSyncRepository != null) {
                        // An animation that has already run past the new duration is reset.
                        // Otherwise the new duration is stored, and when there is no target the
                        // remaining time is recomputed. For example, a duration of 400 with an
                        // easing value of 0.25 at 0 gives remaining = round(0.75 × 400) = 300.
                        if (progressSyncRepository.elapsed > newDuration) {
                            animatedNode.resetAnimation();
                        } else {
                            progressSyncRepository.duration = newDuration;
                            if (progressSyncRepository.target == null) {
                                progressSyncRepository.remaining = ComposeModifierKt.roundToLong((1.0d - progressSyncRepository.easing.valueAt(0)) * animatedNode.duration);
                            }
                        }
                    } else if (newDuration != 0) {
                        // With no animation in progress, a change to a nonzero duration starts
                        // one; a change to 0 starts nothing.
                        animatedNode.startAnimation();
                    }
                }
                return unit;
            case 25:
                /**
                 * Cases 25, 26 and 28 put one number into a FloatVector: a Float, an Integer
                 * widened to the vector's value, or a Dimension's value. Case 27 and the default
                 * read that value back out.
                 */
                return new FloatVector(((Float) obj).floatValue());
            case 26:
                return new FloatVector(((Integer) obj).intValue());
            case 27:
                /**
                 * The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                 */
                return (int) ((FloatVector) obj).value;
            case 28:
                return new FloatVector(((Dimension) obj).value);
            default:
                return new Dimension(((FloatVector) obj).value);
