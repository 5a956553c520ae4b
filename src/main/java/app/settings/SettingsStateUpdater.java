package app.settings;

import android.text.Spanned;
import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.app.RowsSupportFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import focus.FocusEvent;
import androidx.compose.ui.focus.FocusPropertiesScope;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import text.AnnotatedText;
import util.Strings;

import java.util.List;

/**
 * One Function1 for many callbacks, with kind choosing the behaviour. Every kind returns Unit
 * except kind 2, which returns a float.
 */
public final class SettingsStateUpdater implements Function1 {
	public final int kind;
	public final MutableState state;

	public SettingsStateUpdater(MutableState booleanState, int kind) {
		this.kind = kind;
		this.state = booleanState;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0: {
				FocusState focusState = (FocusState) obj;
				Intrinsics.checkNotNullParameter(focusState, "it");
				Boolean focused = focusState.isFocused();
				this.state.setValue(focused);
				break;
			}
			case 1: {
				FocusState focusState = (FocusState) obj;
				Intrinsics.checkNotNullParameter(focusState, "it");
				Boolean focused = focusState.isFocused();
				this.state.setValue(focused);
				break;
			}
			case 2:
				// A null obj fails here before the stored function is called.
				obj.getClass();
				// For this kind the state holds a Function1, and its Number result is returned as
				// a float.
				return ((Number) ((Function1) this.state.getValue()).invoke(obj)).floatValue();
			case 3: {
				List list = (List) obj;
				MutableState booleanState = this.state;
				// Only kind 3 tolerates a null state. The other kinds dereference it directly.
				if (booleanState != null) {
					booleanState.setValue(list);
				}
				break;
			}
			case 6:
				this.state.setValue((androidx.compose.ui.layout.e0_2) obj);
				break;
			case 7:
				this.state.setValue((androidx.compose.ui.layout.e0_2) obj);
				break;
			case 8:
				this.state.setValue((androidx.compose.ui.layout.e0_2) obj);
				break;
			case 9: {
				FocusEvent focusEvent = (FocusEvent) obj;
				Intrinsics.checkNotNullParameter(focusEvent, "<this>");
				State state = this.state;
				RowsSupportFragment rowsSupportFragment = (RowsSupportFragment) state.getValue();
				boolean atTop = rowsSupportFragment != null && rowsSupportFragment.q0() <= 0;
				// Leaving the rows upwards from the first row: reset the selection and drop focus.
				if (focusEvent.direction() == 5 && atTop) {
					// The state is read again and null-checked before each step instead of reusing
					// rowsSupportFragment.
					RowsSupportFragment scrollTarget = (RowsSupportFragment) state.getValue();
					if (scrollTarget != null) {
						scrollTarget.y0(0, true);
					}
					RowsSupportFragment clearTarget = (RowsSupportFragment) state.getValue();
					if (clearTarget != null) {
						View view = clearTarget.r0();
						if (view != null) {
							view.clearFocus();
						}
					}
				} else {
					// Any other direction, or leaving while not at the top, cancels the focus
					// event.
					focusEvent.cancel();
				}
				break;
			}
			case 10: {
				String str = (String) obj;
				Intrinsics.checkNotNullParameter(str, "it");
				MutableState booleanState = this.state;
				booleanState.setValue(AnnotatedText.copyWithText((AnnotatedText) booleanState.getValue(), str));
				break;
			}
			case 11: {
				FocusPropertiesScope focusPropertiesScope = (FocusPropertiesScope) obj;
				Intrinsics.checkNotNullParameter(focusPropertiesScope, "$this$focusProperties");
				// The onEnter handler is this class with kind 9, sharing the same state.
				focusPropertiesScope.setOnEnter(new SettingsStateUpdater(this.state, 9));
				break;
			}
			case 12: {
				TextView textView = (TextView) obj;
				Intrinsics.checkNotNullParameter(textView, "textView");
				Spanned spanned = (Spanned) this.state.getValue();
				if (spanned == null) {
					// A null value is shown as empty text rather than passing null to the view.
					spanned = new SpannedString("");
				}
				textView.setText(spanned);
				break;
			}
			case 13: {
				FocusState focusState = (FocusState) obj;
				Intrinsics.checkNotNullParameter(focusState, "it");
				Boolean focused = focusState.isFocused();
				this.state.setValue(focused);
				break;
			}
			case 14: {
				androidx.compose.ui.layout.e0_2 size = (androidx.compose.ui.layout.e0_2) obj;
				Intrinsics.checkNotNullParameter(size, "it");
				MutableState booleanState = this.state;
				// Only the first size is logged. The flag stays true afterwards, and a null state
				// value would fail on unboxing.
				if (!((Boolean) booleanState.getValue()).booleanValue()) {
					booleanState.setValue(Boolean.TRUE);
					// The upper and lower 32 bits of a() are logged as two separate ints.
					Timber.Forest.i(Strings.concat("[PelroBexPilot][L1] zone ready zone=settings.content size=", (int) (size.a() >> 32), (int) (size.a() & 4294967295L), "x"));
				}
				break;
			}
			default: {
				FocusState focusState = (FocusState) obj;
				Intrinsics.checkNotNullParameter(focusState, "state");
				// This kind only logs and never changes the state.
				Timber.Forest.d("[PelroBexPilot][L2] host focus isFocused=" + focusState.isFocused() + " hasFocus=" + focusState.hasFocus() + " enabled=" + ((Boolean) this.state.getValue()).booleanValue());
				break;
			}
		}
		return Unit.INSTANCE;
	}

}
