/*
 * Carries the parameters of one file-list request: a path and parent id, whether subfolders are
 * included, a sort selection, and paging fields. The path, parent id and sort are checked non-null
 * at construction and stay final, while offset, limit and refresh stay mutable so a caller can
 * change them on the same object.
 */
package app.filebrowser;

import sorting.MediaSortSelection;
import kotlin.jvm.internal.Intrinsics;

public final class FileListQuery {
    public final boolean includeSubfolders;
    /**
     * Boxed Integer, so null can be passed; nothing in this class checks or defaults it.
     */
    public Integer limit;
    public int offset;
    public boolean refresh;
    public final String parentId;
    public final String path;
    public final MediaSortSelection sort;

    public FileListQuery(String path, String parentId, boolean includeSubfolders, MediaSortSelection sort, int offset, Integer limit, boolean refresh) {
        super();
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        Intrinsics.checkNotNullParameter(sort, "sort");
        this.path = path;
        this.parentId = parentId;
        this.includeSubfolders = includeSubfolders;
        this.sort = sort;
        this.offset = offset;
        this.limit = limit;
        this.refresh = refresh;
    }
}
