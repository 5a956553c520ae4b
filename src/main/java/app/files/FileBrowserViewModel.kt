package app.files

import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.client.EmbyClientFactory
import app.library.LibraryImportRepository
import app.library.LibraryRepository
import app.media.model.LocatorKind
import app.scan.SourceType
import app.prefs.SortStore
import app.remote.CredentialStore
import app.remote.MediaLoadTask
import app.remote.MediaSourceRepository
import app.scan.FolderSelectionState
import app.scan.LibraryScopeRepository
import app.scan.ScanCoordinator
import app.scan.ScanGate
import app.scan.ScopeInclusion
import app.scope.isLocatorAncestor
import app.scope.normalizeLocator
import app.smb2.SmbAuthException
import app.smb2.SmbClient
import app.smb2.SmbConfig2
import app.smb2.SmbConnectionException
import app.smb2.SmbIoException
import app.smb2.SmbPermissionException
import app.smb2.SmbShareNotFoundException
import app.sort.SortDirection
import app.sort.SortField
import app.sort.SortOption
import app.tv.coroutines.SwitchingSuspendLambda
import app.webdav.ServerConfig
import app.webdav.WebDavApi
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import emby.EmbyApi
import emby.EmbyCredentials
import emby.EmbyItem
import emby.EmbyItemTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * ViewModel for the file browser screen: navigation, file listing,
 * library scope selection and Emby browsing.
 */
class FileBrowserViewModel(
    private val mediaSourceRepository: MediaSourceRepository,
    private val webDavApi: WebDavApi,
    private val credentialStore: CredentialStore,
    private val smbClient: SmbClient,
    private val embyClientFactory: EmbyClientFactory,
    private val libraryRepository: LibraryRepository,
    libraryImportRepository: LibraryImportRepository,
    private val scopeRepository: LibraryScopeRepository,
    private val scanCoordinator: ScanCoordinator,
    private val scanGate: ScanGate,
    preferences: SharedPreferences,
) : ViewModel() {

    var currentSource: MediaSourceEntity? = null
    var initialPath: String? = null
    private var connected = false
    private var connectedSourceId: String? = null
    private var embyClient: EmbyApi? = null
    private var embyUserId: String? = null
    var embyPagingState: EmbyPagingState? = null
    var loadMoreJob: Job? = null
    var refreshJob: Job? = null
    var navigateJob: Job? = null
    var navigationGeneration = 0L
    var sourceId: String? = null

    private val sortStore = SortStore(preferences)
    var sortOption: SortOption = SortOption()

    private val _fileItems = MutableStateFlow<List<FileItem>>(emptyList())
    val fileItems: StateFlow<List<FileItem>> = _fileItems.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _currentPath = MutableStateFlow("/")
    val currentPath: StateFlow<String> = _currentPath.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    var requestedPath: String = "/"

    private val _libraryScopes = MutableStateFlow<List<ResourceLibraryScopeEntity>>(emptyList())
    val libraryScopes: StateFlow<List<ResourceLibraryScopeEntity>> = _libraryScopes.asStateFlow()

    private val _focusedItem = MutableStateFlow<FileItem?>(null)
    val focusedItem: StateFlow<FileItem?> = _focusedItem.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _displayMode = MutableStateFlow(ViewMode.FILE_LIST)
    val displayMode: StateFlow<ViewMode> = _displayMode.asStateFlow()

    private val _gridType = MutableStateFlow<String?>(null)
    val gridType: StateFlow<String?> = _gridType.asStateFlow()

    val pathStack: ArrayList<String> = arrayListOf("/")
    val folderTitleCache = LinkedHashMap<String, String>()
    val folderParentCache = LinkedHashMap<String, String>()

    private val _currentFolderParentPath = MutableStateFlow("/")
    val currentFolderParentPath: StateFlow<String> = _currentFolderParentPath.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    private val _hasMoreItems = MutableStateFlow(false)
    val hasMoreItems: StateFlow<Boolean> = _hasMoreItems.asStateFlow()

    private val _isLoadingMore = MutableStateFlow(false)

    private val json = Json { ignoreUnknownKeys = true }

    private val _scanState = MutableStateFlow<Any>(ScanIdle)
    val scanState: StateFlow<Any> = _scanState.asStateFlow()

    private val _selectedFolders = MutableStateFlow<List<FileItem>>(emptyList())
    val selectedFolders: StateFlow<List<FileItem>> = _selectedFolders.asStateFlow()

    private val _isImporting = MutableStateFlow(false)
    val isImporting: StateFlow<Boolean> = _isImporting.asStateFlow()

    private val _scopeError = MutableStateFlow<String?>(null)
    val scopeError: StateFlow<String?> = _scopeError.asStateFlow()

    private val _scopesLoaded = MutableStateFlow(false)
    val scopesLoaded: StateFlow<Boolean> = _scopesLoaded.asStateFlow()

    init {
        viewModelScope.launch(block = SwitchingSuspendLambda(this, null, 12))
    }

    companion object {
        /**
         * Items missing an id or name are skipped, and a missing type is treated as a folder.
         * Folders request 600-pixel images and other items 400. Input order is kept.
         */
        @JvmStatic
        fun mapEmbyItems(
            source: MediaSourceEntity,
            client: EmbyApi,
            path: String,
            items: List<EmbyItem>,
        ): ArrayList<FileItem> {
            val result = ArrayList<FileItem>()
            for (item in items) {
                val id = item.id
                var fileItem: FileItem? = null
                if (id != null) {
                    val name = item.name
                    if (name != null) {
                        val type = item.type ?: "Folder"
                        val isDirectory = EmbyItemTypes.isFolder(type)
                        val childPath = childEmbyPath(path, id)
                        val thumbnailUrl = client.getImageUrl(item, if (isDirectory) 600 else 400)
                        Timber.d(
                            "[FileBrowserVM][EmbyMap] name=%s id=%s type=%s isDirectory=%s shouldDetail=%s shouldBrowse=%s path=%s",
                            name,
                            id,
                            type,
                            isDirectory,
                            EmbyItemTypes.shouldOpenDetail(type),
                            EmbyItemTypes.shouldBrowse(type),
                            childPath,
                        )
                        fileItem = FileItem(
                            name = name,
                            path = childPath,
                            isDirectory = isDirectory,
                            sourceId = source.id,
                            sourceType = SourceType.EMBY,
                            embyMediaType = type,
                            thumbnailUrl = thumbnailUrl,
                            overview = item.overview,
                        )
                    }
                }
                if (fileItem != null) {
                    result.add(fileItem)
                }
            }
            return result
        }

        /** Builds the browse path of an Emby child below the given path. */
        @JvmStatic
        fun childEmbyPath(path: String, id: String): String =
            (if (path != "/" && path != "emby://" && path.startsWith("emby://")) path.trimEnd('/') + "/" else "emby://") + id

        @JvmStatic
        fun extractEmbyItemId(path: String): String? {
            var trimmed = path
            if (path.startsWith("emby://")) {
                trimmed = path.removePrefix("emby://")
            } else if (path.startsWith("emby-item://")) {
                trimmed = path.removePrefix("emby-item://")
            }
            return trimmed.split("/").filter { !it.isBlank() }.lastOrNull()
        }

        /**
         * Throws when the URL has no host, for example when the scheme is missing.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun parseSmbHost(url: String): String =
            Uri.parse(url).host ?: throw Exception("Invalid SMB URL: $url")

        /**
         * Uri.port is -1 when the URL has no port, so the standard SMB port 445 is used instead.
         */
        @JvmStatic
        fun parseSmbPort(url: String): Int {
            val uri = Uri.parse(url)
            if (uri.port > 0) {
                return uri.port
            }
            return 445
        }

        @JvmStatic
        @Throws(Exception::class)
        fun parseSmbShare(url: String): String {
            val parts = Uri.parse(url).path?.trim('/')?.split('/')?.filter { it.isNotEmpty() } ?: emptyList()
            return parts.firstOrNull() ?: throw Exception("Invalid SMB URL: missing share name")
        }
    }

    private suspend fun loadEmbyItems(source: MediaSourceEntity, path: String): List<FileItem> {
        val credentials = source.credentials ?: throw Exception("Emby \u51ed\u636e\u672a\u627e\u5230")
        val embyCredentials = json.decodeFromString(EmbyCredentials.serializer(), credentials)
        // A blank stored token is treated the same as a missing one.
        val token = credentialStore.getSecret(source.id).takeUnless { it.isBlank() }
            ?: throw Exception("Emby Token \u4e22\u5931\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55")
        val client = embyClientFactory.getOrCreateClient(source.baseUrl, token, source.id) as EmbyApi
        embyClient = client
        embyUserId = embyCredentials.userId
        // Paging is reset before every load. A load-more still running for the previous folder is
        // cancelled, and hasMoreItems stays false unless loadEmbyChildren sets a new paging state.
        // The root list never sets one.
        loadMoreJob?.cancel()
        _isLoadingMore.value = false
        embyPagingState = null
        _hasMoreItems.value = false
        val items = if (path == "/") {
            loadEmbyLibraries(source, client, embyCredentials.userId)
        } else {
            loadEmbyChildren(source, client, embyCredentials.userId, path)
        }
        val pagingState = embyPagingState
        _hasMoreItems.value = pagingState != null && pagingState.hasMore
        return items
    }

    private suspend fun loadSmbItems(source: MediaSourceEntity, path: String): List<FileItem> {
        try {
            Timber.d("\ud83d\udcc2 [FileBrowserVM] Retrieving SMB credentials for source: " + source.id)
            // This exception and any thrown by the parseSmb helpers are caught by the final catch
            // and rethrown with its prefix.
            val credentials = credentialStore.getSmbCredentials(source.id)
                ?: throw Exception("SMB \u51ed\u636e\u672a\u627e\u5230\uff0c\u8bf7\u91cd\u65b0\u914d\u7f6e\u8be5\u6e90")
            Timber.d("\ud83d\udcc2 [FileBrowserVM] Retrieved SMB credentials for source: " + source.id)
            val host = parseSmbHost(source.baseUrl)
            val port = parseSmbPort(source.baseUrl)
            val share = parseSmbShare(source.baseUrl)
            // Arguments follow SmbConfig2's constructor order, with port before host.
            val config = SmbConfig2(port, host, share, credentials.username, credentials.password, credentials.domain)
            Timber.d("\ud83d\udcc2 [FileBrowserVM] Parsed SMB URL - host: $host, port: $port, share: $share")
            val files = smbClient.listFiles(config, path)
            return files.map { file ->
                FileItem(
                    name = file.name,
                    path = file.path,
                    isDirectory = file.isDirectory,
                    fileSize = file.size,
                    lastModified = file.lastModified,
                    sourceId = source.id,
                    sourceType = SourceType.SMB,
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged so the generic catch below does not turn it into
            // an error message. The specific SMB exceptions must stay above that catch, or they
            // would get the generic text.
            throw e
        } catch (e: SmbAuthException) {
            Timber.e("\ud83d\udea8 [FileBrowserVM] SMB Authentication failed for " + source.name)
            throw Exception("SMB \u8ba4\u8bc1\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7528\u6237\u540d\u548c\u5bc6\u7801")
        } catch (e: SmbShareNotFoundException) {
            Timber.e("\ud83d\udea8 [FileBrowserVM] SMB Share not found: " + source.name)
            throw Exception("SMB \u5171\u4eab\u4e0d\u5b58\u5728\u6216\u65e0\u6cd5\u8bbf\u95ee")
        } catch (e: SmbConnectionException) {
            Timber.e("\ud83d\udea8 [FileBrowserVM] SMB Connection failed to " + source.name)
            throw Exception("\u65e0\u6cd5\u8fde\u63a5\u5230 SMB \u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc")
        } catch (e: SmbPermissionException) {
            Timber.e("\ud83d\udea8 [FileBrowserVM] SMB Permission denied for path: " + path)
            throw Exception("\u65e0\u6743\u8bbf\u95ee\u8be5\u6587\u4ef6\u5939\uff0c\u8bf7\u68c0\u67e5\u6743\u9650\u8bbe\u7f6e")
        } catch (e: SmbIoException) {
            Timber.e(e, "\ud83d\udea8 [FileBrowserVM] SMB IO error")
            throw Exception("SMB \u6587\u4ef6\u8bbf\u95ee\u9519\u8bef: " + e.message)
        } catch (e: Exception) {
            Timber.e(e, "\ud83d\udea8 [FileBrowserVM] Unexpected SMB error")
            throw Exception("SMB \u8bbf\u95ee\u51fa\u9519: " + e.message)
        }
    }

    /**
     * Build effective WebDAV credentials for a source.
     * When the credentials are marked secure, the password lives in the credential store;
     * credentials that are not JSON are read as "username|password".
     */
    private fun buildWebDavConfig(source: MediaSourceEntity): ServerConfig {
        // With no stored credentials the connection uses an empty username and password.
        val credentials = source.credentials ?: return ServerConfig(source.baseUrl, "", "")
        return try {
            val jsonObject = Json.parseToJsonElement(credentials).jsonObject
            val username = jsonObject["username"]?.jsonPrimitive?.content ?: ""
            // JSON true and the string "true" both have content "true". Only then is the password
            // read from the credential store, and any password field in the JSON is ignored.
            val password = if (jsonObject["secure"]?.jsonPrimitive?.content == "true") {
                credentialStore.getSecret(source.id)
            } else {
                jsonObject["password"]?.jsonPrimitive?.content ?: ""
            }
            ServerConfig(source.baseUrl, username, password)
        } catch (e: Exception) {
            Timber.w("\ud83d\udcc2 [FileBrowserVM] Credentials not in JSON format, trying pipe-separated fallback")
            // limit = 2 keeps any later '|' in the password: "alice|p|w" gives user "alice" and
            // password "p|w". Without a '|' the whole string is the username and the password is
            // empty.
            val parts = credentials.split("|", limit = 2)
            val username = parts.getOrNull(0) ?: ""
            val password = parts.getOrNull(1) ?: ""
            ServerConfig(source.baseUrl, username, password)
        }
    }

    private suspend fun loadLibraryScopes(source: MediaSourceEntity) {
        // Source types without scope support get an empty list but are still marked loaded.
        // Waiting on scopesLoaded therefore ends for every source type.
        val scopes = if (!scopeRepository.supportsScope(source.type)) {
            emptyList()
        } else {
            scopeRepository.getScopes(source.id)
        }
        _libraryScopes.value = scopes
        _scopesLoaded.value = true
        _scopeError.value = null
        Timber.i(
            "[Scope][FileBrowserVM] loaded sourceId=%s type=%s count=%d",
            source.id,
            source.type,
            _libraryScopes.value.size,
        )
    }

    private fun updateDisplayMode(source: MediaSourceEntity, path: String, items: List<FileItem>) {
        if (source.type != SourceType.EMBY) {
            _displayMode.value = ViewMode.FILE_LIST
            _gridType.value = null
            return
        }
        if (path != "/" && path != "emby://" && path.isNotEmpty()) {
            // Order matters: the first matching type wins. A folder holding both Series and Movie
            // items gets the "Movie" grid.
            val gridType = when {
                items.any { it.embyMediaType == "Movie" } -> "Movie"
                items.any { it.embyMediaType == "Series" } -> "Series"
                items.any { it.embyMediaType == "BoxSet" } -> "BoxSet"
                items.any { it.embyMediaType == "Video" } -> "Video"
                items.any { it.embyMediaType == "MusicVideo" } -> "MusicVideo"
                items.any { it.embyMediaType == "Trailer" } -> "Trailer"
                items.any { it.embyMediaType == "Episode" } -> "Episode"
                else -> null
            }
            if (path.startsWith("emby://") && gridType != null) {
                _displayMode.value = ViewMode.EMBY_POSTER_GRID
                _gridType.value = gridType
                Timber.i("\ud83d\udcfa [FileBrowserVM] DisplayMode=EMBY_POSTER_GRID (gridType=$gridType), items=${items.size}")
                return
            }
            _displayMode.value = ViewMode.FILE_LIST
            _gridType.value = null
            Timber.i("\ud83d\udcfa [FileBrowserVM] DisplayMode=FILE_LIST (emby deep folder), items=" + items.size)
            return
        }
        _displayMode.value = ViewMode.EMBY_LIBRARY_GRID
        _gridType.value = null
        Timber.i("\ud83d\udcfa [FileBrowserVM] DisplayMode=EMBY_LIBRARY_GRID (root), libraries=" + items.size)
    }

    suspend fun loadEmbyLibraries(source: MediaSourceEntity, client: EmbyApi, userId: String): List<FileItem> {
        val views = withContext(Dispatchers.IO) { client.getUserViews(userId) }
        Timber.i("\ud83d\udcc2 [FileBrowserVM] Emby root: got ${views.size} libraries")
        return views.map { view ->
            FileItem(
                name = view.name,
                path = "emby://" + view.id,
                isDirectory = true,
                sourceId = source.id,
                sourceType = SourceType.EMBY,
                embyMediaType = "CollectionFolder",
                thumbnailUrl = view.imageUrl,
            )
        }
    }

    fun initialize(sourceId: String, initialPath: String, focusPath: String?, initialTitle: String?) {
        this.sourceId = sourceId
        // A blank initial path opens the root.
        val path = initialPath.takeUnless { it.isBlank() } ?: "/"
        if (initialTitle != null) {
            val title = initialTitle.takeUnless { it.isBlank() }
            if (title != null) {
                // putIfAbsent keeps a title that is already cached for this path.
                folderTitleCache.putIfAbsent(path, title)
            }
        }
        this.initialPath = path
        requestedPath = path
        // Loading is flagged before the task starts, so the screen shows loading at once.
        _isLoading.value = true
        _error.value = null
        viewModelScope.launch(block = MediaLoadTask(sourceId, path, this, focusPath, null))
    }

    /**
     * Looks ahead into an Emby folder; if it holds exactly one media child,
     * returns that child's id and type.
     */
    suspend fun tryEmbySmartNavigate(folder: FileItem): Pair<String, String?>? {
        // Returns null until an Emby folder has been loaded, because the client and user id are
        // only set by loadEmbyItems.
        val client = embyClient ?: return null
        val userId = embyUserId ?: return null
        val parentId = extractEmbyItemId(folder.path) ?: return null

        try {
            val start = System.currentTimeMillis()
            val children = withContext(Dispatchers.IO) {
                client.getChildren(userId, parentId).items
            }

            val mediaItems = children.filter {
                !EmbyItemTypes.isFolder(it.type) && !it.id.isNullOrBlank()
            }

            Timber.i(
                "\ud83d\udcc2 [FileBrowserVM][EmbySmartNav] folder=%s parentId=%s children=%d media=%d (%dms)",
                folder.name,
                parentId,
                children.size,
                mediaItems.size,
                System.currentTimeMillis() - start,
            )

            // Only non-folder children with a non-blank id count. Exactly one gives its id and
            // type, while none or several give null, so the folder is browsed normally.
            return if (mediaItems.size == 1) {
                val child = mediaItems.first()
                // The id is non-null here because the filter above rejects null or blank ids.
                Pair(child.id!!, child.type)
            } else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(
                e,
                "\ud83d\udcc2 [FileBrowserVM][EmbySmartNav] look-ahead failed, fallback to normal browse folder=%s",
                folder.name,
            )
            return null
        }
    }

    /** Preselects the given folders once, unless a selection exists or a scan is running. */
    fun seedSelectedFolders(folders: List<FileItem>) {
        if (_selectedFolders.value.isEmpty() && _scanState.value !is ScanRunning) {
            // Duplicates by folder key are dropped. A selection that is already non-empty, or a
            // running scan, leaves the current selection untouched.
            _selectedFolders.value = folders.distinctBy { folderKey(it) }
        }
    }

    override fun onCleared() {
        // viewModelScope cancels the other jobs on clear. Here the load-more job is cancelled and
        // the Emby client and user are dropped.
        loadMoreJob?.cancel()
        connected = false
        embyClient = null
        embyUserId = null
        Timber.d("\ud83d\udcc2 [FileBrowserVM] onCleared: resetting connection state")
    }

    fun navigateTo(path: String, displayName: String?) {
        val source = currentSource ?: return
        val type = source.type
        // Source types with ordinals 5 and 6 address folders by id instead of by path.
        val locatorKind = if (type.ordinal != 5 && type.ordinal != 6) LocatorKind.PATH else LocatorKind.FOLDER_ID
        val usesFolderIds = locatorKind == LocatorKind.FOLDER_ID
        // Title lookup order: explicit name, then cached title, then the name of a listed item
        // with this path, then a name derived from the path.
        val title = displayName
            ?: folderTitleCache[path]
            ?: _fileItems.value.firstOrNull { it.path == path }?.name
            ?: when {
                normalizePath(path).isEmpty() -> source.name
                usesFolderIds -> "\u5f53\u524d\u6587\u4ef6\u5939"
                else -> {
                    val trimmed = path.trim('/')
                    // Uses the last path segment as the title: "/a/b/" gives "b", and "a" with no
                    // slash gives "a".
                    trimmed.substringAfterLast('/', trimmed)
                }
            }
        val parentPath = folderParentCache[path]
            ?: when {
                normalizePath(path).isEmpty() -> "/"
                // Folder-id sources cannot derive a parent from the id, so the parent path is
                // built from names. For example, a current parent "/Movies/" with title "2020"
                // gives "/Movies/2020".
                usesFolderIds -> _currentFolderParentPath.value.trimEnd('/') + "/" + title
                else -> path
            }
        // Each navigation gets a new, strictly increasing generation that is handed to its task.
        // The previous navigate job is cancelled before the new one starts.
        val generation = ++navigationGeneration
        requestedPath = path
        navigateJob?.cancel()
        _isLoading.value = true
        _error.value = null
        navigateJob = viewModelScope.launch(
            block = NavigateTask(source, path, this, title, parentPath, generation, usesFolderIds, null),
        )
    }

    fun normalizePath(path: String): String =
        currentSource?.let { normalizeLocator(it.type, path) } ?: path

    fun folderKey(folder: FileItem): String =
        scopeRepository.folderKey(folder.sourceType, folder.path)

    fun folderSelectionState(folder: FileItem): FolderSelectionState {
        val type = folder.sourceType
        val path = folder.path
        val scopePaths = _libraryScopes.value.map { it.locatorValue }
        val selectedPaths = _selectedFolders.value.map { it.path }
        val normalized = normalizeLocator(type, path)
        val normalizedScopes = scopePaths.map { normalizeLocator(type, it) }
        val normalizedSelected = selectedPaths.map { normalizeLocator(type, it) }
        // Checks run from strongest to weakest: exact scope, then scope ancestor, then scope
        // descendant, then the same three against the pending selection. Only the first match is
        // returned. All locators are normalized with the folder's source type before comparing.
        if (normalized in normalizedScopes) {
            return FolderSelectionState(ScopeInclusion.SELECTED, normalized in normalizedSelected, "\u2713 \u5df2\u6dfb\u52a0")
        }
        if (normalizedScopes.any { isLocatorAncestor(type, it, normalized) }) {
            return FolderSelectionState(
                ScopeInclusion.INCLUDED,
                normalized in normalizedSelected,
                if ("" in normalizedScopes) "\u6240\u6709\u6587\u4ef6\u5939\u5df2\u5305\u542b" else "\u7236\u7ea7\u5df2\u5305\u542b",
            )
        }
        if (normalizedScopes.any { isLocatorAncestor(type, normalized, it) }) {
            return FolderSelectionState(
                isSelected = normalized in normalizedSelected,
                label = "\u5df2\u6709\u5b50\u6587\u4ef6\u5939\u8303\u56f4",
            )
        }
        if (normalized in normalizedSelected) {
            return FolderSelectionState(isSelected = true)
        }
        if (normalizedSelected.any { isLocatorAncestor(type, it, normalized) }) {
            return FolderSelectionState(label = "\u5df2\u9009\u7236\u7ea7\u5305\u542b")
        }
        if (normalizedSelected.any { isLocatorAncestor(type, normalized, it) }) {
            return FolderSelectionState(label = "\u5df2\u9009\u5b50\u6587\u4ef6\u5939\uff0c\u8bf7\u5148\u53d6\u6d88")
        }
        return FolderSelectionState()
    }

    suspend fun loadEmbyChildren(
        source: MediaSourceEntity,
        client: EmbyApi,
        userId: String,
        path: String,
    ): List<FileItem> {
        val parentId = extractEmbyItemId(path) ?: throw IllegalArgumentException("Invalid Emby path: $path")
        val depth = path.removePrefix("emby://").split("/").count { !it.isBlank() }
        // The sort choice is kept per source and per parent id, so each Emby folder remembers its
        // own order.
        val sortKey = "sort.emby." + source.id + "." + parentId
        var option = sortStore.load(sortKey)
        // With no stored choice, the parent item is fetched only to choose a default. BoxSet
        // parents sort by year ascending and everything else uses SortOption(). A null parent type
        // compares unequal and also gets the default.
        if (option == null) {
            val parentItem = client.getItem(userId, parentId)
            val parentType = parentItem?.type
            // Checked right after the network call, so a navigation cancelled meanwhile never
            // writes sortOption or paging state for a folder no longer shown.
            coroutineContext.ensureActive()
            option = if (parentType.equals("BoxSet", ignoreCase = true)) {
                SortOption(SortField.year, SortDirection.ascending)
            } else {
                SortOption()
            }
        }
        sortOption = option
        Timber.i(
            "[MediaSort] emby request key=%s value=%s fallbackUpdated=%s",
            sortKey,
            option.toStorageValue(),
            option.field == SortField.lastUpdated,
        )

        if (depth == 1) {
            val fastSortOrder = if (option.direction == SortDirection.ascending) "Ascending" else "Descending"
            val (fastItems, fastTotal) = client.getMediaItemsFast(
                userId,
                parentId,
                limit = 200,
                sortBy = option.embySortBy(),
                sortOrder = fastSortOrder,
            )
            coroutineContext.ensureActive()
            // An empty fast result is not trusted as final. The code falls through to the
            // non-recursive children page below, which then sets the paging state instead.
            if (fastItems.isNotEmpty()) {
                // When the server reports a total, more pages exist while fewer items than the
                // total arrived. Without a total, a full page is taken to mean more may follow.
                // For example, 200 items with no total gives true, and 150 of 150 gives false.
                val hasMore = if (fastTotal != null) fastItems.size < fastTotal else fastItems.size >= 200
                embyPagingState = EmbyPagingState(path, parentId, true, option, fastItems.size, fastTotal, hasMore)
                Timber.i(
                    "[FileBrowserVM][EmbyFast] path=%s parentId=%s got=%d total=%s types=%s",
                    path,
                    parentId,
                    fastItems.size,
                    fastTotal ?: "unknown",
                    fastItems.mapNotNull { it.type }.distinct(),
                )
                return mapEmbyItems(source, client, path, fastItems)
            }
            Timber.w(
                "[FileBrowserVM][EmbyFast] Empty fast result for path=%s parentId=%s, falling back to non-recursive children",
                path,
                parentId,
            )
        }

        val sortOrder = if (option.direction == SortDirection.ascending) "Ascending" else "Descending"
        val (items, totalCount) = client.getChildrenPage(
            userId,
            parentId,
            recursive = false,
            limit = 200,
            sortBy = option.embySortBy(),
            sortOrder = sortOrder,
        )
        coroutineContext.ensureActive()
        val hasMore = if (totalCount != null) items.size < totalCount else items.size >= 200
        embyPagingState = EmbyPagingState(path, parentId, false, option, items.size, totalCount, hasMore)
        Timber.i(
            "\ud83d\udcc2 [FileBrowserVM] Emby category: got " + items.size + " items (total=" +
                (totalCount ?: "unknown") + ") from parent " + parentId,
        )
        // Uses the same skipping and mapping rules as mapEmbyItems, without per-item logging.
        return items.mapNotNull { item ->
            val id = item.id
            val name = item.name
            if (id != null && name != null) {
                val type = item.type ?: "Folder"
                val isDirectory = EmbyItemTypes.isFolder(type)
                val thumbnailUrl = client.getImageUrl(item, if (isDirectory) 600 else 400)
                FileItem(
                    name = name,
                    path = childEmbyPath(path, id),
                    isDirectory = isDirectory,
                    sourceId = source.id,
                    sourceType = SourceType.EMBY,
                    embyMediaType = type,
                    thumbnailUrl = thumbnailUrl,
                    overview = item.overview,
                )
            } else {
                null
            }
        }
    }
}
