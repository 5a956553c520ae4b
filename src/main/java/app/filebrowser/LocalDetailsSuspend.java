/*
 * Suspend lambda with two unrelated jobs selected by kind, each kind fixed by the constructor that
 * made it. Kind 0 takes a Boolean, writes it into a shared BooleanRef and tells a RecyclerView
 * adapter to rebind every row. Kind 1 converts a MediaEntity to a BaseItemDto and starts playback
 * of that single item from a LocalDetailsActivity, passing its enabled flag on. In both kinds,
 * invoke gets a fresh instance from create and runs its body straight through, returning Unit.
 */
package app.filebrowser;

import app.mapping.MediaMapper;
import app.playback.PlaybackLauncher;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import org.jellyfin.sdk.model.api.BaseItemDto;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LocalDetailsSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int kind;
    /**
     * Holds the BooleanRef for kind 0 and the MediaEntity for kind 1.
     */
    public final Object target;
    /**
     * Holds the adapter for kind 0 and the LocalDetailsActivity for kind 1.
     */
    public final Object host;
    /**
     * For kind 0 this is the Boolean passed to invoke; for kind 1 it is the flag given at
     * construction, later handed to launchPlayback.
     */
    public boolean enabled;

    public LocalDetailsSuspend(MediaEntity mediaEntity, LocalDetailsActivity localDetailsActivity, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.target = mediaEntity;
        this.host = localDetailsActivity;
        this.enabled = z;
    }

    public LocalDetailsSuspend(kotlin.jvm.internal.Ref.BooleanRef flag, androidx.recyclerview.widget.RecyclerView.Adapter adapter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.target = flag;
        this.host = adapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                LocalDetailsSuspend next = (LocalDetailsSuspend) create(Boolean.valueOf(booleanValue), (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = Unit.INSTANCE;
                next.invokeSuspend(unit);
                return unit;
            default:
                // Kind 1 ignores the scope value: create rebuilds the instance only from the
                // captured entity, activity and flag.
                LocalDetailsSuspend next2 = (LocalDetailsSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit2 = Unit.INSTANCE;
                next2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                LocalDetailsSuspend next = new LocalDetailsSuspend((kotlin.jvm.internal.Ref.BooleanRef) this.target, (androidx.recyclerview.widget.RecyclerView.Adapter) this.host, continuation);
                // The received Boolean is set here, because the kind 0 constructor has no flag
                // parameter.
                next.enabled = ((Boolean) obj).booleanValue();
                return next;
            default:
                return new LocalDetailsSuspend((MediaEntity) this.target, (LocalDetailsActivity) this.host, this.enabled, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                boolean z = this.enabled;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ((kotlin.jvm.internal.Ref.BooleanRef) this.target).element = z;
                ((androidx.recyclerview.widget.RecyclerView.Adapter) this.host).notifyDataSetChanged();
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                BaseItemDto item = MediaMapper.toBaseItemDto((MediaEntity) this.target);
                // The launcher comes from the activity's Lazy field, so it is created on first use
                // if it does not exist yet.
                PlaybackLauncher appPlaybackManager = (PlaybackLauncher) ((kotlin.Lazy) ((LocalDetailsActivity) this.host).imageLoaderLazy).getValue();
                // Playback gets a one-item list starting at index 0, together with the activity's
                // currentLogoKey and this.enabled; the other arguments are passed exactly as
                // written.
                PlaybackLauncher.launchPlayback(appPlaybackManager, ((LocalDetailsActivity) this.host), kotlin.collections.CollectionsKt.listOf(item), 0, false, 0L, ((LocalDetailsActivity) this.host).currentLogoKey, this.enabled, null, null, false, false, 7740);
                return Unit.INSTANCE;
        }
    }
}
