/*
 * Draws the QR sign-in layout inside a BoxWithConstraints: a QR panel on the left and, on the
 * right, a weighted column of two numbered steps, an optional hint, an optional auth code panel
 * and a status row. It first derives the QR side from the box constraints, then launches a logging
 * effect keyed on the box size and that side, then emits nested layout nodes by hand through the
 * composer. Each node opened with startReusableNode is closed by a later endNode in reverse order,
 * and each conditional branch opens a replace group that a shared endReplaceGroup closes. All
 * content comes from the constructor fields, and qrBitmap is read during composition.
 */
package app.auth2;

import android.graphics.Bitmap;

import app.theme2.TextComponents;

import kotlin.jvm.internal.Intrinsics;

public final class EvleRixContent implements kotlin.jvm.functions.Function3 {
    /**
     * tag reaches only the layout logging effect, both as a value captured by the logging lambda
     * and as one of the inputs that decide whether that lambda is rebuilt.
     */
    public final String tag;
    /**
     * compactMode is only handed to the logging lambda and its rebuild check; no layout choice in
     * this method depends on it.
     */
    public final boolean compactMode;
    /**
     * hint appears on screen only when it is neither null nor blank, and it also feeds the logging
     * lambda's rebuild check.
     */
    public final String hint;
    /**
     * qrContent goes unchanged to QrCodePanel together with the bitmap and the computed side.
     */
    public final String qrContent;
    /**
     * phase is used twice: by QrCodePanel for the code area and by AuthStatusRow at the bottom of
     * the right column.
     */
    public final AuthStatus phase;
    public final boolean qrVisible;
    public final int secondsLeft;
    public final boolean refreshEnabled;
    /**
     * qrBitmap is read with getValue while composing, so a new bitmap written to this state makes
     * Compose run this lambda again.
     */
    public final androidx.compose.runtime.MutableState qrBitmap;
    public final String statusText;
    /**
     * showAuthCode alone decides whether the code panel is emitted; authCode itself is not checked
     * for null or blank before it is drawn.
     */
    public final boolean showAuthCode;
    public final String scanTitle;
    public final String stepText;
    public final String stepDetail;
    public final String authCode;

    public EvleRixContent(String tag, boolean compactMode, String hint, String qrContent, AuthStatus phase, boolean qrVisible, int secondsLeft, boolean refreshEnabled, androidx.compose.runtime.MutableState qrBitmap, String statusText, boolean showAuthCode, String scanTitle, String stepText, String stepDetail, String authCode) {
        this.tag = tag;
        this.compactMode = compactMode;
        this.hint = hint;
        this.qrContent = qrContent;
        this.phase = phase;
        this.qrVisible = qrVisible;
        this.secondsLeft = secondsLeft;
        this.refreshEnabled = refreshEnabled;
        this.qrBitmap = qrBitmap;
        this.statusText = statusText;
        this.showAuthCode = showAuthCode;
        this.scanTitle = scanTitle;
        this.stepText = stepText;
        this.stepDetail = stepDetail;
        this.authCode = authCode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxWithConstraintsScope BoxWithConstraints = (androidx.compose.foundation.layout.BoxWithConstraintsScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // The third argument is the changed-flags bitmask that Compose passes with the call; the
        // two bits under mask 6 describe the BoxWithConstraints scope argument.
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // When the caller left the scope's bits at 0, they are filled in here: 4 if
        // composer.changed reports a new scope, 2 otherwise. The later test (iIntValue & 14) == 4
        // relies on this to learn whether the scope changed.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        // The body runs unless the flags equal 18 after masking with 19. The forcing bit 1 is
        // passed separately. Otherwise only composer.skipToGroupEnd() is called.
        if (composer.shouldExecute((iIntValue & 19) != 18, iIntValue & 1)) {
            // QR side: at most 304dp, else maxHeight minus 112dp (at least 120dp), capped at 32% of maxWidth
            Float dp = Float.valueOf(304);
            // Worked example: with maxHeight=400 and maxWidth=800, the 288 floor check passes, the 32% cap
            // gives 256, and 256 is below 304, so the side is 256. The cap is applied after the
            // 120 floor, so maxWidth=300 gives 96, under 120.
            float fC = app.compose.ComposeJava.maxHeight(BoxWithConstraints) - 112;
            // Example with maxHeight 200: 200 - 112 is 88, below 120, so the 120 floor replaces it
            // before the width cap is applied.
            Float dp2 = Float.valueOf(fC);
            Float dp3 = Float.valueOf(120);
            if (dp2.compareTo(dp3) < 0) {
                dp2 = dp3;
            }
            float fA = app.compose.ComposeJava.maxWidth(BoxWithConstraints) * 0.32f;
            Float dp4 = Float.valueOf(fA);
            if (dp2.compareTo(dp4) > 0) {
                dp2 = dp4;
            }
            if (dp.compareTo(dp2) <= 0) {
                dp2 = dp;
            }
            // dp5, dp6 and dp7 are the three keys of the LaunchedEffect below: box width, box
            // height and the clamped side. A change to any of them cancels the running effect and
            // starts a new one.
            Float dp5 = Float.valueOf(app.compose.ComposeJava.maxWidth(BoxWithConstraints));
            Float dp6 = Float.valueOf(app.compose.ComposeJava.maxHeight(BoxWithConstraints));
            Float dp7 = Float.valueOf(dp2.floatValue());
            String str = this.tag;
            // The logging lambda is rebuilt only when the scope, tag, side, compactMode or hint
            // changed, or on first composition when the slot still holds the empty marker. The |
            // operators do not short-circuit, so every composer.changed call runs each time and
            // the slots it records stay in the same order.
            boolean changed = (iIntValue & 14) == 4 | composer.changed(str) | composer.changed(dp2.floatValue()) | composer.changed(this.compactMode) | composer.changed(this.hint);
            Object objH = composer.rememberedValue();
            if (changed || objH == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The new lambda captures the current tag, scope, side, compactMode and hint, and
                // it is stored in the remembered slot so the next composition can reuse it while
                // those inputs stay equal.
                objH = new LogLayoutSuspendLambda(str, BoxWithConstraints, dp2.floatValue(), this.compactMode, this.hint, null);
                composer.updateRememberedValue(objH);
            }
            // Only dp5, dp6 and dp7 restart the effect; a rebuilt lambda with the same size, such
            // as a new hint, does not relaunch it, so the running effect keeps the values it
            // started with.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(dp5, dp6, dp7, (kotlin.jvm.functions.Function2) objH, composer, 0);
            // The outer row fills the whole box, so the right column's weight shares out whatever
            // width is left after the QR panel and the 40dp gap.
            androidx.compose.ui.Modifier rowBaseModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The outer row uses a 40dp gap and vertical centering. Every node below repeats the
            // same open block and is balanced by a later composer.endNode(), closed in reverse order of
            // opening.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowArrangement = app.compose.ComposeJava.spacedBy(40);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer, 6);
            // The composite key hash is read before the node starts so it reflects this node's
            // position in the tree; it is stored on the node through setKeyHash below.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowBaseModifier);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // invalidApplier throws, so composition stops here if the composer's applier is not a
            // Compose Applier; each nested node below repeats the same check.
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // createNode runs only when the composer is inserting new content; during
            // recomposition useNode takes the node already in place, and the setters that follow
            // apply the current policy, locals, key hash and modifier to it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setter functions and nodeFactory are fetched once here and reused for every
            // nested node below, so all nodes in this layout are built the same way.
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeJava.set(composer, rowPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeJava.set(composer, rowLocals, setLocals);
            Integer numValueOf = Integer.valueOf(hashCode);
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            app.compose.ComposeJava.init(composer, numValueOf, setKeyHash);
            kotlin.jvm.functions.Function1 applyKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            app.compose.ComposeJava.reconcile(composer, applyKeyHash);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.compose.ComposeJava.set(composer, rowModifier, setModifier);
            Bitmap bitmap = (Bitmap) this.qrBitmap.getValue();
            String str2 = this.qrContent;
            AuthStatus sessionPhase = this.phase;
            // Uses the clamped side dp2.floatValue(), so the panel and the effect key above always agree on
            // size.
            CloudAuthComposablesKt.QrCodePanel(str2, bitmap, dp2.floatValue(), sessionPhase, this.qrVisible, this.secondsLeft, this.refreshEnabled, composer, 0);
            // The right column takes weight 1 with fill and full height. spaceBetween with two
            // children puts the step block at the top and the status row at the bottom.
            androidx.compose.ui.Modifier columnBaseModifier = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true), 1.0f);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spaceBetween = androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween();
            androidx.compose.ui.Alignment.Horizontal alignStart = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(spaceBetween, alignStart, composer, 6);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnBaseModifier);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.set(composer, columnPolicy, setMeasurePolicy);
            app.compose.ComposeJava.set(composer, columnLocals, setLocals);
            app.compose.ComposeJava.init(composer, Integer.valueOf(hashCode2), setKeyHash);
            app.compose.ComposeJava.reconcile(composer, applyKeyHash);
            app.compose.ComposeJava.set(composer, columnModifier, setModifier);
            // largeSpacing (20) is reused as the gap in the steps column, the inner padding of the
            // code panel and the top padding of the status row, so changing it moves all three.
            float largeSpacing = 20;
            // The steps column stacks, in order, the step one row, the step two row, the hint and
            // the code panel, with 20dp between whichever of them are present.
            androidx.compose.ui.layout.MeasurePolicy stepsPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(largeSpacing), alignStart, composer, 6);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap stepsLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier stepsModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.set(composer, stepsPolicy, setMeasurePolicy);
            app.compose.ComposeJava.set(composer, stepsLocals, setLocals);
            app.compose.ComposeJava.init(composer, Integer.valueOf(hashCode3), setKeyHash);
            app.compose.ComposeJava.reconcile(composer, applyKeyHash);
            app.compose.ComposeJava.set(composer, stepsModifier, setModifier);
            float mediumSpacing = 16;
            // The step one row holds the numbered badge and the scan title, 16dp apart and centred
            // vertically.
            androidx.compose.ui.layout.MeasurePolicy stepOnePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.compose.ComposeJava.spacedBy(mediumSpacing), centerVertically, composer, 54);
            int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap stepOneLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier stepOneModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.set(composer, stepOnePolicy, setMeasurePolicy);
            app.compose.ComposeJava.set(composer, stepOneLocals, setLocals);
            app.compose.ComposeJava.init(composer, Integer.valueOf(hashCode4), setKeyHash);
            app.compose.ComposeJava.reconcile(composer, applyKeyHash);
            app.compose.ComposeJava.set(composer, stepOneModifier, setModifier);
            // The badge is a 36dp circle filled with the warning colour at 15% alpha, and its
            // digit is drawn in the same colour at full alpha, so the digit stands out on its own
            // tint.
            float badgeSize = 36;
            androidx.compose.ui.Modifier badgeSizeModifier = app.compose.ComposeJava.size(modifierCompanion, badgeSize);
            long accent = CloudAuthComposablesKt.colorWarning;
            long badgeColor = app.compose.ComposeJava.colorWithAlpha(accent, 0.15f);
            androidx.compose.ui.graphics.Shape badgeShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            androidx.compose.ui.Modifier badgeModifier = app.compose.ComposeJava.background(badgeSizeModifier, badgeColor, badgeShape);
            androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
            // The badge is a Box whose policy centres its single child, the step digit.
            androidx.compose.ui.layout.MeasurePolicy badgePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int hashCode5 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier badgeNodeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, badgeModifier);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.set(composer, badgePolicy, setMeasurePolicy);
            app.compose.ComposeJava.set(composer, badgeLocals, setLocals);
            app.compose.ComposeJava.init(composer, Integer.valueOf(hashCode5), setKeyHash);
            app.compose.ComposeJava.reconcile(composer, applyKeyHash);
            app.compose.ComposeJava.set(composer, badgeNodeModifier, setModifier);
            long badgeTextSize = androidx.compose.ui.unit.TextUnitKt.getSp(20);
            androidx.compose.ui.text.font.FontWeight boldWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            // The digit is fixed text "1" at 20sp bold; the endNode that follows closes only the
            // badge box, leaving the row open for the title.
            TextComponents.caption("1", null, accent, badgeTextSize, boldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            composer.endNode();
            String str3 = this.scanTitle;
            // Only a null scanTitle falls back to pan123_qr_scan_method. An empty string is shown
            // as is, unlike stepText and stepDetail, which go through isBlank.
            if (str3 == null) {
                // Both branches call composer.startReplaceGroup with different constants before the shared
                // composer.endReplaceGroup(). Keep each start paired with that end when editing a branch.
                composer.startReplaceGroup(-1638141556);
                str3 = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.pan123_qr_scan_method, composer, 0);
            } else {
                composer.startReplaceGroup(-1638141990);
            }
            composer.endReplaceGroup();
            long jT = androidx.compose.ui.unit.TextUnitKt.getSp(24);
            androidx.compose.ui.text.font.FontWeight semiBoldWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long jT2 = androidx.compose.ui.unit.TextUnitKt.getSp(32);
            // The title is 24sp with a 32sp line height and takes the new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true) modifier, unlike
            // the badge text.
            TextComponents.caption(str3, new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true), accent, jT, semiBoldWeight, null, 0L, null, jT2, 0, false, 0, 0, null, null, composer, 200064, 6, 130000);
            // Closes the step one row; the step two row below is opened as the next child of the
            // steps column.
            composer.endNode();
            androidx.compose.ui.layout.MeasurePolicy stepTwoPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.compose.ComposeJava.spacedBy(mediumSpacing), centerVertically, composer, 54);
            int hashCode6 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap stepTwoLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier stepTwoModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.set(composer, stepTwoPolicy, setMeasurePolicy);
            app.compose.ComposeJava.set(composer, stepTwoLocals, setLocals);
            app.compose.ComposeJava.init(composer, Integer.valueOf(hashCode6), setKeyHash);
            app.compose.ComposeJava.reconcile(composer, applyKeyHash);
            app.compose.ComposeJava.set(composer, stepTwoModifier, setModifier);
            // The second badge rebuilds the same 36dp circle and tint instead of reusing
            // badgeModifier, so a change to the badge's look has to be made in both places.
            androidx.compose.ui.Modifier secondBadgeModifier = app.compose.ComposeJava.background(app.compose.ComposeJava.size(modifierCompanion, badgeSize), app.compose.ComposeJava.colorWithAlpha(accent, 0.15f), badgeShape);
            androidx.compose.ui.layout.MeasurePolicy secondBadgePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int hashCode7 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap secondBadgeLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier secondBadgeNodeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, secondBadgeModifier);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.set(composer, secondBadgePolicy, setMeasurePolicy);
            app.compose.ComposeJava.set(composer, secondBadgeLocals, setLocals);
            app.compose.ComposeJava.init(composer, Integer.valueOf(hashCode7), setKeyHash);
            app.compose.ComposeJava.reconcile(composer, applyKeyHash);
            app.compose.ComposeJava.set(composer, secondBadgeNodeModifier, setModifier);
            // The step two digit is fixed text "2" with the same size, weight and colour as the
            // first badge.
            TextComponents.caption("2", null, accent, androidx.compose.ui.unit.TextUnitKt.getSp(20), boldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            composer.endNode();
            // The step text column takes the rest of the step two row by weight and stacks the
            // step title and the optional detail 10dp apart.
            androidx.compose.ui.Modifier stepTextBaseModifier = new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true);
            androidx.compose.ui.layout.MeasurePolicy stepTextPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(10), alignStart, composer, 6);
            int hashCode8 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap stepTextLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier stepTextModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, stepTextBaseModifier);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.set(composer, stepTextPolicy, setMeasurePolicy);
            app.compose.ComposeJava.set(composer, stepTextLocals, setLocals);
            app.compose.ComposeJava.init(composer, Integer.valueOf(hashCode8), setKeyHash);
            app.compose.ComposeJava.reconcile(composer, applyKeyHash);
            app.compose.ComposeJava.set(composer, stepTextModifier, setModifier);
            // This replace group wraps the conditional stringResource call, so compositions with
            // and without the fallback keep the slot table aligned.
            composer.startReplaceGroup(-281582649);
            String str4 = this.stepText;
            // stepText is replaced by cloud_auth_confirm_step when isBlank holds for it. Otherwise
            // it is used unchanged.
            String stepTitle = kotlin.text.StringsKt.isBlank(str4) ? androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.cloud_auth_confirm_step, composer, 0) : str4;
            composer.endReplaceGroup();
            // 4294967295L is 0xFFFFFFFF as an ARGB colour, opaque white; it is used for the step
            // title and for the code label.
            long primaryTextColor = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
            // The step title is 22sp semi-bold with a 30sp line height; unlike the scan title it
            // has no weight modifier, since the column already holds the width.
            TextComponents.caption(stepTitle, null, primaryTextColor, androidx.compose.ui.unit.TextUnitKt.getSp(22), semiBoldWeight, null, 0L, null, androidx.compose.ui.unit.TextUnitKt.getSp(30), 0, false, 0, 0, null, null, composer, 200064, 6, 130002);
            String str5 = this.stepDetail;
            // The detail line is emitted only when isBlank is false for stepDetail. No placeholder
            // is drawn otherwise.
            if (!kotlin.text.StringsKt.isBlank(str5)) {
                composer.startReplaceGroup(-138873883);
                // The detail line is 18sp in colorText with a 26sp line height and the default
                // font weight.
                TextComponents.caption(str5, null, CloudAuthComposablesKt.colorText, androidx.compose.ui.unit.TextUnitKt.getSp(18), null, null, 0L, null, androidx.compose.ui.unit.TextUnitKt.getSp(26), 0, false, 0, 0, null, null, composer, 3456, 6, 130034);
            } else {
                composer.startReplaceGroup(-145710313);
            }
            composer.endReplaceGroup();
            // These two endNode calls close the step text column and then the step two row, in
            // that order.
            composer.endNode();
            composer.endNode();
            // The hint is placed directly in the steps column, below step two and above the code
            // panel.
            String str6 = this.hint;
            // The null test comes before isBlank, so a null hint is skipped. A shown hint gets the
            // literal prefix 提示： and 8dp top padding.
            if (str6 == null || kotlin.text.StringsKt.isBlank(str6)) {
                // The empty hint branch and the no-code branch further down both open a group with
                // key 182121864; they are separate groups in sequence, each closed by its own
                // endReplaceGroup.
                composer.startReplaceGroup(182121864);
            } else {
                composer.startReplaceGroup(189216090);
                String strConcat = "提示：".concat(str6);
                TextComponents.caption(strConcat, app.compose.ComposeJava.padding(modifierCompanion, 0.0f, 8, 0.0f, 0.0f), CloudAuthComposablesKt.colorText, androidx.compose.ui.unit.TextUnitKt.getSp(18), null, null, 0L, null, androidx.compose.ui.unit.TextUnitKt.getSp(26), 0, false, 0, 0, null, null, composer, 3504, 6, 130032);
            }
            composer.endReplaceGroup();
            // When showAuthCode is false no code panel nodes are emitted at all, and the status
            // row follows the hint directly.
            if (this.showAuthCode) {
                composer.startReplaceGroup(189490378);
                androidx.compose.ui.Modifier codePanelWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                long codePanelColor = CloudAuthComposablesKt.colorBorder;
                androidx.compose.ui.graphics.Shape codePanelShape = CloudAuthComposablesKt.cornerShape;
                // Modifier order matters here: full width, then a colorBorder background in
                // cornerShape, then a 1dp border in the warning colour at 40% alpha, then 20dp
                // padding last so the label and code sit inside the border.
                androidx.compose.ui.Modifier codePanelModifier = app.compose.ComposeJava.padding(app.compose.ComposeJava.border(app.compose.ComposeJava.background(codePanelWidth, codePanelColor, codePanelShape), 1, app.compose.ComposeJava.colorWithAlpha(accent, 0.4f), codePanelShape), largeSpacing);
                // The code panel row holds the weighted label column and the code text, 24dp apart
                // and centred vertically.
                androidx.compose.ui.layout.MeasurePolicy codePanelPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.compose.ComposeJava.spacedBy(24), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 54);
                int hashCode9 = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap codePanelLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier codePanelNodeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, codePanelModifier);
                if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                app.compose.ComposeJava.set(composer, codePanelPolicy, setMeasurePolicy);
                app.compose.ComposeJava.set(composer, codePanelLocals, setLocals);
                app.compose.ComposeJava.init(composer, Integer.valueOf(hashCode9), setKeyHash);
                app.compose.ComposeJava.reconcile(composer, applyKeyHash);
                app.compose.ComposeJava.set(composer, codePanelNodeModifier, setModifier);
                androidx.compose.ui.Modifier codeTextBaseModifier = new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true);
                // The label column stacks the code label (18sp semi-bold white) over the code hint
                // (16sp colorText), 4dp apart, and takes the row width left after the code.
                androidx.compose.ui.layout.MeasurePolicy codeTextPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(4), alignStart, composer, 6);
                int hashCode10 = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap codeTextLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier codeTextModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, codeTextBaseModifier);
                if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                app.compose.ComposeJava.set(composer, codeTextPolicy, setMeasurePolicy);
                app.compose.ComposeJava.set(composer, codeTextLocals, setLocals);
                app.compose.ComposeJava.init(composer, Integer.valueOf(hashCode10), setKeyHash);
                app.compose.ComposeJava.reconcile(composer, applyKeyHash);
                app.compose.ComposeJava.set(composer, codeTextModifier, setModifier);
                TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.cloud_auth_code_label, composer, 0), null, primaryTextColor, androidx.compose.ui.unit.TextUnitKt.getSp(18), semiBoldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.cloud_auth_code_hint, composer, 0), null, CloudAuthComposablesKt.colorText, androidx.compose.ui.unit.TextUnitKt.getSp(16), null, null, 0L, null, androidx.compose.ui.unit.TextUnitKt.getSp(22), 0, false, 0, 0, null, null, composer, 3456, 6, 130034);
                // Closes the label column, so the authCode text that follows becomes the code
                // panel row's second child, on the right.
                composer.endNode();
                long codeTextSize = androidx.compose.ui.unit.TextUnitKt.getSp(32);
                long codeLetterSpacing = androidx.compose.ui.unit.TextUnitKt.getSp(2);
                // authCode is drawn at 32sp bold monospace in the warning colour with 2sp letter
                // spacing.
                TextComponents.caption(this.authCode, null, accent, codeTextSize, boldWeight, androidx.compose.ui.text.font.FontFamily.Companion.getMonospace(), codeLetterSpacing, null, 0L, 0, false, 0, 0, null, null, composer, 12782976, 0, 130834);
                // Closes the code panel row.
                composer.endNode();
            } else {
                composer.startReplaceGroup(182121864);
            }
            composer.endReplaceGroup();
            // Closes the steps column; AuthStatusRow then becomes the right column's second child,
            // which spaceBetween pushes to the bottom.
            composer.endNode();
            // The status row gets the current phase and statusText and sits 20dp below the step
            // block.
            CloudAuthComposablesKt.AuthStatusRow(sessionPhase, app.compose.ComposeJava.padding(modifierCompanion, 0.0f, largeSpacing, 0.0f, 0.0f), this.statusText, composer, 48);
            // The last two endNode calls close the right column and then the outer row, matching
            // the first two nodes opened.
            composer.endNode();
            composer.endNode();
        } else {
            // When the masked flags equal 18 and no forced run is set, the output of the previous
            // composition is kept unchanged.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
