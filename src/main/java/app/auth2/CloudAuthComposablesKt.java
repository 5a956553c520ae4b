/*
 * Builds the Jetpack Compose UI for a cloud sign-in dialog: a QR panel with a countdown, a status
 * row with a coloured dot, and the full dialog body with refresh and cancel buttons.
 * AuthDialogContent derives the waiting, expiring-soon and link flags from the phase and remaining
 * seconds. It keeps the QR state and two focus requesters in remembered slots and launches three
 * effects. It hands the derived values to EvleRixContent for the weighted middle area and draws
 * both buttons through RefreshActionButton. Each of the four composables uses one restart group
 * with change bits, emits its layout nodes by hand, and registers a lambda that replays the call
 * on recomposition. The colour constants and cornerShape are static values shared by all of them.
 */
package app.auth2;

import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.layout.MeasurePolicy;

import app.common.TaggedFocusCallback;
import app.compose.pipeline.ContentLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import app.compose.text.FontFamilies;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.compose.widget.ButtonColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.settings.FourCaptureSuspendLambda;
import app.theme2.TextComponents;

import com.garretec.tv.R;

import input.BoolHashHelper;

import kotlin.text.StringsKt;

/**
 * Holds only static members, and being abstract it cannot be instantiated; the static block below
 * fills the shared constants once, when the class loads.
 */
public abstract class CloudAuthComposablesKt {
    /**
     * Fill for the whole dialog body and for the QR box while the panel is not active.
     */
    public static final long colorBrandBlue;
    /**
     * Background of the QR panel and of the non-primary button.
     */
    public static final long colorBorder;
    /**
     * Default colour for secondary text: captions, labels and the QR message while inactive.
     */
    public static final long colorText;
    /**
     * Fallback status colour in AuthStatusRow for ordinals other than 2 to 5, and the half-alpha
     * border tint of an enabled, unfocused primary button.
     */
    public static final long colorWarning;
    /**
     * Used for the validity label and countdown when expiring soon, and for status ordinals 2 and
     * 4.
     */
    public static final long colorAmber;

    /**
     * Corner shape of radius 20, shared by the QR panel and status row backgrounds; the dialog
     * root uses a plain rectangle instead.
     */
    public static final androidx.compose.ui.graphics.Shape cornerShape;

    static {
        // Color(long) takes a packed ARGB value, so each constant is built once here and read by
        // every composition.
        colorBrandBlue = androidx.compose.ui.graphics.ColorKt.Color(4279242772L);
        colorBorder = androidx.compose.ui.graphics.ColorKt.Color(4280033321L);
        colorText = androidx.compose.ui.graphics.ColorKt.Color(4290100685L);
        colorWarning = androidx.compose.ui.graphics.ColorKt.Color(4283385573L);
        colorAmber = androidx.compose.ui.graphics.ColorKt.Color(4294953600L);
        cornerShape = app.compose.ComposeJava.roundedCornerShape(20);
    }

    /**
     * Draws a 260 by 60 button whose border reacts to focus, with the label drawn by an
     * InfoRowLambda content block. Both buttons in AuthDialogContent go through this method.
     */
    public static final void RefreshActionButton(String label, boolean primary, Function0 onClick, Modifier modifier,
            boolean enabled, Composer parentComposer, int changed, int defaults) {
        // The restart group opened here must be closed by endRestartGroup below on both the
        // execute and the skip path.
        Composer composer = parentComposer.startRestartGroup(-2115495310);
        // Each parameter owns a 3-bit slot in the change mask, with the lowest bit reserved for
        // forced runs: label in slot 0 (4 or 2), primary in slot 1, onClick in slot 2 (256 or
        // 128), modifier in slot 3 (2048 or 1024) and enabled in slot 4. Primary's slot is not
        // computed here and comes only from the caller's changed value.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changedInstance(onClick) ? 256 : 128)
                | (composer.changed(modifier) ? 2048 : 1024);
        // Bit 0x10 of defaults marks the fifth parameter, enabled, as omitted. Its slot is then
        // filled with 0x6000 so that it reads as unchanged and never forces the body to run.
        int enabledDefault = defaults & 0x10;
        int flags;
        if (enabledDefault != 0) {
            flags = dirty | 0x6000;
        } else {
            flags = dirty | (composer.changed(enabled) ? 16384 : 8192);
        }
        // The body runs unless every slot carries its "same" bit and bit 0 is clear. Example:
        // label, onClick and modifier unchanged give 2 + 128 + 1024, the caller's 48 adds 16 for
        // primary, and a defaulted enabled adds 8192. That totals 9362, so the call is skipped.
        if (composer.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            // The cancel button passes defaults 16, so it always ends up enabled here whatever it
            // passed. The refresh button passes 0 and keeps its own flag.
            if (enabledDefault != 0) {
                enabled = true;
            }
            // The interaction source is created only when the slot is empty, on first composition,
            // and is then reused. The focus state below therefore survives recomposition.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) remembered;
            // Reads focus events that TvButton emits through the same interaction source, so the
            // border recomputes when the button gains or loses focus.
            androidx.compose.runtime.State focusedState = androidx.compose.foundation.interaction.FocusInteractionKt.collectIsFocusedAsState(interactionSource, composer, 6);
            // The same 14-radius shape goes to both the border and the button, so the outline
            // follows the button corners. When the button is unfocused or disabled the border is 1
            // wide: half-alpha colorWarning for an enabled primary button, and a fixed colour
            // otherwise.
            androidx.compose.ui.graphics.Shape shape = app.compose.ComposeJava.roundedCornerShape(14);
            long white = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
            // The primary background uses the same literal as colorWarning, the secondary one uses
            // colorBorder, and both keep white content. The remaining colour arguments do not
            // depend on primary.
            ButtonColors colors = new ButtonColors(primary ? androidx.compose.ui.graphics.ColorKt.Color(4283385573L) : colorBorder, white,
                    androidx.compose.ui.graphics.ColorKt.Color(!primary ? 4282206040L : 4283385573L), white, androidx.compose.ui.graphics.ColorKt.Color(4280429109L),
                    androidx.compose.ui.graphics.ColorKt.Color(4286482843L));
            // Focused buttons get a thicker white border.
            app.compose.widget.TvButtonKt.TvButton(onClick,
                    app.compose.ComposeJava.border(app.compose.ComposeJava.height(app.compose.ComposeJava.width(modifier, 260), 60),
                    ((Boolean) focusedState.getValue()).booleanValue() && enabled ? 3.0F : 1.0F,
                    ((Boolean) focusedState.getValue()).booleanValue() && enabled ? white
                    : primary && enabled ? app.compose.ComposeJava.colorWithAlpha(colorWarning, 0.5F) : androidx.compose.ui.graphics.ColorKt.Color(4282798179L),
                    shape), enabled, shape, colors, interactionSource,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-278244480, true, new InfoRowLambda(label, 0), composer, 54),
                    composer, 0xe & flags >> 6 | 0xd80000 | flags >> 3 & 0x1c00, 0);
        } else {
            // Keeps the previously emitted button when no input changed.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can recompose on its own. The lambda stored in it
        // calls the method again with the same arguments, changed and defaults.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionButtonLambda(label, primary, onClick, modifier, enabled, changed, defaults));
        }
    }

    /**
     * Draws a column holding the QR box (either the image or a phase message), then a row with a
     * validity label and a minutes:seconds countdown.
     */
    public static final void QrCodePanel(String description, Bitmap bitmap, float qrSize, AuthStatus phase,
            boolean active, int remainingSeconds, boolean expiringSoon, Composer parentComposer, int changed) {
        Composer composer = parentComposer.startRestartGroup(484724772);
        // Seven slots cover the seven inputs, in the same scheme as above. Phase is compared by
        // ordinal, so a null phase throws here.
        int dirty = changed | (composer.changed(description) ? 4 : 2) | (composer.changedInstance(bitmap) ? 32 : 16)
                | (composer.changed(qrSize) ? 256 : 128)
                | (composer.changed(phase.ordinal()) ? 2048 : 1024)
                | (composer.changed(active) ? 16384 : 8192)
                | (composer.changed(remainingSeconds) ? 131072 : 65536)
                | (composer.changed(expiringSoon) ? 1048576 : 524288);
        // 599186 is the sum of the seven "same" bits (2, 16, 128, 1024, 8192, 65536, 524288), so
        // the panel is skipped only when none of them changed and bit 0 is clear.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            Modifier.Companion base = Modifier.Companion;
            // The panel is 40 wider than the QR, which matches the padding of 20 on each side
            // added next. For example, qrSize 240 gives a panel 280 wide with 240 left inside.
            Modifier panel = app.compose.ComposeJava.background(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(app.compose.ComposeJava.width(base, 40 + qrSize), 1.0F), colorBorder,
                    cornerShape);
            float padding = 20;
            Modifier padded = app.compose.ComposeJava.padding(panel, padding);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical centered = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(centered,
                    Alignment.Companion.getCenterHorizontally(), composer, 54);
            // The key hash, current composition locals and materialized modifier are read before
            // the node starts, so they describe this column's own position.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // On the first composition a new layout node is created; on later ones the existing
            // node is reused. The matching endNode for this column is the last one in the method.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Measure policy, locals, key hash and modifier are written to the node in the same
            // order for every node in this class, and the setters fetched here are reused for the
            // inner box and row.
            Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeJava.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeJava.set(composer, localMap, setLocalMap);
            Integer boxedHash = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            app.compose.ComposeJava.init(composer, boxedHash, setKeyHash);
            Function1 nodeHook = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            app.compose.ComposeJava.reconcile(composer, nodeHook);
            Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.compose.ComposeJava.set(composer, columnModifier, setModifier);
            // The QR box is exactly qrSize square: white while active, colorBrandBlue otherwise.
            Modifier qrBox = app.compose.ComposeJava.background(app.compose.ComposeJava.size(base, qrSize), active ? androidx.compose.ui.graphics.ColorKt.Color(4294967295L) : colorBrandBlue,
                    app.compose.ComposeJava.roundedCornerShape(8));
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, qrBox);
            // Inner box node, closed by the first endNode after the branch below.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.set(composer, boxPolicy, setMeasurePolicy);
            app.compose.ComposeJava.set(composer, boxLocalMap, setLocalMap);
            app.compose.ComposeJava.init(composer, Integer.valueOf(boxKeyHash), setKeyHash); app.compose.ComposeJava.reconcile(composer, nodeHook);
            app.compose.ComposeJava.set(composer, boxModifier, setModifier);
            long textColor = colorText;
            // The image is shown only when the panel is active and a bitmap is present, so an
            // active panel with a null bitmap still shows the phase message. The two replace
            // groups use different keys so Compose can swap branches.
            if (active && bitmap != null) {
                composer.startReplaceGroup(-579074121);
                app.compose.ComposeJava.image(bitmap, description,
                        app.compose.ComposeJava.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 12), composer,
                        0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-578945905);
                int ordinal = phase.ordinal();
                // The message is chosen by AuthStatus ordinal. Ordinals 0, 3, 4 and 5 have their
                // own strings, and every other ordinal shows the rendering text. Reordering the
                // enum constants therefore changes which text appears; AuthStatusRow depends on
                // the same ordinals.
                String message = androidx.compose.ui.res.StringResources_androidKt.stringResource(ordinal != 0
                        ? ordinal != 3
                        ? ordinal != 4
                        ? ordinal != 5 ? R.string.pan123_qr_rendering : R.string.cloud_auth_qr_failed_short
                        : R.string.cloud_auth_qr_expired_short : R.string.cloud_auth_qr_success_short
                        : R.string.pan123_qr_loading, composer, 0);
                // While active the message sits on the white box and uses a fixed colour;
                // otherwise it uses colorText.
                long messageColor = active ? androidx.compose.ui.graphics.ColorKt.Color(4278190080L) : textColor;
                long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(20);
                long lineHeight = androidx.compose.ui.unit.TextUnitKt.getSp(28);
                TextComponents.caption(message, app.compose.ComposeJava.padding(base, padding), messageColor,
                        fontSize, null, null, 0L, app.compose.ComposeJava.textAlign(3), lineHeight, 0, false, 0, 0, null, null,
                        composer, 3120, 6, 129520);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // The row is full width with a minimum height of 56; passing NaN leaves the maximum
            // unspecified.
            Modifier rowModifier = app.compose.ComposeJava.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), 56, Float.NaN);
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(centered, Alignment.Companion.getCenterVertically(), composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            // Row node, closed by the second-to-last endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.set(composer, rowPolicy, setMeasurePolicy);
            app.compose.ComposeJava.set(composer, rowLocalMap, setLocalMap);
            app.compose.ComposeJava.init(composer, Integer.valueOf(rowKeyHash), setKeyHash); app.compose.ComposeJava.reconcile(composer, nodeHook);
            app.compose.ComposeJava.set(composer, rowMaterialized, setModifier);
            // Switches to the expiring-soon string and amber when expiringSoon is set; otherwise
            // it shows the normal validity text in colorText.
            String validity = androidx.compose.ui.res.StringResources_androidKt.stringResource(
                    expiringSoon ? R.string.cloud_auth_expiring_soon : R.string.cloud_auth_validity, composer, 0);
            long amber = colorAmber;
            long validityColor = expiringSoon ? amber : textColor;
            TextComponents.caption(validity, null, validityColor, androidx.compose.ui.unit.TextUnitKt.getSp(16), null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 131058);
            String countdown;
            if (active) {
                composer.startReplaceGroup(-596941109);
                // Splits the seconds into minutes and seconds, so 125 gives 2 and 5. Java division
                // truncates toward zero, so -5 would give 0 and -5.
                countdown = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.cloud_auth_countdown,
                        new Object[]{remainingSeconds / 60, remainingSeconds % 60}, composer, 0);
                composer.endReplaceGroup();
            } else {
                // An empty replace group keeps the group structure balanced with the active
                // branch.
                composer.startReplaceGroup(-1325216941);
                composer.endReplaceGroup();
                // Placeholder dash while no countdown is shown.
                countdown = "\u2014";
            }
            // The countdown is 32 sp bold in the digits font family: white normally and amber when
            // expiring soon.
            TextComponents.caption(countdown, null, !expiringSoon ? androidx.compose.ui.graphics.ColorKt.Color(4294967295L) : amber, androidx.compose.ui.unit.TextUnitKt.getSp(32),
                    androidx.compose.ui.text.font.FontWeight.Companion.getBold(), FontFamilies.DIGITS, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    199680, 0, 130962);
            // Closes the row and then the outer column, in reverse of the order they were started.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The replay lambda repeats the call with the original arguments and changed mask.
            scope.updateScope(new QrImageContent(description, bitmap, qrSize, phase, active, remainingSeconds,
                    expiringSoon, changed));
        }
    }

    /**
     * Draws a tinted, rounded row with a 10-size coloured dot and a weighted column. The column
     * holds a fixed label over the status text, and the phase ordinal picks both the colour and
     * the default text.
     */
    public static final void AuthStatusRow(AuthStatus phase, Modifier modifier, String errorMessage,
            Composer parentComposer, int changed) {
        // statusText starts as the caller's errorMessage and is replaced by a phase string unless
        // the error branch below keeps it.
        String statusText = errorMessage;
        Composer composer = parentComposer.startRestartGroup(226112622);
        // Phase goes in slot 0 by ordinal and errorMessage in slot 2. Modifier's slot 1 comes only
        // from changed.
        int dirty = changed | (composer.changed(phase.ordinal()) ? 4 : 2)
                | (composer.changed(errorMessage) ? 256 : 128);
        // 146 is the sum of the three "same" bits 2, 16 and 128.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Colour by ordinal: 2 and 4 give amber, 3 and 5 each give their own fixed colour, and
            // any other ordinal falls back to colorWarning.
            int ordinal = phase.ordinal();
            long statusColor;
            if (ordinal != 2) {
                if (ordinal == 3) {
                    statusColor = androidx.compose.ui.graphics.ColorKt.Color(4287815088L);
                } else if (ordinal != 4) {
                    if (ordinal != 5) {
                        statusColor = colorWarning;
                    } else {
                        statusColor = androidx.compose.ui.graphics.ColorKt.Color(4294944165L);
                    }
                } else {
                    statusColor = colorAmber;
                }
            } else {
                statusColor = colorAmber;
            }
            // The row background is the status colour at 8% alpha with cornerShape, followed by
            // padding of 20, so the colour reaches the rounded edge.
            Modifier padded = app.compose.ComposeJava.padding(app.compose.ComposeJava.background(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), app.compose.ComposeJava.colorWithAlpha(statusColor, 0.08F), cornerShape), 20);
            // Adds 16 of spacing between the dot and the text column.
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.compose.ComposeJava.spacedBy(16), Alignment.Companion.getCenterVertically(),
                    composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeJava.set(composer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeJava.set(composer, localMap, setLocalMap);
            Integer boxedHash = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            app.compose.ComposeJava.init(composer, boxedHash, setKeyHash);
            Function1 nodeHook = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            app.compose.ComposeJava.reconcile(composer, nodeHook);
            Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.compose.ComposeJava.set(composer, rowModifier, setModifier);
            // Status dot in the phase colour.
            androidx.compose.foundation.layout.BoxKt.Box(app.compose.ComposeJava.background(app.compose.ComposeJava.size(Modifier.Companion, 10),
                    statusColor, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), composer, 0);
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill true makes the column take all row width left after the dot
            // and spacing.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            // Adds 6 of spacing between the label and the status text.
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                    app.compose.ComposeJava.spacedBy(6), Alignment.Companion.getStart(), composer, 6);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.set(composer, columnPolicy, setMeasurePolicy);
            app.compose.ComposeJava.set(composer, columnLocalMap, setLocalMap);
            app.compose.ComposeJava.init(composer, Integer.valueOf(columnKeyHash), setKeyHash); app.compose.ComposeJava.reconcile(composer, nodeHook);
            app.compose.ComposeJava.set(composer, columnModifier, setModifier);
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.cloud_auth_status_label, composer, 0);
            long labelSize = androidx.compose.ui.unit.TextUnitKt.getSp(16);
            TextComponents.caption(label, null, colorText, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3456, 0, 131058);
            // The caller's message is kept only when the phase is FAILED and the message is
            // non-null, so a non-null empty string is shown as empty text. Every other case falls
            // through to the phase string.
            if (phase == AuthStatus.FAILED && errorMessage != null) {
                composer.startReplaceGroup(-1964026974);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1964025919);
                int phaseOrdinal = phase.ordinal();
                // Text by ordinal: 0 loading, 2 retrying, 3 success, 4 expired, 5 failed, and
                // anything else, such as ordinal 1, the waiting text.
                statusText = androidx.compose.ui.res.StringResources_androidKt.stringResource(phaseOrdinal != 0
                        ? phaseOrdinal != 2
                        ? phaseOrdinal != 3
                        ? phaseOrdinal != 4 ? phaseOrdinal != 5 ? R.string.pan123_qr_waiting : R.string.cloud_auth_failed
                        : R.string.pan123_qr_expired : R.string.pan123_qr_success : R.string.pan123_qr_retrying
                        : R.string.pan123_qr_loading, composer, 0);
                composer.endReplaceGroup();
            }
            TextComponents.caption(statusText, null, statusColor, androidx.compose.ui.unit.TextUnitKt.getSp(20), androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L,
                    null, androidx.compose.ui.unit.TextUnitKt.getSp(28), 0, false, 0, 0, null, null, composer, 199680, 6, 130002);
            // Closes the text column and then the row.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Replays the call with the same phase, modifier and message.
            scope.updateScope(new ContentLambda(changed, 3, phase, modifier, errorMessage));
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
        // These five parameters throw NullPointerException naming the parameter when null. The
        // tag, qrContent and the optional strings may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(onRefresh, "onRefresh");
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        Composer composer = parentComposer.startRestartGroup(-823843810);
        // When the caller has already set bits in tag's slot (mask 6), its state is kept and
        // changed() is not called. The description slot (mask 0x180) follows the same rule.
        int tagDirty = (changed & 6) == 0 ? (composer.changed(tag) ? 4 : 2) | changed : changed;
        boolean titleChanged = composer.changed(title);
        int titleDirty = tagDirty | (titleChanged ? 32 : 16);
        int descriptionDirty = (changed & 0x180) == 0
                ? titleDirty | (composer.changed(description) ? 256 : 128) : titleDirty;
        boolean qrChanged = composer.changed(qrContent);
        // The qrContent, phase (by ordinal) and remainingSeconds slots are always compared here.
        int phaseDirty = descriptionDirty | (qrChanged ? 2048 : 1024)
                | (composer.changed(phase.ordinal()) ? 16384 : 8192)
                | (composer.changed(remainingSeconds) ? 131072 : 65536);
        // Defaults bits mark omitted parameters by index: 0x40 is linkText (6), 0x80 is hintText
        // (7) and 0x800 is footerText (11). Each omitted slot is filled so that it reads as
        // unchanged.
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
        // changed1 carries the slots for the last four parameters: centerButtons, footerText,
        // onRefresh and onCancel.
        if ((changed1 & 6) == 0) {
            centerDirty = changed1 | (composer.changed(centerButtons) ? 4 : 2);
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
        // 306783378 is the sum of the ten "same" bits in the first mask and 1170 the sum of the
        // four in the second. The body is skipped only when both sums match and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirtyExtra & 0x493) != 1170, dirty & 1)) {
            String link;
            // Omitted values resolve here: the link becomes an empty string, and the hint and
            // footer become null.
            if (linkDefault != 0) {
                link = "";
            } else {
                link = linkText;
            }
            String hint = hintDefault != 0 ? null : hintText;
            String footer = footerDefault != 0 ? null : footerText;
            int qrBits = dirty & 0x1c00;
            // 2048 in qrContent's slot means the comparison above reported a change in this pass.
            boolean qrKeyChanged = qrBits == 2048;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The QR state is reset whenever the QR content changes.
            if (qrKeyChanged || remembered == empty) {
                // Structural equality means writing a value equal to the current one does not
                // notify readers.
                remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            androidx.compose.runtime.MutableState qrState = (androidx.compose.runtime.MutableState) remembered;
            // Remembered slots are read strictly in call order, so every later remember in this
            // method depends on this sequence staying fixed.
            Object rememberedRefreshFocus = composer.rememberedValue();
            androidx.compose.ui.focus.FocusRequester refreshFocus = (androidx.compose.ui.focus.FocusRequester) (rememberedRefreshFocus == empty
                    ? BoolHashHelper.rememberScope(composer) : rememberedRefreshFocus);
            Object rememberedCancelFocus = composer.rememberedValue();
            androidx.compose.ui.focus.FocusRequester cancelFocus = (androidx.compose.ui.focus.FocusRequester) (rememberedCancelFocus == empty
                    ? BoolHashHelper.rememberScope(composer) : rememberedCancelFocus);
            // The host View is read from LocalView and passed to the initial-focus effect.
            View view = (View) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView());
            boolean waiting;
            // Only WAITING and RETRYING count as waiting.
            if (phase != AuthStatus.WAITING && phase != AuthStatus.RETRYING) {
                waiting = false;
            } else {
                waiting = true;
            }
            int seconds;
            // Negative time is clamped, so -3 becomes 0.
            if (remainingSeconds < 0) {
                seconds = 0;
            } else {
                seconds = remainingSeconds;
            }
            boolean expiringSoon;
            // The limit is inclusive: RETRYING with 60 or 45 seconds is expiring soon, while
            // SUCCESS with 10 seconds is not.
            if (waiting && seconds <= 60) {
                expiringSoon = true;
            } else {
                expiringSoon = false;
            }
            boolean showLink;
            // The link needs both a waiting phase and non-blank text, so an omitted link, which
            // resolves to an empty string, is never shown.
            if (waiting && !StringsKt.isBlank(link)) {
                showLink = true;
            } else {
                showLink = false;
            }
            int tagBits = dirty & 0xe;
            // The non-short-circuit | makes every changed() call run on each pass, which keeps the
            // remembered-slot positions stable. The QR lambda is rebuilt when qrContent, qrState
            // or tag change.
            boolean qrEffectChanged = qrBits == 2048 | composer.changed(qrState) | tagBits == 4;
            Object qrEffect = composer.rememberedValue();
            if (qrEffectChanged || qrEffect == empty) {
                qrEffect = new FourCaptureSuspendLambda(qrContent, tag, qrState, null);
                composer.updateRememberedValue(qrEffect);
            }
            // The effect restarts only when qrContent changes; a lambda rebuilt for other reasons
            // runs only after the key changes.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(qrContent, (Function2) qrEffect, composer, 0);
            int phaseBits = dirty & 0xe000;
            // The log lambda is rebuilt when tag, phase or any of the four derived values change.
            boolean logChanged = tagBits == 4 | phaseBits == 16384 | composer.changed(waiting)
                    | composer.changed(showLink) | composer.changed(seconds)
                    | composer.changed(expiringSoon);
            Object logEffect = composer.rememberedValue();
            if (logChanged || logEffect == empty) {
                logEffect = new LogPresentationSuspendLambda(tag, phase, waiting, showLink, seconds, expiringSoon, null);
                composer.updateRememberedValue(logEffect);
            }
            // Keyed on phase, showLink and expiringSoon, so a change in seconds alone does not
            // restart the logging.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(phase, showLink, expiringSoon, (Function2) logEffect, composer, 0);
            // The focus lambda is rebuilt when the View instance or the tag changes.
            boolean focusChanged = composer.changedInstance(view) | tagBits == 4;
            Object focusEffect = composer.rememberedValue();
            if (focusChanged || focusEffect == empty) {
                focusEffect = new EvleRixInitialFocus(tag, view, cancelFocus, null);
                composer.updateRememberedValue(focusEffect);
            }
            // The Unit key never changes, so the focus effect runs once while the dialog stays
            // composed.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) focusEffect, composer, 0);
            Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            long background = colorBrandBlue;
            androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            // The root column fills the screen with the colorBrandBlue rectangle, padded by 48 and
            // 36.
            Modifier rootModifier = app.compose.ComposeJava.padding(
                    app.compose.ComposeJava.background(fillMax, background, rectangle), 48, 36);
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                    androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rootModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Root column node, closed by the last endNode in the body.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeJava.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeJava.set(composer, localMap, setLocalMap);
            Integer boxedHash = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            app.compose.ComposeJava.init(composer, boxedHash, setKeyHash);
            Function1 nodeHook = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            app.compose.ComposeJava.reconcile(composer, nodeHook);
            Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.compose.ComposeJava.set(composer, columnModifier, setModifier);
            // Shifting dirty right by 3 and masking with 0xe moves title's slot into slot 0 for
            // the caption's first argument.
            TextComponents.caption(title, null, androidx.compose.ui.graphics.ColorKt.Color(4294967295L), androidx.compose.ui.unit.TextUnitKt.getSp(32), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L,
                    null, androidx.compose.ui.unit.TextUnitKt.getSp(40), 0, false, 0, 0, null, null, composer, dirty >> 3 & 0xe | 0x30d80, 6,
                    130002);
            Modifier.Companion base = Modifier.Companion;
            // The "keep open" hint is only shown while there is no status message.
            if (statusMessage != null && !StringsKt.isBlank(statusMessage)) {
                composer.startReplaceGroup(284178382);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(288282720);
                // The 8-high spacer appears only together with the keep-open hint.
                androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.height(base, 8), composer, 0);
                String keepOpen = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.cloud_auth_keep_open, composer, 0);
                long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(18);
                long lineHeight = androidx.compose.ui.unit.TextUnitKt.getSp(24);
                TextComponents.caption(keepOpen, null, colorText, fontSize, null, null, 0L, null, lineHeight, 0, false, 0,
                        0, null, null, composer, 3456, 6, 130034);
                composer.endReplaceGroup();
            }
            // The gap of 24 is used for the spacers above and below the content area and between
            // the two buttons.
            float gap = 24;
            androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.height(base, gap), composer, 0);
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weighted by 1 and full width, the content area takes the height left after the
            // title, hint, spacers, divider and buttons. Its content lambda receives the values
            // derived above, including the same qrState the QR effect was given.
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(new LayoutWeightElement(1.0F, true), 1.0F), null, false,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(876383722, true,
                    new EvleRixContent(tag, centerButtons, statusMessage, title, phase, waiting, seconds, expiringSoon,
                            qrState, footer, showLink, hint, noteText, description, link),
                    composer, 54), composer, 3072, 6);
            // The resolved link, hint and footer are kept for the replay lambda; the skip path
            // stores the raw arguments instead.
            restartFooter = footer;
            restartHint = hint;
            restartLink = link;
            androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.height(base, gap), composer, 0);
            // A 1-high, full-width divider drawn with a fixed colour.
            androidx.compose.foundation.layout.BoxKt.Box(app.compose.ComposeJava.background(app.compose.ComposeJava.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), 1),
                    androidx.compose.ui.graphics.ColorKt.Color(4281349699L), rectangle), composer, 6);
            Modifier buttonRowModifier = app.compose.ComposeJava.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 20, 0.0F,
                    0.0F);
            // The buttons are centred when centerButtons is set and right-aligned otherwise,
            // spaced by the gap.
            Alignment.Horizontal rowAlignment = centerButtons ? Alignment.Companion.getCenterHorizontally() : Alignment.Companion.getEnd();
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.compose.ComposeJava.spacedBy(gap,
                    rowAlignment), Alignment.Companion.getTop(), composer, 0);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, buttonRowModifier);
            // Button row node, closed by the second-to-last endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.set(composer, rowPolicy, setMeasurePolicy);
            app.compose.ComposeJava.set(composer, rowLocalMap, setLocalMap);
            app.compose.ComposeJava.init(composer, Integer.valueOf(rowKeyHash), setKeyHash); app.compose.ComposeJava.reconcile(composer, nodeHook);
            app.compose.ComposeJava.set(composer, rowModifier, setModifier);
            String refreshLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_refresh, composer, 0);
            // The refresh button is disabled only while the phase is CREATING.
            boolean refreshEnabled = phase != AuthStatus.CREATING;
            Modifier refreshFocusModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(base, refreshFocus);
            Object refreshFocusCallback = composer.rememberedValue();
            // A tag change (4 in tag's slot) rebuilds the focus-change callback. Here it gets 3,
            // and the cancel button's gets 4.
            if (tagBits == 4 || refreshFocusCallback == empty) {
                refreshFocusCallback = new TaggedFocusCallback(tag, 3);
                composer.updateRememberedValue(refreshFocusCallback);
            }
            Modifier refreshWithCallback = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(refreshFocusModifier,
                    (Function1) refreshFocusCallback);
            Object refreshProperties = composer.rememberedValue();
            // Rebuilt when the phase changes. The refresh button's focus properties get the cancel
            // requester, and the cancel button's get the refresh requester, so each refers to the
            // other.
            if (phaseBits == 16384 || refreshProperties == empty) {
                refreshProperties = new FocusOrderLambda(phase, cancelFocus, 0);
                composer.updateRememberedValue(refreshProperties);
            }
            Modifier refreshModifier = androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(refreshWithCallback,
                    (Function1) refreshProperties);
            // (dirtyExtra & 0x380) == 256 means onRefresh changed; the click action also captures
            // the phase, seconds and the cancel requester.
            boolean refreshClickChanged = tagBits == 4 | phaseBits == 16384 | composer.changed(seconds)
                    | (dirtyExtra & 0x380) == 256;
            Object refreshClick = composer.rememberedValue();
            if (refreshClickChanged || refreshClick == empty) {
                refreshClick = new RefreshAction(tag, phase, seconds, onRefresh, cancelFocus);
                composer.updateRememberedValue(refreshClick);
            }
            // changed 48 sets primary's slot, and defaults 0 keeps refreshEnabled as passed.
            RefreshActionButton(refreshLabel, true, (Function0) refreshClick, refreshModifier, refreshEnabled,
                    composer, 48, 0);
            String cancelLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.pan123_qr_cancel, composer, 0);
            // (dirtyExtra & 0x1c00) == 2048 means onCancel changed.
            boolean cancelClickChanged = phaseBits == 16384 | tagBits == 4 | composer.changed(seconds)
                    | (dirtyExtra & 0x1c00) == 2048;
            Object cancelClick = composer.rememberedValue();
            if (cancelClickChanged || cancelClick == empty) {
                cancelClick = new CancelAction(tag, phase, seconds, onCancel);
                composer.updateRememberedValue(cancelClick);
            }
            Function0 onCancelClick = (Function0) cancelClick;
            Modifier cancelFocusModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(base, cancelFocus);
            Object cancelFocusCallback = composer.rememberedValue();
            if (tagBits == 4 || cancelFocusCallback == empty) {
                cancelFocusCallback = new TaggedFocusCallback(tag, 4);
                composer.updateRememberedValue(cancelFocusCallback);
            }
            Modifier cancelWithCallback = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(cancelFocusModifier,
                    (Function1) cancelFocusCallback);
            Object cancelProperties = composer.rememberedValue();
            if (phaseBits == 16384 || cancelProperties == empty) {
                cancelProperties = new FocusOrderLambda(phase, refreshFocus, 1);
                composer.updateRememberedValue(cancelProperties);
            }
            // Defaults 16 marks enabled as omitted, so the cancel button is enabled in every phase
            // even though false is passed.
            RefreshActionButton(cancelLabel, false, onCancelClick,
                    androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(cancelWithCallback, (Function1) cancelProperties), false,
                    composer, 48, 16);
            composer.endNode();
            // Closes the button row and then the root column.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // On a skipped pass, the raw arguments go to the replay lambda together with the
            // original defaults.
            restartHint = hintText;
            restartFooter = footerText;
            restartLink = linkText;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Replays the whole dialog with the same arguments, change masks and defaults.
            scope.updateScope(new EvleRixBodyLambda(tag, title, description, qrContent, phase, remainingSeconds,
                    restartLink, restartHint, noteText, statusMessage, centerButtons, restartFooter, onRefresh,
                    onCancel, changed, changed1, defaults));
        }
    }
}
