package app.episodes;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import functions.UnaryFunction;
import http.ClientSettings;
import net.CloseUtils;
import keys.KeyFormat;
import app.media6.MediaVersion;
import app.media6.VersionProgress;
import app.media6.VersionStatus;
import params.KeyValue;
import reflection.ClassLookup;
import runtime.NullChecks;
import tmdb.TmdbGenre;
import tuples.KeyValuePair;

import java.io.File;
import java.net.URLDecoder;

/** Several small functions in one class; {@link #lambdaId} selects which one runs. */
public final class DetailLambda implements UnaryFunction {
    public final int lambdaId;

    public DetailLambda(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    /**
     * Casts the argument to the type its case expects. A wrong type or a null argument throws, and
     * the catch below passes that throwable on unchanged.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.lambdaId) {
                case 0:
                    MediaEntity episode = (MediaEntity) obj;
                    int i = LocalDetailsActivity.DEFAULT_POSITION;
                    NullChecks.checkParameter("ep", episode);
                    // The local path is URL-decoded as UTF-8 and reduced to its last path segment,
                    // so an encoded space such as "%20" in the stored path shows as a space in the
                    // name.
                    return new File(URLDecoder.decode(kotlin.text.t_2.c1(episode.getLocalPath(), "file://"), "UTF-8")).getName();
                case 1:
                    TmdbGenre it = (TmdbGenre) obj;
                    NullChecks.checkParameter("it", it);
                    return it.getName();
                case 2:
                    MediaVersion it2 = (MediaVersion) obj;
                    NullChecks.checkParameter("it", it2);
                    String key = KeyFormat.format(it2.versionKey);
                    String str = it2.videoBadge;
                    String str2 = it2.hdrBadge;
                    VersionStatus versionStatus = it2.notice;
                    VersionProgress versionProgress = it2.progress;
                    // Joins key, both badges, notice and progress percent with "|". Null fields
                    // appear as "null", and a missing progress ends the string with "null" instead
                    // of a number.
                    return key + "|" + str + "|" + str2 + "|" + versionStatus + "|" + (versionProgress != null ? Integer.valueOf(versionProgress.progressPercent()) : null);
                case 3:
                    ClientSettings settings = (ClientSettings) obj;
                    NullChecks.checkParameter("it", settings);
                    return new io.ktor.util.internal.a_2();
                case 4:
                    KeyValue it3 = (KeyValue) obj;
                    NullChecks.checkParameter("it", it3);
                    CloseUtils nested = it3.parent;
                    // Only a KeyValue parent is returned; any other parent type ends the chain
                    // with null.
                    return nested instanceof KeyValue ? nested : null;
                case 5:
                    KeyValue purple = (KeyValue) obj;
                    NullChecks.checkParameter("it", purple);
                    // Example: key "a" with value "1" gives "a=1". Neither part is escaped.
                    return purple.key + "=" + purple.value;
                case 6:
                    Throwable it4 = (Throwable) obj;
                    NullChecks.checkParameter("it", it4);
                    return it4.getCause();
                case 7:
                    Context context = (Context) obj;
                    NullChecks.checkParameter("ctx", context);
                    TextView textView = new TextView(context);
                    // -1 is opaque white (0xFFFFFFFF).
                    textView.setTextColor(-1);
                    textView.setTextSize(14.0f);
                    textView.setVerticalScrollBarEnabled(true);
                    // Link movement lets links in the text be followed and the text be scrolled,
                    // and focusability lets the D-pad reach it.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setFocusable(true);
                    textView.setFocusableInTouchMode(true);
                    return textView;
                case 8:
                    kotlin.text.n_2 compoMatch = (kotlin.text.n_2) obj;
                    NullChecks.checkParameter("it", compoMatch);
                    kotlin.text.k group2 = compoMatch.b().h(2);
                    // An absent value yields "" so the pair never holds null.
                    String str3 = group2 != null ? group2.a : "";
                    kotlin.text.k group4 = compoMatch.b().h(4);
                    String str5 = group4 != null ? group4.a : "";
                    return new KeyValuePair(str3, str5);
                case 9:
                    KeyValuePair it5 = (KeyValuePair) obj;
                    NullChecks.checkParameter("it", it5);
                    // The F0 result is negated, so pairs whose key matches "$" there give false.
                    return Boolean.valueOf(!kotlin.text.a0_2.F0((String) it5.key, "$", false));
                case 10:
                    KeyValuePair purple2 = (KeyValuePair) obj;
                    NullChecks.checkParameter("cookie", purple2);
                    String str4 = (String) purple2.value;
                    // Strip surrounding double quotes from the cookie value
                    if (kotlin.text.a0_2.F0(str4, "\"", false) && kotlin.text.a0_2.x0(str4, "\"", false)) {
                        String value = kotlin.text.t_2.f1(str4);
                        Object obj2 = purple2.key;
                        purple2 = new KeyValuePair(obj2, value);
                    }
                    return purple2;
                case 11:
                    kotlin.reflect.d_2 it6 = (kotlin.reflect.d_2) obj;
                    NullChecks.checkParameter("it", it6);
                    return ClassLookup.resolve(it6);
                case 12:
                    CharSequence text = (CharSequence) obj;
                    NullChecks.checkParameter("it", text);
                    return text.toString();
                case 13:
                    KeyValuePair red = (KeyValuePair) obj;
                    NullChecks.checkParameter("it", red);
                    return Integer.valueOf(((String) red.key).length());
                case 14:
                    // Example: 3 gives 24.
                    return Integer.valueOf(((Integer) obj).intValue() * 8);
                default:
                    // Any id outside 0..14 returns the Long 300, not an Integer.
                    return 300L;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from URLDecoder) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
