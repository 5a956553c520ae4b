/*
 * Shows the device's local videos as a six-column poster grid drawn over a Compose background
 * video. onCreateView builds the header, a status line and an empty container, and onViewCreated
 * then fills that container with the grid view and checks the video-read permission. Loading runs
 * only once the permission is granted, either right away or from the permission result. Each load
 * scans the device, matches every file to a stored MediaEntity by path (creating and inserting one
 * if none exists) and replaces the grid's contents with the results.
 */
package com.garretec.tv.ui.browsing

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.SinglePresenterSelector
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.lifecycleScope
import app.cards.CardPresenter
import app.navigation.UnifiedMediaNavigator
import app.player.events.ItemClickHandler
import timber.log.Timber
import app.media5.FileNameParser
import app.di.factories.LocalRowItem
import app.media.sync.RemoteApi
import app.images.ImageKind
import app.trailer.MediaCollection
import app.tvui.CardSpec
import app.tvui.TvUiConfig
import app.util.SharedUtils
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class LocalBrowseFragment : Fragment() {

    private val favoriteRepository: TvFavoriteRepository by inject()
    private val historyRepository: TvHistoryRepository by inject()
    private val playbackService: VlcPlaybackService by inject()
    private val streamResolver: StreamResolver by inject()
    private val libraryScanner: LibraryScannerService by inject()
    private val subtitleFetcher: SubtitleAutoFetcher by inject()

    /**
     * The grid presenter, its view holder and its view are set in onViewCreated and used by
     * importMedia to bind the adapter and move focus.
     */
    private var verticalPresenter: VerticalGridPresenter? = null
    private var gridViewHolder: VerticalGridPresenter.ViewHolder? = null
    private var gridView: BaseGridView? = null
    private var mediaAdapter: ArrayObjectAdapter? = null
    private var cardPresenter: CardPresenter? = null
    private var statusText: TextView? = null
    private var rootLayout: LinearLayout? = null
    private var gridContainer: LinearLayout? = null

    /**
     * The media rows of the local database (Koin's RemoteApi), looked up on first use.
     */
    private val mediaDao: RemoteApi by inject()

    private var mediaItems: List<Any> = emptyList()

    /**
     * The frame stacks two layers: the background video, then the vertical column of header,
     * status text and grid container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(requireContext())

        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        rootLayout = content

        val header = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            val headerPaddingSide = CardSpec.dpToPx(context, 48)
            setPadding(headerPaddingSide, 0, CardSpec.dpToPx(context, 48), 0)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                CardSpec.dpToPx(context, 96)
            )
        }

        val titleText = TextView(requireContext()).apply {
            text = "本地视频"
            SharedUtils.styleTitleView(this)
            layoutParams = LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
            )
        }
        header.addView(titleText)

        val refreshButton = TextView(requireContext()).apply {
            text = "刮削所有视频"
            textSize = 16f
            setTextColor(Color.WHITE)
            setPadding(
                CardSpec.dpToPx(context, 20),
                CardSpec.dpToPx(context, 12),
                CardSpec.dpToPx(context, 20),
                CardSpec.dpToPx(context, 12)
            )
            setBackgroundResource(R.drawable.bg_chip_glass)
            isFocusable = true
            isFocusableInTouchMode = true
            // Each press reruns the whole scan and import, and the adapter's old rows are
            // replaced.
            setOnClickListener {
                loadLocalVideos()
            }
        }
        header.addView(refreshButton)
        content.addView(header)

        val statusTextView = TextView(requireContext()).apply {
            text = "正在检查权限和扫描本地视频..."
            textSize = 16f
            setTextColor(Color.WHITE)
            setPadding(
                TvUiConfig.scaleDp(requireContext(), 32),
                TvUiConfig.scaleDp(requireContext(), 100),
                TvUiConfig.scaleDp(requireContext(), 32),
                TvUiConfig.scaleDp(requireContext(), 32)
            )
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        statusText = statusTextView
        content.addView(statusTextView)

        val contentContainer = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 makes the grid container take whatever height is left
            // below the header and status text.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1f
            )
        }
        gridContainer = contentContainer
        content.addView(contentContainer)

        // The ComposeView is added before the content, so it is drawn behind it; its composition
        // is disposed when the view tree's lifecycle is destroyed.
        frame.addView(
            ComposeView(frame.context).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { BackgroundVideoPlayer() }
            },
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        frame.addView(content)

        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("LocalBrowseFragment: onViewCreated with VerticalGridPresenter")

        val presenter = VerticalGridPresenter()
        presenter.numberOfColumns = 6
        presenter.keepChildForeground = false
        presenter.enableChildRoundedCorners(false)
        verticalPresenter = presenter

        // This depends on gridContainer having been set in onCreateView, which always runs before
        // onViewCreated.
        val vh = presenter.onCreateViewHolder(gridContainer!!)
        gridViewHolder = vh
        gridContainer?.addView(vh.view)

        // Set up the poster grid when the holder's view is a grid.
        (vh.view as? BaseGridView)?.let {
            gridView = it
            SharedUtils.configurePosterGrid(it, 0)
        }

        val permissionsToRequest = ArrayList<String>()
        // On API 33 and above video access needs READ_MEDIA_VIDEO; older versions use
        // READ_EXTERNAL_STORAGE. At most one permission is added to the list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_VIDEO)
            }
        } else {
            if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        if (permissionsToRequest.isEmpty()) {
            loadLocalVideos()
        } else {
            statusText?.text = "点击允许后自动刷新列表"
            // The request code 1001 must match the check in onRequestPermissionsResult, where
            // loading resumes.
            requestPermissions(permissionsToRequest.toTypedArray(), 1001)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only one permission is ever requested, so the first result alone decides. An empty
        // result, as when the request is cancelled, counts as a denial.
        if (requestCode == 1001 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadLocalVideos()
        } else {
            statusText?.text = "权限被拒绝"
        }
    }

    private fun loadLocalVideos() {
        // The scan runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            importMedia(LocalVideoScanner.scan(requireContext()))
        }
    }

    /**
     * Maps each scanned collection to a LocalRowItem, saving new ones to the database first, then
     * shows them in the grid. The presenter and adapter are created on the first call and reused
     * on later ones.
     */
    private suspend fun importMedia(collections: List<MediaCollection>) {
        if (cardPresenter == null) {
            cardPresenter = CardPresenter(
                true,
                ImageKind.POSTER,
                240
            )
        }

        val importedItems = collections.map { video ->
            val existingEntity = try { mediaDao.findByPath(video.path) } catch (e: Exception) { null }
            var mediaEntity = existingEntity
            var isTempEntity = existingEntity == null
            // Only the file name after the last '/' is parsed, for year, season, episode,
            // TV-or-movie and stream identities.
            val parsed = FileNameParser.parse(video.path.substringAfterLast('/'))

            if (existingEntity == null) {
                // For a file parsed as TV, mediaType becomes "tv" and seriesName takes the parsed
                // title, while title still takes the scanner's title. Episode details stay null
                // for movies only if the parser returns them null.
                mediaEntity = MediaEntity(
                    localPath = video.path,
                    sourceId = "local",
                    year = parsed.year,
                    overview = null,
                    mediaType = if (parsed.isTv) "tv" else "movie",
                    seriesName = if (parsed.isTv) parsed.title else null,
                    seasonNumber = parsed.season,
                    episodeNumber = parsed.episode,
                    title = video.title,
                    posterPath = video.thumbnailUri?.toString(),
                    backdropPath = null,
                    dateAdded = System.currentTimeMillis(),
                    lastScanned = System.currentTimeMillis(),
                    videoIdentity = parsed.videoIdentity,
                    hdrIdentity = parsed.hdrIdentity,
                    audioIdentity = parsed.audioIdentity
                )
            }

            // Entities that were not stored yet are saved before being shown.
            if (isTempEntity) {
                // An insert failure is ignored, and the row is still shown from the unsaved
                // entity.
                try { mediaDao.insertAll(listOf(mediaEntity!!)) } catch (e: Exception) { null }
            }

            LocalRowItem(mediaEntity!!)
        }

        // The click handler is set again on every load; clicks open the item through
        // UnifiedMediaNavigator.
        cardPresenter?.clickListener = ItemClickHandler { item -> UnifiedMediaNavigator.open(this, item) }

        if (mediaAdapter == null) {
            // The adapter wraps the single card presenter, which is created once above, so every
            // row uses the same presenter.
            val adapter = ArrayObjectAdapter(SinglePresenterSelector(cardPresenter!!))
            mediaAdapter = adapter
        }
        val adapter = mediaAdapter!!
        // Clearing before adding lets a refresh replace the list rather than append to it.
        adapter.clear()
        importedItems.forEach {
            adapter.add(it)
        }

        // The status text is hidden even when no videos were found, which leaves the grid empty
        // with no message.
        statusText?.visibility = View.GONE
        // Binding the holder again attaches the filled adapter to the grid view.
        gridViewHolder?.let { holder: VerticalGridPresenter.ViewHolder ->
            verticalPresenter?.onBindViewHolder(holder, mediaAdapter)
        }

        // Focus moves to the grid only when it has at least one card.
        if (adapter.size() > 0) {
            gridView?.requestFocus()
        }
    }

    companion object {
        @JvmStatic
        fun cleanTitle(fragment: LocalBrowseFragment, fileName: String) {
            // Text after the last dot is dropped; a name with no dot stays whole.
            val baseName = fileName.substringBeforeLast(".")
            // Each listed tag is replaced by a space only when it follows a dot.
            val cleaned = Regex("\\.(1080p|720p|BluRay|x264|x265|DTS|LHD|mkv|mp4|avi)").replace(baseName, " ")
            // Everything from the first run of four digits onward is cut. For
            // "Film.2019.1080p.mkv" the base is "Film.2019.1080p", the tag step gives "Film.2019
            // ", the match is "2019" and the trimmed text is "Film.".
            val yearMatch = Regex("(\\d{4})").find(cleaned)
            (if (yearMatch != null) cleaned.substringBefore(yearMatch.value) else cleaned).trim()
        }
    }
}
