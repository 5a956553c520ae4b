/*
 * Library code that stood in SettingsEffectHandler (kind 2 of invoke and its constructor), moved here whole
 * (NOTES item 14): Compose foundation text's cursor handle visibility effect (the text field selection
 * manager's cursor, shown while the window has focus). No project file constructs SettingsEffectHandler with
 * kind 2, and in the build the library runs its own classes. Kept out of the build (build/excluded.txt) as a copy.
 */
package app.settings;

import androidx.compose.ui.platform.z3_2;
import geometry.Rect;
import kotlin.jvm.internal.Intrinsics;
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

            case 2:
                {
                    // The constructor at 522 stores the text state in registry, the window info in
                    // cards, the manager in presets, the field value in fontSettings and the
                    // offset mapping in focusState, and these casts read them back under the same
                    // field names.
                    CursorState state = (CursorState) registry;
                    SnapshotMutableState showCursorHandle = state.showCursorHandle;
                    z3_2 windowInfo = (z3_2) cards;
                    androidx.compose.foundation.text.selection.q1_2 manager = (androidx.compose.foundation.text.selection.q1_2) presets;
                    TextFieldValue value = (TextFieldValue) fontSettings;
                    OffsetMapping offsetMapping = (OffsetMapping) focusState;
                    // The invoke argument is the new coordinates: they go onto the state first, so
                    // every later read in this branch sees them, and onto the current layout entry
                    // when there is one.
                    androidx.compose.ui.layout.e0_2 coordinates = state.layoutCoordinates = (androidx.compose.ui.layout.e0_2) o;
                    TextLayoutEntry layoutResult = state.getLayoutResult();
                    if (layoutResult != null) {
                        layoutResult.innerTextFieldCoordinates = coordinates;
                    }
                    // With enabled false only the coordinates are recorded; the handle flags and
                    // the input session keep what they had.
                    if (this.enabled) {
                        if (state.getHandleState() == HandleState.Selection) {
                            // In selection mode the branch depends on the toolbar flag together
                            // with the window check, and either way both selection handle flags
                            // are then recomputed, start before end.
                            if ((Boolean) state.showFloatingToolbar.getValue() && windowInfo.a()) {
                                manager.r();
                            } else {
                                manager.o();
                            }
                            boolean startVisible = androidx.compose.foundation.text.selection.g0_2.k(manager, true);
                            state.showSelectionHandleStart.setValue(startVisible);
                            boolean endVisible = androidx.compose.foundation.text.selection.g0_2.k(manager, false);
                            state.showSelectionHandleEnd.setValue(endVisible);
                            // The cursor handle shows in selection mode only for a collapsed
                            // selection, for example start 4 and end 4, but not 4 to 7.
                            showCursorHandle.setValue(TextRanges.isCollapsed(value.selection));
                        } else if (state.getHandleState() == HandleState.Cursor) {
                            // In cursor mode the cursor flag takes the same check as the start
                            // handle; in any other handle state all three flags stay unchanged.
                            showCursorHandle.setValue(androidx.compose.foundation.text.selection.g0_2.k(manager, true));
                        }
                        // The focused rectangle is reported on every enabled run, whatever the
                        // handle state.
                        TextFieldEffects.notifyFocusedRect(state, value, offsetMapping);
                        TextLayoutEntry currentLayout = state.getLayoutResult();
                        if (currentLayout != null) {
                            TextInputSession session = state.inputSession;
                            // The layout reaches the platform input only when a session exists,
                            // the field has focus, both coordinate sets are present and the inner
                            // ones pass their check; any missing piece skips the update without an
                            // error.
                            if (session != null && state.getHasFocus()) {
                                androidx.compose.ui.layout.e0_2 inner = currentLayout.innerTextFieldCoordinates;
                                if (inner != null && inner.c()) {
                                    androidx.compose.ui.layout.e0_2 decoration = currentLayout.decorationBoxCoordinates;
                                    if (decoration != null) {
                                        TextLayoutResult textLayout = currentLayout.value;
                                        // The transform, the visible bounds and the decoration
                                        // bounds are all taken from the inner coordinates, so the
                                        // three values share one source.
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
                    // The branch always returns Unit, with or without an update.
                    return Unit.INSTANCE;
                }

    public SettingsEffectHandler(CursorState state, boolean enabled, z3_2 windowInfo,
            androidx.compose.foundation.text.selection.q1_2 manager, TextFieldValue value, OffsetMapping offsetMapping) {
        // Kind 2 selects the branch at 468, and the shared fields hold these types only under this
        // kind, so reading them under another kind would fail the casts.
        kind = 2;
        registry = state;
        this.enabled = enabled;
        cards = windowInfo;
        presets = manager;
        fontSettings = value;
        focusState = offsetMapping;
    }
