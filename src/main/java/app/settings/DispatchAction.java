package app.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.lang.Lazy2;
import kotlin.Unit;
import app.layout.BoxModifierScope;
import app.media.sync.SegmentSyncSource;
import app.media5.MediaSyncHolder;
import com.garretec.tv.ui.settings.SettingsFragment;
import kotlin.coroutines.Continuation;
import java.util.UUID;

/**
 * One Function2 shared by five call sites, chosen by kind. Any kind outside 0–3 falls into the
 * SettingsFragment branch, so `first` and `second` must match the types that branch casts to.
 */
public final class DispatchAction implements Function2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    @Override // app.functions.Function2
    public final Object invoke(Object composer, Object i) {
        // In the composable branches the second argument is unboxed only to check it. A null or
        // non-Integer value throws before anything is drawn.
        switch (kind) {
            case 0:
                String label = (String) first;
                Function0 onClear = (Function0) second;
                Composer it = (Composer) composer;
                ((Integer) i).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                DanmakuSettingsKt.DanmakuAreaOption(label, flag, onClear, it, flags);
                return Unit.INSTANCE;
            case 1:
                SettingsEntry remote = (SettingsEntry) first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) second;
                Composer composerArg = (Composer) composer;
                ((Integer) i).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreenKt.SettingsItem(remote, modifier, flag, composerArg, flags2);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 is a coroutine body: the arguments are the scope and the continuation,
                // not a composer. The result of refreshEpisodes is returned as it is.
                CoroutineScope scope = (CoroutineScope) composer;
                Continuation it2 = (Continuation) i;
                MediaSyncHolder mediaSync = (MediaSyncHolder) first;
                java.util.UUID episodeId = (java.util.UUID) second;
                return ((SegmentSyncSource) ((Lazy2) mediaSync.lazySource).getValue()).refreshEpisodes(episodeId, flag, it2);
            default:
                SettingsFragment fragment = (SettingsFragment) first;
                BoxModifierScope composable = (BoxModifierScope) second;
                Composer fragmentComposer = (Composer) composer;
                ((Integer) i).intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(49);
                fragment.renderContent(flag, composable, fragmentComposer, flags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Same fields as the next constructor, with the boolean and the second object in a different
     * argument order. The `i` argument is ignored.
     */
    public DispatchAction(Object lazySource, Object seriesId, boolean force, int i, int i2) {
        this.kind = i2;
        this.first = lazySource;
        this.second = seriesId;
        this.flag = force;
    }

    public DispatchAction(Object first, boolean flag, Object second, int i, int i2) {
        this.kind = i2;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Always builds kind 2, the episode refresh for the given id and force flag.
     */
    public DispatchAction(MediaSyncHolder mediaSync, UUID episodeId, boolean force) {
        this.kind = 2;
        this.first = mediaSync;
        this.second = episodeId;
        this.flag = force;
    }
}
