/*
 * Drives two different lists through one adapter class, picked by mode. Mode 0 lists a
 * ScrapeState's quality options, marking the selected one and wiring click, focus and key
 * listeners. Any other mode lists a FilesFragment's media sources, showing each one's type, video
 * count, scan or scrape status, border glow and icon. Counting, creating and binding all read the
 * same target, so its lists must not change without a matching notify.
 */
package app.player.ui2;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.widget.ScrapeBorderBeamView;

import java.util.LinkedHashMap;
import java.util.List;

import app.baidu2.QualityMode;
import app.files.FileIconTypes;
import app.files.ScanState;
import app.files.SourceViewHolder;
import app.listeners.FocusChangeHandler;
import app.media.model.ProgressStatus;
import app.media.model.SourceType;
import app.text.TextFormat;
import kotlin.jvm.internal.Intrinsics;

public final class SourceListAdapter extends androidx.recyclerview.widget.s0_2 {
    /**
     * 0 selects the quality list and every other value selects the source list, except in h and m,
     * which act only for 1.
     */
    public final int mode;
    /**
     * Either a ScrapeState or a FilesFragment, matching mode; a mismatch fails with
     * ClassCastException on first use.
     */
    public final Object target;

    public SourceListAdapter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Item count: the size of qualities in mode 0, otherwise the number of source entries in the
     * fragment.
     */
    @Override
    public final int c() {
        switch (this.mode) {
            case 0:
                return ((List) ((ScrapeState) this.target).qualities).size();
            default:
                return ((FilesFragment) this.target).sourceEntries.size();
        }
    }

    @Override
    public final void g(androidx.recyclerview.widget.u1_2 holder, int position) {
        switch (this.mode) {
            case 0:
                SimpleItemViewHolder simpleItemViewHolder = (SimpleItemViewHolder) holder;
                View itemContainer = simpleItemViewHolder.itemContainer;
                ScrapeState scrapeState = (ScrapeState) this.target;
                // Positions index straight into qualities, so the list must hold QualityMode items
                // and stay in step with the count from c().
                QualityMode qualityMode = (QualityMode) ((List) scrapeState.qualities).get(position);
                View view = simpleItemViewHolder.i;
                TextView textView = (TextView) view.findViewById(R.id.tv_label);
                textView.setText(qualityMode.label);
                textView.setTextSize(18.0f);
                ((ImageView) view.findViewById(R.id.iv_selected)).setVisibility(((QualityMode) scrapeState.selectedQuality) == qualityMode ? 0 : 4);
                // The check icon above compares selectedQuality by reference and is either shown
                // (0) or invisible while keeping its space (4); the tag is removed from layout
                // (8).
                view.findViewById(R.id.tv_tag).setVisibility(8);
                // A dimmed state lowers the whole row to 60% opacity, yet its listeners are still
                // attached below.
                itemContainer.setAlpha(scrapeState.dimmed ? 0.6f : 1.0f);
                // Screen readers hear the label, plus a current-quality suffix on the selected row
                // only.
                itemContainer.setContentDescription(qualityMode.label.concat(((QualityMode) scrapeState.selectedQuality) == qualityMode ? "，当前清晰度" : ""));
                itemContainer.setOnClickListener(new ActionClickListener(2, qualityMode, scrapeState));
                itemContainer.setOnFocusChangeListener(new FocusChangeHandler(1, qualityMode));
                itemContainer.setOnKeyListener(new KeyNavListener(0, simpleItemViewHolder, scrapeState));
                break;
            default:
                bindSource((SourceViewHolder) holder, position);
                break;
        }
    }

    @Override
    public void h(androidx.recyclerview.widget.u1_2 holder, int position, List payloads) {
        // Mode 1 ignores what the payloads say and rebinds the whole row, so a partial update
        // costs a full bind; other modes use the inherited handling.
        switch (this.mode) {
            case 1:
                SourceViewHolder sourceViewHolder = (SourceViewHolder) holder;
                // payloads must be non-null, or this throws before binding.
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                bindSource(sourceViewHolder, position);
                break;
            default:
                super.h(holder, position, payloads);
                break;
        }
    }

    @Override
    public final androidx.recyclerview.widget.u1_2 i(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_player_panel_list, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
                return new SimpleItemViewHolder(viewInflate);
            default:
                pw.c_2.a.b("📂 [FilesFragment] onCreateViewHolder called");
                View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_source, viewGroup, false);
                Intrinsics.checkNotNull(viewInflate2);
                return new SourceViewHolder(this, viewInflate2);
        }
    }

    @Override
    public void m(androidx.recyclerview.widget.u1_2 holder) {
        switch (this.mode) {
            // Only source rows own a glow animator that needs stopping; quality rows need no
            // cleanup.
            case 1:
                SourceViewHolder sourceViewHolder = (SourceViewHolder) holder;
                Intrinsics.checkNotNullParameter(sourceViewHolder, "holder");
                pw.c_2.a.b("📂 [FilesFragment] onViewRecycled position=%d", new Object[]{Integer.valueOf(sourceViewHolder.d())});
                // Stop the border animation of the recycled item
                ScrapeBorderBeamView sourceGlow = sourceViewHolder.sourceGlow;
                // Clearing shouldAnimate, cancelling and dropping the animator, then hiding the
                // view leaves the reused holder without the old row's glow until bindSource
                // applies it again.
                sourceGlow.shouldAnimate = false;
                ValueAnimator animator = sourceGlow.animator;
                if (animator != null) {
                    animator.cancel();
                }
                sourceGlow.animator = null;
                sourceGlow.setVisibility(8);
                break;
            default:
                break;
        }
    }

    /**
     * Fills one source row from the FilesFragment's state: the entry at position, the count map
     * and the ScanState, both keyed by source id. It sets the text first, then status and glow,
     * then the icon, logging along the way.
     */
    public void bindSource(SourceViewHolder holder, int position) {
        FilesFragment filesFragment = (FilesFragment) this.target;
        LinkedHashMap linkedHashMap = filesFragment.scanStateById;
        MediaSourceEntity entity = (MediaSourceEntity) filesFragment.sourceEntries.get(position);
        // The row view carries the source id as its tag, replacing any tag from a previous bind.
        holder.i.setTag(entity.getId());
        pw.a_2 logger = pw.c_2.a;
        String sourceId = entity.getId();
        String name = entity.getName();
        SourceType type = entity.getType();
        StringBuilder logMessage = androidx.work.impl.background.systemjob.c_2.q(position, "📂 [FilesFragment] onBindViewHolder position=", " sourceId=", sourceId, " name=");
        logMessage.append(name);
        logMessage.append(" type=");
        logMessage.append(type);
        logger.b(logMessage.toString());
        holder.sourceName.setText(entity.getName());
        String str;
        // Ordinals 1 to 6 each get a fixed type label, and every other ordinal, including 0, gets
        // the local label. The icon switch below uses the same ordinal mapping, so reordering
        // SourceType changes both.
        switch (entity.getType().ordinal()) {
            case 1:
                str = "WebDAV";
                break;
            case 2:
                str = "SMB";
                break;
            case 3:
                str = "Emby";
                break;
            case 4:
                str = "百度网盘";
                break;
            case 5:
                str = "光鸭云盘";
                break;
            case 6:
                str = "123云盘";
                break;
            default:
                str = "本地";
                break;
        }
        // EMBY rows take their count from scanStateById by source id and other types take it from
        // the entity; a null count drops the count part.
        Integer videoCount = entity.getType() == SourceType.EMBY ? (Integer) linkedHashMap.get(entity.getId()) : entity.getItemCount();
        TextView sourceDetail = holder.sourceDetail;
        // Example: a type label L with count 12 shows "L · 视频 12"; with a null count it shows just
        // L.
        sourceDetail.setText(videoCount != null ? str + " · 视频 " + videoCount : str);
        holder.sourceMoreHint.setText(filesFragment.getSourceIndex().canManage(entity.getType()) ? "长按 OK 管理" : "长按 OK 更多");
        ScanState scanState = (ScanState) filesFragment.sourceById.get(entity.getId());
        TextView scrapingStatus = holder.scrapingStatus;
        ProgressBar scrapeProgressBar = holder.scrapeProgressBar;
        // EMBY sources hide the status line entirely (8), clear its text, hide progress and call
        // applyGlowDefault with false.
        scrapingStatus.setVisibility(entity.getType() == SourceType.EMBY ? 8 : 0);
        if (entity.getType() == SourceType.EMBY) {
            scrapingStatus.setText("");
            scrapeProgressBar.setVisibility(8);
            SourceViewHolder.applyGlowDefault(holder, false, 0L, 6);
            logger.b("[EmbyVideoCount] bind sourceId=%s total=%s scrapeStatusHidden=true", entity.getId(), linkedHashMap.get(entity.getId()));
        } else {
            // The labelled block lets the fast-scrape branch jump past the remaining status checks
            // once it has set its text and progress.
            statusText:
            {
                // Status checks run in priority order, with scanning first. The next test is
                // negated: the scan-complete text at the end appears only when scanState exists,
                // is done, is not scraping and has pendingCount above 0, and every other case runs
                // the scrape checks.
                if (scanState != null && scanState.isScanning) {
                    scrapingStatus.setText("正在扫描...");
                    // A text colour of -1 is opaque white in ARGB, and every status branch sets
                    // it.
                    scrapingStatus.setTextColor(-1);
                    scrapeProgressBar.setVisibility(8);
                } else if (scanState == null || !scanState.isDone || scanState.isScraping || scanState.pendingCount <= 0) {
                    if (scanState != null ? scanState.isScraping : false) {
                        ProgressStatus progressStatus = scanState.scrapePhase;
                        ProgressStatus progressStatus2 = ProgressStatus.FAST;
                        if (progressStatus == progressStatus2) {
                            int failed = scanState.failedCount;
                            int success = scanState.successCount;
                            int skipped = scanState.skippedCount;
                            // The skipped part is added only when skippedCount is above zero.
                            scrapingStatus.setText(androidx.work.impl.background.systemjob.c_2.j("正在刮削...\n成功 ", " / 失败 ", skipped > 0 ? TextFormat.formatCount(skipped, " / 跳过 ") : "", success, failed));
                            scrapingStatus.setTextColor(-1);
                            scrapeProgressBar.setVisibility(0);
                            int total = scanState.totalCount;
                            if (total > 0) {
                                scrapeProgressBar.setIndeterminate(false);
                                // Counts success, failed and reasoning-in-progress over total,
                                // truncated to an int. For example, 30 + 10 + 5 of 90 gives 45 /
                                // 90 × 100 = 50. The total > 0 check keeps a zero total out of the
                                // division.
                                scrapeProgressBar.setProgress((int) ((float) (success + failed + scanState.reasoningInProgressCount) / total * 100));
                                break statusText;
                            }
                            // With no total known, the bar is hidden again rather than left
                            // indeterminate.
                            scrapeProgressBar.setVisibility(8);
                            break statusText;
                        }
                    }
                    // FAST_DONE is matched by phase alone, whatever isScraping says; it reaches
                    // this point only when the FAST scraping case did not apply.
                    if ((scanState != null ? scanState.scrapePhase : null) == ProgressStatus.FAST_DONE) {
                        scrapingStatus.setText("快速刮削完成\n待推理: " + scanState.reasoningPendingCount + " 个");
                        scrapingStatus.setTextColor(-1);
                        scrapeProgressBar.setVisibility(8);
                    } else if (scanState != null && scanState.isScraping && scanState.scrapePhase == ProgressStatus.REASONING) {
                        scrapingStatus.setText("深度推理中...\n待推理: " + scanState.reasoningPendingCount + " 个");
                        scrapingStatus.setTextColor(-1);
                        scrapeProgressBar.setVisibility(8);
                    } else if (scanState != null && scanState.isScrapeDone) {
                        int success = scanState.successCount;
                        int failed = scanState.failedCount;
                        int skipped = scanState.skippedCount;
                        scrapingStatus.setText(androidx.work.impl.background.systemjob.c_2.j("刮削完成\n成功 ", " / 失败 ", skipped > 0 ? TextFormat.formatCount(skipped, " / 跳过 ") : "", success, failed));
                        scrapingStatus.setTextColor(-1);
                        scrapeProgressBar.setVisibility(8);
                    } else if ((scanState != null ? scanState.error : null) != null) {
                        scrapingStatus.setText("扫描失败\n" + scanState.error);
                        scrapingStatus.setTextColor(-1);
                        scrapeProgressBar.setVisibility(8);
                    } else {
                        // With no state, error or matching flag, the source reads as not scraped.
                        scrapingStatus.setText("未刮削");
                        scrapingStatus.setTextColor(-1);
                        scrapeProgressBar.setVisibility(8);
                    }
                } else {
                    // Shows totalCount, even though pendingCount is what decided this case.
                    scrapingStatus.setText("扫描完成\n发现 " + scanState.totalCount + " 个视频");
                    scrapingStatus.setTextColor(-1);
                    scrapeProgressBar.setVisibility(8);
                }
            }
            // True for scanning, any scraping, or the FAST_DONE phase.
            boolean glowActive = (scanState != null && scanState.isScanning) || ((scanState != null && scanState.isScraping) || ((scanState != null ? scanState.scrapePhase : null) == ProgressStatus.FAST_DONE));
            boolean reasoning = scanState != null && scanState.isScraping && scanState.scrapePhase == ProgressStatus.REASONING;
            boolean fastScraping = scanState != null && scanState.isScraping && scanState.scrapePhase == ProgressStatus.FAST;
            // The glow choice goes reasoning first, then fast scraping or FAST_DONE, then the
            // general glowActive flag, so only that last branch can pass false.
            if (reasoning) {
                holder.applyGlow(2, 4800L, true);
            } else {
                if (fastScraping || (scanState != null ? scanState.scrapePhase : null) == ProgressStatus.FAST_DONE) {
                    SourceViewHolder.applyGlowDefault(holder, true, 3400L, 4);
                } else {
                    SourceViewHolder.applyGlowDefault(holder, glowActive, 4200L, 4);
                }
            }
        }
        ImageView sourceIcon = holder.sourceIcon;
        FileIconTypes fileIconTypes = FileIconTypes.INSTANCE;
        SourceType sourceType = entity.getType();
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        // The folder icon is the fallback for ordinal 0 and any unmapped type.
        int iconRes = R.drawable.ic_file_folder;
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
        }
        logger.b("[FileIcon][Source] resolve type=%s icon=%s", sourceType, Integer.toHexString(iconRes));
        sourceIcon.setImageResource(iconRes);
    }
}
