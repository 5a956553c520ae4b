/*
 * Each case reads the current value from settingsState, builds the focus and write actions, opens
 * a dialog through AppUtils and passes the returned dialog to replaceDialog with the shared
 * dialogs array. The size, position and background cases build labels from a value list in the
 * same order. They then hand that list to DispatchFunction with the write action, so the label at
 * index i stands for the value at index i. The two color cases use showSubtitleDialog with the
 * current and default color instead. Every case returns y0_2.a.
 */
package app.settings5;

import android.content.Context;

import app.db.query.DispatchFunction;
import app.di2.AppUtils;
import app.remote.SubtitlePrefs;
import app.subtitle2.SubtitleAppearanceSettings;
import app.subtitle2.SubtitleBackground;
import app.subtitle2.SubtitleColor;
import app.subtitle2.SubtitleEdge;

import app.media.internal.k2_2;
import app.media.internal.z4_2;

import com.garretec.tv.R;

import java.util.ArrayList;
import java.util.Iterator;

import zi.y0_2;

/**
 * Opens one subtitle appearance dialog chosen by kind: 0 size, 1 position, 2 text color, 3 outline
 * color, anything else background. Each case builds its focus and write actions with the matching
 * PelroBexAction and SettingsWriteAction kind numbers.
 */
public final class SubtitleSettingsAction implements tj.a_2 {
    public final int kind;
    public final Context context;
    public final z4_2 settingsState;
    public final w1.d0_2 styleState;
    public final vm.f0_2 scope;
    public final SubtitlePrefs settingsStore;
    /**
     * Shared array handed to replaceDialog together with each newly opened dialog.
     */
    public final androidx.appcompat.app.r_2[] dialogs;

    public SubtitleSettingsAction(Context context, k2_2 settingsState, w1.d0_2 styleState, vm.f0_2 scope, SubtitlePrefs settingsStore, androidx.appcompat.app.r_2[] dialogs, int kind) {
        this.kind = kind;
        this.context = context;
        this.settingsState = settingsState;
        this.styleState = styleState;
        this.scope = scope;
        this.settingsStore = settingsStore;
        this.dialogs = dialogs;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                // Read when the action runs, so the dialog preselects the value current at click
                // time.
                float currentSize = ((SubtitleAppearanceSettings) this.settingsState.getValue()).size;
                PelroBexAction sizeFocusAction = new PelroBexAction(this.styleState, this.scope, 4);
                SettingsWriteAction sizeWriteAction = new SettingsWriteAction(this.settingsStore, 4);
                Context context = this.context;
                // The progression from 10 to 40 with step 1 gives 31 entries; dividing by 20
                // yields sizes 0.5 to 2.0 in steps of 0.05, for example 10 → 0.5, 20 → 1.0 and 40
                // → 2.0.
                ak.g_2 sizeRange = new ak.i_2(10, 40, 1);
                ArrayList sizes = new ArrayList<>(kotlin.collections.t_2.A(sizeRange, 10));
                Iterator sizeRangeIterator = sizeRange.iterator();
                while (((ak.h_2) sizeRangeIterator).B) {
                    sizes.add(Float.valueOf(((ak.h_2) sizeRangeIterator).nextInt() / 20.0f));
                }
                ArrayList sizeLabels = new ArrayList<>(kotlin.collections.t_2.A(sizes, 10));
                Iterator sizeIterator = ((ArrayList) sizes).iterator();
                while (sizeIterator.hasNext()) {
                    float size = ((Number) sizeIterator.next()).floatValue();
                    int sizePercent = wj.b_2.X(100 * size);
                    String sizeSuffix = "";
                    // Only size 1.0, which 20/20 produces exactly, gets the default suffix after
                    // its percentage.
                    if (size == 1.0f) {
                        sizeSuffix = context.getString(R.string.subtitle_settings_default_suffix);
                    }
                    sizeLabels.add(sizePercent + "%" + sizeSuffix);
                }
                // Linear search for the index whose size equals currentSize exactly; a stored size
                // outside the list, such as 0.52, matches nothing.
                Iterator selectedIterator = sizes.iterator();
                int selectedSize = 0;
                while (true) {
                    if (!selectedIterator.hasNext()) {
                        selectedSize = -1;
                        break;
                    }
                    if (((Number) selectedIterator.next()).floatValue() == currentSize) {
                        break;
                    }
                    selectedSize++;
                }
                // A miss leaves -1, which falls back to index 0, the 0.5 size.
                if (selectedSize < 0) {
                    selectedSize = 0;
                }
                // DispatchFunction receives the write action and the same sizes list the labels
                // came from.
                SubtitleSettingsKt.replaceDialog(this.dialogs, AppUtils.showSingleChoiceDialog(context, R.string.subtitle_settings_size, sizeLabels, selectedSize, sizeFocusAction, new DispatchFunction(26, sizeWriteAction, sizes)));
                return y0_2.a;
            case 1:
                float currentPosition = ((SubtitleAppearanceSettings) this.settingsState.getValue()).position;
                PelroBexAction positionFocusAction = new PelroBexAction(this.styleState, this.scope, 3);
                SettingsWriteAction positionWriteAction = new SettingsWriteAction(this.settingsStore, 3);
                Context context2 = this.context;
                // 0 to 30 with step 1 gives 31 whole-number positions stored as Float, so
                // positions[i] equals i.
                ak.g_2 positionRange = new ak.i_2(0, 30, 1);
                ArrayList positions = new ArrayList<>(kotlin.collections.t_2.A(positionRange, 10));
                Iterator positionRangeIterator = positionRange.iterator();
                while (((ak.h_2) positionRangeIterator).B) {
                    positions.add(Float.valueOf(((ak.h_2) positionRangeIterator).nextInt()));
                }
                ArrayList positionLabels = new ArrayList<>(kotlin.collections.t_2.A(positions, 10));
                Iterator positionIterator = ((ArrayList) positions).iterator();
                while (positionIterator.hasNext()) {
                    float position = ((Number) positionIterator.next()).floatValue();
                    int positionPercent = wj.b_2.X(position);
                    String positionSuffix = "";
                    // Position 0 is the one marked as default.
                    if (position == 0.0f) {
                        positionSuffix = context2.getString(R.string.subtitle_settings_default_suffix);
                    }
                    positionLabels.add(positionPercent + "%" + positionSuffix);
                }
                // The preselected index is wj.b_2.X(currentPosition) passed with bounds 0 and 30.
                // Because positions[i] equals i, the position value serves as its own index; for
                // example, 12.0 selects the label for 12.
                SubtitleSettingsKt.replaceDialog(this.dialogs, AppUtils.showSingleChoiceDialog(context2, R.string.subtitle_settings_position, positionLabels, androidx.media3.session.legacy.n_2.i(wj.b_2.X(currentPosition), 0, 30), positionFocusAction, new DispatchFunction(27, positionWriteAction, positions)));
                return y0_2.a;
            case 2:
                SubtitleColor currentTextColor = ((SubtitleAppearanceSettings) this.settingsState.getValue()).textColor;
                // White is passed as the default text color; the focus and write actions both use
                // kind 1.
                SubtitleColor defaultTextColor = SubtitleColor.WHITE;
                SubtitleBackground textColorDefaultBackground = SubtitleBackground.TRANSPARENT;
                SubtitleEdge textColorDefaultEdge = SubtitleEdge.SIMPLE;
                PelroBexAction textColorFocusAction = new PelroBexAction(this.styleState, this.scope, 1);
                SettingsWriteAction textColorWriteAction = new SettingsWriteAction(this.settingsStore, 1);
                SubtitleSettingsKt.replaceDialog(this.dialogs, AppUtils.showSubtitleDialog(this.context, R.string.subtitle_settings_text_color, currentTextColor, defaultTextColor, textColorFocusAction, textColorWriteAction));
                return y0_2.a;
            case 3:
                SubtitleColor currentOutlineColor = ((SubtitleAppearanceSettings) this.settingsState.getValue()).outlineColor;
                // Black is passed as the default outline color; both actions use kind 2.
                SubtitleColor defaultOutlineColor = SubtitleColor.BLACK;
                SubtitleBackground outlineDefaultBackground = SubtitleBackground.TRANSPARENT;
                SubtitleEdge outlineDefaultEdge = SubtitleEdge.SIMPLE;
                PelroBexAction outlineFocusAction = new PelroBexAction(this.styleState, this.scope, 2);
                SettingsWriteAction outlineWriteAction = new SettingsWriteAction(this.settingsStore, 2);
                SubtitleSettingsKt.replaceDialog(this.dialogs, AppUtils.showSubtitleDialog(this.context, R.string.subtitle_settings_outline_color, currentOutlineColor, defaultOutlineColor, outlineFocusAction, outlineWriteAction));
                return y0_2.a;
            default:
                SubtitleBackground currentBackground = ((SubtitleAppearanceSettings) this.settingsState.getValue()).background;
                // Background uses kind 0 for both actions, and its options are the
                // SubtitleBackground entries in enum order.
                PelroBexAction backgroundFocusAction = new PelroBexAction(this.styleState, this.scope, 0);
                SettingsWriteAction backgroundWriteAction = new SettingsWriteAction(this.settingsStore, 0);
                Context context3 = this.context;
                ij.b_2 backgrounds = SubtitleBackground.ENTRIES;
                ArrayList backgroundLabels = new ArrayList<>(kotlin.collections.t_2.A(backgrounds, 10));
                Iterator backgroundIterator = ((Iterable) backgrounds).iterator();
                while (backgroundIterator.hasNext()) {
                    SubtitleBackground background = (SubtitleBackground) backgroundIterator.next();
                    // Each label is the string resource picked by ho.g_2.u for that background,
                    // with the default suffix added only for TRANSPARENT.
                    String backgroundName = context3.getString(ho.g_2.u(background));
                    String backgroundSuffix = "";
                    if (background == SubtitleBackground.TRANSPARENT) {
                        backgroundSuffix = context3.getString(R.string.subtitle_settings_default_suffix);
                    }
                    backgroundLabels.add(backgroundName + backgroundSuffix);
                }
                // Unlike the size case, the indexOf result is passed as is, so a null
                // currentBackground would send -1 to the dialog.
                SubtitleSettingsKt.replaceDialog(this.dialogs, AppUtils.showSingleChoiceDialog(context3, R.string.subtitle_settings_background, backgroundLabels, backgrounds.indexOf(currentBackground), backgroundFocusAction, new DispatchFunction(24, backgroundWriteAction, backgrounds)));
                return y0_2.a;
        }
    }
}
