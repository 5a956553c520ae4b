/*
 * Applies per-item focus rules inside a Compose focusProperties block. It enables or disables
 * focus for one list item and points each of its four directional moves at a target that
 * SettingsScreenKt.resolveTarget works out from the item list, the item's index and one offset
 * from a Targets value.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusProperties;
import kotlin.jvm.functions.Function1;
import settings.ui2.Targets;

import java.util.List;

public final class FocusPropertiesApplier implements Function1 {
	public final boolean enabled;
	public final Targets focusInfo;
	/**
	 * Position of this item within items; every resolveTarget call is made relative to it.
	 */
	public final int index;
	public final List items;

	public FocusPropertiesApplier(boolean enabled, Targets targets, int index, List list) {
		this.enabled = enabled;
		this.focusInfo = targets;
		this.index = index;
		this.items = list;
	}

	@Override
	public final Object invoke(Object obj) {
		FocusProperties focusPropertiesScope = (FocusProperties) obj;
		Intrinsics.checkNotNullParameter(focusPropertiesScope, "$this$focusProperties");
		// With enabled false, the item is skipped by focus movement even though its targets are
		// still set.
		focusPropertiesScope.setCanFocus(this.enabled);
		Targets targets = this.focusInfo;
		int up = targets.up;
		List list = this.items;
		int currentIndex = this.index;
		focusPropertiesScope.setUp(SettingsScreenKt.resolveTarget(list, currentIndex, up));
		focusPropertiesScope.setDown(SettingsScreenKt.resolveTarget(list, currentIndex, targets.down));
		// start always maps to left and end to right, whatever the layout direction.
		focusPropertiesScope.setLeft(SettingsScreenKt.resolveTarget(list, currentIndex, targets.start));
		focusPropertiesScope.setRight(SettingsScreenKt.resolveTarget(list, currentIndex, targets.end));
		return Unit.INSTANCE;
	}
}
