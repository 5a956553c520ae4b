/*
 * Packs eleven unrelated single-argument callbacks into one class. The constructor stores a key
 * string and a selector. invoke casts its argument to whatever type the selected case needs and
 * uses key as that case's only parameter. Cases 0 to 3 read rows from resource_library_scopes or
 * semantic_cache into entity objects, cases 4 and 5 pass a focus message to pw.c_2.a.f, and case 6
 * and the default hand key to semantics.c. Case 7 combines two strings, case 8 stores key into
 * install.a, and case 9 decides whether a RotatingLogFile gets closed. Every case leaves through
 * the same sneakyThrow rethrow path.
 */
package app.db.query;

import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;
import com.garretec.tv.data.database.entity.SemanticCacheEntity;

import app.httplog.RotatingLogFile;
import kotlin.reflect.n_2;
import app.media.support.k0_2;
import app.sqlite.b_2;
import app.sqlite.d_2;
import uj.j_2;
import w1.n0_2;
import y2.a0_2;
import y2.w_2;
import y2.y_2;
import zi.y0_2;

import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryScopeQuery implements tj.l_2 {
    /**
     * Selects the branch of invoke. Values 0 to 9 each have their own case, and any other value,
     * including a negative one, falls to default.
     */
    public final int selector;
    /**
     * Used as the lookup value in cases 0 to 3. In the later cases it goes into message
     * formatting, semantics, string combining, install.a or file-name matching.
     */
    public final String key;

    public LibraryScopeQuery(String key, int selector) {
        this.selector = selector;
        this.key = key;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            int selector = this.selector;
            // Cases 4, 5, 6, 8 and the default return this shared y0_2.a object instead of a
            // computed value.
            y0_2 unit = y0_2.a;
            String key = this.key;
            switch (selector) {
                case 0: {
                    b_2 _connection = (b_2) arg;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // LIMIT 1 together with the single if below yields at most one entity. When no
                    // row matches, result stays null and is returned as null.
                    d_2 _stmt = _connection.b1("SELECT * FROM resource_library_scopes WHERE id = ? LIMIT 1");
                    try {
                        _stmt.X(1, key);
                        int _columnIndexOfId = aw.c_2.y(_stmt, "id");
                        int _columnIndexOfSourceId = aw.c_2.y(_stmt, "sourceId");
                        int _columnIndexOfLocatorType = aw.c_2.y(_stmt, "locatorType");
                        int _columnIndexOfLocatorValue = aw.c_2.y(_stmt, "locatorValue");
                        int _columnIndexOfDisplayPath = aw.c_2.y(_stmt, "displayPath");
                        int _columnIndexOfDisplayName = aw.c_2.y(_stmt, "displayName");
                        int _columnIndexOfCreatedAt = aw.c_2.y(_stmt, "createdAt");
                        int _columnIndexOfMembershipReady = aw.c_2.y(_stmt, "membershipReady");
                        ResourceLibraryScopeEntity result = null;
                        if (_stmt.W0()) {
                            String _tmpId = _stmt.w0(_columnIndexOfId);
                            String _tmpSourceId = _stmt.w0(_columnIndexOfSourceId);
                            String _tmpLocatorType = _stmt.w0(_columnIndexOfLocatorType);
                            String _tmpLocatorValue = _stmt.w0(_columnIndexOfLocatorValue);
                            String _tmpDisplayPath = _stmt.w0(_columnIndexOfDisplayPath);
                            String _tmpDisplayName = _stmt.w0(_columnIndexOfDisplayName);
                            long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            // membershipReady is stored as a number. It is cast to int first, then
                            // 0 becomes false and any other value, such as 1 or 2, becomes true.
                            int _tmp = (int) _stmt.getLong(_columnIndexOfMembershipReady);
                            boolean _tmpMembershipReady = _tmp != 0;
                            result = new ResourceLibraryScopeEntity(_tmpId, _tmpSourceId, _tmpLocatorType, _tmpLocatorValue, _tmpDisplayPath, _tmpDisplayName, _tmpCreatedAt, _tmpMembershipReady);
                        }
                        return result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 1: {
                    b_2 _connection = (b_2) arg;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // Rows are appended in createdAt order. A sourceId with no rows yields an
                    // empty list, not null.
                    d_2 _stmt = _connection.b1("SELECT * FROM resource_library_scopes WHERE sourceId = ? ORDER BY createdAt");
                    try {
                        _stmt.X(1, key);
                        int _columnIndexOfId = aw.c_2.y(_stmt, "id");
                        int _columnIndexOfSourceId = aw.c_2.y(_stmt, "sourceId");
                        int _columnIndexOfLocatorType = aw.c_2.y(_stmt, "locatorType");
                        int _columnIndexOfLocatorValue = aw.c_2.y(_stmt, "locatorValue");
                        int _columnIndexOfDisplayPath = aw.c_2.y(_stmt, "displayPath");
                        int _columnIndexOfDisplayName = aw.c_2.y(_stmt, "displayName");
                        int _columnIndexOfCreatedAt = aw.c_2.y(_stmt, "createdAt");
                        int _columnIndexOfMembershipReady = aw.c_2.y(_stmt, "membershipReady");
                        ArrayList result = new ArrayList();
                        while (_stmt.W0()) {
                            String _tmpId = _stmt.w0(_columnIndexOfId);
                            String _tmpSourceId = _stmt.w0(_columnIndexOfSourceId);
                            String _tmpLocatorType = _stmt.w0(_columnIndexOfLocatorType);
                            String _tmpLocatorValue = _stmt.w0(_columnIndexOfLocatorValue);
                            String _tmpDisplayPath = _stmt.w0(_columnIndexOfDisplayPath);
                            String _tmpDisplayName = _stmt.w0(_columnIndexOfDisplayName);
                            long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            int _tmp = (int) _stmt.getLong(_columnIndexOfMembershipReady);
                            boolean _tmpMembershipReady = _tmp != 0;
                            ResourceLibraryScopeEntity item = new ResourceLibraryScopeEntity(_tmpId, _tmpSourceId, _tmpLocatorType, _tmpLocatorValue, _tmpDisplayPath, _tmpDisplayName, _tmpCreatedAt, _tmpMembershipReady);
                            result.add(item);
                        }
                        return result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 2: {
                    b_2 _connection = (b_2) arg;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // Same query and column mapping as case 1, so selectors 1 and 2 produce equal
                    // lists for the same key.
                    d_2 _stmt = _connection.b1("SELECT * FROM resource_library_scopes WHERE sourceId = ? ORDER BY createdAt");
                    try {
                        _stmt.X(1, key);
                        int _columnIndexOfId = aw.c_2.y(_stmt, "id");
                        int _columnIndexOfSourceId = aw.c_2.y(_stmt, "sourceId");
                        int _columnIndexOfLocatorType = aw.c_2.y(_stmt, "locatorType");
                        int _columnIndexOfLocatorValue = aw.c_2.y(_stmt, "locatorValue");
                        int _columnIndexOfDisplayPath = aw.c_2.y(_stmt, "displayPath");
                        int _columnIndexOfDisplayName = aw.c_2.y(_stmt, "displayName");
                        int _columnIndexOfCreatedAt = aw.c_2.y(_stmt, "createdAt");
                        int _columnIndexOfMembershipReady = aw.c_2.y(_stmt, "membershipReady");
                        ArrayList result = new ArrayList();
                        while (_stmt.W0()) {
                            String _tmpId = _stmt.w0(_columnIndexOfId);
                            String _tmpSourceId = _stmt.w0(_columnIndexOfSourceId);
                            String _tmpLocatorType = _stmt.w0(_columnIndexOfLocatorType);
                            String _tmpLocatorValue = _stmt.w0(_columnIndexOfLocatorValue);
                            String _tmpDisplayPath = _stmt.w0(_columnIndexOfDisplayPath);
                            String _tmpDisplayName = _stmt.w0(_columnIndexOfDisplayName);
                            long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            int _tmp = (int) _stmt.getLong(_columnIndexOfMembershipReady);
                            boolean _tmpMembershipReady = _tmp != 0;
                            ResourceLibraryScopeEntity item = new ResourceLibraryScopeEntity(_tmpId, _tmpSourceId, _tmpLocatorType, _tmpLocatorValue, _tmpDisplayPath, _tmpDisplayName, _tmpCreatedAt, _tmpMembershipReady);
                            result.add(item);
                        }
                        return result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 3: {
                    b_2 _connection = (b_2) arg;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // The query has no LIMIT, yet only the first row read is mapped. Any further
                    // matches are left unread when the statement closes.
                    d_2 _stmt = _connection.b1("SELECT * FROM semantic_cache WHERE normalizedTitle = ?");
                    try {
                        _stmt.X(1, key);
                        int _columnIndexOfNormalizedTitle = aw.c_2.y(_stmt, "normalizedTitle");
                        int _columnIndexOfTmdbId = aw.c_2.y(_stmt, "tmdbId");
                        int _columnIndexOfMediaType = aw.c_2.y(_stmt, "mediaType");
                        int _columnIndexOfYear = aw.c_2.y(_stmt, "year");
                        int _columnIndexOfLastUsed = aw.c_2.y(_stmt, "lastUsed");
                        SemanticCacheEntity result = null;
                        if (_stmt.W0()) {
                            String _tmpNormalizedTitle = _stmt.w0(_columnIndexOfNormalizedTitle);
                            int _tmpTmdbId = (int) _stmt.getLong(_columnIndexOfTmdbId);
                            String _tmpMediaType = _stmt.w0(_columnIndexOfMediaType);
                            // isNull is checked first, so a NULL year becomes null rather than 0.
                            Integer _tmpYear = _stmt.isNull(_columnIndexOfYear) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfYear));
                            long _tmpLastUsed = _stmt.getLong(_columnIndexOfLastUsed);
                            result = new SemanticCacheEntity(_tmpNormalizedTitle, _tmpTmdbId, _tmpMediaType, _tmpYear, _tmpLastUsed);
                        }
                        return result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 4: {
                    n0_2 it = (n0_2) arg;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // When d() is false nothing is passed to pw.c_2.a.f. Otherwise key fills the
                    // %s slot at the start of the message.
                    if (it.d()) {
                        pw.c_2.a.f("[%s][EvleRixUI] button focused=refresh", key);
                    }
                    return unit;
                }
                case 5: {
                    n0_2 it = (n0_2) arg;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Same as case 4, but with the cancel message.
                    if (it.d()) {
                        pw.c_2.a.f("[%s][EvleRixUI] button focused=cancel", key);
                    }
                    return unit;
                }
                // Case 6 and the default make the same calls with the same arguments. Only case 6
                // null-checks its argument first.
                case 6: {
                    a0_2 semantics = (a0_2) arg;
                    Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                    n_2[] delegatedProperties = y_2.a;
                    semantics.c(w_2.a, kotlin.collections.e0_2.m(key));
                    y_2.b(semantics, 5);
                    return unit;
                }
                case 7: {
                    String it = (String) arg;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // If t_2.X0(it) is false, the result is j_2.i(key, it). Otherwise the longer
                    // of the two strings is returned, and a tie goes to it. For example, it "abcd"
                    // with key "ab" gives "abcd", and it "ab" with key "abcd" gives key.
                    return (kotlin.text.t_2.X0(it) ^ true) ? j_2.i(key, it) : it.length() >= key.length() ? it : key;
                }
                case 8: {
                    k0_2 install = (k0_2) arg;
                    Intrinsics.checkNotNullParameter(install, "$this$install");
                    // key is null-checked before the store, so a null key fails here instead of
                    // being written into install.a.
                    Intrinsics.checkNotNullParameter(key, "<set-?>");
                    install.a = key;
                    return unit;
                }
                case 9: {
                    Map.Entry entry = (Map.Entry) arg;
                    Intrinsics.checkNotNullParameter(entry, "<destruct>");
                    Object component1 = entry.getKey();
                    Intrinsics.checkNotNullExpressionValue(component1, "component1(...)");
                    String fileName = (String) component1;
                    Object component2 = entry.getValue();
                    Intrinsics.checkNotNullExpressionValue(component2, "component2(...)");
                    RotatingLogFile file = (RotatingLogFile) component2;
                    // Every file except the current log, its critical log and the overflow log is closed.
                    boolean isOldFile = !fileName.equals(key) && !fileName.equals("critical-" + key) && !fileName.equals("critical-overflow.log");
                    if (isOldFile) {
                        file.closeStream();
                    }
                    // The boolean result is true exactly for the entries whose stream was just
                    // closed.
                    return isOldFile;
                }
                // Reached for selector 10 and any value outside 0 to 9. Without case 6's null
                // check, a null arg fails at semantics.c with a NullPointerException.
                default: {
                    a0_2 semantics = (a0_2) arg;
                    n_2[] delegatedProperties = y_2.a;
                    semantics.c(w_2.a, kotlin.collections.e0_2.m(key));
                    y_2.b(semantics, 5);
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            // Throwables from any case, including those raised by the statement calls, propagate
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
