package app.diagnostics2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Selects, when FileLogTree moves to a new hourly file, the cached writers of every other file
 * but the new hour's critical file and the overflow file, and closes their streams.
 */
public final class StaleWriterPredicate implements Function1 {
    public final String fileName;

    public StaleWriterPredicate(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        String name = (String) entry.getKey();
        boolean stale = !name.equals(fileName) && !name.equals("critical-" + fileName) && !name.equals("critical-overflow.log");
        if (stale) {
            ((RotatingLogFile) entry.getValue()).closeStream();
        }
        return Boolean.valueOf(stale);
    }
}
