/*
 * Composable that shows a markdown asset in a dialog. It remembers four slots, read back in this
 * order on every composition: content, loading (which starts true), error, and a renderer built
 * once with MarkdownPlugin and MarkdownTheme. It then stores a loader, launches it as an effect
 * keyed on assetName to fill those states, and opens a dialog whose MarkdownDialogContent reads
 * loading, error, title and content. When nothing requires recomposition, the group is skipped.
 * The restart scope then receives a ContentLambda built from the same arguments.
 */
package app.settings4;

import android.content.Context;
import android.support.v4.media.session.SettingsComposables;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.IndexedSuspendLambda;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;

import app.channelsync.ContentLambda;
import app.markdown.MarkdownBuilder;
import app.markdown.MarkdownRenderer;
import app.markdown.ext.MarkdownPlugin;
import androidx.compose.runtime.Composer;
import app.media.internal.EffectRunner;
import androidx.compose.runtime.MutableState;
import app.media.internal.RestartScope;
import app.media.internal.Sentinel;
import app.media.internal.SlotSentinels;
import app.media.internal.StateFactory;
import app.media.internal.ViewState;
import app.media.lambda.ComposableBlocks;
import app.settings2.MarkdownDialogContent;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class MarkdownDialog {
    public static final void showDialog(String assetName, String title, Function0 onDismiss, Composer composer, int changed) {
        ViewState group = composer.startGroup(1129980840);
        // Only title is checked here: bit 32 means it changed and 16 means it did not.
        int flags = changed | (group.changed(title) ? 32 : 16);
        boolean platformWidthDefault = false;
        // Composes unless the bits masked by 0x93 equal 146. For example, changed 0 with an
        // unchanged title gives 16, and 16 & 0x93 is 16, so it composes.
        if (group.shouldCompose(flags & 1, (flags & 0x93) != 146)) {
            Context context = (Context) group.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object contentSlot = group.nextSlot();
            Sentinel empty = SlotSentinels.EMPTY;
            // nextSlot returns EMPTY only the first time, so each state is created once and reused
            // after that.
            if (contentSlot == empty) {
                contentSlot = StateFactory.create(null);
                group.updateValue(contentSlot);
            }
            MutableState content = (MutableState) contentSlot;
            Object loadingSlot = group.nextSlot();
            if (loadingSlot == empty) {
                loadingSlot = StateFactory.create(Boolean.TRUE);
                group.updateValue(loadingSlot);
            }
            MutableState loading = (MutableState) loadingSlot;
            Object errorSlot = group.nextSlot();
            if (errorSlot == empty) {
                errorSlot = StateFactory.create(null);
                group.updateValue(errorSlot);
            }
            MutableState error = (MutableState) errorSlot;
            Object rendererSlot = group.nextSlot();
            // The renderer is built once per slot; a later change of context does not rebuild it.
            if (rendererSlot == empty) {
                MarkdownBuilder markdownBuilder = new MarkdownBuilder(context);
                MarkdownPlugin markdownPlugin = new MarkdownPlugin();
                ArrayList plugins = markdownBuilder.plugins;
                plugins.add(markdownPlugin);
                plugins.add(new MarkdownTheme());
                rendererSlot = markdownBuilder.build();
                group.updateValue(rendererSlot);
            }
            MarkdownRenderer markdownRenderer = (MarkdownRenderer) rendererSlot;
            // Throws if the renderer slot holds null.
            Intrinsics.checkNotNull(markdownRenderer);
            // Uses | rather than ||, so all three change checks run and record their inputs every
            // time.
            boolean inputsChanged = group.changedInstance(context) | group.changedInstance(markdownRenderer) | group.changed(assetName);
            Object effectSlot = group.nextSlot();
            // A new loader is stored only on first composition or when context, the renderer
            // instance or the asset name changes.
            if (inputsChanged || effectSlot == empty) {
                // The loader holds the same state objects the dialog content reads, so its writes
                // show up in the dialog.
                IndexedSuspendLambda loader = new IndexedSuspendLambda(context, assetName, markdownRenderer, content, loading, error, null, 13);
                group.updateValue(loader);
                effectSlot = loader;
            }
            // The effect is keyed on assetName, so a new asset name restarts the load.
            EffectRunner.launch(group, assetName, (Function2) effectSlot);
            // 3 & 4 is 0, so this is always false.
            boolean usePlatformWidth = (3 & 4) != 0 ? true : platformWidthDefault;
            SecureFlagPolicy securePolicy = SecureFlagPolicy.Inherit;
            SettingsComposables.dialog(onDismiss, new DialogProperties(32, usePlatformWidth, true), ComposableBlocks.remember(76349055, new MarkdownDialogContent(loading, error, title, onDismiss, content), group), group, 438);
        } else {
            // Skipped compositions keep the previously stored slots and effect as they are.
            group.skipCurrentGroup();
        }
        RestartScope restartScope = group.endRestartGroup();
        // The restart block is recorded only when a restart scope is returned.
        if (restartScope != null) {
            restartScope.block = new ContentLambda(changed, 10, assetName, title, onDismiss);
        }
    }
}
