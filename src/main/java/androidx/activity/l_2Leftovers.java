/*
 * Cases of androidx/activity/l_2 (an R8-merged Runnable class) that nothing builds, moved here whole with the
 * imports only they use (NOTES item 22); kept out as a leftover: case 4 (a seek-cancel lambda's holder),
 * case 26 (the trailer player's load timeout, on TrailerPlayerActivity members it lacks) and the former
 * default (clearing the danmaku view's renderer and bitmap cache, on DanmakuSurfaceView members it lacks).
 * The switch around them is l_2.run().
 */
package androidx.activity;

import com.garretec.tv.ui.player.TrailerPlayerActivity;
import com.garretec.tv.ui.player.danmaku.DanmakuSurfaceView;
import danmaku.DanmakuCache;
import functions.Supplier;
import runtime.Checks;
import runtime.Holder;
import app.scraper.BitmapLruCache;

            case 4:
                Holder seekHolder = (Holder) this.A;
                Checks.checkParameter("$seekCancelLambda", seekHolder);
                Supplier supplier = (Supplier) seekHolder.value;
                if (supplier != null) {
                    supplier.invoke();
                    break;
                }
                break;
            case 26:
                TrailerPlayerActivity trailerPlayerActivity = (TrailerPlayerActivity) this.A;
                int defaultIndex = TrailerPlayerActivity.defaultIndex;
                trailerPlayerActivity.showError("播放器加载超时");
                break;
            default:
                DanmakuSurfaceView danmakuView = (DanmakuSurfaceView) this.A;
                danmakuView.renderer.clear();
                DanmakuCache cache = danmakuView.cache;
                ((BitmapLruCache) cache.bitmaps).evictAll();
                cache.hitCount = 0L;
                cache.missCount = 0L;
                break;
