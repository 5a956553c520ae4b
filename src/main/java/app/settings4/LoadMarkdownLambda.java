/*
 * Loads a markdown asset and puts the result into Compose state. It confirms that the name appears
 * in the top-level asset listing, reads the whole file as text, renders it and stores the rendered
 * text in content. Any Exception is logged and turned into a message in error. Both paths set
 * loading to false, so the screen leaves its loading state whether or not the read worked. invoke
 * makes a copy through create and runs it at once, and no step suspends.
 */
package app.settings4;

import android.content.Context;
import android.text.SpannableStringBuilder;

import app.logging.AppLog;
import app.markdown.MarkdownRenderer;
import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class LoadMarkdownLambda extends SuspendLambda implements Function2 {
    public final Context context;
    public final String assetName;
    public final MarkdownRenderer markdownRenderer;
    public final MutableState content;
    public final MutableState loading;
    public final MutableState error;

    public LoadMarkdownLambda(Context context, String assetName, MarkdownRenderer markdownRenderer, MutableState content, MutableState loading, MutableState error, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.assetName = assetName;
        this.markdownRenderer = markdownRenderer;
        this.content = content;
        this.loading = loading;
        this.error = error;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create copies every captured field and state object; the scope is not used.
        LoadMarkdownLambda loader = (LoadMarkdownLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend always ends in Unit, so its return value is dropped and Unit is returned.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState mutableState = this.loading;
        MutableState mutableState2 = this.error;
        return new LoadMarkdownLambda(this.context, this.assetName, this.markdownRenderer, this.content, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        MutableState mutableState = this.loading;
        Context context = this.context;
        String assetName = this.assetName;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This sits outside the try, so a failure passed in on resumption is rethrown rather than
        // shown as an error message.
        ResultKt.throwOnFailure(value);
        try {
            // list("") lists only the top level of the assets, so a name such as "docs/a.md" never
            // matches and ends in FileNotFoundException.
            String[] assets = context.getAssets().list("");
            // A null listing counts as empty, which also leads to the not-found exception.
            if (!ArraysKt.contains(assets == null ? new String[0] : assets, assetName)) {
                throw new FileNotFoundException("Asset " + assetName + " not found");
            }
            InputStream inputStream = context.getAssets().open(assetName);
            String content;
            try {
                // No charset is given, so the reader uses the platform default, which is UTF-8 on
                // Android.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                try {
                    content = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable th) {
                    // closeFinally closes the reader and attaches any close failure to the
                    // original error before it is rethrown to the outer handler.
                    CloseableKt.closeFinally(bufferedReader, th);
                    throw th;
                }
                bufferedReader.close();
            } catch (Throwable th) {
                CloseableKt.closeFinally(inputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(inputStream, null);
            SpannableStringBuilder rendered = this.markdownRenderer.render(content);
            this.content.setValue(rendered);
            // Loading is cleared only after content is set, so the finished text is in place when
            // the loading state ends.
            mutableState.setValue(Boolean.FALSE);
        } catch (Exception exception) {
            Exception e = exception;
            AppLog.INSTANCE.error(e, "Failed to load markdown: ".concat(assetName));
            // For a missing asset this reads "Failed to load document: Asset x.md not found".
            String error = "Failed to load document: " + e.getLocalizedMessage();
            this.error.setValue(error);
            mutableState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
