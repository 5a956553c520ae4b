/*
 * A one-argument callback whose kind decides how the incoming value is applied to a single
 * MutableState. Focus callbacks store whether the node is focused, a text callback rewrites a
 * TextFieldValue, a layout callback marks a zone ready once, and a TextView callback shows stored
 * Spanned text. Kind 11 installs an exit handler that is this class again with kind 9 over the
 * same state, which reads a Leanback RowsSupportFragment from that state. The argument's type must
 * match the kind, or the cast fails.
 */
package app.settings;

import android.text.Spanned;
import android.text.SpannedString;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import androidx.compose.runtime.MutableState;


public final class SettingsStateUpdater implements Function1 {
	public final int kind;
	public final MutableState state;

	public SettingsStateUpdater(MutableState booleanState, int kind) {
		this.kind = kind;
		this.state = booleanState;
	}

	@Override
	public final Object invoke(Object obj) {
		// Kinds 2 to 8 and any other unlisted value fall to default, which expects a FocusState.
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
			case 9: {
				androidx.compose.ui.focus.FocusEnterExitScope focusEvent = (androidx.compose.ui.focus.FocusEnterExitScope) obj;
				Intrinsics.checkNotNullParameter(focusEvent, "<this>");
				MutableState state = this.state;
				androidx.leanback.app.RowsSupportFragment rowsSupportFragment = (androidx.leanback.app.RowsSupportFragment) state.getValue();
				// atTop holds for position 0 or below, for example -1 when nothing is selected. A
				// null fragment makes it false, so that exit is cancelled.
				boolean atTop = rowsSupportFragment != null && rowsSupportFragment.getSelectedPosition() <= 0;
				// Leaving the rows upwards from the first row: reset the selection and drop focus.
				if (app.compose.ComposeJava.focusDirection(focusEvent) == 5 && atTop) {
					androidx.leanback.app.RowsSupportFragment scrollTarget = (androidx.leanback.app.RowsSupportFragment) state.getValue();
					if (scrollTarget != null) {
						scrollTarget.setSelectedPosition(0, true);
					}
					androidx.leanback.app.RowsSupportFragment clearTarget = (androidx.leanback.app.RowsSupportFragment) state.getValue();
					if (clearTarget != null) {
						android.view.View view = clearTarget.getVerticalGridView();
						if (view != null) {
							view.clearFocus();
						}
					}
				} else {
					// Any other exit, such as another direction or moving up from row 3, is
					// cancelled so focus stays inside the rows.
					focusEvent.cancelFocusChange();
				}
				break;
			}
			case 10: {
				String str = (String) obj;
				Intrinsics.checkNotNullParameter(str, "it");
				MutableState booleanState = this.state;
				// The new value is built by copyText from the current TextFieldValue and the
				// incoming string, then replaces the state.
				booleanState.setValue(app.compose.ComposeJava.copyText((androidx.compose.ui.text.input.TextFieldValue) booleanState.getValue(), str));
				break;
			}
			case 11: {
				androidx.compose.ui.focus.FocusProperties focusPropertiesScope = (androidx.compose.ui.focus.FocusProperties) obj;
				Intrinsics.checkNotNullParameter(focusPropertiesScope, "$this$focusProperties");
				// The exit handler (the rows' top edge, kind 9) is this class with kind 9, sharing the same state.
				focusPropertiesScope.setOnExit(new SettingsStateUpdater(this.state, 9));
				break;
			}
			case 12: {
				TextView textView = (TextView) obj;
				Intrinsics.checkNotNullParameter(textView, "textView");
				Spanned spanned = (Spanned) this.state.getValue();
				// A null state shows empty text instead of handing null to the view.
				if (spanned == null) {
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
				androidx.compose.ui.layout.LayoutCoordinates size = (androidx.compose.ui.layout.LayoutCoordinates) obj;
				Intrinsics.checkNotNullParameter(size, "it");
				MutableState booleanState = this.state;
				// Only the first layout callback flips false to true and logs; later ones find
				// true and do nothing. The state must therefore already hold a Boolean, since a
				// null fails on unboxing.
				if (!((Boolean) booleanState.getValue()).booleanValue()) {
					booleanState.setValue(Boolean.TRUE);
					Timber.Forest.i("[PelroBexPilot][L1] zone ready zone=settings.content size=" + app.compose.ComposeJava.layoutWidth(size) + "x" + app.compose.ComposeJava.layoutHeight(size));
				}
				break;
			}
			default: {
				FocusState focusState = (FocusState) obj;
				Intrinsics.checkNotNullParameter(focusState, "state");
				// This logging path also unboxes the state, so it too needs a non-null Boolean.
				Timber.Forest.d("[PelroBexPilot][L2] host focus isFocused=" + focusState.isFocused() + " hasFocus=" + focusState.getHasFocus() + " enabled=" + ((Boolean) this.state.getValue()).booleanValue());
				break;
			}
		}
		return Unit.INSTANCE;
	}

}
