/*
 * Callback run when a subtitle settings dialog gives focus back: invoke passes the held coroutine
 * scope and focus requester to SubtitleSettingsScreen.restoreFocus and returns Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;

public final class SettingsRefreshAction implements Function0 {
	public final int kind;
	public final FocusRequester focusController;
	public final CoroutineScope navigator;

	/**
	 * The requester is stored as focusController and the scope as navigator; both are passed on
	 * unchanged.
	 */
	public SettingsRefreshAction(FocusRequester boxModifierScope, CoroutineScope coroutineScope, int kind) {
		this.kind = kind;
		this.focusController = boxModifierScope;
		this.navigator = coroutineScope;
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		int kind = this.kind;
		FocusRequester boxModifierScope = this.focusController;
		CoroutineScope coroutineScope = this.navigator;
		// Every branch makes the same call with the same arguments, so the kind chosen by
		// SubtitleSettingsBuilder does not change what happens.
		switch (kind) {
			case 0:
				SubtitleSettingsScreen.restoreFocus(coroutineScope, boxModifierScope);
				break;
			case 1:
				SubtitleSettingsScreen.restoreFocus(coroutineScope, boxModifierScope);
				break;
			case 2:
				SubtitleSettingsScreen.restoreFocus(coroutineScope, boxModifierScope);
				break;
			case 3:
				SubtitleSettingsScreen.restoreFocus(coroutineScope, boxModifierScope);
				break;
			default:
				SubtitleSettingsScreen.restoreFocus(coroutineScope, boxModifierScope);
				break;
		}
		return unit;
	}

}
