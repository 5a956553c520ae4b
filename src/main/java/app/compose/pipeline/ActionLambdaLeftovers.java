/*
 * Bodies that stood in app.compose.pipeline.ActionLambda under kinds that nothing in the tree constructs (the project
 * builds kinds 1 (LicenseDetailScreen), 5 (VoiceSearchBarKt) and 8, the default (PelroBexPilot); kind 2 is library
 * code, in ActionLambdaLibraryCopies): kinds 0,
 * 3 (with its constructor), 4, 6 and 7, moved here verbatim with the imports only they use (NOTES 14 and 22). Kind 7
 * (a text field's semantics configuration) and kinds 0, 3 and 4 (a drag and scroll gesture's delta tracking) are
 * Compose foundation library code; kind 6 is an app selection effect on classes the tree lacks. Kept out of the
 * build (build/excluded.txt) as a leftover.
 */
package app.compose.pipeline;

import java.util.Set;
import annotations10.SelectionLambda;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import app.jvm.DetailsState;
import app.jvm.FlagHolder;
import kotlin.jvm.internal.FunctionReference;
import app.jvm.ScrollMetrics;
import app.mapping.SaverLong;
import app.pipeline.Pipeline;
import app.pipeline.StepKey;
import app.scrape.ScrapeConfig;
import app.scrape.ScrapeSession;
import app.scrape.ScrapeStep;
import app.settings.DispatchLambda;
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

	/**
	 * Builds kind 3. The five arguments go into first to fifth in order, and case 3 reads them
	 * back in that same order. shouldPreserve is cast to FunctionReference here, so any other
	 * Function2 throws ClassCastException at construction.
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
			/**
			 * Copies the annotated text, the measurer, the dispatcher and the change callback onto
			 * the ViewConfig passed as the argument, then fills its layout fields from the view
			 * model's handle.
			 */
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
				// With no handle, coordinates, layout result and view configuration all become
				// null, so values left by an earlier call are cleared.
				semantics.coordinates = handle != null ? handle.getCoordinates() : null;
				semantics.layoutResult = handle != null ? handle.getLayoutResult() : null;
				semantics.viewConfiguration = handle != null ? handle.getViewConfiguration() : null;
				return Unit.INSTANCE;
			}
			/**
			 * Each call returns a new SelectionLambda over first, the two sets and the two states.
			 * A wrong argument type fails at the scope cast.
			 */
			case 6: {
				Set selectable = (Set)this.second;
				Set view1 = (Set)this.third;
				MutableState editable = (MutableState)this.fourth;
				MutableState ios = (MutableState)this.fifth;
				ComposableScope scope = (ComposableScope) dragScope;
				SelectionLambda selectionLambda1 = new SelectionLambda(this.first, selectable, view1, editable, ios);
				return selectionLambda1;
			}
			/**
			 * Draws the field's content first so the cursor line is painted over it. When the
			 * cursor alpha is 0, nothing more is drawn.
			 */
			case 4: {
				Viewport viewport = (Viewport) this.first;
				TextLayoutScope offsetMapping = (TextLayoutScope) this.second;
				AnnotatedText textValue = (AnnotatedText) this.third;
				CursorState cursorState = (CursorState) this.fourth;
				Brush brush = (Brush) this.fifth;
				DrawScope $this$drawWithContent = (DrawScope) dragScope;
				$this$drawWithContent.drawContent();
				float cursorAlpha = viewport.cursorAnimation.floatValue();
				if (cursorAlpha != 0.0f) {
					long selection = textValue.selection;
					int rangeMarker = SaverLong.UNSET;
					// The selection packs its start in the high 32 bits. That start is mapped to
					// the transformed text before its cursor rectangle is looked up.
					int lineIndex = offsetMapping.originalToTransformed((int) (selection >> 32));
					TextLayoutEntry layout = cursorState.getLayout();
					// With no layout, an all-zero rectangle puts the cursor at the left edge with
					// zero height.
					Rect box = layout != null ? layout.result.getCursorRect(lineIndex) : new Rect(0.0f, 0.0f, 0.0f, 0.0f);
					// The stroke width is floored to whole pixels, with a minimum of 1.
					float maxWidth = (float)Math.floor($this$drawWithContent.toPx(StrokeConstants.CURSOR_THICKNESS));
					if (maxWidth < 1.0f) {
						maxWidth = 1.0f;
					}
					float halfWidth = maxWidth / 2;
					float minX = box.left + halfWidth;
					// The draw size packs the width's float bits in the high 32 bits. Clamping
					// minX to maxX keeps the line inside the right edge; the left clamp below wins
					// when the area is narrower than the stroke.
					float maxX = Float.intBitsToFloat((int) ($this$drawWithContent.getSize() >> 32)) - halfWidth;
					if (minX > maxX) {
						minX = maxX;
					}
					// keep the cursor at least half its width away from the left edge
					float centerX = minX < halfWidth ? halfWidth : minX;
					// For an odd width the centre is snapped to a half pixel, and for an even
					// width to a whole one. For example, width 1 and centre 10.3 give 10.5,
					// covering pixel 10 exactly; width 2 gives 10, covering 9 to 11.
					float offsetX = (int)maxWidth % 2 == 1 ? (float)Math.floor(centerX) + 0.5f : (float)Math.rint(centerX);
					float top = box.top;
					// x goes in the high 32 bits and y in the low. The mask stops a negative y's
					// sign extension from overwriting x.
					long start = (long)Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(top) & 0xFFFFFFFFL;
					float bottom = box.bottom;
					long end = (long)Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL;
					$this$drawWithContent.drawLine(brush, start, end, maxWidth, cursorAlpha);
				}
				return Unit.INSTANCE;
			}
			/**
			 * Registers a ScrapeStep of config, name, session and block on the pipeline at phase.
			 * The null check throws before intercept if no pipeline was passed.
			 */
			case 3: {
				StepKey phase = (StepKey) this.first;
				ScrapeConfig config = (ScrapeConfig) this.second;
				String name = (String) this.third;
				ScrapeSession session = (ScrapeSession) this.fourth;
				FunctionReference block = (FunctionReference) this.fifth;
				Pipeline pipeline = (Pipeline) dragScope;
				Intrinsics.checkNotNullParameter(pipeline, "pipeline");
				pipeline.intercept(phase, new ScrapeStep(config, name, session, (Function2) block, null));
				return Unit.INSTANCE;
			}
			/**
			 * The argument is a boxed Float. The result is true only when a delta was polled;
			 * otherwise no state changes.
			 */
			case 0: {
				TrackerState player = (TrackerState) this.first;
				DetailsState savedState = (DetailsState) this.second;
				ScrollMetrics send = (ScrollMetrics) this.third;
				FetchContinuation interval = (FetchContinuation) this.fourth;
				FlagHolder flag = (FlagHolder) this.fifth;
				float predictedSeconds = ((Float) dragScope).floatValue();
				TrackPoint position = TrackerState.pollDelta((Position) player.channel);
				if (position != null) {
					player.consume(position);
					TrackPoint predicted = (TrackPoint) savedState.element;
					TrackPoint point = predicted.plus(position);
					savedState.element = point;
					// send.element is assigned inside the expression, so the converted delta is
					// stored before the predicted value is subtracted. The flag is set when that
					// difference is not low.
					flag.element = !ScrollDeltas.isLow((send.element = interval.toFloat(interval.reverseIfNeeded(point.delta))) - predictedSeconds);
				}
				return (Boolean)(position != null);
			}
