/*
 * Requests one page of the file/get_file_list listing under parentPath from the session, passing
 * null for its four trailing arguments.
 */
package app.media.sync

class FetchFileListFlow(
    private val session: app.source.EvvaNorSession,
) {
    suspend operator fun invoke(
        parentPath: String,
        page: Int,
        pageSize: Int,
    ): app.source.EvvaNorFolderResponse {
        return session.listFiles(
            EvvaNorSource.buildUrl("file/get_file_list"),
            parentPath,
            page,
            pageSize,
            null,
            null,
            null,
            null,
        )
    }
}
