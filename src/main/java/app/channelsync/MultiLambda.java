/*
 * One Function1 type standing in for nine separate callbacks, picked by kind; the five captured
 * objects sit in generic slots and are cast back to the types each branch expects, so the
 * constructor's argument order must match that branch. The branches cover a drag step, a license
 * list body, a result-launcher registration, a pipeline interceptor, cursor drawing for a text
 * field, a speech listener, a set registration, filling an input-method request and a focus zone
 * registration. Branches that set up a resource return a disposable-style result; the rest return
 * Unit or, for the drag step, a Boolean.
 */
package app.channelsync;

import android.content.Context;
import android.speech.SpeechRecognizer;

import java.util.List;
import java.util.Set;

import androidx.activity.BackDispatcher;
import androidx.activity.BackHandlerWrapper;
import androidx.compose.ui.platform.DisposableResult;
import androidx.compose.ui.platform.ViewCompositionHost;
import androidx.fragment.app.ResultContract;
import androidx.lifecycle.LifecycleOwner;
import app.composable.ComposableLambda;
import app.editing.EditCommandHandler;
import app.focus.FocusSession;
import app.geometry.Rect;
import app.graphics.StrokeBrush;
import app.graphics.draw.DrawScope;
import app.http.CoordinationConfig;
import app.http.NetworkConfig;
import app.http.RemoteFavorites;
import app.items.ItemClickHandler;
import app.launcher.LauncherHolder;
import app.lazylist.LazyListScope;
import app.licenses.LicenseListItem;
import timber.log.Timber;
import app.media.internal.DisposableEffectScope;
import app.media.internal.ObservableState;
import app.observers.SetRegistration;
import app.pipeline.MediaSource;
import app.pipeline.Pipeline;
import app.refs.BooleanHolder;
import app.refs.FloatHolder;
import app.refs.Holder;
import app.sampling.SampleSource;
import app.screen.ItemIndexAction;
import app.screen.LambdaDispatcher;
import app.speech.SpeechResultListener;
import app.text.field.SelectionDefaults;
import app.text.field.TextFieldState;
import app.text.field.TextLayoutResult;
import app.text.input.InputOptions;
import app.text.input.OffsetTranslator;
import app.text.input.TextValue;
import app.text.saver.TextRange;
import app.text.session.DragState;
import app.text.session.InputMethodRequest;
import app.text.session.NodeHolder;
import app.text.session.TextInputNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pelrobex.ZoneDisposable;

public final class MultiLambda implements Function1 {
    /**
     * Chooses the branch in invoke; values 0 to 7 have their own cases and any other value falls
     * to the focus-zone registration.
     */
    public final int kind;
    public final Object state;
    public final Object dependency;
    public final Object label;
    public final Object holder;
    public final Object callback;

    public MultiLambda(Object state, Object dependency, Object label, Object holder, Object callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.dependency = dependency;
        this.label = label;
        this.holder = holder;
        this.callback = callback;
    }

    /**
     * Convenience constructor that always yields kind 3, taking the pipeline interceptor's inputs
     * in their own types.
     */
    public MultiLambda(MediaSource mediaSource, RemoteFavorites remoteFavorites, String name, NetworkConfig networkConfig, Function2 block) {
        this.kind = 3;
        this.state = mediaSource;
        this.dependency = remoteFavorites;
        this.label = name;
        this.holder = networkConfig;
        this.callback = block;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                RejectedEntry rejectedEntry = (RejectedEntry) this.state;
                Holder deltaHolder = (Holder) this.dependency;
                FloatHolder offsetHolder = (FloatHolder) this.label;
                DensityConverter converter = (DensityConverter) this.holder;
                BooleanHolder movedHolder = (BooleanHolder) this.callback;
                float floatValue = (Float) object;
                // Takes at most one pending delta per call. When one exists it is consumed, added
                // to the running total in deltaHolder, converted through the DensityConverter into
                // offsetHolder, and movedHolder records whether FloatChecks.isZero rejects the gap
                // between that new offset and the argument. A false return means nothing was
                // pending and no holder changed.
                DragDelta delta = RejectedEntry.poll((SampleSource) rejectedEntry.events);
                if (delta != null) {
                    rejectedEntry.consume(delta);
                    DragDelta total = ((DragDelta) deltaHolder.value).plus(delta);
                    deltaHolder.value = total;
                    // The assignment runs inside the expression: offsetHolder gets the converted
                    // value first, then the argument is subtracted, so argument 10 and new offset
                    // 12 test a difference of 2.
                    movedHolder.value = !FloatChecks.isZero((offsetHolder.value = converter.toValue(converter.convert(total.offset))) - floatValue);
                }
                return delta != null;
            }
            case 1: {
                List list = (List) this.state;
                ItemClickHandler clickHandler = (ItemClickHandler) this.dependency;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.label;
                ViewCompositionHost compositionHost = (ViewCompositionHost) this.holder;
                Context context = (Context) this.callback;
                LazyListScope lazyListScope = (LazyListScope) object;
                // One header item with the click handler comes first, then one item per list entry
                // keyed through ItemIndexAction and drawn by LicenseListItem.
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(5, clickHandler);
                lazyListScope.item(new ComposableLambda(lambdaDispatcher, true, -640662454));
                int size = list.size();
                ItemIndexAction itemIndexAction = new ItemIndexAction(list, 3);
                LicenseListItem licenseListItem = new LicenseListItem(list, lifecycleOwner, compositionHost, context);
                lazyListScope.items(size, itemIndexAction, new ComposableLambda(licenseListItem, true, 802480018));
                return unit;
            }
            case 2: {
                LauncherHolder launcherHolder = (LauncherHolder) this.state;
                BackDispatcher backDispatcher = (BackDispatcher) this.dependency;
                String key = (String) this.label;
                ResultContract resultContract = (ResultContract) this.holder;
                ObservableState resultState = (ObservableState) this.callback;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) object;
                // The registered launcher is stored in launcherHolder before returning, and the
                // DisposableResult built around that holder is what the effect keeps for disposal.
                launcherHolder.launcher = backDispatcher.register(key, resultContract, new BackHandlerWrapper(13, resultState));
                return new DisposableResult(1, launcherHolder);
            }
            case 3: {
                MediaSource mediaSource = (MediaSource) this.state;
                RemoteFavorites remoteFavorites = (RemoteFavorites) this.dependency;
                String name = (String) this.label;
                NetworkConfig networkConfig = (NetworkConfig) this.holder;
                Function2 block = (Function2) this.callback;
                Pipeline pipeline = (Pipeline) object;
                // Registers the coordination interceptor for mediaSource; the trailing null is
                // passed through to CoordinationConfig.
                pipeline.intercept(mediaSource, new CoordinationConfig(remoteFavorites, name, networkConfig, block, null));
                return unit;
            }
            case 4: {
                DragState dragState = (DragState) this.state;
                OffsetTranslator offsetTranslator = (OffsetTranslator) this.dependency;
                TextValue textValue = (TextValue) this.label;
                TextFieldState fieldState = (TextFieldState) this.holder;
                StrokeBrush brush = (StrokeBrush) this.callback;
                DrawScope drawScope = (DrawScope) object;
                // Content is drawn first so the cursor is painted on top; a zero alpha skips the
                // cursor entirely.
                drawScope.drawContent();
                float alpha = dragState.alpha.getFloatValue();
                if (alpha != 0.0F) {
                    long selection = textValue.selection;
                    int rangeDefault = TextRange.DEFAULT;
                    // The top 32 bits of the packed selection are its start offset, mapped into
                    // the transformed text before the layout is asked for a cursor rect; with no
                    // layout the rect collapses to the origin.
                    int transformed = offsetTranslator.toTransformed((int) (selection >> 32));
                    TextLayoutResult layoutResult = fieldState.getLayoutResult();
                    Rect cursorRect;
                    if (layoutResult != null) {
                        cursorRect = layoutResult.layout.getCursorRect(transformed);
                    } else {
                        cursorRect = new Rect(0.0F, 0.0F, 0.0F, 0.0F);
                    }
                    // Line width is the cursor thickness in pixels rounded down, but never below
                    // one pixel.
                    float width = (float) Math.floor(drawScope.toPx(SelectionDefaults.cursorThickness));
                    if (width < 1.0F) {
                        width = 1.0F;
                    }
                    // Keeps the whole cursor line inside the drawing bounds
                    float left = cursorRect.left;
                    float halfWidth = width / 2;
                    float cursorX = left + halfWidth;
                    // The upper 32 bits of getSize hold the width. Example: line width 2, draw
                    // width 100, left 99.5 gives cursorX 100.5, capped to 99; when the area is
                    // narrower than the line, the lower bound of halfWidth wins.
                    float maxX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - halfWidth;
                    if (cursorX > maxX) {
                        cursorX = maxX;
                    }
                    float lineX = halfWidth;
                    if (!(cursorX < halfWidth)) {
                        lineX = cursorX;
                    }
                    // Snaps the line to the pixel grid depending on its width parity
                    float snappedX;
                    // Odd widths centre on a pixel, so width 1 at 10.7 becomes 10.5 and covers
                    // pixel 10; even widths land on a pixel edge, so 99.4 rounds to 99.
                    if ((int) width % 2 == 1) {
                        snappedX = (float) Math.floor(lineX) + 0.5F;
                    } else {
                        snappedX = (float) Math.rint(lineX);
                    }
                    float top = cursorRect.top;
                    // Points pack x into the high 32 bits and y into the low 32, the same layout
                    // read from getSize; the line runs from the cursor top to its bottom at the
                    // snapped x.
                    long start = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float bottom = cursorRect.bottom;
                    drawScope.drawLine(brush, start,
                            (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, width,
                            alpha);
                }
                return unit;
            }
            case 5: {
                SpeechRecognizer recognizer = (SpeechRecognizer) this.state;
                ObservableState listeningState = (ObservableState) this.dependency;
                Function1 resultCallback = (Function1) this.label;
                Function1 partialCallback = (Function1) this.holder;
                Function1 errorCallback = (Function1) this.callback;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) object;
                // The listener is built from the listening state and the result, partial and error
                // callbacks; the returned DisposableResult wraps the recognizer for cleanup when
                // the effect leaves.
                recognizer.setRecognitionListener(new SpeechResultListener(listeningState, resultCallback, partialCallback, errorCallback));
                return new DisposableResult(9, recognizer);
            }
            case 6: {
                Set includedSet = (Set) this.dependency;
                Set excludedSet = (Set) this.label;
                ObservableState includedState = (ObservableState) this.holder;
                ObservableState excludedState = (ObservableState) this.callback;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) object;
                // Builds the registration from the object in state plus the two sets and their
                // states; the effect scope is only cast.
                return new SetRegistration(this.state, includedSet, excludedSet, includedState, excludedState);
            }
            case 7: {
                TextValue textValue = (TextValue) this.state;
                NodeHolder nodeHolder = (NodeHolder) this.dependency;
                InputOptions inputOptions = (InputOptions) this.label;
                EditCommandHandler editCommandHandler = (EditCommandHandler) this.holder;
                Function1 imeActionCallback = (Function1) this.callback;
                InputMethodRequest request = (InputMethodRequest) object;
                TextInputNode node = nodeHolder.node;
                request.value = textValue;
                request.options = inputOptions;
                request.onEditCommand = editCommandHandler;
                request.onImeAction = imeActionCallback;
                // The three node-derived fields become null when the holder has no node; the
                // value, options and callbacks are set either way.
                request.fieldState = node != null ? node.getFieldState() : null;
                request.selectionManager = node != null ? node.getSelectionManager() : null;
                request.viewConfiguration = node != null ? node.getViewConfiguration() : null;
                return unit;
            }
            default: {
                Function1 register = (Function1) this.state;
                ObservableState contentState = (ObservableState) this.dependency;
                ObservableState activeState = (ObservableState) this.label;
                ObservableState targetState = (ObservableState) this.holder;
                FocusSession focusSession = (FocusSession) this.callback;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) object;
                // Logs the registration, passes a new zone built from the effect scope, the three
                // states and the focus session to register, and returns a ZoneDisposable holding
                // register for disposal.
                Timber.i("[PelroBexPilot][L1] register zone=settings.content tech=Compose");
                register.invoke(new PelroBexZone(disposableEffectScope, contentState, activeState, targetState, focusSession));
                return new ZoneDisposable(0, register);
            }
        }
    }
}
