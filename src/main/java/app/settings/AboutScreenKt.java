/*
 * Builds the About settings screen by driving the Compose Composer directly, and opens external
 * links with a fallback message. AboutScreen reads the context and the zone registry from
 * composition locals. It keeps a focus requester, two dialog flags and every click handler in
 * composer slots, then emits one scrollable column of headings and four list buttons. Two buttons
 * act through LinkOpener over the context and two act through ToggleAction over the flags; each
 * flag that reads true adds its DocumentDialog after the column. openUrl fires a VIEW intent and
 * turns a launch failure into a log entry and a toast.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.ui.button.ListButton;
import kotlin.jvm.internal.Intrinsics;
import settings.docs.DocumentDialog;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import input.BoolHashHelper;
import timber.log.Timber;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.ComposeJava;
import profile.ProfileLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.settings.focus.PelroBexPilot;
import app.settings.focus.SettingsZoneRegistry;

import com.garretec.tv.R;

public abstract class AboutScreenKt {
	/**
	 * The argument i carries the caller's change bits; shouldExecute(i != 0, i & 1) decides
	 * whether the body runs or the previous output is kept through skipToGroupEnd.
	 */
	public static final void AboutScreen(int i, Composer composer) {
		Composer composerImpl = composer.startRestartGroup(17645089);
		if (composerImpl.shouldExecute(i != 0, i & 1)) {
			Context context = (Context) composerImpl.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
			SettingsZoneRegistry settingsZoneRegistry = (SettingsZoneRegistry) composerImpl.consume(PelroBexPilot.zoneRegistryLocal);
			Object cachedFocusRequester = composerImpl.rememberedValue();
			// The empty marker means a slot has never been written, so each rememberedValue check
			// below creates its object only on the first pass.
			Object composerEmptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
			// A requester already in the slot is reused; only an empty slot makes rememberScope
			// supply one.
			FocusRequester focusRequester = (FocusRequester) (cachedFocusRequester == composerEmptyMarker ? BoolHashHelper.rememberScope(composerImpl) : cachedFocusRequester);

			Object cachedAgreementState = composerImpl.rememberedValue();
			if (cachedAgreementState == composerEmptyMarker) {
				// Both dialog flags start false and are stored once, so a recomposition does not
				// close an open dialog.
				cachedAgreementState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
				composerImpl.updateRememberedValue(cachedAgreementState);
			}
			MutableState showAgreement = (MutableState) cachedAgreementState;
			Object cachedPrivacyState = composerImpl.rememberedValue();
			if (cachedPrivacyState == composerEmptyMarker) {
				cachedPrivacyState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
				composerImpl.updateRememberedValue(cachedPrivacyState);
			}

			MutableState showPrivacy = (MutableState) cachedPrivacyState;
			// The effect callback is rebuilt when the registry instance changes, so the effect
			// never captures a stale registry.
			boolean registryChanged = composerImpl.changed(settingsZoneRegistry);
			Object effect = composerImpl.rememberedValue();
			if (registryChanged || effect == composerEmptyMarker) {
				effect = new EffectLambda(settingsZoneRegistry, focusRequester, 0);
				composerImpl.updateRememberedValue(effect);
			}
			// Keyed on the registry: a new registry disposes the previous effect result and runs
			// the callback again.
			androidx.compose.runtime.EffectsKt.DisposableEffect(settingsZoneRegistry, (Function1) effect, composerImpl, 0);
			// Logged on every pass that runs the body, not only the first.
			Timber.Forest.i("[PelroBexPilot][L1] screen composed entry=settings.about.website auto-entry-focus=suppressed reason=first_compose_tab_passby_guard");
			androidx.compose.foundation.ScrollState paddingValues = androidx.compose.foundation.ScrollKt.rememberScrollState(0, composerImpl, 0, 1);
			Modifier.Companion modifierCompanion = Modifier.Companion;
			// Scrolling is applied before the padding, so the padding sits inside the scrolled
			// content.
			Modifier columnModifier = app.compose.ComposeJava.padding(androidx.compose.foundation.ScrollKt.verticalScroll(modifierCompanion, paddingValues, true, null, false), 6);
			// Children are stacked start-aligned with a gap of 4 between them.
			androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(4), Alignment.Companion.getStart(), composerImpl, 6);
			int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
			androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
			Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
			ComposeUiNode.Companion.getClass();
			Function0 composeEntity = ComposeUiNode.Companion.getConstructor();
			// A new layout node is created only while inserting; on later passes the existing node
			// is reused, and the setters below update it.
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(composeEntity);
			} else {
				composerImpl.useNode();
			}
			ComposeJava.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
			ComposeJava.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
			ComposeJava.init(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
			ComposeJava.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
			// Everything emitted between here and endNode becomes a child of this column.
			ComposeJava.set(composerImpl, materializedModifier, ComposeUiNode.Companion.getSetModifier());
			pr.MiscUtils.sectionHeading(modifierCompanion, SettingsComposables.lambdaKey01, null, SettingsComposables.lambdaKey02, null, composerImpl, 3126, 52);
			// Only the website button carries the focus requester, so a focus request lands on
			// that button.
			Modifier focusedModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifierCompanion, focusRequester);
			Object focusChangeHandler = composerImpl.rememberedValue();
			if (focusChangeHandler == composerEmptyMarker) {
				focusChangeHandler = new ProfileLambda(1);
				composerImpl.updateRememberedValue(focusChangeHandler);
			}
			Modifier websiteModifier = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(focusedModifier, (Function1) focusChangeHandler);
			// LinkOpener is rebuilt whenever the context changes, so it never launches through an
			// outdated context.
			boolean contextChanged = composerImpl.changed(context);
			Object websiteAction = composerImpl.rememberedValue();
			if (contextChanged || websiteAction == composerEmptyMarker) {
				websiteAction = new LinkOpener(context, 0);
				composerImpl.updateRememberedValue(websiteAction);
			}

			ListButton.ListButton((Function0) websiteAction, SettingsComposables.lambdaKey03, websiteModifier, false, null, SettingsComposables.lambdaKey04, SettingsComposables.lambdaKey05, null, composerImpl, 14155824, 312);
			// ToggleAction objects need no key check because the flag objects they wrap stay the
			// same for the life of the slot.
			Object agreementAction = composerImpl.rememberedValue();
			if (agreementAction == composerEmptyMarker) {
				agreementAction = new ToggleAction(showAgreement, 0);
				composerImpl.updateRememberedValue(agreementAction);
			}

			ListButton.ListButton((Function0) agreementAction, SettingsComposables.lambdaKey06, null, false, null, SettingsComposables.lambdaKey07, SettingsComposables.lambdaKey08, null, composerImpl, 14155830, 316);
			Object privacyAction = composerImpl.rememberedValue();
			if (privacyAction == composerEmptyMarker) {
				privacyAction = new ToggleAction(showPrivacy, 1);
				composerImpl.updateRememberedValue(privacyAction);
			}

			ListButton.ListButton((Function0) privacyAction, SettingsComposables.lambdaKey09, null, false, null, SettingsComposables.lambdaKey10, SettingsComposables.lambdaKey11, null, composerImpl, 14155830, 316);
			// The remaining headings and the last button follow in this order in the column.
			pr.MiscUtils.sectionHeading(modifierCompanion, SettingsComposables.lambdaKey12, null, null, null, composerImpl, 54, 60);
			pr.MiscUtils.sectionHeading(null, SettingsComposables.lambdaKey13, null, SettingsComposables.lambdaKey14, SettingsComposables.lambdaKey15, composerImpl, 27696, 37);
			pr.MiscUtils.sectionHeading(null, SettingsComposables.lambdaKey16, null, SettingsComposables.lambdaKey17, SettingsComposables.lambdaKey18, composerImpl, 27696, 37);
			boolean linkContextChanged = composerImpl.changed(context);
			Object linkAction = composerImpl.rememberedValue();
			if (linkContextChanged || linkAction == composerEmptyMarker) {
				// Same rebuild-on-context rule as the website button, with kind 1 instead of 0.
				linkAction = new LinkOpener(context, 1);
				composerImpl.updateRememberedValue(linkAction);
			}

			ListButton.ListButton((Function0) linkAction, SettingsComposables.lambdaKey19, null, false, null, SettingsComposables.lambdaKey20, SettingsComposables.lambdaKey21, null, composerImpl, 14155824, 316);
			// Closes the column, so the dialogs below are emitted outside it, after the list.
			composerImpl.endNode();
			if ((Boolean) showAgreement.getValue()) {
				// Each branch opens its own replace group, so showing or hiding a dialog swaps
				// that group's slots without shifting the remembered values that come after it.
				composerImpl.startReplaceGroup(1684073460);
				String agreementLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_user_agreement, composerImpl, 0);
				Object agreementDismiss = composerImpl.rememberedValue();
				if (agreementDismiss == composerEmptyMarker) {
					agreementDismiss = new ToggleAction(showAgreement, 2);
					composerImpl.updateRememberedValue(agreementDismiss);
				}
				// The dialog loads the named markdown document and uses the string resource as its
				// title; its dismiss action is a ToggleAction over the same flag with another
				// kind.
				DocumentDialog.show("user_agreement.md", agreementLabel, (Function0) agreementDismiss, composerImpl, 390);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(1677130049);
				composerImpl.endReplaceGroup();
			}
			if ((Boolean) showPrivacy.getValue()) {
				composerImpl.startReplaceGroup(1684299574);
				String privacyLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_privacy_policy, composerImpl, 0);
				Object privacyDismiss = composerImpl.rememberedValue();
				if (privacyDismiss == composerEmptyMarker) {
					privacyDismiss = new ToggleAction(showPrivacy, 3);
					composerImpl.updateRememberedValue(privacyDismiss);
				}
				DocumentDialog.show("privacy_policy.md", privacyLabel, (Function0) privacyDismiss, composerImpl, 390);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(1677130049);
				composerImpl.endReplaceGroup();
			}

		} else {
			composerImpl.skipToGroupEnd();
		}
		// endRestartGroup returns a scope only when the body read state that can change; the
		// registered dispatcher gets the same i for the rerun.
		ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
		if (scopeUpdateScope != null) {
			scopeUpdateScope.updateScope(new SettingsContentDispatcher(i));
		}
	}

	/**
	 * Builds a VIEW intent for the parsed URL and adds a launch flag before starting it.
	 */
	public static final void openUrl(Context context, String url) {
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(268435456);
		Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
		// Throws before any launch attempt if the context is null.
		Intrinsics.checkNotNullParameter(context, "<this>");
		try {
			context.startActivity(intent);
		} catch (RuntimeException exception) {
			Timber.Forest.w(exception, "Unable to open external activity");
			Toast.makeText(context, "无法打开链接，请在手机或电脑上访问 ".concat(url), Toast.LENGTH_LONG).show();
		}
	}
}
