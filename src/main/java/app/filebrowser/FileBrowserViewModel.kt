/*
 * Browses one media source folder by folder and publishes the results as StateFlows for the UI:
 * items, path, parent label, title, loading, error and display mode. browse stores the source id
 * and calls loadSmbRoot, which looks up the source, loads its scan scopes and then calls browseTo.
 * browseTo derives a title and a parent label, then runs loadFolder in browseJob, and loadFolder
 * picks a lister for the source type (local, SMB, WebDAV, Emby or cloud drive). Each navigation
 * takes a new navRequestId, so a result from a superseded navigation is dropped. For Emby, the
 * client, the user id and lastPageState are kept for later paging, and computeCheckState ranks a
 * folder against the saved scopes and the pending selection.
 */
package app.filebrowser

import app.files.FileItem
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cloud.resolver.CloudDriveRegistry
import app.cloud.resolver.CloudResolverRegistry
import app.di.ServerSessionFactory
import app.emby.EmbyClient
import app.emby.EmbyCredentials
import app.emby.EmbyItem
import app.emby.EmbyItemTypes
import app.emby.EmbyLibrary
import app.locator.isAncestorLocator
import app.scope.ScopeRepository.Companion.normalizeLocator
import app.media.sync.CredentialStore
import app.media.sync.MediaSourceStore
import app.scan.LocatorMode
import app.scan.SourceType
import app.scope.CheckState
import app.scope.FolderSelectionState
import app.scope.ScopeCoordinator
import app.scope.ScopeRepository
import app.scope.ScopeScanGate
import app.smb.SmbAuthException
import app.smb.SmbConfig
import app.smb.SmbConnectException
import app.smb.SmbConnectionPool
import app.smb.SmbListException
import app.smb.SmbAccessDeniedException
import app.smb.SmbShareNotFoundException
import app.sorting.SortPreferenceStore
import sorting.MediaSortSelection
import sorting.SortDirection
import sorting.SortField
import app.webdav.ServerConfig
import app.webdav.WebDavSource
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import timber.log.Timber

/**
 * Each source type uses its own collaborator: smbBrowser lists SMB shares, smbConnectionFactory is
 * copied for each WebDAV listing, embyRepository supplies Emby clients, and cloudDriveRegistry
 * lists cloud drives. libraryScopeResolver supplies scopes and locator keys.
 */
class FileBrowserViewModel(
    private val sourceRepository: MediaSourceStore,
    private val smbConnectionFactory: WebDavSource,
    private val credentialStore: CredentialStore,
    private val smbBrowser: SmbConnectionPool,
    private val embyRepository: ServerSessionFactory,
    private val cloudDriveRegistry: CloudDriveRegistry,
    cloudResolverRegistry: CloudResolverRegistry,
    private val libraryScopeResolver: ScopeRepository,
    private val folderRepository: ScopeScanGate,
    private val mediaTypeRules: ScopeCoordinator,
    preferences: SharedPreferences,
) : ViewModel() {

    /**
     * Keys are "sort.emby.<sourceId>.<parentId>", so each Emby folder of each source keeps its own
     * sort choice.
     */
    @JvmField val sortPreferences = SortPreferenceStore(preferences)

    /**
     * Holds the sort that the latest Emby child listing used, whether it was stored or a fallback.
     */
    private var sortOption: MediaSortSelection = MediaSortSelection()

    /**
     * loadFolder writes the sorted listing here, and browseTo also reads it to find a row's name
     * when no title is passed.
     */
    val childItems = MutableStateFlow<List<FileItem>>(emptyList())
    val childItemsFlow: StateFlow<List<FileItem>> = childItems.asStateFlow()

    val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    private val pathState = MutableStateFlow("/")
    val pathFlow: StateFlow<String> = pathState.asStateFlow()

    private val titleState = MutableStateFlow<String?>(null)
    val titleFlow: StateFlow<String?> = titleState.asStateFlow()

    /**
     * Set as soon as a navigation is requested, before it succeeds, while pathState changes only
     * on success. retryLoad therefore repeats the last request even if that request failed.
     */
    private var currentBrowsePath: String = "/"

    private val libraryScopes = MutableStateFlow<List<ResourceLibraryScopeEntity>>(emptyList())
    val libraryScopesFlow: StateFlow<List<ResourceLibraryScopeEntity>> = libraryScopes.asStateFlow()

    private val errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow: StateFlow<String?> = errorMessage.asStateFlow()

    private val refreshing = MutableStateFlow(false)
    val refreshingFlow: StateFlow<Boolean> = refreshing.asStateFlow()

    private val displayMode = MutableStateFlow(DisplayMode.FILE_LIST)
    val displayModeFlow: StateFlow<DisplayMode> = displayMode.asStateFlow()

    private val posterType = MutableStateFlow<String?>(null)
    val posterTypeFlow: StateFlow<String?> = posterType.asStateFlow()

    /**
     * A path is appended only when it differs from the last entry, so reloading the same folder
     * adds no duplicate.
     */
    private val pathHistory = arrayListOf("/")
    /**
     * Filled by loadEmbyFolder and cleared in onCleared. resolveSmartFolder returns null while
     * either one is missing.
     */
    private var embyClient: EmbyClient? = null
    private var embyUserId: String? = null
    @JvmField
    var currentEntity: MediaSourceEntity? = null
    val currentPath = MutableStateFlow<String?>(null)
    /**
     * loadEmbyFolder resets this to null on every Emby load, and loadEmbyChildren sets it again.
     * It stays null for the library root, so paging never triggers there.
     */
    @JvmField var lastPageState: FolderPageState? = null

    // Read by the file list's paging trigger (MixedListAdapter kind 4), which launches the next
    // Emby page into loadMoreJob with the client, the user id that keys the requests and the source.
    val lastPage: EmbyPaging? get() = lastPageState
    val currentSource: MediaSourceEntity? get() = currentEntity
    val mediaClient: EmbyClient? get() = embyClient
    val rootPath: String? get() = embyUserId
    var loadMoreJob: Job? = null
    /**
     * Maps a path to a display title; browse uses putIfAbsent, so the first title stored for a
     * path is kept.
     */
    private val folderNames = LinkedHashMap<String, String>()
    /**
     * When browseTo finds an entry here for the target path, it uses it as the parent label
     * instead of deriving one.
     */
    private val folderParentIds = LinkedHashMap<String, String?>()
    /**
     * Remembers the id from the last browse call so retryLoad can start over when no entity has
     * been resolved yet.
     */
    private var smbSourceId: String? = null
    private var pendingPath: String? = null

    private val parentPathState = MutableStateFlow("/")
    val parentPathFlow: StateFlow<String> = parentPathState.asStateFlow()

    private val searchQueryState = MutableStateFlow("")
    val searchQueryFlow: StateFlow<String> = searchQueryState.asStateFlow()

    /**
     * True only while the current Emby folder reports more pages than it has loaded.
     */
    val browsing = MutableStateFlow(false)
    val browsingFlow: StateFlow<Boolean> = browsing.asStateFlow()

    private var connected = false

    val connecting = MutableStateFlow(false)

    /**
     * ignoreUnknownKeys lets stored Emby credentials carry extra fields without failing to decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Typed Any, and starts at ScanIdleState. addSelectedItems stops changing the selection once
     * this becomes ScanCommittedState.
     */
    private val selectionState = MutableStateFlow<Any>(ScanIdleState)
    val selectionStateFlow: StateFlow<Any> = selectionState.asStateFlow()

    private val selectedItems = MutableStateFlow<List<FileItem>>(emptyList())
    val selectedItemsFlow: StateFlow<List<FileItem>> = selectedItems.asStateFlow()

    private val multiSelect = MutableStateFlow(false)
    val multiSelectFlow: StateFlow<Boolean> = multiSelect.asStateFlow()

    @JvmField var connectJob: Job? = null
    private var prefetchJob: Job? = null
    private var browseJob: Job? = null
    /**
     * Incremented by each browseTo. loadFolder writes state only while its own id is still the
     * latest.
     */
    private var navRequestId: Long = 0

    private val scrollTarget = MutableStateFlow<Int?>(null)
    val scrollTargetFlow: StateFlow<Int?> = scrollTarget.asStateFlow()

    private val contentReady = MutableStateFlow(false)
    val contentReadyFlow: StateFlow<Boolean> = contentReady.asStateFlow()

    init {
        viewModelScope.launch { loadSourceIfNeeded() }
    }

    private suspend fun loadSourceIfNeeded() {
    }

    /**
     * Drops the Emby client and user id so that nothing later reuses a stale session; the prefetch
     * job is cancelled explicitly.
     */
    override fun onCleared() {
        prefetchJob?.cancel()
        connected = false
        embyClient = null
        embyUserId = null
        Timber.d("📂 [FileBrowserVM] onCleared: resetting connection state")
    }

    /**
     * With no entity, the source lookup has not yet succeeded, so the whole browse is run again
     * from the stored id. Otherwise only the current folder is re-listed, and its title is derived
     * again.
     */
    fun retryLoad() {
        Timber.i("[SmbRecovery][Browser] retry requested sourceId=%s path=%s", currentEntity?.id, currentBrowsePath)
        if (currentEntity == null) {
            smbSourceId?.let { browse(it, currentBrowsePath, null, null) }
            return
        }
        browseTo(currentBrowsePath, null)
    }

    /**
     * Entry point from the screen. A blank path becomes "/". A non-blank displayTitle is stored
     * for that path, so browseTo finds it through folderNames even though loadSmbRoot passes only
     * title. loading is raised before the launch so the UI shows progress at once.
     */
    fun browse(sourceId: String, initialPath: String, title: String?, displayTitle: String?) {
        smbSourceId = sourceId
        val normalizedPath = initialPath.ifBlank { "/" }
        if (displayTitle != null && displayTitle.isNotBlank()) {
            folderNames.putIfAbsent(normalizedPath, displayTitle)
        }
        currentPath.value = normalizedPath
        currentBrowsePath = normalizedPath
        loading.value = true
        titleState.value = null

        viewModelScope.launch {
            loadSmbRoot(sourceId, normalizedPath, title)
        }
    }

    /**
     * Seeds the selection only once: the call is ignored if a selection already exists or the scan
     * is committed. Duplicates that share a folderKey are collapsed, and the first one is kept.
     */
    fun addSelectedItems(items: List<FileItem>) {
        if (selectedItems.value.isNotEmpty()) return
        if (selectionState.value is ScanCommittedState) return
        selectedItems.value = items.distinctBy { folderKey(it) }
    }

    fun folderKey(folder: FileItem): String = libraryScopeResolver.locatorKey(folder.sourceType, folder.path)

    /**
     * The checks run in priority order and the first match wins. Saved scopes outrank the pending
     * selection, so a folder under a saved scope shows INCLUDED even if it is also selected. For
     * example, with a saved scope A and folder A/B (A an ancestor by isAncestorLocator), the
     * result is INCLUDED with the parent note. For folder A with a saved scope A/B, the result
     * keeps the default checkbox and gets the child-scope note.
     */
    fun computeCheckState(folder: FileItem): FolderSelectionState {
        val folderType = folder.sourceType
        val folderLocator = folder.path
        val scopedFolders = libraryScopes.value.map { it.locatorValue }
        val selectedFolders = selectedItems.value.map { it.path }
        val normalizedFolder = normalizeLocator(folderType, folderLocator)
        // Scopes and selections are normalized with the folder's own source type, so they compare
        // like for like with normalizedFolder.
        val normalizedScopes = scopedFolders.map { normalizeLocator(folderType, it) }
        val normalizedSelected = selectedFolders.map { normalizeLocator(folderType, it) }

        if (normalizedFolder in normalizedScopes) {
            return FolderSelectionState(
                checkbox = CheckState.SELECTED,
                expectedInitialState = normalizedFolder in normalizedSelected,
                diffType = "✓ 已添加"
            )
        }

        if (normalizedScopes.any { scope ->
                isAncestorLocator(folderType, scope, normalizedFolder)
            }
        ) {
            return FolderSelectionState(
                checkbox = CheckState.INCLUDED,
                expectedInitialState = normalizedFolder in normalizedSelected,
                // An empty normalized scope covers the whole source
                diffType = if ("" in normalizedScopes) "所有文件夹已包含" else "父级已包含"
            )
        }

        // The folder contains an existing scope. No checkbox value is passed, so the constructor's
        // default applies.
        if (normalizedScopes.any { scope ->
                isAncestorLocator(folderType, normalizedFolder, scope)
            }
        ) {
            return FolderSelectionState(
                expectedInitialState = normalizedFolder in normalizedSelected,
                diffType = "已有子文件夹范围"
            )
        }

        // This point is reached only when no saved scope relates to the folder; from here on the
        // pending selection decides.
        if (normalizedFolder in normalizedSelected) {
            return FolderSelectionState(expectedInitialState = true)
        }

        if (normalizedSelected.any { selected ->
                isAncestorLocator(folderType, selected, normalizedFolder)
            }
        ) {
            return FolderSelectionState(diffType = "已选父级包含")
        }

        if (normalizedSelected.any { selected ->
                isAncestorLocator(folderType, normalizedFolder, selected)
            }
        ) {
            // Selecting this folder would also cover a folder that is already selected, so the
            // note tells the user to clear that one first.
            return FolderSelectionState(diffType = "已选子文件夹，请先取消")
        }

        // No relation to any scope or selection, so every field keeps its default.
        return FolderSelectionState()
    }

    /**
     * Normalizes with the current source's type; with no source resolved, the path is returned
     * unchanged.
     */
    fun resolvePath(path: String): String {
        return currentEntity?.let { entity ->
            normalizeLocator(entity.type, path)
        } ?: path
    }

    /**
     * Does nothing until loadSmbRoot has set currentEntity. The title is chosen in this order: the
     * explicit name, a remembered name, the matching row in the current listing, then a derived
     * label. For example, in path mode "/tv/show" yields "show", while a path that normalizes to
     * empty yields the source name.
     */
    fun browseTo(relativePath: String, folderName: String?) {
        val entity = currentEntity ?: return
        val type = entity.type
        // Source types at ordinals 5 and 6 address folders by id instead of by path
        val locatorMode = if (type.ordinal != 5 && type.ordinal != 6) LocatorMode.PATH else LocatorMode.FOLDER_ID
        val isFolderIdMode = locatorMode == LocatorMode.FOLDER_ID
        val resolvedFolderName = folderName ?: folderNames[relativePath]
            ?: childItems.value.find { it.path == relativePath }?.name
            ?: run {
                val resolved = resolvePath(relativePath)
                when {
                    resolved.isEmpty() -> entity.name
                    isFolderIdMode -> "当前文件夹"
                    else -> {
                        val trimmed = relativePath.trimStart('/')
                        trimmed.substringAfterLast('/', trimmed)
                    }
                }
            }
        // At the root the parent label is "/". In folder-id mode the ids are not readable, so the
        // label extends the current parent label with the folder name: "/Movies/" plus "Action"
        // gives "/Movies/Action". In path mode the path itself is used.
        val parentLabel = folderParentIds[relativePath] ?: run {
            val resolvedParent = resolvePath(relativePath)
            when {
                resolvedParent.isEmpty() -> "/"
                isFolderIdMode -> "${parentPathState.value.trimEnd('/')}/$resolvedFolderName"
                else -> relativePath
            }
        }

        // The id is bumped before the old job is cancelled and the new one started. The cancelled
        // job's finally block then sees a newer id and leaves loading true for the new request.
        val requestId = ++navRequestId
        currentBrowsePath = relativePath
        browseJob?.cancel()
        loading.value = true
        titleState.value = null

        browseJob = viewModelScope.launch {
            loadFolder(entity, relativePath, resolvedFolderName, parentLabel, requestId, isFolderIdMode)
        }
    }

    private suspend fun loadFolder(
        entity: MediaSourceEntity,
        relativePath: String,
        folderName: String?,
        parentLabel: String,
        requestId: Long,
        isFolderIdMode: Boolean
    ) {
        // Lists one folder of the source: folders first, then files, each by name; Emby keeps the server's order. A result that a
        // later navigation superseded (another requestId) is dropped.
        try {
            val items = when (entity.type) {
                SourceType.EMBY -> loadEmbyFolder(entity, relativePath)
                SourceType.LOCAL -> withContext(Dispatchers.IO) {
                    // listFiles returns null for a path that cannot be read or is not a directory,
                    // which becomes an error. Hidden entries are skipped.
                    val folder = java.io.File(relativePath)
                    (folder.listFiles() ?: throw Exception("无法读取文件夹: $relativePath"))
                        .filter { !it.isHidden }
                        .map { file ->
                            FileItem(file.name, file.absolutePath, file.isDirectory, if (file.isDirectory) 0L else file.length(),
                                file.lastModified(), entity.id, entity.type, null, null, null, null, 1920)
                        }
                }
                SourceType.SMB -> loadSmbFolder(entity, relativePath)
                // A WebDAV share is listed relative to the source's base URL, with its stored credentials.
                SourceType.WEBDAV -> withContext(Dispatchers.IO) {
                    // Each WebDAV listing connects a fresh copy() using the credentials from
                    // parseCredentials, and passes the path without its leading slash.
                    val client = smbConnectionFactory.copy()
                    client.connect(parseCredentials(entity))
                    (client.listFiles(relativePath.removePrefix("/")) as List<*>).map { listed ->
                        val file = listed as app.webdav.WebDavFile
                        FileItem(file.name, file.path, file.isDirectory, file.size, file.lastModified, entity.id, entity.type,
                            null, null, null, null, 1920)
                    }
                }
                SourceType.BAIDUPAN, SourceType.GUANGYAPAN, SourceType.PAN123 -> loadCloudFolder(entity, relativePath)
                else -> throw Exception("此来源的文件夹列表不可用: ${entity.type}")
            }
            // This staleness check runs after the slow listing and before any state is written, so
            // an older folder can never overwrite a newer one.
            if (requestId != navRequestId) return
            // The first key, !isDirectory, is false for folders, so folders sort ahead of files;
            // names compare in lowercase. For example, file "b.mkv", folder "A" and file "a.mkv"
            // come out as "A", "a.mkv", "b.mkv".
            childItems.value = if (entity.type == SourceType.EMBY) items
                else items.sortedWith(compareBy<FileItem>({ !it.isDirectory }, { it.name.lowercase() }))
            // updateDisplayMode receives the unsorted list, which is enough because it only checks
            // which Emby types are present.
            updateDisplayMode(entity, relativePath, items)
            errorMessage.value = null
            pathState.value = relativePath
            currentPath.value = relativePath
            parentPathState.value = parentLabel
            titleState.value = folderName
            if (pathHistory.lastOrNull() != relativePath) pathHistory.add(relativePath)
            contentReady.value = true
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "📂 [FileBrowserVM] loadFolder failed path=%s", relativePath)
            if (requestId == navRequestId) errorMessage.value = e.message ?: e.toString()
        } finally {
            if (requestId == navRequestId) loading.value = false
        }
    }

    /**
     * A cloud drive's folder through its provider (CloudDriveRegistry); "/" is the drive's root. Each file
     * carries its play URI, which the cloud resolvers (CloudResolverRegistry) turn into a playable URL.
     */
    private suspend fun loadCloudFolder(entity: MediaSourceEntity, path: String): List<FileItem> {
        // A blank path or "/" is passed as null to mean the drive root. Only files get a URL from
        // createUrl; folders get null.
        val provider = cloudDriveRegistry.findProvider(entity) ?: throw Exception("此来源的文件夹列表不可用: ${entity.type}")
        val files = provider.resolvePath(entity, path.takeIf { it.isNotBlank() && it != "/" }).getOrThrow()
        return files.map { file ->
            FileItem(file.name, file.path, file.isDirectory, file.size, file.lastModified, entity.id, entity.type, null,
                file.thumbnailUrl, null, if (file.isDirectory) null else provider.createUrl(entity.id, file), 0)
        }
    }

    private suspend fun loadEmbyFolder(entity: MediaSourceEntity, path: String): List<FileItem> {
        // The stored credentials JSON supplies the user id, and the token comes from
        // credentialStore. A blank token counts as missing and fails the load with a message.
        val credentials = entity.credentials ?: throw Exception("Emby 凭据未找到")
        val embyCredentials = json.decodeFromString(EmbyCredentials.Companion.serializer(), credentials)
        val token = credentialStore.getPassword(entity.id).ifBlank { null }
            ?: throw Exception("Emby Token 丢失，请重新登录")
        val client = embyRepository.getClient(entity.baseUrl, token, entity.id) as EmbyClient
        // The client and user id are kept so that the list's paging trigger and resolveSmartFolder
        // can reuse this session.
        embyClient = client
        embyUserId = embyCredentials.userId
        prefetchJob?.cancel()
        connecting.value = false
        // Paging state is cleared before listing, so the previous folder's page state cannot leak
        // into this one.
        lastPageState = null
        browsing.value = false
        val items = if (path == "/") {
            loadEmbyRootLibraries(entity, client, embyCredentials.userId)
        } else {
            loadEmbyChildren(entity, client, embyCredentials.userId, path)
        }
        val pageState = lastPageState
        browsing.value = pageState != null && pageState.hasMore
        return items
    }

    private suspend fun loadEmbyRootLibraries(
        entity: MediaSourceEntity,
        client: EmbyClient,
        userId: String
    ): List<FileItem> {
        val librariesData = client.fetchLibraries(userId) as List<EmbyLibrary>
        Timber.i("📂 [FileBrowserVM] Emby root: got ${librariesData.size} libraries")

        return librariesData.map { library ->
            FileItem(
                library.name,
                "emby://${library.id}",
                true,
                0L,
                0L,
                entity.id,
                SourceType.EMBY,
                "CollectionFolder",
                library.imageUrl,
                null,
                null,
                1560
            )
        }
    }

    /**
     * The host, port and share are all taken from the source's baseUrl. If no credentials are
     * stored, the user name and password are empty and the domain is "WORKGROUP".
     */
    private suspend fun loadSmbFolder(entity: MediaSourceEntity, relativePath: String): List<FileItem> {
        try {
            Timber.d("📂 [FileBrowserVM] Retrieving SMB credentials for source: ${entity.id}")
            val credentials = credentialStore.getSmbCredentials(entity.id)

            Timber.d("📂 [FileBrowserVM] Retrieved SMB credentials for source: ${entity.id}")
            val smbHost = parseSmbHost(entity.baseUrl)
            val smbPort = parseSmbPort(entity.baseUrl)
            val shareUrl = parseSmbShare(entity.baseUrl)
            val smbConfig = SmbConfig(
                smbPort,
                smbHost,
                shareUrl,
                credentials?.username ?: "",
                credentials?.password ?: "",
                credentials?.domain ?: "WORKGROUP"
            )
            Timber.d("📂 [FileBrowserVM] Parsed SMB URL - host: $smbHost, port: $smbPort, share: $shareUrl")

            return smbBrowser.listFiles(smbConfig, relativePath).map { networkFile ->
                FileItem(
                    networkFile.name,
                    networkFile.path,
                    networkFile.directory,
                    networkFile.size,
                    networkFile.lastModified,
                    entity.id,
                    SourceType.SMB,
                    null,
                    null,
                    null,
                    null,
                    1920
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: SmbAuthException) {
            Timber.e("🚨 [FileBrowserVM] SMB Authentication failed for ${entity.name}")
            throw Exception("SMB 认证失败，请检查用户名和密码")
        } catch (e: SmbShareNotFoundException) {
            Timber.e("🚨 [FileBrowserVM] SMB Share not found: ${entity.name}")
            throw Exception("SMB 共享不存在或无法访问")
        } catch (e: SmbConnectException) {
            Timber.e("🚨 [FileBrowserVM] SMB Connection failed to ${entity.name}")
            throw Exception("无法连接到 SMB 服务器，请检查网络")
        } catch (e: SmbAccessDeniedException) {
            Timber.e("🚨 [FileBrowserVM] SMB Permission denied for path: $relativePath")
            throw Exception("无权访问该文件夹，请检查权限设置")
        } catch (e: SmbListException) {
            Timber.e(e, "🚨 [FileBrowserVM] SMB IO error")
            throw Exception("SMB 文件访问错误: ${e.message}")
        } catch (e: Exception) {
            Timber.e(e, "🚨 [FileBrowserVM] Unexpected SMB error")
            throw Exception("SMB 访问出错: ${e.message}")
        }
    }

    /**
     * With no credentials, the user and password are empty. For JSON, "secure": "true" means the
     * password comes from credentialStore; otherwise it is read inline. Text that is not JSON is
     * split at the first pipe, so "bob|pa|ss" gives user "bob" and password "pa|ss", and text
     * without a pipe gives an empty password.
     */
    private fun parseCredentials(entity: MediaSourceEntity): ServerConfig {
        val credentialsJson = entity.credentials ?: return ServerConfig(entity.baseUrl, "", "")
        return try {
            val parsedJson = Json.parseToJsonElement(credentialsJson).jsonObject
            val user = parsedJson["username"]?.jsonPrimitive?.contentOrNull ?: ""
            val isSecure = parsedJson["secure"]?.jsonPrimitive?.contentOrNull == "true"
            val password = if (isSecure)
                credentialStore.getPassword(entity.id)
            else
                parsedJson["password"]?.jsonPrimitive?.contentOrNull ?: ""
            ServerConfig(entity.baseUrl, user, password)
        } catch (_: Exception) {
            Timber.w("📂 [FileBrowserVM] Credentials not in JSON format, trying pipe-separated fallback")
            val parts = credentialsJson.split("|", limit = 2)
            ServerConfig(entity.baseUrl, parts.getOrNull(0) ?: "", parts.getOrNull(1) ?: "")
        }
    }

    /**
     * Only network sources have scan scopes; any other source gets an empty list. Marking the
     * content ready and clearing scrollTarget lets the list render at the top with the check
     * states in place.
     */
    suspend fun loadScopes(entity: MediaSourceEntity) {
        val sourceScopes = if (ScopeRepository.isNetworkSource(entity.type)) {
            libraryScopeResolver.getScopesBySourceId(entity.id)
        } else {
            emptyList()
        }
        libraryScopes.value = sourceScopes
        contentReady.value = true
        scrollTarget.value = null
        Timber.i("[Scope][FileBrowserVM] loaded sourceId=%s type=%s count=%d", entity.id, entity.type, libraryScopes.value.size)
    }

    /**
     * Non-Emby sources always use the file list, and the Emby root uses the library grid. Deeper
     * Emby folders use the poster grid when any item has one of the listed types; the first listed
     * type that is present wins. For example, a folder holding Episode and Movie items gets
     * posterType "Movie".
     */
    private fun updateDisplayMode(entity: MediaSourceEntity, path: String, items: List<FileItem>) {
        if (entity.type != SourceType.EMBY) {
            displayMode.value = DisplayMode.FILE_LIST
            posterType.value = null
            return
        }
        
        if (path == "/" || path == "emby://" || path.isEmpty()) {
            displayMode.value = DisplayMode.EMBY_LIBRARY_GRID
            posterType.value = null
            Timber.i("📺 [FileBrowserVM] DisplayMode=EMBY_LIBRARY_GRID (root), libraries=${items.size}")
            return
        }
        
        val embyTypes = listOf("Movie", "Series", "BoxSet", "Video", "MusicVideo", "Trailer", "Episode")
        val foundType = embyTypes.firstOrNull { type ->
            items.any { it.embyType == type }
        }
        
        if (path.startsWith("emby://") && foundType != null) {
            displayMode.value = DisplayMode.EMBY_POSTER_GRID
            posterType.value = foundType
            Timber.i("📺 [FileBrowserVM] DisplayMode=EMBY_POSTER_GRID (gridType=$foundType), items=${items.size}")
            return
        }
        
        displayMode.value = DisplayMode.FILE_LIST
        posterType.value = null
        Timber.i("📺 [FileBrowserVM] DisplayMode=FILE_LIST (emby deep folder), items=${items.size}")
    }

    private fun buildEmbyPath(parentPath: String, itemId: String): String {
        val base = when {
            parentPath == "/" || parentPath == "emby://" || !parentPath.startsWith("emby://") -> "emby://"
            else -> "${parentPath.trimEnd('/')}/"
        }
        return base + itemId
    }

    fun extractEmbyId(path: String): String? {
        var raw = path
        if (raw.startsWith("emby://")) {
            raw = raw.removePrefix("emby://")
        } else if (raw.startsWith("emby-item://")) {
            raw = raw.removePrefix("emby-item://")
        }
        val segments = raw.split("/").filter { it.isNotBlank() }
        return segments.lastOrNull()
    }

    private fun parseSmbHost(url: String): String {
        return Uri.parse(url).host ?: throw Exception("Invalid SMB URL: $url")
    }

    /**
     * Uri reports -1 when the URL has no port, so the standard SMB port 445 is used instead.
     */
    private fun parseSmbPort(url: String): Int {
        val parsed = Uri.parse(url)
        if (parsed.port > 0) {
            return parsed.port
        }
        return 445
    }

    private fun parseSmbShare(url: String): String {
        val parsed = Uri.parse(url)
        val pathParts = parsed.path?.trimStart('/')?.split('/')?.filter { it.isNotEmpty() } ?: emptyList()
        return pathParts.firstOrNull() ?: throw Exception("Invalid SMB URL: missing share name")
    }

    /**
     * Looks one level ahead: it returns the id and type of the only non-series child that has an
     * id, so a folder wrapping a single item can lead straight to that item. It returns null when
     * there are zero or several such children, when no Emby session exists, or when the query
     * fails.
     */
    private suspend fun resolveSmartFolder(folder: FileItem): Pair<String, String?>? {
        val client = embyClient ?: return null
        val userId = embyUserId ?: return null
        val parentId = extractEmbyId(folder.path) ?: return null

        return try {
            val t0 = System.currentTimeMillis()
            val children = withContext(Dispatchers.IO) { client.queryItems(userId, parentId) }
            val mediaChildren = children.filter { item ->
                !EmbyItemTypes.isSeriesType(item.type) && !item.id.isNullOrBlank()
            }
            val elapsed = System.currentTimeMillis() - t0
            Timber.i(
                "📂 [FileBrowserVM][EmbySmartNav] folder=%s parentId=%s children=%d media=%d (%dms)",
                folder.name, parentId, children.size, mediaChildren.size, elapsed
            )
            if (mediaChildren.size == 1) {
                val item = mediaChildren.first()
                Pair(item.id!!, item.type)
            } else {
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "📂 [FileBrowserVM][EmbySmartNav] look-ahead failed, fallback to normal browse folder=%s", folder.name)
            null
        }
    }

    /**
     * The sort comes from the stored preference for this source and folder. Without one, a BoxSet
     * parent sorts by year ascending and any other parent uses the default. ensureActive after
     * each server call stops a superseded navigation before it writes lastPageState.
     */
    private suspend fun loadEmbyChildren(
        entity: MediaSourceEntity,
        client: EmbyClient,
        userId: String,
        path: String
    ): List<FileItem> {
        val parentId = extractEmbyId(path)
            ?: throw IllegalArgumentException("Invalid Emby path: $path")
        val pathDepth = path.removePrefix("emby://").split("/").count { it.isNotBlank() }
        val storageKey = "sort.emby.${entity.id}.$parentId"
        val finalSort: MediaSortSelection = sortPreferences.get(storageKey) ?: run {
            val parentType = (client.getItem(userId, parentId) as EmbyItem?)?.type
            coroutineContext.ensureActive()
            if (parentType.equals("BoxSet", ignoreCase = true)) {
                MediaSortSelection(SortField.year, SortDirection.ascending)
            } else {
                MediaSortSelection()
            }
        }
        sortOption = finalSort
        Timber.i("[MediaSort] emby request key=%s value=%s fallbackUpdated=%s", storageKey, finalSort.toKey(), finalSort.field == SortField.lastUpdated)

        // A direct child of a library first tries a single limited page of 200. An empty result
        // falls through to the non-recursive listing below.
        if (pathDepth == 1) {
            val response = client.queryItemsLimited(
                userId,
                parentId,
                limit = 200,
                sortBy = finalSort.serverSortKey,
                sortOrder = if (finalSort.direction == SortDirection.ascending) "Ascending" else "Descending"
            )
            val items = response.first
            val total = response.second
            coroutineContext.ensureActive()
            if (items.isNotEmpty()) {
                // With a total, more pages exist while fewer items than the total have been
                // loaded: 200 of 350 gives true. Without a total, only a full page of 200 suggests
                // more, so 120 items gives false.
                val inferredHasMore = if (total != null) items.size < total else items.size >= 200
                lastPageState = FolderPageState(path, parentId, true, finalSort, items.size, total, inferredHasMore)
                Timber.i("[FileBrowserVM][EmbyFast] path=%s parentId=%s got=%d total=%s types=%s", path, parentId, items.size, total ?: "unknown", items.map { it.type })
                return buildEmbyItems(entity, client, path, items)
            }
            Timber.w("[FileBrowserVM][EmbyFast] Empty fast result for path=%s parentId=%s, falling back to non-recursive children", path, parentId)
        }

        val response2 = client.queryItemsAll(
            userId,
            parentId,
            recursive = false,
            pageSize = 200,
            sortBy = finalSort.serverSortKey,
            sortOrder = if (finalSort.direction == SortDirection.ascending) "Ascending" else "Descending"
        )
        val items2 = response2.first
        val total2 = response2.second
        coroutineContext.ensureActive()
        val inferredHasMore2 = if (total2 != null) items2.size < total2 else items2.size >= 200
        lastPageState = FolderPageState(path, parentId, false, finalSort, items2.size, total2, inferredHasMore2)
        Timber.i("📂 [FileBrowserVM] Emby category: got ${items2.size} items (total=${total2 ?: "unknown"}) from parent $parentId")
        // Items without an id or a name are dropped, and a missing type counts as "Folder".
        // Series-like types become directories with 600-pixel thumbnails, and everything else gets
        // 400-pixel thumbnails.
        return items2.mapNotNull { item ->
            val itemId = item.id ?: return@mapNotNull null
            val itemName = item.name ?: return@mapNotNull null
            val type = item.type ?: "Folder"
            val isFolder = EmbyItemTypes.isSeriesType(type)
            val thumbWidth = if (isFolder) 600 else 400
            val thumbnailUrl = client.getItemImageUrl(item, thumbWidth)
            FileItem(
                itemName,
                buildEmbyPath(path, itemId),
                isFolder,
                0L,
                0L,
                entity.id,
                SourceType.EMBY,
                type,
                thumbnailUrl,
                item.primaryImageItemId,
                null,
                1048
            )
        }
    }

    /**
     * Does the same mapping as the non-recursive branch above, and also logs whether each type is
     * playable or a container.
     */
    fun buildEmbyItems(
        entity: MediaSourceEntity,
        client: EmbyClient,
        parentPath: String,
        items: List<EmbyItem>
    ): List<FileItem> {
        return items.mapNotNull { item ->
            val itemId = item.id ?: return@mapNotNull null
            val itemName = item.name ?: return@mapNotNull null
            val type = item.type ?: "Folder"
            val isFolder = EmbyItemTypes.isSeriesType(type)
            val path = buildEmbyPath(parentPath, itemId)
            val thumbWidth = if (isFolder) 600 else 400
            val thumbnailUrl = client.getItemImageUrl(item, thumbWidth)
            Timber.d(
                "[FileBrowserVM][EmbyMap] name=%s id=%s type=%s isDirectory=%s shouldDetail=%s shouldBrowse=%s path=%s",
                itemName, itemId, type, isFolder,
                EmbyItemTypes.isPlayableType(type), EmbyItemTypes.isContainerType(type), path
            )
            FileItem(
                itemName,
                path,
                isFolder,
                0L,
                0L,
                entity.id,
                SourceType.EMBY,
                type,
                thumbnailUrl,
                item.primaryImageItemId,
                null,
                1048
            )
        }
    }

    /**
     * The source is looked up once. If it is gone, an error is shown and loading stops without
     * setting currentEntity, so browseTo would do nothing. Scopes are loaded before browseTo runs,
     * so the first listing already shows check states.
     */
    private suspend fun loadSmbRoot(sourceId: String, path: String, title: String?) {
        // The source is looked up once; its scan scopes are read before the first listing so the
        // rows show their check state at once.
        val entity = sourceRepository.findSourceById(sourceId)
        if (entity == null) {
            errorMessage.value = "来源已删除，请返回"
            loading.value = false
            return
        }
        currentEntity = entity
        loadScopes(entity)
        browseTo(path, title)
    }

}
