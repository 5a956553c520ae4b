/*
 * Drives two RecyclerView lists from one adapter, picked by kind. Kind 0 lists VideoQuality rows
 * from a SourcePanelState, and every other kind lists media sources from a FilesFragment. For
 * sources, the plain and payload binds both rebuild the card through bindFileSource, which reads
 * the fragment's sourceList, entryIndex and sourceIndex to set name, type and count, hint, scan
 * status, progress bar, glow and icon. Kind 1 also stops a card's glow animation when the card is
 * recycled.
 */
package app.player2;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.baidu.VideoQuality;
import app.detail.FocusChangeHandler;
import app.filebrowser.FileTypeIcons;
import app.filebrowser.ScanState;
import app.filebrowser.SourceViewHolder;
import timber.log.Timber;
import app.scan.ScanPhase;
import app.scan.SourceType;
import app.scope.ScopeRepository;

import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.widget.ScrapeBorderBeamView;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SourceListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    /**
     * A SourcePanelState when kind is 0 and a FilesFragment otherwise. Each method casts it
     * according to kind, so the pair must agree or the cast throws ClassCastException.
     */
    public final Object owner;
    public final int kind;

    public SourceListAdapter(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 inflates the player panel row into a PanelItemViewHolder. Other kinds inflate the
     * source card into a SourceViewHolder, which also receives this adapter.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { switch (kind) {
        case 0: {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_panel_list, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new PanelItemViewHolder(inflate);
        }
        default: {
            Timber.d("📂 [FilesFragment] onCreateViewHolder called", new Object[0]);
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_source, parent, false);
            Intrinsics.checkNotNull(inflate);
            return new SourceViewHolder(this, inflate);
        }
    } }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) { switch (kind) {
        case 0: {
            PanelItemViewHolder itemViewHolder = (PanelItemViewHolder) holder;
            View container = itemViewHolder.itemContainer;
            SourcePanelState panel = (SourcePanelState) owner;
            // The position indexes panel.rows directly, and c() reports the size of that same
            // list, so both must read the same collection.
            VideoQuality btn = (VideoQuality) ((List) panel.rows).get(position);
            // Selection is an identity check against panel.selected, so the selected quality must
            // be the same object held in rows, not an equal copy. Only that row shows the check
            // icon and gets the current-quality suffix in its content description.
            View itemView = itemViewHolder.itemView;
            TextView textView = (TextView) itemView.findViewById(R.id.tv_label);
            textView.setText(btn.label);
            textView.setTextSize(18.0f);
            ((ImageView) itemView.findViewById(R.id.iv_selected)).setVisibility(((VideoQuality) panel.selected) == btn ? View.VISIBLE : View.INVISIBLE);
            itemView.findViewById(R.id.tv_tag).setVisibility(View.GONE);

            // Dimming only lowers opacity to 0.6, and the row keeps its click, focus and key
            // listeners.
            container.setAlpha(panel.dimmed ? 0.6f : 1.0f);

            container.setContentDescription(btn.label.concat(((VideoQuality) panel.selected) == btn ? "，当前清晰度" : ""));
            // Listeners are set anew on each bind, so a recycled row acts on the quality it now
            // shows rather than the one bound before.
            container.setOnClickListener(new ActionClickListener(2, btn, panel));
            container.setOnFocusChangeListener(new FocusChangeHandler(1, btn));
            container.setOnKeyListener(new KeyNavigationListener(0, itemViewHolder, panel));
            return;
        }
        default: {
            bindFileSource((SourceViewHolder) holder, position);
            return;
        }
    } }

    /**
     * Payloads are not read. For kind 1 a partial update rebinds the whole source card, and other
     * kinds go to the base method, which calls the two-argument bind.
     */
    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, List payloads) { switch (kind) {
        case 1: {
            SourceViewHolder sourceHolder = (SourceViewHolder) holder;
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            bindFileSource(sourceHolder, position);
            return;
        }
        default: super.onBindViewHolder(holder, position, payloads); return;
    } }

    /**
     * For kind 1, stops a recycled card's glow before reuse. Disabling animationEnabled,
     * cancelling and releasing the animator, and hiding the view keep a beam from one scanning
     * source from running on a card later bound to another source.
     */
    @Override
    public void onViewRecycled(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) { switch (kind) {
        case 1: {
            SourceViewHolder sourceHolder = (SourceViewHolder) holder;
            Intrinsics.checkNotNullParameter(sourceHolder, "holder");
            Timber.d("📂 [FilesFragment] onViewRecycled position=%d", Integer.valueOf(sourceHolder.getAbsoluteAdapterPosition()));
            ScrapeBorderBeamView glowView = sourceHolder.sourceGlowView;
            glowView.animationEnabled = false;
            ValueAnimator animator = glowView.animator;
            if (animator != null) {
                animator.cancel();
            }
            glowView.animator = null;
            glowView.setVisibility(View.GONE);
            return;
        }
        default: return;
    } }

    /**
     * Must count the same list each bind indexes: panel rows for kind 0, the fragment's sourceList
     * otherwise.
     */
    @Override
    public final int getItemCount() { switch (kind) {
        case 0: return ((List) ((SourcePanelState) owner).rows).size();
        default: return ((FilesFragment) owner).sourceList.size();
    } }

    /**
     * Rebuilds a whole source card from sourceList[i], so it serves both full and payload binds.
     * entryIndex supplies Emby video counts and sourceIndex supplies the ScanState, both keyed by
     * source id.
     */
    public void bindFileSource(SourceViewHolder sourceHolder, int i) { FilesFragment filesFragment = (FilesFragment) owner;
        LinkedHashMap linkedHashMap = filesFragment.entryIndex;
        MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) filesFragment.sourceList.get(i);
        sourceHolder.itemView.setTag(mediaSourceEntity.getId());
        Timber.Forest logger2 = Timber.Forest;
        String id = mediaSourceEntity.getId();
        String name = mediaSourceEntity.getName();
        SourceType type = mediaSourceEntity.getType();
        logger2.d("📂 [FilesFragment] onBindViewHolder position=" + i + " sourceId=" + id + " name=" + name + " type=" + type, new Object[0]);
        sourceHolder.sourceNameView.setText(mediaSourceEntity.getName());
        // Type text is chosen by SourceType ordinal and kept in step with the icon switch below.
        // Ordinal 0 and any ordinal above 6 show the local label.
        String str = switch (mediaSourceEntity.getType().ordinal()) {
            case 1 -> "WebDAV";
            case 2 -> "SMB";
            case 3 -> "Emby";
            case 4 -> "百度网盘";
            case 5 -> "光鸭云盘";
            case 6 -> "123云盘";
            default -> "本地";
        };
        Integer count;
        // Emby counts come from entryIndex and all others from the entity. A null count drops the
        // suffix; e.g. an SMB source with 12 videos reads "SMB · 视频 12", and with no count just
        // "SMB".
        if (mediaSourceEntity.getType() == SourceType.EMBY) {
            count = (Integer) linkedHashMap.get(mediaSourceEntity.getId());
        } else {
            count = mediaSourceEntity.getItemCount();
        }
        sourceHolder.sourceDetailView.setText(count != null ? str + " · 视频 " + count : str);
        filesFragment.getScanSettings();
        // Network sources get a manage hint and others a more-options hint, both for a long OK
        // press.
        sourceHolder.sourceMoreHintView.setText(ScopeRepository.Companion.isNetworkSource(mediaSourceEntity.getType()) ? "长按 OK 管理" : "长按 OK 更多");
        ScanState scanState = (ScanState) filesFragment.sourceIndex.get(mediaSourceEntity.getId());
        TextView textView = sourceHolder.scrapingStatusView;
        ProgressBar progressBar = sourceHolder.scrapeProgressBar;
        // Emby cards hide the scan status line entirely, and every other type shows it.
        textView.setVisibility(mediaSourceEntity.getType() != SourceType.EMBY ? View.VISIBLE : View.GONE);
        String str2 = "";
        // Emby cards skip all scan state: the status text is cleared, the progress bar hidden and
        // showGlow called with false.
        if (mediaSourceEntity.getType() == SourceType.EMBY) {
            textView.setText("");
            progressBar.setVisibility(View.GONE);
            SourceViewHolder.showGlow$default(sourceHolder, false, 0L, 6);
            logger2.d("[EmbyVideoCount] bind sourceId=%s total=%s scrapeStatusHidden=true", mediaSourceEntity.getId(), linkedHashMap.get(mediaSourceEntity.getId()));
        } else {
            // Checks run in order and the first match wins: scanning, a paused unfinished scrape,
            // a finished scan with pending items, a fast-phase scrape, then fast-done, reasoning,
            // scrape done, error and finally not scraped. For example, a state that is both
            // scanning and scraping shows only the scanning text.
            status: {
                if (scanState != null && scanState.isScanning) {
                    textView.setText("正在扫描...");
                    textView.setTextColor(-1);
                    progressBar.setVisibility(View.GONE);
                } else if (scanState != null && scanState.isScrapePaused && !scanState.isScraping) {
                    textView.setText("刮削未完成\n剩余 " + scanState.pendingCount + " 个，重新扫描可继续");
                    textView.setTextColor(-1);
                    progressBar.setVisibility(View.GONE);
                } else if (scanState != null && scanState.isDone && !scanState.isScraping && scanState.pendingCount > 0) {
                    textView.setText("扫描完成\n发现 " + scanState.totalCount + " 个视频");
                    textView.setTextColor(-1);
                    progressBar.setVisibility(View.GONE);
                } else {
                    // A scrape in any phase other than FAST falls through to the checks below.
                    if (scanState != null && scanState.isScraping) {
                        ScanPhase scrapePhase = scanState.scrapePhase;
                        int failed = scanState.failedCount;
                        int success = scanState.successCount;
                        if (scrapePhase == ScanPhase.FAST) {
                            int skipped = scanState.skippedCount;
                            textView.setText(("正在刮削...\n成功 " + success + " / 失败 " + failed + (skipped > 0 ? (" / 跳过 " + skipped) : str2)));
                            textView.setTextColor(-1);
                            progressBar.setVisibility(View.VISIBLE);
                            int itemCount = scanState.totalCount;
                            // Progress counts success, failed and in-progress reasoning over
                            // totalCount and truncates the result; e.g. 30 + 5 + 5 of 80 gives 50.
                            // Skipped items are not counted, and a zero total hides the bar rather
                            // than divide by zero.
                            if (itemCount > 0) {
                                int total = success + failed + scanState.reasoningInProgressCount;
                                int progress = (int) (((float) total / itemCount) * 100.0f);
                                progressBar.setIndeterminate(false);
                                progressBar.setProgress(progress);
                                // Leaves the status block so none of the later checks overwrite
                                // this text.
                                break status;
                            }
                            progressBar.setVisibility(View.GONE);
                            break status;
                        }
                    }
                    // scrapePhase can only equal FAST_DONE when scanState is non-null, so reading
                    // reasoningPendingCount here cannot meet a null scanState.
                    if ((scanState != null ? scanState.scrapePhase : null) == ScanPhase.FAST_DONE) {
                        textView.setText("快速刮削完成\n待推理: " + scanState.reasoningPendingCount + " 个");
                        textView.setTextColor(-1);
                        progressBar.setVisibility(View.GONE);
                    } else if (scanState != null && scanState.isScraping && scanState.scrapePhase == ScanPhase.REASONING) {
                        textView.setText("深度推理中...\n待推理: " + scanState.reasoningPendingCount + " 个");
                        textView.setTextColor(-1);
                        progressBar.setVisibility(View.GONE);
                    } else if (scanState != null && scanState.isScrapeDone) {
                        int success2 = scanState.successCount;
                        int failed2 = scanState.failedCount;
                        int skipped2 = scanState.skippedCount;
                        textView.setText(("刮削完成\n成功 " + success2 + " / 失败 " + failed2 + (skipped2 > 0 ? (" / 跳过 " + skipped2) : str2)));
                        textView.setTextColor(-1);
                        progressBar.setVisibility(View.GONE);
                    } else if ((scanState != null ? scanState.error : null) != null) {
                        textView.setText("扫描失败\n" + scanState.error);
                        textView.setTextColor(-1);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        textView.setText("未刮削");
                        textView.setTextColor(-1);
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
            // The glow choice mirrors the status. The reasoning phase gets its own updateGlow
            // call, and fast and fast-done phases share one showGlow setting. Everything else
            // shows the glow only while scanning or scraping.
            boolean glowActive = (scanState != null && scanState.isScanning)
                    || (scanState != null && scanState.isScraping)
                    || (scanState != null ? scanState.scrapePhase : null) == ScanPhase.FAST_DONE;
            boolean z3 = scanState != null && scanState.isScraping && scanState.scrapePhase == ScanPhase.REASONING;
            boolean z4 = scanState != null && scanState.isScraping && scanState.scrapePhase == ScanPhase.FAST;
            if (z3) {
                sourceHolder.updateGlow(2, 4800L, true);
            } else if (z4 || (scanState != null ? scanState.scrapePhase : null) == ScanPhase.FAST_DONE) {
                SourceViewHolder.showGlow$default(sourceHolder, true, 3400L, 4);
            } else {
                SourceViewHolder.showGlow$default(sourceHolder, glowActive, 4200L, 4);
            }
        }
        ImageView iconView = sourceHolder.sourceIconView;
        Object icons = FileTypeIcons.extensionIcons;
        SourceType sourceType = mediaSourceEntity.getType();
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        int iconRes;
        // The icon uses the same ordinal mapping as the type text above, and ordinal 0 and
        // unmapped ordinals get the folder icon.
        switch (sourceType.ordinal()) {
            case 1:
                iconRes = R.drawable.ic_source_webdav;
                break;
            case 2:
                iconRes = R.drawable.ic_source_smb;
                break;
            case 3:
                iconRes = R.drawable.ic_source_emby;
                break;
            case 4:
                iconRes = R.drawable.ic_source_baidupan;
                break;
            case 5:
                iconRes = R.drawable.ic_source_guangyapan;
                break;
            case 6:
                iconRes = R.drawable.ic_source_pan123;
                break;
            default:
                iconRes = R.drawable.ic_file_folder;
                break;
        }
        logger2.d("[FileIcon][Source] resolve type=%s icon=%s", sourceType, Integer.toHexString(iconRes));
        iconView.setImageResource(iconRes);
    }
}
