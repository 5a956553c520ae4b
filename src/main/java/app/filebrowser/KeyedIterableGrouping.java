/*
 * Adapts a list to Kotlin's Grouping interface so it can be grouped by item type string. The kind
 * value decides how elements are read: 0 reads them as FileItem keyed by embyType, and any other
 * value reads them as EmbyItem keyed by type.
 */
package app.filebrowser;

import app.files.FileItem;
import app.emby.EmbyItem;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.Grouping;

public final class KeyedIterableGrouping implements Grouping {
    public final int kind;
    public final Iterable source;

    public KeyedIterableGrouping(List list, int i) {
        this.kind = i;
        this.source = list;
    }

    @Override
    public final Object keyOf(Object value) {
        switch (this.kind) {
            case 0:
                String str = ((FileItem) value).embyType;
                // A null type becomes the literal string "null", so untyped items land in the same
                // group as items whose type really is "null".
                return str == null ? "null" : str;
            default:
                // A kind that does not match the list's element type throws ClassCastException on
                // the first key.
                String str2 = ((EmbyItem) value).type;
                return str2 == null ? "null" : str2;
        }
    }

    @Override
    public final Iterator sourceIterator() {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        return this.source.iterator();
    }
}
