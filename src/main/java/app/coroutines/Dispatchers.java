/*
 * Holds one shared Json2, built once at class initialization by MediaUtilsKt.buildJsonConfig from
 * DatabaseQuery(5).
 */
package app.coroutines;

import app.json.Json2;
import app.media.sync.DatabaseQuery;
import app.media.util.MediaUtilsKt;

public abstract class Dispatchers {
    public static final Json2 defaultDispatcher =
            MediaUtilsKt.buildJsonConfig(new DatabaseQuery(5));
}
