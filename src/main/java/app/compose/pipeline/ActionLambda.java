package app.compose.pipeline;

import android.content.Context;
import android.speech.SpeechRecognizer;

import androidx.activity.o_2;
import androidx.activity.y_2;
import androidx.compose.ui.platform.u0_2;
import androidx.compose.ui.platform.x1_2;
import androidx.fragment.app.w0_2;
import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.List;
import java.util.Set;

import annotations10.SelectionLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import app.auth.ui.ListItemGetter;
import androidx.compose.runtime.MutableState;
import app.compose.runtime.ComposableScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.focus.BoxModifierScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import app.jvm.DetailsState;
import app.jvm.FlagHolder;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import app.jvm.ScrollMetrics;
import kotlin.Unit;
import com.mikepenz.aboutlibraries.entity.Library;
import timber.log.Timber;
import app.mapping.SaverLong;
import app.metadata.ListBuilder;
import app.metadata.marker.SpeechRecognitionListener;
import app.pipeline.Pipeline;
import app.pipeline.StepKey;
import app.scrape.ScrapeConfig;
import app.scrape.ScrapeSession;
import app.scrape.ScrapeStep;
import app.settings.ComposeLambda;
import app.settings.DispatchLambda;
import app.settings.SettingsTaskHandler;
import app.settings.focus.ZoneDisposable;
import app.tasks2.CursorState;
import app.tasks2.StrokeConstants;
import app.tasks2.TextLayoutEntry;
import app.text.AnnotatedText;
import app.text.TextLayoutScope;
import androidx.compose.ui.text.TextMeasurer;
import app.textfield.ViewConfig;
import app.textfield.ViewHandle;
import app.textfield.ViewModelHost;
import app.textfield.Viewport;
import app.tracking.Position;
import app.ui.ComposeHolder;
import licenses.LicenseListItem;

/**
 * One Function1 whose behaviour is chosen by kind; each case casts the five fields to the types
 * that kind was built with, so fields in the wrong order throw ClassCastException only when invoke
 * runs.
 */
public final class ActionLambda implements Function1 {
	public final int kind;

	public final Object first;

	public final Object second;

	public final Object third;

	public final Object fourth;

	public final Object fifth;

	/**
	 * Builds kind 3. The last argument must be a FunctionReference or the cast here throws.
	 */
	public ActionLambda(StepKey dslData, ScrapeConfig defaultState, String defaultMods, ScrapeSession body,
			Function2 shouldPreserve) {
		this.kind = 3;
		this.first = dslData;
		this.second = defaultState;
		this.third = defaultMods;
		this.fourth = body;
		this.fifth = (FunctionReference)shouldPreserve;
	}

	@Override
	public final Object invoke(Object dragScope) {
		int i = this.kind;
		switch (i) {
			case 7: {
				AnnotatedText html = (AnnotatedText) this.first;
				ViewModelHost viewModel = (ViewModelHost) this.second;
				TextMeasurer saved = (TextMeasurer) this.third;
				DispatchLambda lastPredicted = (DispatchLambda) this.fourth;
				Function1 remembered = (Function1) this.fifth;
				ViewConfig semantics = (ViewConfig) dragScope;
				ViewHandle handle = viewModel.handle;
				semantics.text = html;
				semantics.measurer = saved;
				semantics.dispatcher = lastPredicted;
				semantics.onChange = remembered;
				// With no handle, coordinates, layout result and view configuration are set to
				// null rather than keeping earlier values.
				semantics.coordinates = handle != null ? handle.getCoordinates() : null;
				semantics.layoutResult = handle != null ? handle.getLayoutResult() : null;
				semantics.viewConfiguration = handle != null ? handle.getViewConfiguration() : null;
				return Unit.INSTANCE;
			}
			case 6: {
				Set selectable = (Set)this.second;
				Set view1 = (Set)this.third;
				MutableState editable = (MutableState)this.fourth;
				MutableState ios = (MutableState)this.fifth;
				ComposableScope scope = (ComposableScope) dragScope;
				SelectionLambda selectionLambda1 = new SelectionLambda(this.first, selectable, view1, editable, ios);
				return selectionLambda1;
			}
			case 5: {
				SpeechRecognizer recognizer = (SpeechRecognizer)this.first;
				MutableState remembered = (MutableState)this.second;
				Function1 speechLambda = (Function1)this.third;
				Function1 transcriptLambda = (Function1)this.fourth;
				Function1 transcriptLambda2 = (Function1)this.fifth;
				ComposableScope scope = (ComposableScope) dragScope;
				Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
				recognizer.setRecognitionListener(new SpeechRecognitionListener(remembered, speechLambda, transcriptLambda, transcriptLambda2));
				// The listener is installed before the effect's result is returned; that result
				// holds the recognizer.
				return new u0_2(10, recognizer);
			}
			case 4: {
				Viewport viewport = (Viewport) this.first;
				TextLayoutScope offsetMapping = (TextLayoutScope) this.second;
				AnnotatedText textValue = (AnnotatedText) this.third;
				CursorState cursorState = (CursorState) this.fourth;
				Brush brush = (Brush) this.fifth;
				DrawScope $this$drawWithContent = (DrawScope) dragScope;
				// Content is drawn first so the cursor paints on top of it.
				$this$drawWithContent.drawContent();
				float cursorAlpha = viewport.cursorAnimation.floatValue();
				// A zero alpha skips the cursor entirely, which makes it blink off.
				if (cursorAlpha != 0.0f) {
					long selection = textValue.selection;
					int rangeMarker = SaverLong.UNSET;
					// The upper 32 bits of selection give the offset, mapped from original to
					// transformed text before the cursor rect is looked up.
					int lineIndex = offsetMapping.originalToTransformed((int) (selection >> 32));
					TextLayoutEntry layout = cursorState.getLayout();
					// Without a layout the rect is empty at the origin, so a zero-length line is
					// drawn.
					Rect box = layout != null ? layout.result.getCursorRect(lineIndex) : new Rect(0.0f, 0.0f, 0.0f, 0.0f);
					// Thickness is floored to whole pixels with a minimum of 1. For example, 2.6px
					// gives 2 and 0.4px gives 1.
					float maxWidth = (float)Math.floor($this$drawWithContent.toPx(StrokeConstants.CURSOR_THICKNESS));
					if (maxWidth < 1.0f) {
						maxWidth = 1.0f;
					}
					float halfWidth = maxWidth / 2;
					float minX = box.left + halfWidth;
					// The upper 32 bits of the size hold the width. The right limit keeps the
					// whole stroke inside.
					float maxX = Float.intBitsToFloat((int) ($this$drawWithContent.getSize() >> 32)) - halfWidth;
					// In an area narrower than the stroke, both clamps apply and the left-edge
					// clamp below wins.
					if (minX > maxX) {
						minX = maxX;
					}
					// keep the cursor at least half its width away from the left edge
					float centerX = minX < halfWidth ? halfWidth : minX;
					// Odd widths centre on a half pixel and even widths on a whole one, so the
					// stroke covers whole pixels. For example, x=10.3 gives 10.5 at width 1 and 10
					// at width 2.
					float offsetX = (int)maxWidth % 2 == 1 ? (float)Math.floor(centerX) + 0.5f : (float)Math.rint(centerX);
					float top = box.top;
					// x goes into the upper 32 bits. The mask stops a negative y from
					// sign-extending over x.
					long start = (long)Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(top) & 0xFFFFFFFFL;
					float bottom = box.bottom;
					long end = (long)Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL;
					$this$drawWithContent.drawLine(brush, start, end, maxWidth, cursorAlpha);
				}
				return Unit.INSTANCE;
			}
			case 3: {
				StepKey phase = (StepKey) this.first;
				ScrapeConfig config = (ScrapeConfig) this.second;
				String name = (String) this.third;
				ScrapeSession session = (ScrapeSession) this.fourth;
				FunctionReference block = (FunctionReference) this.fifth;
				Pipeline pipeline = (Pipeline) dragScope;
				Intrinsics.checkNotNullParameter(pipeline, "pipeline");
				// Adds the scrape step under phase. This lambda only registers it and does not run
				// it.
				pipeline.intercept(phase, new ScrapeStep(config, name, session, (Function2) block, null));
				return Unit.INSTANCE;
			}
			case 2: {
				ComposeHolder holder = (ComposeHolder) this.first;
				o_2 registry = (o_2) this.second;
				String key = (String) this.third;
				w0_2 contract = (w0_2) this.fourth;
				MutableState callbackState = (MutableState) this.fifth;
				ComposableScope scope = (ComposableScope) dragScope;
				// The registration result is stored in holder before the returned object is built
				// from holder.
				holder.value = registry.d(key, contract, new y_2(13, callbackState));
				return new u0_2(1, holder);
			}
			case 1: {
				List files = (List) this.first;
				Library library = (Library) this.second;
				LifecycleCoroutineScope owner = (LifecycleCoroutineScope) this.third;
				x1_2 view = (x1_2) this.fourth;
				Context context = (Context) this.fifth;
				ListBuilder listBuilder = (ListBuilder) dragScope;
				Intrinsics.checkNotNullParameter(listBuilder, "$this$LazyColumn");
				ComposeLambda composeLambda2 = new ComposeLambda(6, library);
				ComposableLambda composableContent2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-640662454, true, composeLambda2);
				// One header item comes first, then one item per file. The count is read from
				// files at this call.
				listBuilder.item(composableContent2);
				int n3 = files.size();
				ListItemGetter listItemGetter = new ListItemGetter(files, 3);
				LicenseListItem licenseListItem = new LicenseListItem(files, owner, view, context);
				ComposableLambda composableContent3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(802480018, true, licenseListItem);
				listBuilder.items(n3, listItemGetter, composableContent3);
				return Unit.INSTANCE;
			}
			case 0: {
				TrackerState player = (TrackerState) this.first;
				DetailsState savedState = (DetailsState) this.second;
				ScrollMetrics send = (ScrollMetrics) this.third;
				FetchContinuation interval = (FetchContinuation) this.fourth;
				FlagHolder flag = (FlagHolder) this.fifth;
				float predictedSeconds = ((Float) dragScope).floatValue();
				TrackPoint position = TrackerState.pollDelta((Position) player.channel);
				// Returns true only when a delta was polled. Otherwise savedState, send and flag
				// keep their values.
				if (position != null) {
					player.consume(position);
					TrackPoint predicted = (TrackPoint) savedState.element;
					TrackPoint point = predicted.plus(position);
					savedState.element = point;
					// send gets the converted delta. flag is set unless that value minus the
					// argument counts as low.
					flag.element = !ScrollDeltas.isLow((send.element = interval.toFloat(interval.reverseIfNeeded(point.delta))) - predictedSeconds);
				}
				return (Boolean)(position != null);
			}
			default: {
				Function1 register = (Function1) this.first;
				MutableState firstState = (MutableState) this.second;
				MutableState secondState = (MutableState) this.third;
				MutableState thirdState = (MutableState) this.fourth;
				BoxModifierScope boxScope = (BoxModifierScope) this.fifth;
				ComposableScope scope = (ComposableScope) dragScope;
				Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
				// Handles every kind not listed above. It logs, registers, then returns a
				// ZoneDisposable holding register.
				Timber.Forest.i("[PelroBexPilot][L1] register zone=settings.content tech=Compose");
				register.invoke(new SettingsTaskHandler(scope, firstState, secondState, thirdState, boxScope));
				return new ZoneDisposable(0, register);
			}
		}
	}

	/**
	 * The arguments follow field order, with kind last.
	 */
	public ActionLambda(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}
}
