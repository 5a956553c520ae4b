package app.settings;

import android.widget.FrameLayout;

import androidx.compose.ui.platform.z3_2;
import androidx.recyclerview.widget.RecyclerView;

import app.episodes.EpisodeLoadResult;
import app.font.FontSettings;
import app.settings.focus.SettingsZoneRegistry;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import kotlin.jvm.functions.Function1;

import geometry.Rect;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import lists.ImmutableItems;
import lists.PersistentItems;

import logging.Logger;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotMutableState;

import app.tasks2.CursorState;
import textfield.HandleState;
import textfield.TextFieldEffects;
import app.tasks2.TextLayoutEntry;

import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import textinput.TextInputSession;

import androidx.compose.ui.text.TextLayoutResult;
import textlayout.TextRanges;

import transforms.CoordinatesTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * One handler for four behaviours, chosen by kind, which each constructor fixes. The Object fields
 * hold different types per kind, so the casts in invoke must match the constructor that set kind;
 * a mismatch throws ClassCastException.
 */
public final class SettingsEffectHandler implements Function1 {
    public final int kind;
    public final Object registry;
    public final Object cards;
    public final Object presets;
    public final boolean enabled;
    public final Object fontSettings;
    public final Object focusState;

    /**
     * Kind 3: registry holds the activity, cards the layout, presets and fontSettings the two
     * keys, and focusState the list.
     */
    public SettingsEffectHandler(LocalDetailsActivity activity, FrameLayout layout, String primaryKey, boolean enabled,
            String secondaryKey, RecyclerView list) {
        kind = 3;
        registry = activity;
        cards = layout;
        presets = primaryKey;
        this.enabled = enabled;
        fontSettings = secondaryKey;
        focusState = list;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    SettingsZoneRegistry zoneRegistry = (SettingsZoneRegistry) registry;
                    List cardList = (List) cards;
                    ImmutableItems presetItems = (ImmutableItems) presets;
                    FontSettings font = (FontSettings) fontSettings;
                    MutableState state = (MutableState) focusState;
                    DisposableEffectScope scope = (DisposableEffectScope) o;
                    boolean enabled = this.enabled;
                    // Registration needs both enabled and a registry. The disposable is returned
                    // either way and is handed both.
                    if (enabled && zoneRegistry != null) {
                        zoneRegistry.register("settings.appearance", new AppearanceFocusRestorer(scope, cardList, presetItems, font));
                    }
                    return new RegistrationDisposable(enabled, zoneRegistry, state, 0);
                }
            case 1:
                {
                    SettingsZoneRegistry zoneRegistry = (SettingsZoneRegistry) registry;
                    ArrayList keys = (ArrayList) presets;
                    List cardList = (List) cards;
                    MutableState state = (MutableState) focusState;
                    List restoreTargets = (List) fontSettings;
                    DisposableEffectScope scope = (DisposableEffectScope) o;
                    boolean enabled = this.enabled;
                    if (enabled && zoneRegistry != null) {
                        // The zone is registered under a key taken from keys, and the same keys
                        // list is handed to the disposable.
                        zoneRegistry.register((String) kotlin.collections.r_2.U(keys),
                                new GridFocusRestorer(zoneRegistry, keys, scope, state, restoreTargets));
                    }
                    // Logged on every effect start, whether or not registration happened.
                    Logger.tree.info("[SettingsGrid] ready cards=" + cardList.size() + " columns=4 active=" + enabled
                            + " autoFocus=false scale=1 border=3dp restoreOwner=entryRegistry");
                    return new RegistrationDisposable(enabled, zoneRegistry, keys, 1);
                }
            case 2:
                {
                    CursorState state = (CursorState) registry;
                    SnapshotMutableState showCursorHandle = state.showCursorHandle;
                    z3_2 windowInfo = (z3_2) cards;
                    androidx.compose.foundation.text.selection.q1_2 manager = (androidx.compose.foundation.text.selection.q1_2) presets;
                    TextFieldValue value = (TextFieldValue) fontSettings;
                    OffsetMapping offsetMapping = (OffsetMapping) focusState;
                    // Coordinates are stored on the state and on the current layout result first,
                    // even when disabled.
                    androidx.compose.ui.layout.e0_2 coordinates = state.layoutCoordinates = (androidx.compose.ui.layout.e0_2) o;
                    TextLayoutEntry layoutResult = state.getLayoutResult();
                    if (layoutResult != null) {
                        layoutResult.innerTextFieldCoordinates = coordinates;
                    }
                    if (this.enabled) {
                        // In selection mode both selection handles are recomputed, and the cursor
                        // handle shows only when the selection is collapsed.
                        if (state.getHandleState() == HandleState.Selection) {
                            if ((Boolean) state.showFloatingToolbar.getValue() && windowInfo.a()) {
                                manager.r();
                            } else {
                                manager.o();
                            }
                            boolean startVisible = androidx.compose.foundation.text.selection.g0_2.k(manager, true);
                            state.showSelectionHandleStart.setValue(startVisible);
                            boolean endVisible = androidx.compose.foundation.text.selection.g0_2.k(manager, false);
                            state.showSelectionHandleEnd.setValue(endVisible);
                            showCursorHandle.setValue(TextRanges.isCollapsed(value.selection));
                        } else if (state.getHandleState() == HandleState.Cursor) {
                            showCursorHandle.setValue(androidx.compose.foundation.text.selection.g0_2.k(manager, true));
                        }
                        // The layout reaches the input service only with a layout result, an input
                        // session, focus, inner coordinates passing c() and decoration
                        // coordinates. Any failed check skips it silently.
                        TextFieldEffects.notifyFocusedRect(state, value, offsetMapping);
                        TextLayoutEntry currentLayout = state.getLayoutResult();
                        if (currentLayout != null) {
                            TextInputSession session = state.inputSession;
                            if (session != null && state.getHasFocus()) {
                                androidx.compose.ui.layout.e0_2 inner = currentLayout.innerTextFieldCoordinates;
                                if (inner != null && inner.c()) {
                                    androidx.compose.ui.layout.e0_2 decoration = currentLayout.decorationBoxCoordinates;
                                    if (decoration != null) {
                                        TextLayoutResult textLayout = currentLayout.value;
                                        CoordinatesTransform toRoot = new CoordinatesTransform(16, inner);
                                        Rect visibleBounds = androidx.compose.foundation.text.selection.g0_2.n(inner);
                                        Rect decorationBounds = inner.G(decoration, false);
                                        // Only the session that is still current receives the new layout.
                                        if (Intrinsics.areEqual((TextInputSession) session.textInputService.currentInputSession.get(), session)) {
                                            session.platformTextInputService.updateTextLayoutResult(value, offsetMapping, textLayout,
                                                    toRoot, visibleBounds, decorationBounds);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Episode results are posted through postUiUpdate under the tag
                    // episodes_update rather than applied here.
                    LocalDetailsActivity activity = (LocalDetailsActivity) registry;
                    FrameLayout layout = (FrameLayout) cards;
                    String primaryKey = (String) presets;
                    String secondaryKey = (String) fontSettings;
                    RecyclerView list = (RecyclerView) focusState;
                    EpisodeLoadResult result = (EpisodeLoadResult) o;
                    LocalDetailsActivity.postUiUpdate(layout, "episodes_update",
                            new EpisodesUpdateTask(activity, layout, result, primaryKey, this.enabled, secondaryKey, list));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 2: registry holds the cursor state, cards the window info, presets the selection
     * manager, fontSettings the value, and focusState the offset mapping.
     */
    public SettingsEffectHandler(CursorState state, boolean enabled, z3_2 windowInfo,
            androidx.compose.foundation.text.selection.q1_2 manager, TextFieldValue value, OffsetMapping offsetMapping) {
        kind = 2;
        registry = state;
        this.enabled = enabled;
        cards = windowInfo;
        presets = manager;
        fontSettings = value;
        focusState = offsetMapping;
    }

    /**
     * Kind 1: presets holds the zone keys and fontSettings the restore targets.
     */
    public SettingsEffectHandler(boolean enabled, SettingsZoneRegistry zoneRegistry, ArrayList keys, List cardList,
            MutableState state, List restoreTargets) {
        kind = 1;
        this.enabled = enabled;
        registry = zoneRegistry;
        presets = keys;
        cards = cardList;
        focusState = state;
        fontSettings = restoreTargets;
    }

    public SettingsEffectHandler(boolean enabled, SettingsZoneRegistry zoneRegistry, List cardList,
            PersistentItems presetItems, FontSettings font, MutableState state) {
        kind = 0;
        this.enabled = enabled;
        registry = zoneRegistry;
        cards = cardList;
        presets = presetItems;
        fontSettings = font;
        focusState = state;
    }
}
