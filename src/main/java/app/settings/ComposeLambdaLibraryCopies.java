/*
 * Library code that stood in ComposeLambda (the constructor of kind 8 and the cases of invoke below), moved
 * here whole (NOTES item 14). None of it is the app's own: the project constructs ComposeLambda only with
 * kinds 0, 4, 6, 7, 10, 13 and 16, and in the build the libraries run their own classes. Kept out of the build
 * (build/excluded.txt) as a copy:
 * - kinds 1, 2: Compose foundation text selection (the magnifier modifier, a selectable's pointer drag)
 * - kind 3: Compose runtime's movableContentOf content
 * - kinds 8, 9: kotlinx.coroutines' Mutex and Semaphore cancellation handlers (unlock, release)
 * - kinds 11, 12: Compose foundation text's heightInLines modifier (style resolution, min-size measure)
 * - kind 17: Compose foundation's text field node (selection range update)
 */
package app.settings;

import app.mapping.SaverLong;
import androidx.compose.ui.text.SpanStyle;
import app.mapping.StyledText;
import app.mapping.TextFunctions;
import app.tasks2.HandleState;
import app.tasks2.TextMinSize;
import app.tasks2.TextMinSizeCache;
import app.tasks2.ValueChangeCallback;
import kotlin.jvm.internal.Intrinsics;
import editing.AnnotatedText;
import fonts.ElevationHolder;
import fonts.FontResolver;
import fonts.ProfileTextState;
import fonts.SynthesisHolder;
import fonts.TintHolder;
import locks.LockWaiter;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.Semaphore;
import modifiers.ComposeModifierKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import semantics.PropertyKey;
import textfield.TextFieldNode;
import units.ConstraintsValue;
import androidx.compose.ui.unit.Density;
import units.IntSizeValue;
import androidx.compose.ui.unit.LayoutDirection;

            /**
             * Runs the invoke cases of ComposeLambda, picked by kind, each taking its subject from
             * the captured field and its inputs from a1, a2 and a3. The composable cases 1 and 11
             * open a replace group and keep values across recompositions through rememberedValue
             * and updateRememberedValue, rebuilding a value only when its key input changed or its
             * slot is still empty. They close the group before returning a Modifier. Case 11 hands
             * a shared TextMinSizeCache to a ComposeLambda of kind 12, so the measure pass reads
             * the minimum size that composition last stored. The other cases forward a drag
             * position, insert movable content, release a Mutex or Semaphore, or move a text
             * field's selection.
             */
            case 1: {
                androidx.compose.foundation.text.selection.q1_2 manager = (androidx.compose.foundation.text.selection.q1_2) this.captured;
                Modifier modifier = (Modifier) a1;
                Composer composer = (Composer) a2;
                composer.startReplaceGroup(1980580247);
                // Density is read from the composition on every pass, so a density change is seen
                // by the changed check further down.
                Density density = (Density) composer.consume(androidx.compose.ui.platform.c2_2.h);
                Object sizeRemembered = composer.rememberedValue();
                // The size state is created once, starting from a zero IntSizeValue, and that same
                // state object is handed to both the position provider and the size callback
                // below.
                if (sizeRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    sizeRemembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new IntSizeValue(0L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(sizeRemembered);
                }
                MutableState sizeState = (MutableState) sizeRemembered;
                boolean managerChanged = composer.changedInstance(manager);
                Object positionRemembered = composer.rememberedValue();
                // The provider is rebuilt whenever a different manager instance arrives, so it
                // never keeps a reference to a manager that has been replaced.
                if (managerChanged || positionRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    positionRemembered = new DispatchCallback(7, manager, sizeState);
                    composer.updateRememberedValue(positionRemembered);
                }
                Function0 positionProvider = (Function0) positionRemembered;
                boolean densityChanged = composer.changed(density);
                Object sizeCallbackRemembered = composer.rememberedValue();
                // The size callback captures density, so it is rebuilt when density changes;
                // otherwise the remembered instance is reused.
                if (densityChanged || sizeCallbackRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    sizeCallbackRemembered = new androidx.compose.foundation.text.selection.t1_2(density, sizeState, 0);
                    composer.updateRememberedValue(sizeCallbackRemembered);
                }
                Function1 sizeCallback = (Function1) sizeCallbackRemembered;
                PropertyKey handleKey = androidx.compose.foundation.text.selection.w0_2.a;
                // Both remembered closures go into a ComposeLambda2 of kind 1, which becomes the
                // element added to the incoming modifier.
                Modifier result = ComposeModifierKt.withElement(modifier, new ComposeLambda2(1, positionProvider, sizeCallback));
                // The group is closed only after every remembered slot has been read, so the slot
                // order stays the same on each pass.
                composer.endReplaceGroup();
                return result;
            }
            case 2: {
                androidx.compose.foundation.text.selection.h0_2 selectable = (androidx.compose.foundation.text.selection.h0_2) this.captured;
                PointerInputChange change = (PointerInputChange) a2;
                // Only the position of the pointer change in a2 is forwarded, together with the
                // fixed value d0_2.d; a1 is not read.
                long position = change.position;
                selectable.z.a(position, androidx.compose.foundation.text.selection.d0_2.d);
                return Unit.INSTANCE;
            }
            case 3: {
                MovableContent content = (MovableContent) this.captured;
                Composer composer = (Composer) a2;
                int flags = (Integer) a3;
                // When neither bit of mask 6 is set, the caller has not recorded whether a1
                // changed. It is checked here, by equality when bit 8 is clear and by instance
                // when bit 8 is set, and the flags get 4 if it changed or 2 if not.
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? composer.changed(a1) : composer.changedInstance(a1)) ? 4 : 2;
                }
                // If the composer reports no work, the group is skipped, so the content inserted
                // on an earlier pass stays in place.
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    composer.insertMovableContent(content, a1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Mutex mutex = (Mutex) this.captured;
                // The owner stored on the mutex is cleared before unlock is called with a null
                // owner.
                Mutex.OWNER.set(mutex, null);
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            /**
             * Gives back one permit; the arguments are not read.
             */
            case 9: {
                ((Semaphore) this.captured).release();
                return Unit.INSTANCE;
            }
            case 11: {
                TextStyleHolder style = (TextStyleHolder) this.captured;
                Composer composer = (Composer) a2;
                composer.startReplaceGroup(1582736677);
                // Density, font resolver and layout direction are read on every pass; each one
                // feeds a key or the cache check below.
                Density density = (Density) composer.consume(androidx.compose.ui.platform.c2_2.h);
                FontResolver fontResolver = (FontResolver) composer.consume(androidx.compose.ui.platform.c2_2.k);
                LayoutDirection layoutDirection = (LayoutDirection) composer.consume(androidx.compose.ui.platform.c2_2.n);
                // The non-short-circuit | makes both changed calls run every time, so the composer
                // always sees the same sequence of checks.
                boolean styleChanged = composer.changed(style) | composer.changedInt(layoutDirection.ordinal());
                Object styleRemembered = composer.rememberedValue();
                if (styleChanged || styleRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // The style is resolved against the layout direction and reused until either
                    // the style or the direction ordinal changes.
                    styleRemembered = TextFunctions.resolveDefaults(style, layoutDirection);
                    composer.updateRememberedValue(styleRemembered);
                }
                TextStyleHolder resolvedStyle = (TextStyleHolder) styleRemembered;
                boolean fontChanged = composer.changed(fontResolver) | composer.changed(resolvedStyle);
                Object typefaceRemembered = composer.rememberedValue();
                if (fontChanged || typefaceRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    SpanStyle spanStyle = resolvedStyle.spanStyle;
                    ProfileTextState fontFamily = spanStyle.fontFamily;
                    ElevationHolder weight = spanStyle.fontWeight;
                    // Missing attributes get defaults: a null weight becomes
                    // ElevationHolder.DEFAULT and a null font style becomes 0.
                    ElevationHolder fontWeight = weight == null ? ElevationHolder.DEFAULT : weight;
                    TintHolder fontStyle = spanStyle.fontStyle;
                    int fontStyleValue = fontStyle != null ? fontStyle.value : 0;
                    SynthesisHolder fontSynthesis = spanStyle.fontSynthesis;
                    // The resolver returns a State, and its value is read on each pass, so a newer
                    // typeface value reaches the cache check below.
                    typefaceRemembered = fontResolver.resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesis != null ? fontSynthesis.value : 65535);
                    composer.updateRememberedValue(typefaceRemembered);
                }
                State typefaceState = (State) typefaceRemembered;
                Object cacheRemembered = composer.rememberedValue();
                // The cache is created once, filled with the current inputs and a computed minimum
                // size.
                if (cacheRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    Object typeface = typefaceState.getValue();
                    TextMinSizeCache newCache = new TextMinSizeCache();
                    cacheRemembered = newCache;
                    newCache.layoutDirection = layoutDirection;
                    newCache.density = density;
                    newCache.fontResolver = fontResolver;
                    newCache.style = style;
                    newCache.typeface = typeface;
                    newCache.minSize = TextMinSize.compute(style, density, fontResolver);
                    composer.updateRememberedValue(cacheRemembered);
                }
                TextMinSizeCache cache = (TextMinSizeCache) cacheRemembered;
                Object typeface = typefaceState.getValue();
                // On every pass the five stored inputs are compared with the current ones. Any
                // mismatch overwrites all five and recomputes minSize in place, keeping the same
                // cache instance.
                if (layoutDirection != cache.layoutDirection || !Intrinsics.areEqual(density, cache.density) || !Intrinsics.areEqual(fontResolver, cache.fontResolver) || !Intrinsics.areEqual(resolvedStyle, cache.style) || !Intrinsics.areEqual(typeface, cache.typeface)) {
                    cache.layoutDirection = layoutDirection;
                    cache.density = density;
                    cache.fontResolver = fontResolver;
                    cache.style = resolvedStyle;
                    cache.typeface = typeface;
                    cache.minSize = TextMinSize.compute(resolvedStyle, density, fontResolver);
                }
                // Because the cache is updated in place, its instance stays the same, so the
                // remembered measure lambda is reused and reads the refreshed minSize.
                boolean cacheChanged = composer.changedInstance(cache);
                Object measureRemembered = composer.rememberedValue();
                if (cacheChanged || measureRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    measureRemembered = new ComposeLambda(12, cache);
                    composer.updateRememberedValue(measureRemembered);
                }
                // The measure lambda of kind 12 becomes a layout modifier that starts from the
                // empty Modifier.
                Modifier result = androidx.compose.ui.layout.k.j(Modifier.Companion, (Function3) measureRemembered);
                composer.endReplaceGroup();
                return result;
            }
            case 12: {
                TextMinSizeCache cache = (TextMinSizeCache) this.captured;
                androidx.compose.ui.layout.f1_2 measureScope = (androidx.compose.ui.layout.f1_2) a1;
                androidx.compose.ui.layout.b1_2 measurable = (androidx.compose.ui.layout.b1_2) a2;
                ConstraintsValue constraints = (ConstraintsValue) a3;
                // minSize holds the width in its upper 32 bits and the height in its lower 32
                // bits.
                long minSize = cache.minSize;
                long value = constraints.value;
                int minWidth = ConstraintsValue.minWidth(value);
                // Example: a minimum of 100 by 40 under constraints of width 0..80 and height
                // 0..200 clamps to 80 by 40, and those values are passed to copy as the new lower
                // bounds.
                long bounds = constraints.value;
                // Width and height of the minimum size, each clamped into the incoming constraints.
                androidx.compose.ui.layout.d2_2 placeable = measurable.P(ConstraintsValue.copy(MathUtils.coerceIn((int) (minSize >> 32), minWidth, ConstraintsValue.maxWidth(bounds)), 0, MathUtils.coerceIn((int) (minSize & 0xffffffffL), ConstraintsValue.minHeight(bounds), ConstraintsValue.maxHeight(bounds)), 0, 10, value));
                int width = placeable.i;
                int height = placeable.z;
                androidx.compose.foundation.layout.m_2 placement = new androidx.compose.foundation.layout.m_2(6, placeable);
                // The layout takes the measured placeable's own size, and the m_2 of kind 6 places
                // it.
                return measureScope.u1(width, height, kotlin.collections.x_2.i, placement);
            }
            case 17: {
                TextFieldNode textFieldNode = (TextFieldNode) this.captured;
                int start = (Integer) a1;
                int end = (Integer) a2;
                boolean relativeToOriginal = (Boolean) a3;
                // Unless relativeToOriginal is set, both offsets are first passed through the
                // node's offsetMapping.
                if (!relativeToOriginal) {
                    start = textFieldNode.offsetMapping.mapOffset(start);
                }
                if (!relativeToOriginal) {
                    end = textFieldNode.offsetMapping.mapOffset(end);
                }
                boolean handled = true;
                // A field that is not editable leaves its selection alone and reports false.
                if (textFieldNode.editable) {
                    long selection = textFieldNode.value.selection;
                    int zeroValue = SaverLong.zeroValue;
                    // The current selection holds its start in the upper 32 bits and its end in
                    // the lower 32 bits; asking for the same range returns false without any
                    // change.
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        // Both ends must lie within 0..length of the text. Example: in a
                        // 5-character text, 2..7 fails because 7 is greater than 5.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= textFieldNode.value.annotatedString.text.length()) {
                            // A mapped range that is not collapsed calls h(true); a collapsed
                            // range, or one given relative to the original, calls t(false) and
                            // sets the handle state to None.
                            if (!relativeToOriginal && start != end) {
                                textFieldNode.selectionManager.h(true);
                            } else {
                                androidx.compose.foundation.text.selection.q1_2 selectionManager = textFieldNode.selectionManager;
                                selectionManager.t(false);
                                selectionManager.q(HandleState.None);
                            }
                            ValueChangeCallback onValueChange = textFieldNode.state.onValueChange;
                            StyledText text = textFieldNode.value.annotatedString;
                            long range = TextFunctions.textRange(start, end);
                            // The text stays the same and only the range is replaced; the new
                            // value goes to the state's onValueChange.
                            onValueChange.invoke(new AnnotatedText(text, range, null));
                        } else {
                            // An out-of-range request also hides the handles, then reports false.
                            androidx.compose.foundation.text.selection.q1_2 selectionManager = textFieldNode.selectionManager;
                            selectionManager.t(false);
                            selectionManager.q(HandleState.None);
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }

    /**
     * Sets kind 8 and captures only the mutex, which the kind 8 case of invoke unlocks.
     */
    public ComposeLambda(Mutex mutex, LockWaiter waiter) {
        this.kind = 8;
        this.captured = mutex;
    }
