/*
 * Opens one subtitle appearance dialog per kind: text size, vertical position, text color, outline
 * color, or background for any other kind. Each branch reads the current value from the held
 * settings State. It pairs a SettingsRefreshAction for restoring focus with a
 * SettingsChangeHandler over the appearance store, builds the choices and the preselected index,
 * and passes the dialog from AppUtils to SubtitleSettingsScreen.swapDialog with the shared panels
 * array. Refresh and change kinds are matched per branch: size 4, position 3, text color 1,
 * outline 2, background 0.
 */
package app.settings;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.ui.util.AppUtils;
import kotlin.enums.EnumEntries;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.math.MathKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import androidx.compose.runtime.State;
import app.nav.SubtitleAppearanceSettings;
import app.nav.SubtitleBackground;
import app.nav.SubtitleColor;
import app.nav.SubtitleShadow;
import app.nav.SwitchLambda;
import app.media.sync.SubtitleAppearanceStore;
import labels.SubtitleLabels;

import java.util.ArrayList;
import java.util.Iterator;

/** Subtitle appearance settings dialogs. */
public final class SubtitleSettingsBuilder implements Function0 {
	public final int kind;
	public final Context context;
	public final State state;
	public final FocusRequester focusController;
	public final CoroutineScope navigator;
	public final SubtitleAppearanceStore scope;
	/**
	 * The same array goes to every swapDialog call, whichever kind is opened.
	 */
	public final androidx.appcompat.app.AlertDialog[] panels;

	public SubtitleSettingsBuilder(Context context, State booleanState, FocusRequester boxModifierScope, CoroutineScope coroutineScope, SubtitleAppearanceStore subtitleAppearanceStore, androidx.appcompat.app.AlertDialog[] panels, int kind) {
		this.kind = kind;
		this.context = context;
		this.state = booleanState;
		this.focusController = boxModifierScope;
		this.navigator = coroutineScope;
		this.scope = subtitleAppearanceStore;
		this.panels = panels;
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		androidx.appcompat.app.AlertDialog[] panels = this.panels;
		SubtitleAppearanceStore subtitleAppearanceStore = this.scope;
		FocusRequester boxModifierScope = this.focusController;
		CoroutineScope coroutineScope = this.navigator;
		State state = this.state;

		switch (this.kind) {
			case 0: {
				float scale = ((SubtitleAppearanceSettings) state.getValue()).fontScale;
				SettingsRefreshAction settingsRefreshAction = new SettingsRefreshAction(boxModifierScope, coroutineScope, 4);
				SettingsChangeHandler settingsChangeHandler = new SettingsChangeHandler(subtitleAppearanceStore, 4);
				Context context = this.context;
				Intrinsics.checkNotNullParameter(context, "context");
				// 10 to 40 inclusive gives 31 steps; dividing by 20 yields scales from 0.5 to 2.0
				// in steps of 0.05.
				IntProgression range = new IntRange(10, 40);
				ArrayList scales = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
				Iterator rangeIterator = range.iterator();
				while (true) {
					IntIterator intIterator = (IntIterator) rangeIterator;
					if (!intIterator.hasNext()) {
						break;
					}
					scales.add(Float.valueOf(intIterator.nextInt() / 20.0f));
				}
				ArrayList labels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(scales, 10));
				Iterator scaleIterator = scales.iterator();
				while (scaleIterator.hasNext()) {
					Number number = (Number) scaleIterator.next();
					float floatValue = number.floatValue();
					// Each label is the scale as a rounded percentage: 0.55 gives 55%, and 1.0
					// gives 100% plus the default suffix.
					int roundToInt = MathKt.roundToInt(floatValue * 100);
					// 20/20f is exactly 1.0f, so the exact comparison marks exactly one entry as
					// the default.
					String string = floatValue == 1.0f ? context.getString(com.garretec.tv.R.string.subtitle_settings_default_suffix) : "";
					Intrinsics.checkNotNull(string);
					labels.add(roundToInt + "%" + string);
				}
				Iterator searchIterator = scales.iterator();
				// Linear search by exact float equality: a stored scale off the grid, such as
				// 1.03, ends with -1, and the dialog then preselects index 0 (50%).
				int selectedIndex = 0;
				while (true) {
					if (!searchIterator.hasNext()) {
						selectedIndex = -1;
						break;
					}
					if (((Number) searchIterator.next()).floatValue() == scale) {
						break;
					}
					selectedIndex++;
				}
				// SwitchLambda receives the same scales list the labels came from, so a chosen
				// index lines up with its scale.
				SubtitleSettingsScreen.swapDialog(panels, AppUtils.showSingleChoiceDialog(context, com.garretec.tv.R.string.subtitle_settings_size, labels, selectedIndex < 0 ? 0 : selectedIndex, settingsRefreshAction, new SwitchLambda(0, settingsChangeHandler, scales)));
				return unit;
			}
			case 1: {
				float offset = ((SubtitleAppearanceSettings) state.getValue()).verticalOffsetPercent;
				SettingsRefreshAction settingsRefreshAction = new SettingsRefreshAction(boxModifierScope, coroutineScope, 3);
				SettingsChangeHandler settingsChangeHandler = new SettingsChangeHandler(subtitleAppearanceStore, 3);
				Context context = this.context;
				Intrinsics.checkNotNullParameter(context, "context");
				// 0 to 30 inclusive gives 31 offsets, 0f to 30f, one for each percent.
				IntProgression range = new IntRange(0, 30);
				ArrayList offsets = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
				Iterator rangeIterator = range.iterator();
				while (true) {
					IntIterator intIterator = (IntIterator) rangeIterator;
					if (!intIterator.hasNext()) {
						break;
					}
					offsets.add(Float.valueOf(intIterator.nextInt()));
				}
				ArrayList labels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(offsets, 10));
				Iterator offsetIterator = offsets.iterator();
				while (offsetIterator.hasNext()) {
					Number number = (Number) offsetIterator.next();
					float floatValue = number.floatValue();
					int roundToInt = MathKt.roundToInt(floatValue);
					// Only the 0% entry carries the default suffix.
					String string = floatValue == 0.0f ? context.getString(com.garretec.tv.R.string.subtitle_settings_default_suffix) : "";
					Intrinsics.checkNotNull(string);
					labels.add(roundToInt + "%" + string);
				}
				// The list starts at 0 and steps by 1, so the index equals the rounded offset:
				// 12.6 gives 13, 45 is clamped to 30 and -3 to 0.
				int selectedIndex = RangesKt.coerceIn(MathKt.roundToInt(offset), 0, 30);
				// The offsets list is handed over so that a chosen index maps back to its value.
				SwitchLambda switchLambda = new SwitchLambda(0, settingsChangeHandler, offsets);
				SubtitleSettingsScreen.swapDialog(panels, AppUtils.showSingleChoiceDialog(context, com.garretec.tv.R.string.subtitle_settings_position, labels, selectedIndex, settingsRefreshAction, switchLambda));
				return unit;
			}
			case 2: {
				SubtitleColor textColor = ((SubtitleAppearanceSettings) state.getValue()).textColor;
				// White goes to the dialog as the default color, alongside the current text color.
				SubtitleColor defaultColor = SubtitleColor.WHITE;
				SubtitleBackground defaultBackground = SubtitleBackground.TRANSPARENT;
				SubtitleShadow defaultShadow = SubtitleShadow.SIMPLE;
				SettingsRefreshAction settingsRefreshAction = new SettingsRefreshAction(boxModifierScope, coroutineScope, 1);
				SettingsChangeHandler settingsChangeHandler = new SettingsChangeHandler(subtitleAppearanceStore, 1);
				SubtitleSettingsScreen.swapDialog(panels, AppUtils.showSubtitleDialog(this.context, com.garretec.tv.R.string.subtitle_settings_text_color, textColor, defaultColor, settingsRefreshAction, settingsChangeHandler));
				return unit;
			}
			case 3: {
				SubtitleColor outlineColor = ((SubtitleAppearanceSettings) state.getValue()).outlineColor;
				// Black is the default passed for the outline, unlike white for the text.
				SubtitleColor defaultColor = SubtitleColor.BLACK;
				SubtitleBackground defaultBackground = SubtitleBackground.TRANSPARENT;
				SubtitleShadow defaultShadow = SubtitleShadow.SIMPLE;
				SettingsRefreshAction settingsRefreshAction = new SettingsRefreshAction(boxModifierScope, coroutineScope, 2);
				SettingsChangeHandler settingsChangeHandler = new SettingsChangeHandler(subtitleAppearanceStore, 2);
				SubtitleSettingsScreen.swapDialog(panels, AppUtils.showSubtitleDialog(this.context, com.garretec.tv.R.string.subtitle_settings_outline_color, outlineColor, defaultColor, settingsRefreshAction, settingsChangeHandler));
				return unit;
			}
			default: {
				SubtitleBackground background = ((SubtitleAppearanceSettings) state.getValue()).background;
				SettingsRefreshAction settingsRefreshAction = new SettingsRefreshAction(boxModifierScope, coroutineScope, 0);
				SettingsChangeHandler settingsChangeHandler = new SettingsChangeHandler(subtitleAppearanceStore, 0);
				Context context = this.context;
				Intrinsics.checkNotNullParameter(context, "context");
				Intrinsics.checkNotNullParameter(background, "current");
				// The entries list every constant in declaration order, so label i and entry i
				// always refer to the same background.
				EnumEntries subtitleBackgroundEntries = SubtitleBackground.ENTRIES;
				ArrayList labels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(subtitleBackgroundEntries, 10));
				Iterator entryIterator = subtitleBackgroundEntries.iterator();
				while (entryIterator.hasNext()) {
					SubtitleBackground subtitleBackground = (SubtitleBackground) entryIterator.next();
					// Only TRANSPARENT gets the default suffix.
					labels.add(context.getString(SubtitleLabels.labelRes(subtitleBackground)) + (subtitleBackground == SubtitleBackground.TRANSPARENT ? context.getString(com.garretec.tv.R.string.subtitle_settings_default_suffix) : ""));
				}
				SwitchLambda dispatchLambda = new SwitchLambda(0, settingsChangeHandler, subtitleBackgroundEntries);
				// The background was checked non-null and is one of the enum's own constants, so
				// indexOf always finds it.
				int indexOf = subtitleBackgroundEntries.indexOf(background);
				SubtitleSettingsScreen.swapDialog(panels, AppUtils.showSingleChoiceDialog(context, com.garretec.tv.R.string.subtitle_settings_background, labels, indexOf, settingsRefreshAction, dispatchLambda));
				return unit;
			}
		}
	}

}
