// Library code moved out of app/ui/util/AppUtils.java (NOTES item 14); kept out of the build.
// R8 merged these library helpers into AppUtils: Compose ui-text's segment finder (the instance part, base of
// GraphemeClusterSegmentFinder*, which app/text copies), Gson's record/sealed reflection cache, OkHttp's
// isProbablyUtf8 and whitespace trimming, WorkManager's launchOperation, Koin's named(), concurrent-futures'
// CallbackToFutureAdapter.getFuture, Media3 cue output and container metadata, Ktor's parseQueryString, Room's
// 999-entry map chunking, Compose's extracted text, Popup and Layout, Coil's fetch requests, byte packing,
// kotlinx.serialization descriptors, AutoCloseable.closeFinally, emoji2's DefaultEmojiCompatConfig,
// BouncyCastle's GF(2^128) doubling and Compose text's ellipsis offsets. No project file calls them.
package app.ui.util;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.r2_2;
import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.c2_2;
import androidx.core.provider.FontRequest;
import androidx.emoji2.text.b0_2;
import androidx.lifecycle.i0_2;
import androidx.media3.common.util.j_2;
import androidx.media3.extractor.text.e_2;
import androidx.media3.extractor.text.n_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.runtime.EffectHandler;
import runtime.Effects;
import runtime.LocalValueMap;
import runtime.ParentContext;
import runtime.RestartScope;
import app.mapping.SaverLong;
import app.text.IntTransform;
import com.google.android.material.internal.c_2;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import operations.OperationStates;
import operations.OperationTask;
import constraints.Reporter;
import lookup.KeyLookup;
import kotlin.LazyThreadSafetyMode;
import ktcore.LazyValue;
import app.media5.JunkDetector;
import streams.BufferSource;
import streams.ByteSource;
import streams.FilePath;
import streams.FileStore;
import streams.PeekBuffer;
import app.media.codec.MediaResourceHub;
import collection.ConnectionOptions;
import collection.MediaConverters;
import overlay.Host;
import overlay.HostMeasurePolicy;
import overlay.LayoutHostRestarter;
import overlay.RandomIdFactory;
import overlay.WindowLayout;
import overlay.WindowWrapper;
import overlay.WrapperDisposer;
import query.KmPropertyUsed;
import query.ProfileStore;
import query.QueryEmpty;
import query.UrlDecoder;
import futures.CallbackFuture;
import futures.FutureCompleter;
import futures.FutureResolver;
import futures.SettableSignal;
import app.ui.dispatch.ActionDispatcher;
import resolution.ActionCache;
import resolution.ActionFactory;
import resolution.ActionSource;
import resolution.LazyInitializer;
import kotlin.LazyKt;
import elements.ElementProvider;
import keysets.KeySet;
import composables.ContentLambda;
import input.BoolHashHelper;
import helpers.CommonHelpers;
import saveable.Saveables;
import modifiers.ElementModifier;
import nodes.NodeFactory;
import androidx.compose.ui.unit.LayoutDirection;
import units.ScreenDensity;
import requests.Request;
import requests.SimpleRequest;
import storage.Storage;
import readers.StreamReader;
import qualifiers.NamedQualifier;
import kotlin.jvm.functions.Function2;
import signing.SignatureReader;
import editing.AnnotatedText;

    // Resolved once; all methods are null when the runtime lacks sealed class and record support.
    public static MediaResourceHub getReflectionCache() {
        MediaResourceHub mediaResourceHub = reflectionCache;
        if (mediaResourceHub != null) {
            return mediaResourceHub;
        }
        MediaResourceHub created;
        try {
            created = new MediaResourceHub(Class.class.getMethod("isSealed"), Class.class.getMethod("getPermittedSubclasses"), Class.class.getMethod("isRecord"), Class.class.getMethod("getRecordComponents"));
        } catch (NoSuchMethodException unused) {
            // If any one of the four lookups fails, all four are stored as null, even when some of
            // the methods exist. Callers therefore see either full support or none.
            created = new MediaResourceHub(null, null, null, null);
        }
        reflectionCache = created;
        return created;
    }

    /**
     * Starts as null and is set by getReflectionCache on its first call. Later calls return the
     * stored instance without doing the reflection again.
     */
    public static MediaResourceHub reflectionCache;

    // Looks at up to 16 code points and rejects control characters other than whitespace.
    public static final boolean isUtf8Text(BufferSource bufferSource) {
        Intrinsics.checkNotNullParameter(bufferSource, "<this>");
        try {
            // Reading happens on a peek view, so the code points examined here are not consumed
            // from bufferSource itself.
            PeekBuffer peekBuffer = bufferSource.peek();
            for (long j = 0; j < 16; j++) {
                if (peekBuffer.exhausted()) {
                    break;
                }
                // The lead byte decides how many bytes the code point needs: a lead matching
                // 110xxxxx needs 2, 1110xxxx needs 3 and 11110xxx needs 4. Example: 0xE2 masked
                // with 0xF0 gives 0xE0, so 3 bytes are required. A truncated sequence throws
                // EOFException, which makes the result false.
                peekBuffer.require(1);
                BufferSource buffer = peekBuffer.buffer;
                byte first = buffer.getByte(0L);
                if ((first & 224) == 192) {
                    peekBuffer.require(2);
                } else if ((first & 240) == 224) {
                    peekBuffer.require(3);
                } else if ((first & 248) == 240) {
                    peekBuffer.require(4);
                }
                int codePoint = buffer.readUtf8CodePoint();
                // Example: a tab is a control character but also whitespace, so it passes. A NUL
                // byte, code point 0, returns false.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            // An empty source returns true at once, because exhausted() ends the loop before any
            // check.
            return true;
        } catch (EOFException unused) {
            return false;
        }
    }

    /**
     * A single holder, seeded with OperationStates.initialState, is passed both to the
     * OperationTask and to the returned c_2. That c_2 also carries the future that runBlockingTask
     * builds for the same task.
     */
    public static final c_2 createTracedExecutor(Reporter reporter, String label, androidx.work.impl.utils.taskexecutor.a_2 taskExecutor, Function0 function0) {
        Intrinsics.checkNotNullParameter(reporter, "tracer");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(taskExecutor, "executor");
        i0_2 parentJob = new i0_2(OperationStates.initialState);
        return new c_2(parentJob, runBlockingTask(new OperationTask(taskExecutor, reporter, label, function0, parentJob)));
    }

    public static final NamedQualifier createNamedLogger(String name) {
        return new NamedQualifier(name);
    }

    /**
     * Emits the cues active at the event at index as one group that runs from that event's time to
     * the next event's time. Empty cues are checked first, so an empty last index returns quietly,
     * while a non-empty last index throws because no later time exists. Example: events at 1000
     * and 3000 with cues at index 0 give start 1000 and duration 2000.
     */
    public static void emitCueAt(e_2 cueGroup, int index, j_2 cueConsumer) {
        long eventTime = cueGroup.h(index);
        List cues = cueGroup.i(eventTime);
        if (cues.isEmpty()) {
            return;
        }
        if (index == cueGroup.m() - 1) {
            throw new IllegalStateException();
        }
        long duration = cueGroup.h(index + 1) - cueGroup.h(index);
        // A gap of zero or less, such as two events at the same time, emits nothing.
        if (duration > 0) {
            cueConsumer.accept(new androidx.media3.extractor.text.a_2(eventTime, duration, cues));
        }
    }

    // Parsing stops after 1000 parameters.
    public static KmPropertyUsed parseQueryString(int start, String query, int mask) {
        boolean decode;
        // Bit 2 of mask replaces the passed start with 0, and bit 8 turns on decoding. No other
        // bit has any effect here.
        if ((mask & 2) != 0) {
            start = 0;
        }
        if ((mask & 8) != 0) {
            decode = true;
        } else {
            decode = false;
        }
        Intrinsics.checkNotNullParameter(query, "query");
        if (start > t_2.P0(query)) {
            // Returns the shared QueryEmpty instance instead of building an empty result.
            return QueryEmpty.instance;
        }
        ProfileStore builder = new ProfileStore(1);
        int lastIndex = t_2.P0(query);
        int equalsIndex = -1;
        int count = 0;
        if (start <= lastIndex) {
            int position = start;
            while (true) {
                if (count == 1000) {
                    return builder.build();
                }
                char charAt = query.charAt(position);
                if (charAt != '&') {
                    // Only the first '=' in each pair separates the name from the value, and any
                    // later '=' stays in the value. Example: a=b=c gives name a and value b=c.
                    if (charAt == '=' && equalsIndex == -1) {
                        equalsIndex = position;
                    }
                } else {
                    // Each '&' ends the current pair. The next pair then starts right after the
                    // '&' with no '=' seen yet.
                    parseQueryPair(builder, query, start, equalsIndex, position, decode);
                    count++;
                    start = position + 1;
                    equalsIndex = -1;
                }
                if (position == lastIndex) {
                    break;
                }
                position++;
            }
        }
        // The text after the last '&' is parsed as the final pair unless 1000 pairs have already
        // been taken. A trailing '&' therefore produces an empty final segment, which
        // parseQueryPair drops.
        if (count != 1000) {
            parseQueryPair(builder, query, start, equalsIndex, query.length(), decode);
        }
        return builder.build();
    }

    // Passes the entries to the callback in batches of at most 999.
    public static final void forEachMapChunk(ConnectionOptions connectionOptions, Function1 function1) {
        Intrinsics.checkNotNullParameter(connectionOptions, "map");
        // The same chunk map is reused and cleared after each callback, so the callback must not
        // keep the map it is given.
        MediaConverters chunk = new ConnectionOptions(999);
        int size = connectionOptions.count;
        int index = 0;
        int chunkSize = 0;
        while (index < size) {
            chunk.put(connectionOptions.keyAt(index), connectionOptions.valueAt(index));
            index++;
            chunkSize++;
            // Example: 2000 entries give callbacks with 999, 999 and 2 entries. Exactly 999
            // entries give one callback with no trailing call, and an empty map gives none.
            if (chunkSize == 999) {
                function1.invoke(chunk);
                chunk.clear();
                chunkSize = 0;
            }
        }
        if (chunkSize > 0) {
            function1.invoke(chunk);
        }
    }

    // -9223372036854775807L marks an unset start time.
    public static void emitCuesInRange(e_2 cueGroup, n_2 cueRequest, j_2 cueConsumer) {
        long startTime = cueRequest.a;
        int index = 0;
        int firstIndex;
        // With a start time, cueGroup.g picks the first index to emit, and -1 is treated as past
        // the last event. If the event just before that index falls exactly at the start time, the
        // index steps back to include it.
        if (startTime != -9223372036854775807L) {
            firstIndex = cueGroup.g(startTime);
            if (firstIndex == -1) {
                firstIndex = cueGroup.m();
            }
            if (firstIndex > 0 && cueGroup.h(firstIndex - 1) == startTime) {
                firstIndex--;
            }
        } else {
            firstIndex = 0;
        }
        boolean emittedPartial = false;
        // When the start time lies strictly before the next event, the cues active at the start
        // time are emitted first as a partial group. That group runs from the start time up to the
        // next event.
        if (startTime != -9223372036854775807L && firstIndex < cueGroup.m()) {
            List cues = cueGroup.i(startTime);
            long nextTime = cueGroup.h(firstIndex);
            if (!cues.isEmpty() && cueRequest.a < nextTime) {
                cueConsumer.accept(new androidx.media3.extractor.text.a_2(cueRequest.a, nextTime - cueRequest.a, cues));
                emittedPartial = true;
            }
        }
        // Every event from firstIndex to the end is then emitted in order through emitCueAt.
        for (int i = firstIndex; i < cueGroup.m(); i++) {
            emitCueAt(cueGroup, i, cueConsumer);
        }
        // When cueRequest.b is true, the events before firstIndex are emitted afterwards as well.
        // The event that the partial group split comes last, covering only its own time up to the
        // start time.
        if (cueRequest.b) {
            if (emittedPartial) {
                firstIndex--;
            }
            while (index < firstIndex) {
                emitCueAt(cueGroup, index, cueConsumer);
                index++;
            }
            if (emittedPartial) {
                List cues = cueGroup.i(startTime);
                long eventTime = cueGroup.h(firstIndex);
                cueConsumer.accept(new androidx.media3.extractor.text.a_2(eventTime, startTime - cueGroup.h(firstIndex), cues));
            }
        }
    }

    public static final ExtractedText toExtractedText(AnnotatedText annotatedString) {
        ExtractedText extractedText = new ExtractedText();
        String text = annotatedString.content.text;
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        // A partialStartOffset of -1 together with partialEndOffset at the text length reports the
        // whole text, not an edit range.
        extractedText.partialStartOffset = -1;
        long selection = annotatedString.selection;
        extractedText.selectionStart = SaverLong.min(selection);
        extractedText.selectionEnd = SaverLong.max(selection);
        // 1 is the single-line flag, set when the text has no line break.
        extractedText.flags = !t_2.K0(annotatedString.content.text, '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * Never moves below start, so a range made up only of characters that
     * CommonHelpers.isWhitespace accepts returns start.
     */
    public static final int trimEndIndex(int start, String str, int end) {
        int index = end;
        while (index > start && CommonHelpers.isWhitespace(str.charAt(index - 1))) {
            index--;
        }
        return index;
    }

    /**
     * Never moves past end, so a range made up only of characters that CommonHelpers.isWhitespace
     * accepts returns end.
     */
    public static final int trimStartIndex(int start, String str, int end) {
        int index = start;
        while (index < end && CommonHelpers.isWhitespace(str.charAt(index))) {
            index++;
        }
        return index;
    }

    /**
     * Hosts content in a separate WindowWrapper view. The wrapper gets its own composition
     * parented to this one, is handed to Effects.disposableEffect for disposal, and receives the
     * latest callback, host and layout direction after each composition through the remembered
     * updater.
     */
    public static final void ComposeViewContent(Function0 function0, Host host, ContentLambda content, Composer composer, int changed) {
        int dirty;
        int instanceFlag;
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(826668973);
        // Each argument has a two-bit slot in changed: bits 1-2 for function0, 4-5 for host and
        // 7-8 for content. When the caller left a slot at 0, the argument is compared here and 4,
        // 32 or 256 is stored for changed, or 2, 16 or 128 for unchanged.
        if ((changed & 6) == 0) {
            if (composerImpl.changedInstance(function0)) {
                instanceFlag = 4;
            } else {
                instanceFlag = 2;
            }
            dirty = changed | instanceFlag;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(host) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // 147 covers bit 0 plus the three unchanged markers 2, 16 and 128 (146). The body runs
        // unless all three arguments are unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            View view = (View) composerImpl.consume(a1_2.f);
            ScreenDensity density = (ScreenDensity) composerImpl.consume(c2_2.h);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(c2_2.n);
            ParentContext parentContext = composerImpl.buildContext();
            MutableState currentContent = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(content, composerImpl, 0);
            Object idFactory = composerImpl.rememberedValue();
            EffectHandler empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (idFactory == empty) {
                idFactory = RandomIdFactory.instance;
                composerImpl.updateRememberedValue(idFactory);
            }
            UUID uuid = (UUID) Saveables.rememberSaveable(new Object[0], (Function0) idFactory, composerImpl);
            boolean hostChanged = composerImpl.changed(view) | composerImpl.changed(density);
            Object remembered = composerImpl.rememberedValue();
            // A new wrapper is built only on first composition or when the view or density
            // changes. A change of layout direction alone keeps the wrapper and reaches it through
            // the updater below.
            if (hostChanged || remembered == empty) {
                WindowWrapper wrapperView = new WindowWrapper(function0, host, view, layoutDirection, density, uuid);
                androidx.compose.ui.platform.a_2 contentBody = new androidx.compose.ui.platform.a_2(4, currentContent);
                ContentLambda contentLambda = new ContentLambda(contentBody, true, 346960332);
                WindowLayout layout = wrapperView.layout;
                layout.setParentCompositionContext(parentContext);
                layout.content.setValue(contentLambda);
                layout.shouldCreateComposition = true;
                // createComposition needs either the parent context set just above or a view
                // attached to a window. Otherwise this throws before any composition is created.
                if (layout.parentContext == null && !layout.isAttachedToWindow()) {
                    throw new IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.");
                }
                layout.createComposition();
                composerImpl.updateRememberedValue(wrapperView);
                remembered = wrapperView;
            }
            WindowWrapper wrapper = (WindowWrapper) remembered;
            boolean n = composerImpl.changedInstance(wrapper);
            Object disposer = composerImpl.rememberedValue();
            // The disposer is rebuilt whenever the wrapper instance changes, so disposal targets
            // the wrapper that is current.
            if (n || disposer == empty) {
                disposer = new WrapperDisposer(wrapper, 0);
                composerImpl.updateRememberedValue(disposer);
            }
            Effects.disposableEffect(wrapper, (Function1) disposer, composerImpl);
            boolean wrapperChanged = composerImpl.changedInstance(wrapper);
            // A callbackBits value of 4 means function0 changed, and a hostBits value of 32 means
            // host changed. Either one, a new wrapper or a new layout-direction ordinal forces a
            // new updater.
            int callbackBits = dirty & 14;
            boolean z = wrapperChanged | (callbackBits == 4);
            int hostBits = dirty & 112;
            boolean k = z | (hostBits == 32) | composerImpl.changed(layoutDirection.ordinal());
            Object updater = composerImpl.rememberedValue();
            if (k || updater == empty) {
                updater = new androidx.fragment.app.o_2(wrapper, function0, host, layoutDirection, 1);
                composerImpl.updateRememberedValue(updater);
            }
            composerImpl.y((Function0) updater);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block captures the caller's original changed value, not dirty, so a
            // restart compares the arguments again.
            scope.restartBlock = new r2_2(function0, host, content, changed, 2);
        }
    }

    /**
     * Example: value 0x04030201 at offset 0 writes the bytes 01, 02, 03, 04. The caller must leave
     * room for four bytes from offset.
     */
    public static void writeIntLittleEndian(byte[] bArr, int value, int offset) {
        bArr[offset + 0] = (byte) value;
        bArr[offset + 1] = (byte) (value >>> 8);
        bArr[offset + 2] = (byte) (value >>> 16);
        bArr[offset + 3] = (byte) (value >>> 24);
    }

    /**
     * Bit 4 of mask replaces key with null and bit 8 replaces handle with null, whatever values
     * were passed.
     */
    public static Request createLoadRequest(FilePath filePath, FileStore fileStore, String key, Storage.Handle handle, int mask) {
        if ((mask & 4) != 0) {
            key = null;
        }
        if ((mask & 8) != 0) {
            handle = null;
        }
        return new Request(filePath, fileStore, key, handle);
    }

    public static SimpleRequest createSimpleRequest(ByteSource byteSource, FileStore fileStore) {
        return new SimpleRequest(byteSource, fileStore, null);
    }

    /**
     * The three lower bytes are masked with 255 so their sign does not spread into higher bits.
     * The top byte's sign extension falls off the shift by 24. Example: bytes 01 02 03 04 read as
     * 0x04030201, and FF FF FF FF reads as -1.
     */
    public static int readIntLittleEndian(byte[] bArr, int offset) {
        return (bArr[offset + 3] << 24) | (bArr[offset + 0] & 255) | ((bArr[offset + 1] & 255) << 8) | ((bArr[offset + 2] & 255) << 16);
    }

    /**
     * Emits one layout node using a remembered HostMeasurePolicy. It sets the node's measure
     * policy, composition locals, composite key hash and materialized modifier, then composes
     * function2 inside it.
     */
    public static final void LayoutNodeHost(ElementModifier modifier, Function2 function2, Composer composer, int changed) {
        int dirty;
        int instanceFlag;
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(1090521195);
        if ((changed & 6) == 0) {
            if (composerImpl.changed(modifier)) {
                instanceFlag = 4;
            } else {
                instanceFlag = 2;
            }
            dirty = changed | instanceFlag;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(function2) ? 32 : 16;
        }
        // 19 covers bit 0 plus the unchanged markers 2 and 16 (18). The body is skipped only when
        // both arguments are unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Object policy = composerImpl.rememberedValue();
            if (policy == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                policy = HostMeasurePolicy.instance;
                composerImpl.updateRememberedValue(policy);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) policy;
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            LocalValueMap localValues = composerImpl.getCurrentCompositionLocalMap();
            ElementModifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, modifier);
            NodeFactory factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Only function2's slot survives the later shift: contentChanged >> 6 & 14 equals
            // dirty >> 3 & 14. Example: a changed function2 puts 32 in dirty, so 4 is passed on.
            int contentChanged = (dirty << 3 & 112 | (dirty >> 3 & 14 | 384)) << 6 & 896 | 6;
            composerImpl.startReusableNode();
            if (composerImpl.S) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeJava.set(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeJava.set(composerImpl, localValues, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            app.compose.ComposeJava.init(composerImpl, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            app.compose.ComposeJava.reconcile(composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            app.compose.ComposeJava.set(composerImpl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            function2.C(composerImpl, contentChanged >> 6 & 14);
            composerImpl.X(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = new LayoutHostRestarter(modifier, function2, changed, 0);
        }
    }

    public static final void parseQueryPair(ProfileStore builder, String str, int start, int equalsIndex, int end, boolean decode) {
        String name;
        // Without '=', the trimmed segment goes to appendAll as a name, unless it is empty, in
        // which case the segment is dropped.
        if (equalsIndex == -1) {
            int trimStartIndex = trimStartIndex(start, str, end);
            int trimEndIndex = trimEndIndex(trimStartIndex, str, end);
            if (trimEndIndex > trimStartIndex) {
                if (decode) {
                    name = UrlDecoder.decode(trimStartIndex, trimEndIndex, 12, str);
                } else {
                    String substring = str.substring(trimStartIndex, trimEndIndex);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    name = substring;
                }
                builder.appendAll(name, kotlin.collections.w_2.i);
                return;
            }
            return;
        }
        // With '=', the name and the value are trimmed separately. An empty name drops the whole
        // pair, while an empty value is kept. Names are decoded with flag 12 and values with flag
        // 8. Example: =1 adds nothing, while a= adds a with an empty value.
        int nameStart = trimStartIndex(start, str, equalsIndex);
        int nameEnd = trimEndIndex(nameStart, str, equalsIndex);
        if (nameEnd > nameStart) {
            if (decode) {
                name = UrlDecoder.decode(nameStart, nameEnd, 12, str);
            } else {
                String substring2 = str.substring(nameStart, nameEnd);
                Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                name = substring2;
            }
            int valueStart = trimStartIndex(equalsIndex + 1, str, end);
            int valueEnd = trimEndIndex(valueStart, str, end);
            String value;
            if (decode) {
                value = UrlDecoder.decode(valueStart, valueEnd, 8, str);
            } else {
                value = str.substring(valueStart, valueEnd);
                Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
            }
            builder.append(name, value);
        }
    }

    /**
     * The IOException is wrapped in an unchecked RuntimeException, so callers need no throws
     * clause.
     */
    public static void appendChar(Appendable appendable, char c) {
        try {
            appendable.append(c);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Example: -1 with "count" throws count (-1) must be >= 0. Zero passes.
     */
    public static void requireNonNegative(long j, String str) {
        if (j < 0) {
            throw new IllegalArgumentException(str + " (" + j + ") must be >= 0");
        }
    }

    /**
     * Bit 2 of mask replaces elementProvider with null. The result shares the original's cache.
     * Its source is a new ActionFactory when a provider is given, otherwise the original source.
     * Its lazy value is built with LazyThreadSafetyMode.NONE.
     */
    public static ActionDispatcher withSerializerLazy(ActionDispatcher dispatcher, KeyLookup keyLookup, ElementProvider elementProvider, int mask) {
        if ((mask & 2) != 0) {
            elementProvider = null;
        }
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        LazyValue lazyValue = LazyKt.G(LazyThreadSafetyMode.NONE, new LazyInitializer(0, dispatcher, keyLookup));
        ActionCache cache = (ActionCache) dispatcher.cache;
        ActionSource source = elementProvider != null ? new ActionFactory(dispatcher, keyLookup, elementProvider, 0) : (ActionSource) dispatcher.source;
        return new ActionDispatcher(cache, source, lazyValue);
    }

    public static final void closeSuppressed(AutoCloseable autoCloseable, Throwable th) {
        try {
            if (autoCloseable != null) {
                // With a pending Throwable, a failure while closing is attached to it as
                // suppressed instead of replacing it. A null resource does nothing.
                if (th != null) {
                    try {
                        BoolHashHelper.close(autoCloseable);
                    } catch (Throwable th2) {
                        CommonHelpers.addSuppressed(th, th2);
                    }
                } else if (autoCloseable instanceof AutoCloseable) {
                    autoCloseable.close();
                } else if (autoCloseable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) autoCloseable;
                    if (executorService != ForkJoinPool.commonPool() && !executorService.isTerminated()) {
                        executorService.shutdown();
                        boolean terminated = false;
                        boolean interrupted = false;
                        while (true) {
                            try {
                                if (terminated) {
                                    break;
                                }
                                terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException unused) {
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                } else if (autoCloseable instanceof TypedArray) {
                    ((TypedArray) autoCloseable).recycle();
                } else if (autoCloseable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) autoCloseable).release();
                } else if (autoCloseable instanceof MediaDrm) {
                    ((MediaDrm) autoCloseable).release();
                } else {
                    throw new IllegalArgumentException();
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable raised above, checked or unchecked, leaves unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies in 8192-byte blocks until read returns a negative count. Neither stream is flushed or
     * closed here.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] bArr = new byte[8192];
        for (int read = inputStream.read(bArr); read >= 0; read = inputStream.read(bArr)) {
            outputStream.write(bArr, 0, read);
        }
    }

    /**
     * An empty key set returns the same dispatcher instance. Otherwise the copy keeps the cache
     * and source and gets a new lazy value built from keySet.
     */
    public static final ActionDispatcher withAdditionalAnnotations(ActionDispatcher dispatcher, KeySet keySet) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        Intrinsics.checkNotNullParameter(keySet, "additionalAnnotations");
        if (keySet.isEmpty()) {
            return dispatcher;
        }
        return new ActionDispatcher((ActionCache) dispatcher.cache, (ActionSource) dispatcher.source, LazyKt.G(LazyThreadSafetyMode.NONE, new LazyInitializer(1, dispatcher, keySet)));
    }

    /**
     * Looks for a content provider that handles the emoji-font action and belongs to a system
     * package (flag bit 1). It builds a FontRequest from that provider's authority, package and
     * signing certificates. Returns null when no such provider exists or its package cannot be
     * found.
     */
    public static b0_2 createEmojiConfig(Context context) {
        SignatureReader signatureReader;
        if (Build.VERSION.SDK_INT >= 28) {
            signatureReader = new androidx.emoji2.text.c_2(2);
        } else {
            signatureReader = new SignatureReader(2);
        }
        PackageManager packageManager = context.getPackageManager();
        Guards.requireNotNull("Package manager required to locate emoji font provider", packageManager);
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(intent, 0).iterator();
        ProviderInfo info = null;
        // Only providers from system-installed packages are used.
        while (it.hasNext()) {
            ProviderInfo candidate = it.next().providerInfo;
            if (candidate == null) {
                continue;
            }
            ApplicationInfo applicationInfo = candidate.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                info = candidate;
                break;
            }
        }
        FontRequest fontRequest = null;
        if (info != null) {
            try {
                String authority = info.authority;
                String packageName = info.packageName;
                Signature[] signatures = signatureReader.getSigningSignatures(packageManager, packageName);
                ArrayList arrayList = new ArrayList();
                // All signatures go into one certificate list, which is wrapped as the only entry
                // in the outer list.
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                fontRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(arrayList));
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                fontRequest = null;
            }
        }
        return fontRequest != null ? new b0_2(new androidx.emoji2.text.a0_2(context, fontRequest)) : null;
    }

    // Doubles a 16-byte block in GF(2^128), reducing with 0x87.
    public static byte[] multiplyByX(byte[] bArr) {
        if (bArr.length == 16) {
            byte[] doubled = new byte[16];
            int index = 0;
            while (index < 16) {
                // Byte 0 is the most significant. Each byte shifts left by one and takes in the
                // top bit of the byte after it.
                doubled[index] = (byte) ((bArr[index] << 1) & 254);
                if (index < 15) {
                    doubled[index] = (byte) (((byte) ((bArr[index + 1] >> 7) & 1)) | doubled[index]);
                }
                index++;
            }
            // The >> 7 on byte 0 sign-extends to all ones or all zeros, and masking with 135 then
            // gives 135 or 0. Example: 0x80 followed by fifteen zero bytes gives fifteen zero
            // bytes followed by 0x87.
            doubled[15] = (byte) (((byte) ((bArr[0] >> 7) & 135)) ^ doubled[15]);
            return doubled;
        }
        throw new IllegalArgumentException("value must be a block.");
    }

    public static androidx.media3.container.a_2 readMediaContainer(StreamReader readerWrapper) {
        readerWrapper.advance();
        String value = readerWrapper.readString();
        return new androidx.media3.container.a_2(value, 6);
    }

    /**
     * Only ellipsized left-to-right lines (direction 1) that start left of 0 get an offset. The
     * offset is the absolute lineLeft plus the width left after the kept text, and only half that
     * remaining width for centered paragraphs.
     */
    public static final float getEllipsisOffsetStart(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
            int lineStart = layout.getLineStart(line);
            float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            float measureText = primaryHorizontal + paint.measureText("");
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                return Math.abs(lineLeft) + ((((float) layout.getWidth()) - measureText) / 2.0f);
            }
            return Math.abs(lineLeft) + (((float) layout.getWidth()) - measureText);
        }
        return 0.0f;
    }

    /**
     * Applies only to ellipsized right-to-left lines (direction -1) whose right edge passes the
     * layout width. The result is the width minus lineRight, less the width left after the kept
     * text, or less half of it for centered paragraphs.
     */
    public static final float getEllipsisOffsetEnd(Layout layout, int line, Paint paint) {
        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            if (paragraphDirection == -1 && ((float) layout.getWidth()) < layout.getLineRight(line)) {
                int lineStart = layout.getLineStart(line);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
                float lineRight = layout.getLineRight(line) - primaryHorizontal;
                float measureText = lineRight + paint.measureText("");
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
                if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                    return (((float) layout.getWidth()) - layout.getLineRight(line)) - ((((float) layout.getWidth()) - measureText) / 2.0f);
                }
                return (((float) layout.getWidth()) - layout.getLineRight(line)) - (((float) layout.getWidth()) - measureText);
            }
        }
        return 0.0f;
    }

    /**
     * Completer and future are linked before attach runs, so the resolver can complete the future
     * from inside attach. The resolver's class is the default tag, and a non-null tag from attach
     * replaces it.
     */
    public static CallbackFuture runBlockingTask(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        SettableSignal cancellation = new SettableSignal();
        completer.cancellation = cancellation;
        CallbackFuture future = new CallbackFuture(completer);
        completer.future = future;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attach(completer);
            if (tag != null) {
                completer.tag = tag;
                return future;
            }
        } catch (Exception e) {
            // An Exception from attach fails the future instead of propagating, so the caller
            // still receives a future.
            future.delegate.setException(e);
        }
        return future;
    }

    /**
     * Needs two sync points back but returns the nearer one. Example: if findPrevSync(10) is 8 and
     * findPrevSync(8) is 4, the result is 8. If findPrevSync(8) is -1, the result is -1.
     */
    @Override
    public int scaleUp(int index) {
        int prevSync = findPrevSync(index);
        if (prevSync == -1 || findPrevSync(prevSync) == -1) {
            return -1;
        } else {
            return prevSync;
        }
    }

    /**
     * Mirrors scaleUp going forward. Example: if findNextSync(10) is 12 and findNextSync(12) is
     * 16, the result is 12. If findNextSync(12) is -1, the result is -1.
     */
    @Override
    public int scaleDown(int index) {
        int nextSync = findNextSync(index);
        if (nextSync == -1 || findNextSync(nextSync) == -1) {
            return -1;
        } else {
            return nextSync;
        }
    }

    /**
     * Unlike scaleDown, this returns the first result of findNextSync without checking a second
     * step.
     */
    @Override
    public int shiftLeft(int index) {
        return findNextSync(index);
    }

    @Override
    public int shiftRight(int index) {
        return findPrevSync(index);
    }

    /**
     * Implementations must return -1 when no position exists, since scaleUp, scaleDown and both
     * shift methods pass that value through or test for it.
     */
    public abstract int findPrevSync(int index);

    public abstract int findNextSync(int index);

    // Rethrows checked exceptions from close() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
