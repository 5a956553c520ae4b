/*
 * Holds one scan request. Path, parentId, the recursive flag and sort are fixed, while index,
 * expanded and selectedIndex can still be written after construction.
 */
package app.files;

import app.sort.SortOption;

public final class SourceScanRequest
{

    /**
     * fileCount is stored as index, and the last boolean is stored as selectedIndex.
     */
    public SourceScanRequest(String path, String parentId, boolean recursive, SortOption sort, int fileCount, Integer expanded, boolean selectedIndex)
    {
        this.path = path;
        this.parentId = parentId;
        this.recursive = recursive;
        this.sort = sort;
        this.index = fileCount;
        this.expanded = expanded;
        this.selectedIndex = selectedIndex;
    }
    
    public final String path;

    public final String parentId;

    public final boolean recursive;

    public final SortOption sort;

    public int index;

    public Integer expanded;
    
    public boolean selectedIndex;
}
