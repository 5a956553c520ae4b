/*
 * Suspend lambda that loads one markdown file from the root of the app's assets and publishes the
 * result into Compose states. On success, the Markwon-rendered text goes into textState. On an
 * Exception, a readable message goes into errorState. loadingState is set to false in both cases.
 * Nothing suspends: one call of invoke or invokeSuspend does all the work, including disk reads.
 */
package settings.docs;

import android.content.Context;
import android.text.SpannableStringBuilder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.io.CloseableKt;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.collections.ArraysKt;

import kotlin.Unit;

import timber.log.Timber;

import io.noties.markwon.Markwon;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.io.TextStreamsKt;

public final class MarkdownLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String assetName;
    public final Markwon renderer;
    public final MutableState textState;
    public final MutableState loadingState;
    public final MutableState errorState;


    public MarkdownLoader(final Context context, final String assetName, final Markwon renderer, final MutableState textState, final MutableState loadingState, final MutableState errorState, final Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.assetName = assetName;
        this.renderer = renderer;
        this.textState = textState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        final MarkdownLoader markdownLoader = (MarkdownLoader) this.create((CoroutineScope) object, (Continuation) object2);
        final Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned.
        markdownLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final MutableState final1 = this.loadingState;
        final MutableState final2 = this.errorState;

        // Copies every field unchanged, so each launch writes to the same three states.
        return new MarkdownLoader(context, assetName, renderer, textState, final1, final2, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final MutableState booleanState = this.loadingState;
        final Context context = this.context;
        final String assetName = this.assetName;
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        try {
            // Lists only the assets root, so a name that contains a folder path is reported as not
            // found.
            final String[] list = context.getAssets().list("");
            // A null listing is treated as empty, which also ends in FileNotFoundException.
            if (!ArraysKt.contains((list != null) ? list : new String[0], assetName)) {
                throw new FileNotFoundException("Asset " + assetName + " not found");
            }
            final InputStream inputStream = context.getAssets().open(assetName);
            final String text;
            try {
                // InputStreamReader uses the platform default charset, which is UTF-8 on Android.
                final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                try {
                    // Reads the whole asset into memory at once.
                    text = TextStreamsKt.readText(reader);
                } catch (final Throwable readError) {
                    CloseableKt.closeFinally(reader, readError);
                    throw readError;
                }
                reader.close();
            } catch (final Throwable streamError) {
                // On failure, closeFinally closes the stream and keeps any close error as
                // suppressed; the stream is closed even if the reader was already closed.
                CloseableKt.closeFinally(inputStream, streamError);
                throw streamError;
            }
            CloseableKt.closeFinally(inputStream, null);
            // Parses the markdown and renders it to styled Spanned text with the remembered
            // plugins.
            final android.text.Spanned builder = this.renderer.toMarkdown(text);
            this.textState.setValue(builder);
            // The text is set before loading is cleared.
            booleanState.setValue(Boolean.FALSE);
        } catch (final Exception e) {
            Timber.Forest.e(e, "Failed to load markdown: ".concat(assetName));
            // For example, a missing guide.md yields "Failed to load document: Asset guide.md not
            // found".
            final String message = "Failed to load document: " + e.getLocalizedMessage();
            this.errorState.setValue(message);
            // Loading is also cleared on failure, so the error state can be shown.
            booleanState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
