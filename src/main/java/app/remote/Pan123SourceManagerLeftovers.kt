// Leftovers of app/remote/Pan123SourceManager.kt, moved out verbatim; kept out of the build.
// These members run their bodies through decompiled lambda classes of another app version
// (ListFilesTask, channelsync.SuspendTask, MediaLoadTask, AsyncTaskContinuation, ResolvePlayUrl and
// StateMachineLambda with an executeWithRetry the tree does not have) or on Pan123Api.refresh, which the
// client lacks; only kept-out copies (cloud/norriren, app/evlerix) call them.
package app.remote

    suspend fun listFilesPage(accessToken: String, fileId: String, sourceId: String, searchData: String?, searchMode: Int, recursive: Boolean): Result<app.pan123.FilePage> {
        // Network work runs on the IO dispatcher, and task failures are reported through the
        // returned Result.
        return withContext(Dispatchers.IO) {
            app.channelsync.ListFilesTask(accessToken, fileId, sourceId, searchData, searchMode, recursive, this@Pan123SourceManager).executeWithRetry()
        }
    }

    suspend fun fetchFileDetail(accessToken: String, fileId: String): Result<app.media.model.MediaItem?> {
        return withContext(Dispatchers.IO) {
            app.channelsync.SuspendTask(accessToken, fileId, this@Pan123SourceManager).executeWithRetry()
        }
    }

    suspend fun fetchDirectory(bindingId: String, fileId: String, sourceId: String, recursive: Boolean): Result<List<app.media.model.MediaItem>?> {
        return withContext(Dispatchers.IO) {
            app.remote.MediaLoadTask(bindingId, fileId, sourceId, recursive, this@Pan123SourceManager).executeWithRetry()
        }
    }

    suspend fun refreshToken(bindingId: String): Result<Pair<String?, String?>> {
        return withContext(Dispatchers.IO) {
            // runCatching turns a failed refresh into a failed Result.
            runCatching { httpClient.refresh(bindingId) }
        }
    }

    suspend fun fetchQuota(): Result<app.pan123.StorageQuota?> {
        return withContext(Dispatchers.IO) {
            api.AsyncTaskContinuation(this@Pan123SourceManager).executeWithRetry()
        }
    }

    suspend fun removeSource(source: MediaSourceEntity): Result<Unit> {
        return withContext(Dispatchers.IO) {
            app.remote.ResolvePlayUrl(source, this@Pan123SourceManager).executeWithRetry()
        }
    }

    suspend fun renameFile(accessToken: String, fileId: String, fileName: String): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            app.coroutine.StateMachineLambda(accessToken, fileId, fileName, this@Pan123SourceManager).executeWithRetry()
        }
    }
