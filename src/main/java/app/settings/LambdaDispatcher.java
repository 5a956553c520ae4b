/*
 * Packs several unrelated two-argument callbacks into one Function2, where the integer kind picks
 * the branch that runs in invoke. The two captured objects are cast differently in each branch.
 * The two call arguments are one of three pairs: a Compose composer with a changed-flags integer,
 * an old and new navigation context, or an entry id with a handler. Composable branches pass the
 * captured values to a composable with a fixed updateChangedFlags value. The focus branches write
 * shared MutableState holders and log through Timber, and every branch returns Unit.
 */
package app.settings;




import androidx.compose.runtime.CompositionLocalMap;

import app.compose.widget.OverlayControlsKt;


import app.settings.SettingsEntry;

import app.settings.focus.PelroBexPilot;










import app.settings3.FocusHandoffListener;
import settings.ui2.SettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Shared two-argument lambda; {@code kind} selects which body runs.
 */
public final class LambdaDispatcher implements kotlin.jvm.functions.Function2 {
    /**
     * Only 0, 1, 12, 21 and 24 have their own branches; every other value falls into the default
     * register/unregister branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Stores the captured values in order, so z becomes first and obj becomes second, which is
     * what each branch casts them back from.
     */
    public LambdaDispatcher(int i, Object z, Object obj) {
        this.kind = i;
        this.first = z;
        this.second = obj;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        int kind = this.kind;
        Object composerEmptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        kotlin.Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) first;
                SettingsViewModel settingsPanelState = (SettingsViewModel) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                ((Integer) secondArg).getClass();
                // The incoming flags integer is only dereferenced by the getClass call above, so a
                // null throws; the composable receives the fixed updateChangedFlags(7) value
                // instead.
                DiagnosticLogDialogs.showDiagnosticDialog(onDismiss, settingsPanelState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            }
            case 1: {
                // This branch reads the message from second and onDismiss from first, matching how
                // the three-argument constructor stores them.
                String message = (String) second;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                ((Integer) secondArg).getClass();
                DiagnosticLogDialogs.showErrorDialog(message, onDismiss, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 12: {
                androidx.compose.foundation.layout.PaddingValues rowScope = (androidx.compose.foundation.layout.PaddingValues) first;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                ((Integer) secondArg).getClass();
                // The captured padding and content lambda are handed on unchanged, with the
                // composer taken from the call.
                OverlayControlsKt.OverlayRow(rowScope, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 21: {
                androidx.compose.runtime.MutableState activeNodeLabel = (androidx.compose.runtime.MutableState) first;
                FocusHandoffListener focusRail = (FocusHandoffListener) second;
                app.navigation.RouteContext oldNode = (app.navigation.RouteContext) firstArg;
                app.navigation.RouteContext newNode = (app.navigation.RouteContext) secondArg;
                // A null new context leaves the label, the rail and the log untouched. For
                // example, moving from route "a" to route "b" sets the label to "b", blocks the
                // rail and logs from=a to=b.
                if (newNode != null) {
                    String entryId = newNode.route;
                    activeNodeLabel.setValue(entryId);
                    // The rail is optional, and the label is still updated without it.
                    if (focusRail != null) {
                        focusRail.setBlocked(true);
                    }
                    timber.log.Timber.Forest.i("[SettingsPanel] focus handoff begin from=" + (oldNode != null ? oldNode.route : null) + " to="
                            + entryId + " railBlocked=true");
                }
                return unit;
            }
            case 24: {
                androidx.compose.runtime.MutableState suspendCurrentFocus = (androidx.compose.runtime.MutableState) first;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                ((Integer) secondArg).getClass();
                // This branch follows the same pattern as the other composable branches, but with
                // a fixed flags value of 49.
                PelroBexPilot.RenderSettingsContent(suspendCurrentFocus, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            }
            default: {
                androidx.compose.runtime.MutableState currentEntryId = (androidx.compose.runtime.MutableState) first;
                androidx.compose.runtime.MutableState defaultFocusHandler = (androidx.compose.runtime.MutableState) second;
                String entryId2 = (String) firstArg;
                kotlin.jvm.functions.Function1 result = (kotlin.jvm.functions.Function1) secondArg;
                // The entry id must be non-null or checkNotNullParameter throws, while the handler
                // argument may be null.
                Intrinsics.checkNotNullParameter(entryId2, "entryId");
                // a null handler unregisters the entry, but only when it is the current one
                if (result == null) {
                    // Example: if the current entry is "wifi", unregistering "wifi" clears both
                    // holders, but unregistering "audio" only logs at debug level and changes
                    // nothing.
                    if (Intrinsics.areEqual((String) currentEntryId.getValue(), entryId2)) {
                        timber.log.Timber.Forest.i("[PelroBexPilot][L1] unregister default entry entry=".concat(entryId2));
                        currentEntryId.setValue(null);
                        defaultFocusHandler.setValue(null);
                    } else {
                        timber.log.Timber.Forest.d("[PelroBexPilot][L2] ignore unregister for non-current entry=" + entryId2
                                + " current=" + (String) currentEntryId.getValue());
                    }
                } else {
                    // A non-null handler replaces whatever entry was current, with no check of the
                    // previous value.
                    currentEntryId.setValue(entryId2);
                    defaultFocusHandler.setValue(result);
                    timber.log.Timber.Forest.i("[PelroBexPilot][L1] register default entry entry=".concat(entryId2));
                }
                return unit;
            }
        }
    }

    /**
     * The kind comes from the last argument, and first and second are stored in the same order as
     * the other two-value constructor.
     */
    public LambdaDispatcher(Object z, Object obj, int flags, int i) {
        this.kind = i;
        this.first = z;
        this.second = obj;
    }

    /**
     * This constructor fixes kind at 1 so that invoke takes the error-dialog branch.
     */
    public LambdaDispatcher(String message, kotlin.jvm.functions.Function0 onDismiss, int flags) {
        this.kind = 1;
        this.second = message;
        this.first = onDismiss;
    }
}
