package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.ui.button.ListButton;
import kotlin.jvm.internal.Intrinsics;
import coroutines2.PaddingValues;
import coroutines2.ScrollState;
import settings.docs.DocumentDialog;
import focus.BoxModifierScope;
import focus.FocusModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import input.BoolHashHelper;
import app.log.Loggers;
import modifiers.ComposeModifierKt;
import node.ComposeEntity;
import node.ComposeLayoutNodeSetter;
import node.ComposeText;
import profile.ProfileLambda;
import androidx.compose.runtime.MutableState;
import app.compose.runtime.ComposeState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.runtime.EffectHandler;
import app.compose.runtime.LayoutNode;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import ui.Modifier2;
import ui.ModifierCompanion;
import widgets.SegmentHeader;
import app.settings.focus.PelroBexPilot;
import app.settings.focus.SettingsZoneRegistry;

import com.garretec.tv.R;

public abstract class AboutScreenKt {
	/**
	 * The body runs only when shouldExecute allows it. Otherwise skipToGroupEnd keeps the previous
	 * output, and the restart block below reruns this with the same i.
	 */
	public static final void AboutScreen(int i, Composer composer) {
		ComposerImpl composerImpl = composer.startRestartGroup(17645089);
		if (composerImpl.shouldExecute(i & 1, i != 0)) {
			Context context = (Context) composerImpl.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
			SettingsZoneRegistry settingsZoneRegistry = (SettingsZoneRegistry) composerImpl.consume(PelroBexPilot.zoneRegistryLocal);
			// Remembered slots are read in call order, so adding, removing or reordering any
			// rememberedValue call here shifts every later slot.
			Object cachedFocusRequester = composerImpl.rememberedValue();
			Object composerEmptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
			BoxModifierScope focusRequester = (BoxModifierScope) (cachedFocusRequester == composerEmptyMarker ? BoolHashHelper.createAndRemember(composerImpl) : cachedFocusRequester);

			Object cachedAgreementState = composerImpl.rememberedValue();
			if (cachedAgreementState == composerEmptyMarker) {
				cachedAgreementState = ComposeState.mutableStateOf(Boolean.FALSE);
				composerImpl.updateRememberedValue(cachedAgreementState);
			}
			MutableState showAgreement = (MutableState) cachedAgreementState;
			Object cachedPrivacyState = composerImpl.rememberedValue();
			if (cachedPrivacyState == composerEmptyMarker) {
				cachedPrivacyState = ComposeState.mutableStateOf(Boolean.FALSE);
				composerImpl.updateRememberedValue(cachedPrivacyState);
			}

			MutableState showPrivacy = (MutableState) cachedPrivacyState;
			// The effect is rebuilt when the registry changes so it captures the current registry
			// along with focusRequester.
			boolean registryChanged = composerImpl.changed(settingsZoneRegistry);
			Object effect = composerImpl.rememberedValue();
			if (registryChanged || effect == composerEmptyMarker) {
				effect = new EffectLambda(settingsZoneRegistry, focusRequester, 0);
				composerImpl.updateRememberedValue(effect);
			}
			// Keyed on the registry, so a new registry disposes the old effect and starts the new
			// one.
			EffectHandler.disposableEffect(settingsZoneRegistry, (Function1) effect, composerImpl);
			// This runs on every composition, not once per screen.
			Loggers.NOP.info("[PelroBexPilot][L1] screen composed entry=settings.about.website auto-entry-focus=suppressed reason=first_compose_tab_passby_guard");
			PaddingValues paddingValues = ScrollState.rememberScrollState(composerImpl);
			ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
			Modifier2 columnModifier = app.compose.ComposeJava.padding(ScrollState.verticalScroll(modifierCompanion, paddingValues), 6);
			androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(4), Alignment.start, composerImpl, 6);
			int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
			LayoutNode localMap = composerImpl.currentCompositionLocalMap();
			Modifier2 materializedModifier = ComposeModifierKt.materialize(composerImpl, columnModifier);
			ComposeText.companion.getClass();
			ComposeEntity composeEntity = ComposeLayoutNodeSetter.factory;
			// Starts the column node. Everything up to end(true) becomes its content, and the
			// setters below must run before the children are emitted.
			composerImpl.startReusableNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(composeEntity);
			} else {
				composerImpl.useNode();
			}
			ComposeState.set(composerImpl, measurePolicy, ComposeLayoutNodeSetter.setMeasurePolicy);
			ComposeState.set(composerImpl, localMap, ComposeLayoutNodeSetter.setLocalMap);
			ComposeState.setHash(composerImpl, hashCode, ComposeLayoutNodeSetter.setCompositeKeyHash);
			ComposeState.reconcile(composerImpl, ComposeLayoutNodeSetter.reconcileNode);
			ComposeState.set(composerImpl, materializedModifier, ComposeLayoutNodeSetter.setModifier);
			SegmentHeader.show(modifierCompanion, SettingsComposables.headerTitle, null, SettingsComposables.headerContent, null, composerImpl, 3126, 52);
			Modifier2 focusedModifier = FocusModifiers.focusRequester(modifierCompanion, focusRequester);
			Object focusChangeHandler = composerImpl.rememberedValue();
			if (focusChangeHandler == composerEmptyMarker) {
				focusChangeHandler = new ProfileLambda(1);
				composerImpl.updateRememberedValue(focusChangeHandler);
			}
			Modifier2 websiteModifier = FocusModifiers.onFocusChanged(focusedModifier, (Function1) focusChangeHandler);
			boolean contextChanged = composerImpl.changed(context);
			Object websiteAction = composerImpl.rememberedValue();
			if (contextChanged || websiteAction == composerEmptyMarker) {
				// The opener is recreated when the context changes so it never holds an earlier
				// context.
				websiteAction = new LinkOpener(context, 0);
				composerImpl.updateRememberedValue(websiteAction);
			}

			// Only the website row carries focusRequester and the focus-change handler. The other
			// rows pass a null modifier.
			ListButton.show((Function0) websiteAction, SettingsComposables.websiteTitle, websiteModifier, false, null, SettingsComposables.websiteLeading, SettingsComposables.websiteTrailing, null, composerImpl, 14155824, 312);
			Object agreementAction = composerImpl.rememberedValue();
			if (agreementAction == composerEmptyMarker) {
				agreementAction = new ToggleAction(showAgreement, 0);
				composerImpl.updateRememberedValue(agreementAction);
			}

			ListButton.show((Function0) agreementAction, SettingsComposables.agreementTitle, null, false, null, SettingsComposables.agreementLeading, SettingsComposables.agreementTrailing, null, composerImpl, 14155830, 316);
			Object privacyAction = composerImpl.rememberedValue();
			if (privacyAction == composerEmptyMarker) {
				privacyAction = new ToggleAction(showPrivacy, 1);
				composerImpl.updateRememberedValue(privacyAction);
			}

			ListButton.show((Function0) privacyAction, SettingsComposables.privacyTitle, null, false, null, SettingsComposables.privacyLeading, SettingsComposables.privacyTrailing, null, composerImpl, 14155830, 316);
			SegmentHeader.show(modifierCompanion, SettingsComposables.sectionTitle, null, null, null, composerImpl, 54, 60);
			SegmentHeader.show(null, SettingsComposables.firstDetailTitle, null, SettingsComposables.firstDetailContent, SettingsComposables.firstDetailTrailing, composerImpl, 27696, 37);
			SegmentHeader.show(null, SettingsComposables.secondDetailTitle, null, SettingsComposables.secondDetailContent, SettingsComposables.secondDetailTrailing, composerImpl, 27696, 37);
			boolean linkContextChanged = composerImpl.changed(context);
			Object linkAction = composerImpl.rememberedValue();
			if (linkContextChanged || linkAction == composerEmptyMarker) {
				// Kind 1 is a second LinkOpener on the same context, kept in its own slot.
				linkAction = new LinkOpener(context, 1);
				composerImpl.updateRememberedValue(linkAction);
			}

			ListButton.show((Function0) linkAction, SettingsComposables.linkTitle, null, false, null, SettingsComposables.linkLeading, SettingsComposables.linkTrailing, null, composerImpl, 14155824, 316);
			// Closes the column node. The dialogs below are composed outside the scrolling column.
			composerImpl.end(true);
			if ((Boolean) showAgreement.getValue()) {
				// The shown and hidden branches use different group keys, so opening a dialog adds
				// new content instead of reusing the empty group.
				composerImpl.startReplaceGroup(1684073460);
				String agreementLabel = SegmentHeader.stringResource(R.string.about_us_user_agreement, composerImpl);
				Object agreementDismiss = composerImpl.rememberedValue();
				if (agreementDismiss == composerEmptyMarker) {
					// Kind 2 acts on the same showAgreement state that kind 0 sets from the list
					// row.
					agreementDismiss = new ToggleAction(showAgreement, 2);
					composerImpl.updateRememberedValue(agreementDismiss);
				}
				DocumentDialog.show("user_agreement.md", agreementLabel, (Function0) agreementDismiss, composerImpl, 390);
				composerImpl.end(false);
			} else {
				composerImpl.startReplaceGroup(1677130049);
				composerImpl.end(false);
			}
			if ((Boolean) showPrivacy.getValue()) {
				composerImpl.startReplaceGroup(1684299574);
				String privacyLabel = SegmentHeader.stringResource(R.string.about_us_privacy_policy, composerImpl);
				Object privacyDismiss = composerImpl.rememberedValue();
				if (privacyDismiss == composerEmptyMarker) {
					// Kind 3 acts on showPrivacy, mirroring kind 1 on the list row.
					privacyDismiss = new ToggleAction(showPrivacy, 3);
					composerImpl.updateRememberedValue(privacyDismiss);
				}
				DocumentDialog.show("privacy_policy.md", privacyLabel, (Function0) privacyDismiss, composerImpl, 390);
				composerImpl.end(false);
			} else {
				composerImpl.startReplaceGroup(1677130049);
				composerImpl.end(false);
			}

		} else {
			composerImpl.skipToGroupEnd();
		}
		ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
		if (scopeUpdateScope != null) {
			// Lets the runtime recompose this screen later with the original i.
			scopeUpdateScope.block = new SettingsContentDispatcher(i);
		}
	}

	public static final void openUrl(Context context, String url) {
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(268435456);
		Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
		// The null-context check runs after the intent is built but before anything is started.
		Intrinsics.checkNotNullParameter(context, "<this>");
		try {
			context.startActivity(intent);
		} catch (RuntimeException exception) {
			Loggers.NOP.warn(exception, "Unable to open external activity");
			Toast.makeText(context, "无法打开链接，请在手机或电脑上访问 ".concat(url), 1).show();
		}
	}
}
