/*
 * Fetches one page of files under a parent id from the file/get_file_list endpoint, passes null
 * for the four trailing optional arguments, and returns the response unchanged.
 */
package app.remote

class FileListFetcher(
    private val api: EvvaNorClient,
    private val parentId: String,
    private val page: Int,
    private val pageSize: Int
) {
    suspend fun fetchPage(): FileListResp {
        val url = EvvaNorClient.buildUrl("file/get_file_list")
        val resp = api.http.listFiles(
            url,
            parentId,
            page,
            pageSize,
            null,
            null,
            null,
            null
        )
        return resp
    }
}
