/*
 * Composable dialog that shows a markdown document from the app's assets under a title. It
 * remembers three states (booleanState for rendered text, booleanState2 for loading, booleanState3
 * for an error message) and a Markwon renderer, all kept across recompositions. A LaunchedEffect
 * keyed on the asset name runs MarkdownLoader, which fills those states. The dialog body gets the
 * states, the title and onDismiss. A restart lambda re-runs the function with the same arguments
 * when its scope is invalidated.
 */
package settings.docs;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import io.noties.markwon.Markwon;


import androidx.compose.ui.window.AndroidDialog_androidKt;

import io.noties.markwon.SoftBreakAddsNewLinePlugin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.compose.pipeline.ContentLambda;

import io.noties.markwon.MarkwonPlugin;

import androidx.compose.ui.window.SecureFlagPolicy;
import androidx.compose.ui.window.DialogProperties;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import app.module.ScreenContent;

public abstract class DocumentDialog {
    public static final void show(
             final String str,
             final String s,
             final Function0 function0,
             final Composer composer,
             final int n
    ) {
        Intrinsics.checkNotNullParameter((Object)s, "title");
        Intrinsics.checkNotNullParameter((Object)function0, "onDismiss");
        final androidx.compose.runtime.Composer s2 = composer.startRestartGroup(1129980840);
        // Marks the title slot as changed (32) or unchanged (16) on top of the caller's flags; the
        // asset name gets no bit here.
        final int changed = ((s2.changed(s) ? 32 : 16) | n);
        final boolean n2 = false;
        // Skips only when the masked flags equal 0x92 and the force bit is clear.
        if (!s2.shouldExecute((changed & 0x93) != 0x92, changed & 0x1)) {
            s2.skipToGroupEnd();
        }
        else {
            final Context context = (Context) s2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object h = s2.rememberedValue();
            final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (h == empty) {
                // booleanState holds the rendered text and is null until loading succeeds.
                h = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                s2.updateRememberedValue(h);
            }
            final MutableState booleanState = (MutableState)h;
            Object h2 = s2.rememberedValue();
            if (h2 == empty) {
                // booleanState2 is the loading flag; it starts true and is cleared by the loader
                // on success or failure.
                h2 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                s2.updateRememberedValue(h2);
            }
            final MutableState booleanState2 = (MutableState)h2;
            Object h3 = s2.rememberedValue();
            if (h3 == empty) {
                // booleanState3 holds the error message and stays null unless loading fails.
                h3 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                s2.updateRememberedValue(h3);
            }
            final MutableState booleanState3 = (MutableState)h3;
            Object h4 = s2.rememberedValue();
            if (h4 == empty) {
                // Built once per composition slot: soft line breaks become new lines, and
                // MarkdownStyleConfig sets heading sizes and link colour.
                final Markwon.Builder clientBuilder = Markwon.builder(context);
                final SoftBreakAddsNewLinePlugin requestInterceptor = new SoftBreakAddsNewLinePlugin();
                final ArrayList<MarkwonPlugin> b = new ArrayList<>();
                b.add(requestInterceptor);
                b.add(new MarkdownStyleConfig());
                h4 = clientBuilder.usePlugins(b).build();
                s2.updateRememberedValue(h4);
            }
            final Markwon httpClient = (Markwon)h4;
            Intrinsics.checkNotNull((Object)httpClient);
            // The loader block is rebuilt when the context, renderer instance or asset name changes.
            // launchedEffect is keyed on str, so a new asset name restarts loading.
            final boolean b2 = s2.changedInstance(context) | s2.changedInstance(httpClient) | s2.changed(str);
            Object h5 = s2.rememberedValue();
            if (b2 || h5 == empty) {
                // Made with a null continuation; when launched, SuspendLambda.invoke makes a
                // working copy through create.
                final MarkdownLoader loader = new MarkdownLoader(context, str, httpClient, booleanState, booleanState2, booleanState3, null);
                s2.updateRememberedValue(loader);
                h5 = loader;
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect((Object)str, (Function2)h5, (Composer)s2, 0);
            // 3 & 4 is 0, so z2 always takes n2, which is false.
            final boolean z2 = (3 & 4) != 0 ? true : n2;
            final SecureFlagPolicy policy = SecureFlagPolicy.Inherit;
            // Back press and outside clicks go to onDismiss; the body lambda is remembered under a
            // fixed key and receives the loading, error and text states.
            AndroidDialog_androidKt.Dialog(function0, new DialogProperties(true, true, policy, z2, true, ""), (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(76349055, true, new ScreenContent(booleanState2, booleanState3, s, function0, booleanState), (Composer)s2, 54), (Composer)s2, 438, 0);
        }
        final ScopeUpdateScope z = s2.endRestartGroup();
        if (z != null) {
            // On restart, ContentLambda receives the same flags, asset name, title and dismiss
            // callback.
            z.updateScope(new ContentLambda(n, 10, str, s, function0));
        }
    }
}
