package app.auth2;

import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.p1_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.a1_2;

import annotations3.ComposableLambdaFactory;
import app.common.TaggedFocusCallback;
import app.compose.checks.Preconditions;
import app.compose.draw.DrawModifiers;
import app.compose.focus.BoxModifierScope;
import app.compose.focus.LayoutModifiers;
import app.compose.graphics.BitmapBrush;
import app.compose.graphics.ColorValues;
import app.compose.graphics.PointHolder;
import app.compose.graphics.SyncPolicy;
import app.compose.modifier.ComposeModifierKt;
import app.compose.node.ComposeEntity;
import app.compose.node.ComposeLayoutNodeSetter;
import app.compose.node.ComposeNode;
import app.compose.node.ComposeSetter;
import app.compose.node.NodeSetters;
import app.compose.pipeline.ContentLambda;
import kotlinx.coroutines.flow.FlowCollector;
import app.compose.resources.SegmentHeader;
import app.compose.runtime.BooleanState;
import app.compose.runtime.ComposeState;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposerDefaults;
import app.compose.runtime.ComposerEmptyMarker;
import androidx.compose.runtime.ComposerImpl;
import app.compose.runtime.CompositionLocalMap;
import app.compose.runtime.EffectHandler;
import app.compose.runtime.LiveValueState;
import androidx.compose.runtime.ScopeUpdateScope;
import app.compose.shape.Dimension;
import app.compose.shape.DimensionFactory;
import app.compose.text.FontFamilies;
import app.compose.text.PrefixColors;
import app.compose.text.style.TextAlignment;
import androidx.compose.ui.Alignment;
import app.compose.ui.Modifier2;
import app.compose.ui.ModifierCompanion;
import app.compose.ui.VerticalAlignment;
import app.compose.widget.ButtonColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lang.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import app.settings.SuspendTaskLambda2;
import app.state.EventChannel;
import app.state.FlowSource;
import app.theme2.TextComponents;
import app.util.AppUtils;

import com.garretec.tv.R;

import input.BoolHashHelper;

import kotlin.text.StringsKt;

/**
 * Composables for the cloud sign-in QR dialog: action buttons, the QR panel, the status row and
 * the full dialog body. The colours and corner shape are built once at class load and shared by
 * all of them.
 */
public abstract class CloudAuthComposablesKt {
    public static final long colorBrandBlue;
    public static final long colorBorder;
    public static final long colorText;
    public static final long colorWarning;
    public static final long colorAmber;

    public static final Dimension cornerShape;

    static {
        colorBrandBlue = PointHolder.color(4279242772L);
        colorBorder = PointHolder.color(4280033321L);
        colorText = PointHolder.color(4290100685L);
        colorWarning = PointHolder.color(4283385573L);
        colorAmber = PointHolder.color(4294953600L);
        cornerShape = DimensionFactory.rounded(20);
    }

    /**
     * Primary buttons use colorWarning for the container, secondary buttons use colorBorder. The
     * border widens to 3 and turns white only when the button is focused and enabled.
     */
    public static final void RefreshActionButton(String label, boolean primary, Function0 onClick, Modifier2 modifier,
            boolean enabled, Composer parentComposer, int changed, int defaults) {
        ComposerImpl composer = parentComposer.startRestartGroup(-2115495310);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changedInstance(onClick) ? 256 : 128)
                | (composer.changed(modifier) ? 2048 : 1024);
        // Bit 0x10 of defaults means enabled was omitted. Its slot is then forced to 0x6000
        // (static) and its value to true, whatever argument was passed.
        int enabledDefault = defaults & 0x10;
        int flags;
        if (enabledDefault != 0) {
            flags = dirty | 0x6000;
        } else {
            flags = dirty | (composer.changedBoolean(enabled) ? 16384 : 8192);
        }
        // Execution is skipped only when bit 0 is clear and every slot tested by 0x2493 has its
        // "same" bit set. primary is never compared here. The 48 that both callers pass marks its
        // slot (bits 4–6) static, which sets bit 4; without it this button would never skip.
        if (composer.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            // The interaction source is remembered once, so the focus state read from it survives
            // recomposition.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.EMPTY) {
                remembered = new FlowSource();
                composer.updateRememberedValue(remembered);
            }
            EventChannel interactionSource = (EventChannel) remembered;
            LiveValueState focusedState = FlowCollector.collectIsFocusedAsState(interactionSource, composer, 6);
            Dimension shape = DimensionFactory.rounded(14);
            long white = ColorValues.WHITE;
            ButtonColors colors = new ButtonColors(primary ? PointHolder.color(4283385573L) : colorBorder, white,
                    PointHolder.color(!primary ? 4282206040L : 4283385573L), white, PointHolder.color(4280429109L),
                    PointHolder.color(4286482843L));
            // Focused buttons get a thicker white border.
            kotlin.reflect.c0_2.a(onClick,
                    DrawModifiers.border(u1_2.d(u1_2.k(modifier, 260), 60),
                    ((Boolean) focusedState.getValue()).booleanValue() && enabled ? 3.0F : 1.0F,
                    ((Boolean) focusedState.getValue()).booleanValue() && enabled ? white
                    : primary && enabled ? ColorValues.withAlpha(colorWarning, 0.5F) : PointHolder.color(4282798179L),
                    shape), enabled, shape, colors, interactionSource,
                    ComposableLambdaFactory.rememberComposableLambda(-278244480, new InfoRowLambda(label, 0), composer),
                    composer, 0xe & flags >> 6 | 0xd80000 | flags >> 3 & 0x1c00, 4);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope reruns this function with the same arguments and masks when it is
        // invalidated.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RefreshActionButtonLambda(label, primary, onClick, modifier, enabled, changed, defaults);
        }
    }

    /**
     * Draws a QR box of qrSize with a validity line and a countdown below it. remainingSeconds is
     * shown only while active.
     */
    public static final void QrCodePanel(String description, Bitmap bitmap, float qrSize, AuthStatus phase,
            boolean active, int remainingSeconds, boolean expiringSoon, Composer parentComposer, int changed) {
        ComposerImpl composer = parentComposer.startRestartGroup(484724772);
        int dirty = changed | (composer.changed(description) ? 4 : 2) | (composer.changedInstance(bitmap) ? 32 : 16)
                | (composer.changedFloat(qrSize) ? 256 : 128)
                | (composer.changedInt(phase.ordinal()) ? 2048 : 1024)
                | (composer.changedBoolean(active) ? 16384 : 8192)
                | (composer.changedInt(remainingSeconds) ? 131072 : 65536)
                | (composer.changedBoolean(expiringSoon) ? 1048576 : 524288);
        // The skip rule covers all seven slots. 0x92493 tests bit 0 plus the "same" bit of each
        // slot, and 599186 (0x92492) is the all-unchanged pattern.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier2 panel = DrawModifiers.background(u1_2.b(u1_2.k(base, 40 + qrSize), 1.0F), colorBorder,
                    cornerShape);
            float padding = 20;
            Modifier2 padded = androidx.compose.foundation.layout.l_2.j(panel, padding);
            androidx.compose.foundation.layout.e_2 centered = androidx.compose.foundation.layout.j_2.e;
            androidx.compose.foundation.layout.d0_2 columnPolicy = androidx.compose.foundation.layout.b0_2.a(centered,
                    Alignment.CENTER_HORIZONTALLY, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 columnModifier = ComposeModifierKt.materialize(composer, padded);
            ComposeNode.COMPANION.getClass();
            ComposeEntity constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeLayoutNodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeState.update(composer, columnPolicy, setMeasurePolicy);
            ComposeLayoutNodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            ComposeState.update(composer, localMap, setLocalMap);
            Integer boxedHash = keyHash;
            ComposeLayoutNodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            ComposeState.setCompositeKeyHash(composer, boxedHash, setKeyHash);
            ComposeSetter nodeHook = NodeSetters.NODE_HOOK;
            ComposeState.applyNodeHook(composer, nodeHook);
            ComposeLayoutNodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeState.update(composer, columnModifier, setModifier);
            // The box is white while active, which is why the message text below switches to
            // black.
            Modifier2 qrBox = DrawModifiers.background(u1_2.g(base, qrSize), active ? ColorValues.WHITE : colorBrandBlue,
                    DimensionFactory.rounded(8));
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.s_2.d(Alignment.CENTER, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocalMap = composer.currentCompositionLocalMap();
            Modifier2 boxModifier = ComposeModifierKt.materialize(composer, qrBox);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeState.update(composer, boxPolicy, setMeasurePolicy);
            ComposeState.update(composer, boxLocalMap, setLocalMap);
            HashCombiner.updateKeyHashAndHook(boxKeyHash, composer, setKeyHash, composer, nodeHook);
            ComposeState.update(composer, boxModifier, setModifier);
            long textColor = colorText;
            // The bitmap is drawn only when the panel is active and the bitmap is non-null. An
            // inactive panel or a missing bitmap shows a phase message instead.
            if (active && bitmap != null) {
                composer.startReplaceGroup(-579074121);
                DrawModifiers.image(new BitmapBrush(bitmap), description,
                        androidx.compose.foundation.layout.l_2.j(u1_2.c, 12), null, composer,
                        dirty << 3 & 0x70 | 0x180, 248);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-578945905);
                int ordinal = phase.ordinal();
                // The message is chosen by AuthStatus ordinal. Ordinals 0, 3, 4 and 5 have their
                // own strings, and every other ordinal shows the rendering text. Reordering the
                // enum constants therefore changes which text appears; AuthStatusRow depends on
                // the same ordinals.
                String message = SegmentHeader.stringResource(ordinal != 0
                        ? ordinal != 3
                        ? ordinal != 4
                        ? ordinal != 5 ? R.string.pan123_qr_rendering : R.string.cloud_auth_qr_failed_short
                        : R.string.cloud_auth_qr_expired_short : R.string.cloud_auth_qr_success_short
                        : R.string.pan123_qr_loading, composer);
                long messageColor = active ? ColorValues.BLACK : textColor;
                long fontSize = AppUtils.packInt(20);
                long lineHeight = AppUtils.packInt(28);
                TextComponents.text(message, androidx.compose.foundation.layout.l_2.j(base, padding), messageColor,
                        fontSize, null, null, 0L, new TextAlignment(3), lineHeight, 0, false, 0, 0, null, null,
                        composer, 3120, 6, 129520);
                composer.end(false);
            }
            // This closes the box node. The row and the column opened above are closed by the two
            // end(true) calls at the bottom, and the nesting must stay balanced.
            composer.end(true);
            Modifier2 rowModifier = u1_2.e(u1_2.c(base, 1.0F), 56, Float.NaN);
            p1_2 rowPolicy = n1_2.a(centered, Alignment.CENTER_VERTICALLY, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier2 rowMaterialized = ComposeModifierKt.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeState.update(composer, rowPolicy, setMeasurePolicy);
            ComposeState.update(composer, rowLocalMap, setLocalMap);
            HashCombiner.updateKeyHashAndHook(rowKeyHash, composer, setKeyHash, composer, nodeHook);
            ComposeState.update(composer, rowMaterialized, setModifier);
            String validity = SegmentHeader.stringResource(
                    expiringSoon ? R.string.cloud_auth_expiring_soon : R.string.cloud_auth_validity, composer);
            long amber = colorAmber;
            long validityColor = expiringSoon ? amber : textColor;
            TextComponents.text(validity, null, validityColor, AppUtils.packInt(16), null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 131058);
            String countdown;
            if (active) {
                composer.startReplaceGroup(-596941109);
                countdown = SegmentHeader.stringResourceFormatted(R.string.cloud_auth_countdown,
                        new Object[]{remainingSeconds / 60, remainingSeconds % 60}, composer);
                composer.end(false);
            } else {
                // The empty group keeps both branches shaped alike, with one replace group each.
                composer.startReplaceGroup(-1325216941);
                composer.end(false);
                // Placeholder dash while no countdown is shown.
                countdown = "\u2014";
            }
            // The countdown turns amber together with the validity line when expiringSoon is set.
            TextComponents.text(countdown, null, !expiringSoon ? ColorValues.WHITE : amber, AppUtils.packInt(32),
                    PrefixColors.BOLD, FontFamilies.DIGITS, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    199680, 0, 130962);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PosterPreviewPanelLambda(description, bitmap, qrSize, phase, active, remainingSeconds,
                    expiringSoon, changed);
        }
    }

    public static final void AuthStatusRow(AuthStatus phase, Modifier2 modifier, String errorMessage,
            Composer parentComposer, int changed) {
        String statusText = errorMessage;
        ComposerImpl composer = parentComposer.startRestartGroup(226112622);
        int dirty = changed | (composer.changedInt(phase.ordinal()) ? 4 : 2)
                | (composer.changed(errorMessage) ? 256 : 128);
        // modifier is never compared here. To skip, the caller's changed mask must set bit 4 for
        // its slot; otherwise this row always recomposes. 0x93 covers bit 0 and slots 0 to 2.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            int ordinal = phase.ordinal();
            long statusColor;
            // Colour is chosen by ordinal: 2 and 4 use amber, 3 and 5 use fixed colours, and all
            // others use colorWarning.
            if (ordinal != 2) {
                if (ordinal == 3) {
                    statusColor = PointHolder.color(4287815088L);
                } else if (ordinal != 4) {
                    if (ordinal != 5) {
                        statusColor = colorWarning;
                    } else {
                        statusColor = PointHolder.color(4294944165L);
                    }
                } else {
                    statusColor = colorAmber;
                }
            } else {
                statusColor = colorAmber;
            }
            Modifier2 padded = androidx.compose.foundation.layout.l_2.j(DrawModifiers.background(
                    u1_2.c(modifier, 1.0F), ColorValues.withAlpha(statusColor, 0.08F), cornerShape), 20);
            p1_2 rowPolicy = n1_2.a(androidx.compose.foundation.layout.j_2.g(16), Alignment.CENTER_VERTICALLY,
                    composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 rowModifier = ComposeModifierKt.materialize(composer, padded);
            ComposeNode.COMPANION.getClass();
            ComposeEntity constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeLayoutNodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeState.update(composer, rowPolicy, setMeasurePolicy);
            ComposeLayoutNodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            ComposeState.update(composer, localMap, setLocalMap);
            Integer boxedHash = keyHash;
            ComposeLayoutNodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            ComposeState.setCompositeKeyHash(composer, boxedHash, setKeyHash);
            ComposeSetter nodeHook = NodeSetters.NODE_HOOK;
            ComposeState.applyNodeHook(composer, nodeHook);
            ComposeLayoutNodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeState.update(composer, rowModifier, setModifier);
            // Status dot in the phase colour.
            androidx.compose.foundation.layout.s_2.a(DrawModifiers.background(u1_2.g(ModifierCompanion.INSTANCE, 10),
                    statusColor, DimensionFactory.CIRCLE), composer, 0);
            // The weight is the constant 1, so this never throws. It enforces the rule that a
            // layout weight must be above zero.
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set lets the text column take the row width left after the dot.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            androidx.compose.foundation.layout.d0_2 columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                    androidx.compose.foundation.layout.j_2.g(6), Alignment.START, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier2 columnModifier = ComposeModifierKt.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeState.update(composer, columnPolicy, setMeasurePolicy);
            ComposeState.update(composer, columnLocalMap, setLocalMap);
            HashCombiner.updateKeyHashAndHook(columnKeyHash, composer, setKeyHash, composer, nodeHook);
            ComposeState.update(composer, columnModifier, setModifier);
            String label = SegmentHeader.stringResource(R.string.cloud_auth_status_label, composer);
            long labelSize = AppUtils.packInt(16);
            TextComponents.text(label, null, colorText, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3456, 0, 131058);
            // A FAILED phase with a non-null error shows that message verbatim. In every other
            // case statusText is replaced by the phase string, so errorMessage has no effect
            // outside FAILED.
            if (phase == AuthStatus.FAILED && errorMessage != null) {
                composer.startReplaceGroup(-1964026974);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1964025919);
                int phaseOrdinal = phase.ordinal();
                // Ordinal 1 and any ordinal above 5 fall through to the waiting text.
                statusText = SegmentHeader.stringResource(phaseOrdinal != 0
                        ? phaseOrdinal != 2
                        ? phaseOrdinal != 3
                        ? phaseOrdinal != 4 ? phaseOrdinal != 5 ? R.string.pan123_qr_waiting : R.string.cloud_auth_failed
                        : R.string.pan123_qr_expired : R.string.pan123_qr_success : R.string.pan123_qr_retrying
                        : R.string.pan123_qr_loading, composer);
                composer.end(false);
            }
            TextComponents.text(statusText, null, statusColor, AppUtils.packInt(20), PrefixColors.SEMI_BOLD, null, 0L,
                    null, AppUtils.packInt(28), 0, false, 0, 0, null, null, composer, 199680, 6, 130002);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(changed, 3, phase, modifier, errorMessage);
        }
    }

    /**
     * The full dialog body has a title, an optional keep-open hint, a weighted content area, a
     * divider and the refresh and cancel buttons. It launches QR rendering keyed on qrContent,
     * LogPresentationSuspendLambda keyed on phase, showLink and expiringSoon, and
     * EvleRixInitialFocus with the cancel requester.
     */
    public static final void AuthDialogContent(String tag, String title, String description, String qrContent,
            AuthStatus phase, int remainingSeconds, String linkText, String hintText, String noteText,
            String statusMessage, boolean centerButtons, String footerText, Function0 onRefresh, Function0 onCancel,
            Composer parentComposer, int changed, int changed1, int defaults) {
        // These checks run before startRestartGroup, so a throw leaves no composition group open.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(onRefresh, "onRefresh");
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        ComposerImpl composer = parentComposer.startRestartGroup(-823843810);
        // tag is compared only when the caller left its slot (bits 1–2) empty; otherwise the
        // caller's verdict is kept. description and centerButtons follow the same rule.
        int tagDirty = (changed & 6) == 0 ? (composer.changed(tag) ? 4 : 2) | changed : changed;
        boolean titleChanged = composer.changed(title);
        int titleDirty = tagDirty | (titleChanged ? 32 : 16);
        int descriptionDirty = (changed & 0x180) == 0
                ? titleDirty | (composer.changed(description) ? 256 : 128) : titleDirty;
        boolean qrChanged = composer.changed(qrContent);
        int phaseDirty = descriptionDirty | (qrChanged ? 2048 : 1024)
                | (composer.changedInt(phase.ordinal()) ? 16384 : 8192)
                | (composer.changedInt(remainingSeconds) ? 131072 : 65536);
        // Bit 0x40 of defaults is linkText, 0x80 is hintText, and 0x800 is footerText. An omitted
        // parameter gets a static slot and is replaced below: link by an empty string, and hint
        // and footer by null.
        int linkDefault = defaults & 0x40;
        int linkDirty;
        if (linkDefault != 0) {
            linkDirty = phaseDirty | 0x180000;
        } else {
            linkDirty = phaseDirty | (composer.changed(linkText) ? 1048576 : 524288);
        }
        int hintDefault = defaults & 0x80;
        int dirty = (hintDefault != 0 ? linkDirty | 0xc00000 : linkDirty | (composer.changed(hintText) ? 8388608 : 4194304))
                | (composer.changed(noteText) ? 67108864 : 33554432)
                | (composer.changed(statusMessage) ? 536870912 : 268435456);
        int centerDirty;
        if ((changed1 & 6) == 0) {
            centerDirty = changed1 | (composer.changedBoolean(centerButtons) ? 4 : 2);
        } else {
            centerDirty = changed1;
        }
        int footerDefault = defaults & 0x800;
        int footerDirty;
        if (footerDefault != 0) {
            footerDirty = centerDirty | 0x30;
        } else {
            footerDirty = centerDirty | (composer.changed(footerText) ? 32 : 16);
        }
        int dirtyExtra = footerDirty | (composer.changedInstance(onRefresh) ? 256 : 128)
                | (composer.changedInstance(onCancel) ? 2048 : 1024);
        String restartHint;
        String restartFooter;
        String restartLink;
        // The first mask covers bit 0 plus the ten slots from tag to statusMessage. The second
        // covers centerButtons, footerText, onRefresh and onCancel. A change in any of these slots
        // forces execution.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirtyExtra & 0x493) != 1170, dirty & 1)) {
            String link;
            if (linkDefault != 0) {
                link = "";
            } else {
                link = linkText;
            }
            String hint = hintDefault != 0 ? null : hintText;
            String footer = footerDefault != 0 ? null : footerText;
            int qrBits = dirty & 0x1c00;
            // 2048 is the "different" code in slot 3 (bits 10–12, qrContent). Any other code keeps
            // the remembered QR state.
            boolean qrKeyChanged = qrBits == 2048;
            Object remembered = composer.rememberedValue();
            ComposerEmptyMarker empty = ComposerDefaults.EMPTY;
            // The QR state is reset whenever the QR content changes.
            if (qrKeyChanged || remembered == empty) {
                remembered = ComposeState.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            BooleanState qrState = (BooleanState) remembered;
            // The two focus scopes sit in consecutive remembered slots and are matched by
            // position. Swapping these two reads would swap the refresh and cancel requesters.
            // Neither scope is ever recreated after the first pass.
            Object rememberedRefreshFocus = composer.rememberedValue();
            BoxModifierScope refreshFocus = (BoxModifierScope) (rememberedRefreshFocus == empty
                    ? BoolHashHelper.rememberScope(composer) : rememberedRefreshFocus);
            Object rememberedCancelFocus = composer.rememberedValue();
            BoxModifierScope cancelFocus = (BoxModifierScope) (rememberedCancelFocus == empty
                    ? BoolHashHelper.rememberScope(composer) : rememberedCancelFocus);
            View view = (View) composer.consume(a1_2.f);
            boolean waiting;
            // WAITING and RETRYING both count as waiting for the countdown, the link and the
            // expiry warning.
            if (phase != AuthStatus.WAITING && phase != AuthStatus.RETRYING) {
                waiting = false;
            } else {
                waiting = true;
            }
            int seconds;
            // A negative remaining time is clamped to 0 (e.g. -3 becomes 0), so expiringSoon still
            // holds while waiting.
            if (remainingSeconds < 0) {
                seconds = 0;
            } else {
                seconds = remainingSeconds;
            }
            boolean expiringSoon;
            // The expiry warning starts at 60 seconds inclusive: 60 gives true and 61 gives false.
            // It is always false outside WAITING and RETRYING.
            if (waiting && seconds <= 60) {
                expiringSoon = true;
            } else {
                expiringSoon = false;
            }
            boolean showLink;
            // The link is offered only while waiting, and only when it contains non-whitespace
            // text.
            if (waiting && !StringsKt.isBlank(link)) {
                showLink = true;
            } else {
                showLink = false;
            }
            int tagBits = dirty & 0xe;
            // The non-short-circuit | is needed. Every composer.changed call reads a remembered
            // slot, so all of them must run on every pass to keep the slot sequence aligned. With
            // ||, the later calls would be skipped as soon as one returned true.
            boolean qrEffectChanged = qrBits == 2048 | composer.changed(qrState) | tagBits == 4;
            Object qrEffect = composer.rememberedValue();
            if (qrEffectChanged || qrEffect == empty) {
                qrEffect = new SuspendTaskLambda2(qrContent, tag, qrState, null);
                composer.updateRememberedValue(qrEffect);
            }
            EffectHandler.launchedEffect(composer, qrContent, (Function2) qrEffect);
            int phaseBits = dirty & 0xe000;
            // Same rule as the QR effect key: | keeps every changed call running, in a fixed
            // order, on each pass.
            boolean logChanged = tagBits == 4 | phaseBits == 16384 | composer.changedBoolean(waiting)
                    | composer.changedBoolean(showLink) | composer.changedInt(seconds)
                    | composer.changedBoolean(expiringSoon);
            Object logEffect = composer.rememberedValue();
            if (logChanged || logEffect == empty) {
                logEffect = new LogPresentationSuspendLambda(tag, phase, waiting, showLink, seconds, expiringSoon, null);
                composer.updateRememberedValue(logEffect);
            }
            EffectHandler.launchedEffect3Keys(phase, showLink, expiringSoon, (Function2) logEffect, composer);
            boolean focusChanged = composer.changedInstance(view) | tagBits == 4;
            Object focusEffect = composer.rememberedValue();
            if (focusChanged || focusEffect == empty) {
                focusEffect = new EvleRixInitialFocus(tag, view, cancelFocus, null);
                composer.updateRememberedValue(focusEffect);
            }
            // Keyed on the constant Unit, so the key never changes after the first composition.
            EffectHandler.launchedEffect(composer, Unit.INSTANCE, (Function2) focusEffect);
            androidx.compose.foundation.layout.o0_2 fillMax = u1_2.c;
            long background = colorBrandBlue;
            SyncPolicy rectangle = PointHolder.RECTANGLE;
            Modifier2 rootModifier = androidx.compose.foundation.layout.l_2.k(
                    DrawModifiers.background(fillMax, background, rectangle), 48, 36);
            androidx.compose.foundation.layout.d0_2 columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                    androidx.compose.foundation.layout.j_2.b, Alignment.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 columnModifier = ComposeModifierKt.materialize(composer, rootModifier);
            ComposeNode.COMPANION.getClass();
            ComposeEntity constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeLayoutNodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeState.update(composer, columnPolicy, setMeasurePolicy);
            ComposeLayoutNodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            ComposeState.update(composer, localMap, setLocalMap);
            Integer boxedHash = keyHash;
            ComposeLayoutNodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            ComposeState.setCompositeKeyHash(composer, boxedHash, setKeyHash);
            ComposeSetter nodeHook = NodeSetters.NODE_HOOK;
            ComposeState.applyNodeHook(composer, nodeHook);
            ComposeLayoutNodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeState.update(composer, columnModifier, setModifier);
            // Title's changed slot moves from bits 4–6 to bits 1–3, the callee's first slot.
            TextComponents.text(title, null, ColorValues.WHITE, AppUtils.packInt(32), PrefixColors.BOLD, null, 0L,
                    null, AppUtils.packInt(40), 0, false, 0, 0, null, null, composer, dirty >> 3 & 0xe | 0x30d80, 6,
                    130002);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // The "keep open" hint is only shown while there is no status message.
            if (statusMessage != null && !StringsKt.isBlank(statusMessage)) {
                composer.startReplaceGroup(284178382);
                composer.end(false);
            } else {
                composer.startReplaceGroup(288282720);
                androidx.compose.foundation.layout.l_2.b(composer, u1_2.d(base, 8));
                String keepOpen = SegmentHeader.stringResource(R.string.cloud_auth_keep_open, composer);
                long fontSize = AppUtils.packInt(18);
                long lineHeight = AppUtils.packInt(24);
                TextComponents.text(keepOpen, null, colorText, fontSize, null, null, 0L, null, lineHeight, 0, false, 0,
                        0, null, null, composer, 3456, 6, 130034);
                composer.end(false);
            }
            float gap = 24;
            androidx.compose.foundation.layout.l_2.b(composer, u1_2.d(base, gap));
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The weighted content takes the height left between the header and the button row.
            androidx.compose.foundation.layout.l_2.a(u1_2.c(new LayoutWeightElement(1.0F, true), 1.0F), null,
                    ComposableLambdaFactory.rememberComposableLambda(876383722,
                    new EvleRixContent(tag, centerButtons, statusMessage, title, phase, waiting, seconds, expiringSoon,
                            qrState, footer, showLink, hint, noteText, description, link),
                    composer), composer, 3072, 6);
            // The restart lambda receives the resolved link, hint and footer from this branch and
            // the raw arguments from the skip branch. Both paths pass the same defaults mask.
            restartFooter = footer;
            restartHint = hint;
            restartLink = link;
            androidx.compose.foundation.layout.l_2.b(composer, u1_2.d(base, gap));
            androidx.compose.foundation.layout.s_2.a(DrawModifiers.background(u1_2.d(u1_2.c(base, 1.0F), 1),
                    PointHolder.color(4281349699L), rectangle), composer, 6);
            Modifier2 buttonRowModifier = androidx.compose.foundation.layout.l_2.n(u1_2.c(base, 1.0F), 0.0F, 20, 0.0F,
                    0.0F, 13);
            // With centerButtons the two buttons are centred; otherwise they align to the end.
            VerticalAlignment rowAlignment = centerButtons ? Alignment.CENTER_HORIZONTALLY : Alignment.END;
            p1_2 rowPolicy = n1_2.a(new androidx.compose.foundation.layout.h_2(gap,
                    new androidx.compose.foundation.layout.a_2(rowAlignment, 0)), Alignment.TOP, composer, 0);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier2 rowModifier = ComposeModifierKt.materialize(composer, buttonRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeState.update(composer, rowPolicy, setMeasurePolicy);
            ComposeState.update(composer, rowLocalMap, setLocalMap);
            HashCombiner.updateKeyHashAndHook(rowKeyHash, composer, setKeyHash, composer, nodeHook);
            ComposeState.update(composer, rowModifier, setModifier);
            String refreshLabel = SegmentHeader.stringResource(R.string.garretec_account_refresh, composer);
            // Refresh is disabled only while the phase is CREATING.
            boolean refreshEnabled = phase != AuthStatus.CREATING;
            Modifier2 refreshFocusModifier = LayoutModifiers.focusRequester(base, refreshFocus);
            Object refreshFocusCallback = composer.rememberedValue();
            // tagBits == 4 means tag changed, so the callback carrying the tag is rebuilt;
            // otherwise the remembered one is reused.
            if (tagBits == 4 || refreshFocusCallback == empty) {
                refreshFocusCallback = new TaggedFocusCallback(tag, 3);
                composer.updateRememberedValue(refreshFocusCallback);
            }
            Modifier2 refreshWithCallback = LayoutModifiers.onFocusChanged(refreshFocusModifier,
                    (Function1) refreshFocusCallback);
            Object refreshProperties = composer.rememberedValue();
            if (phaseBits == 16384 || refreshProperties == empty) {
                // Refresh's focus properties are built with the cancel requester, and cancel's
                // with the refresh requester. Both are rebuilt only when phase changes.
                refreshProperties = new FocusPropertiesLambda(phase, cancelFocus, 0);
                composer.updateRememberedValue(refreshProperties);
            }
            Modifier2 refreshModifier = LayoutModifiers.focusProperties(refreshWithCallback,
                    (Function1) refreshProperties);
            // 0x380 == 256 tests onRefresh's slot (bits 7–9 of the second mask) for "different".
            // The click lambda is rebuilt when tag, phase, seconds or onRefresh changes.
            boolean refreshClickChanged = tagBits == 4 | phaseBits == 16384 | composer.changedInt(seconds)
                    | (dirtyExtra & 0x380) == 256;
            Object refreshClick = composer.rememberedValue();
            if (refreshClickChanged || refreshClick == empty) {
                refreshClick = new RefreshClickLambda(tag, phase, seconds, onRefresh, cancelFocus);
                composer.updateRememberedValue(refreshClick);
            }
            // 48 marks primary static, and defaults 0 keeps refreshEnabled as passed.
            RefreshActionButton(refreshLabel, true, (Function0) refreshClick, refreshModifier, refreshEnabled,
                    composer, 48, 0);
            String cancelLabel = SegmentHeader.stringResource(R.string.pan123_qr_cancel, composer);
            // Same test for onCancel, which sits in bits 10–12.
            boolean cancelClickChanged = phaseBits == 16384 | tagBits == 4 | composer.changedInt(seconds)
                    | (dirtyExtra & 0x1c00) == 2048;
            Object cancelClick = composer.rememberedValue();
            if (cancelClickChanged || cancelClick == empty) {
                cancelClick = new CancelClickLambda(tag, phase, seconds, onCancel);
                composer.updateRememberedValue(cancelClick);
            }
            Function0 onCancelClick = (Function0) cancelClick;
            Modifier2 cancelFocusModifier = LayoutModifiers.focusRequester(base, cancelFocus);
            Object cancelFocusCallback = composer.rememberedValue();
            if (tagBits == 4 || cancelFocusCallback == empty) {
                cancelFocusCallback = new TaggedFocusCallback(tag, 4);
                composer.updateRememberedValue(cancelFocusCallback);
            }
            Modifier2 cancelWithCallback = LayoutModifiers.onFocusChanged(cancelFocusModifier,
                    (Function1) cancelFocusCallback);
            Object cancelProperties = composer.rememberedValue();
            if (phaseBits == 16384 || cancelProperties == empty) {
                cancelProperties = new FocusPropertiesLambda(phase, refreshFocus, 1);
                composer.updateRememberedValue(cancelProperties);
            }
            // The defaults mask 16 sets bit 0x10, so RefreshActionButton replaces the false passed
            // here with true. The cancel button is therefore enabled in every phase. As for
            // refresh, 48 marks the primary slot static.
            RefreshActionButton(cancelLabel, false, onCancelClick,
                    LayoutModifiers.focusProperties(cancelWithCallback, (Function1) cancelProperties), false,
                    composer, 48, 16);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            restartHint = hintText;
            restartFooter = footerText;
            restartLink = linkText;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AuthDialogContentLambda(tag, title, description, qrContent, phase, remainingSeconds,
                    restartLink, restartHint, noteText, statusMessage, centerButtons, restartFooter, onRefresh,
                    onCancel, changed, changed1, defaults);
        }
    }
}
