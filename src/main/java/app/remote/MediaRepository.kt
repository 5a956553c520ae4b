/*
 * Declares the contract for a media storage backend: drive operations such as listing, linking,
 * moving, renaming and deleting files, plus storing and observing accounts, media entries, tasks
 * and messages. Nearly every result is typed Any?, so the concrete shape is set only by the class
 * that implements it. The one method with a body, observeMessageCount, maps each list emitted by
 * observeMessages to its size.
 */
package app.remote

import com.garretec.tv.data.database.entity.MediaEntity
import files.MoveTarget
import tmdb.RatingsResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import java.io.Serializable

interface MediaRepository {
    suspend fun getDriveInfo(driveId: String): Any?

    suspend fun listFiles(driveId: String, parentId: String? = null, limit: String? = null, order: String? = null): Any?

    suspend fun getVideoInfo(id: Int, driveId: String, fileId: String, sourceId: String): Any?
    suspend fun fetchLink(id: Int, driveId: String, fileId: String, method: String?): Any?
    suspend fun fetchDownloadLink(driveId: String, fileId: String): Any?
    suspend fun fetchPage(page: Int): Any?
    suspend fun downloadChunk(index: Int, driveId: String): Any?
    suspend fun getFolderId(id: Int, folderName: String): Any?
    suspend fun deleteFile(driveId: String, sourceId: String): Any?
    suspend fun fetchDirectory(driveId: String): Any?
    suspend fun createFolder(driveId: String, folderName: String, title: Int?): Any?
    suspend fun moveFile(driveId: String, sourceId: String, target: MoveTarget): Any?
    suspend fun renameFile(driveId: String, newName: String, title: RatingsResult?): Any?
    suspend fun fetchUserInfo(): Serializable
    suspend fun uploadFile(driveId: String): Any?
    fun observeAccounts(): Flow<Any?>

    suspend fun upsertAccount(): Any?

    suspend fun removeAccount(accountId: String): Any?
    suspend fun insertAccount(): Any?
    suspend fun updateTitles(list: List<Any?>): Any?
    suspend fun searchFiles(name: String): Any?
    suspend fun saveFiles(item: List<Any?>, folderId: String): Any?
    fun observeFiles(fatherId: String): Flow<Any?>

    /**
     * Only id, media, men, story, banner, onProgress, capType, recentTime, avatar, sign, badge and
     * url lack defaults; banner, onProgress, sign, badge and url are nullable but still have to be
     * passed, even if only as null.
     */
    suspend fun insertMedia(
        id: String,
        media: String,
        men: String,
        story: String,
        banner: Int?,
        onProgress: Int?,
        member: String? = null,
        capType: String,
        recentTime: String,
        icon: String? = null,
        doc: String? = null,
        href: String? = null,
        avatar: String,
        sign: Int?,
        badge: Int?,
        url: String?,
        head: String? = null,
        num: Int? = null,
        sub: Boolean = false,
        episodes: Int? = null,
        paid: String? = null,
        birthday: String? = null,
        pin: String? = null,
        timer: String? = null,
        url2: String? = null,
        url3: String? = null,
        rating: Float? = null,
        count: Int? = null,
        note: String? = null,
        tag: String? = null
    ): Any?
    suspend fun refreshCache(): Any?
    suspend fun saveFile(item: MediaEntity): Any?
    suspend fun getFileMeta(driveId: String): Any?
    suspend fun saveTask(): Any?
    suspend fun deleteFiles(list: List<Any?>, fileType: String): Any?
    suspend fun deleteTasks(list: List<Any?>): Any?
    suspend fun insertTask(): Any?
    suspend fun insertTasks(list: ArrayList<Any?>): Any?
    suspend fun cleanupTasks(interval: Int): Any?
    fun observeMessages(): SharedFlow<List<Any?>>

    /** Emits the number of entries in each value of [observeMessages]. */
    fun observeMessageCount(): Flow<Int> = observeMessages().map { it.size }

    /**
     * accountId may be null while driveId is required; the element type is left open like the
     * other observe methods.
     */
    fun observeFolder(accountId: String?, driveId: String): Flow<Any?>
}
