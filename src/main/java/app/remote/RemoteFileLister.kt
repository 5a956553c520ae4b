/*
 * Contract for fetching one page of remote files under a parent id.
 */
package app.remote

interface RemoteFileLister {
    suspend fun listFiles(parentId: String, page: Int, pageSize: Int): FileListResp
}
