/*
 * Bundles several one-argument functions behind one Function1, chosen by lambdaId at construction.
 * Id 0 turns an episode's local path into a file name, id 1 takes a genre's name, id 7 builds a
 * white, focusable TextView with scrolling and clickable links, and any other id yields a
 * constant. Checked exceptions thrown inside invoke pass through unchanged.
 */
package app.episodes;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import tmdb.TmdbGenre;

import java.io.File;
import java.net.URLDecoder;

/** Several small functions in one class; {@link #lambdaId} selects which one runs. */
public final class DetailLambda implements Function1 {
    public final int lambdaId;

    public DetailLambda(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.lambdaId) {
                case 0:
                    MediaEntity episode = (MediaEntity) obj;
                    int i = LocalDetailsActivity.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(episode, "ep");
                    return new File(URLDecoder.decode(kotlin.text.StringsKt.removePrefix(episode.getLocalPath(), "file://"), "UTF-8")).getName();
                case 1:
                    TmdbGenre it = (TmdbGenre) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it.getName();
                case 7:
                    Context context = (Context) obj;
                    Intrinsics.checkNotNullParameter(context, "ctx");
                    TextView textView = new TextView(context);
                    textView.setTextColor(-1);
                    textView.setTextSize(14.0f);
                    textView.setVerticalScrollBarEnabled(true);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setFocusable(true);
                    textView.setFocusableInTouchMode(true);
                    return textView;
                default:
                    // Any other id returns the Long 300, not an Integer.
                    return 300L;
            }
        } catch (Throwable thrown) {
            // Rethrowing through the helper keeps the exception's own type for callers; the return
            // is never reached because rethrow always throws.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from URLDecoder) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
