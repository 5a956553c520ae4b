/*
 * Runs one of two small coroutine bodies chosen by type. Type 0 receives a Boolean and stores it
 * as the enabled flag on a fresh instance. It then writes that flag into field i of the subject
 * and calls notifyDataSetChanged on the host. Type 1 turns the stored MediaEntity into a
 * BaseItemDto and starts playback of it from the LocalDetailsActivity with the captured enabled
 * flag. Neither body suspends, so each invoke runs to completion and returns Unit.
 */
package app.files;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import org.jellyfin.sdk.model.api.BaseItemDto;

import app.playback.PlaybackLauncher;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LocalDetailsPlayLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int type;
    public final Object subject;
    public final Object host;
    /**
     * Type 1 fixes this at construction. Type 0 leaves it false until create copies the Boolean
     * argument into it.
     */
    public boolean enabled;

    public LocalDetailsPlayLambda(MediaEntity mediaEntity, LocalDetailsActivity localDetailsActivity, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.type = 1;
        this.subject = mediaEntity;
        this.host = localDetailsActivity;
        this.enabled = enabled;
    }

    public LocalDetailsPlayLambda(uj.z_2 flagRef, androidx.appcompat.app.i_2 adapter, Continuation continuation) {
        super(2, continuation);
        this.type = 0;
        this.subject = flagRef;
        this.host = adapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                // Unboxing throws if the argument is null.
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                // Each call builds a fresh instance through create, so the flag from one call
                // never stays on the shared instance.
                LocalDetailsPlayLambda lambda = (LocalDetailsPlayLambda) create(bool, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                // The scope argument is only passed along to create, which ignores it.
                LocalDetailsPlayLambda lambda = (LocalDetailsPlayLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0: {
                LocalDetailsPlayLambda lambda = new LocalDetailsPlayLambda((uj.z_2) this.subject, (androidx.appcompat.app.i_2) this.host, continuation);
                lambda.enabled = ((Boolean) obj).booleanValue();
                return lambda;
            }
            default:
                return new LocalDetailsPlayLambda((MediaEntity) this.subject, (LocalDetailsActivity) this.host, this.enabled, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int branch = this.type;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.host;
        Object obj3 = this.subject;
        switch (branch) {
            case 0: {
                boolean z = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // After this, the flag goes into the subject's field i and notifyDataSetChanged is
                // called on the host.
                x6.c_2.j0(obj);
                ((uj.z_2) obj3).i = z;
                ((androidx.appcompat.app.i_2) obj2).notifyDataSetChanged();
                break;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                BaseItemDto dto = android.support.v4.media.session.h_2.O((MediaEntity) obj3);
                LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) obj2;
                // Playback gets the activity's itemType and the enabled flag. The launcher is the
                // value behind the activity's imagesLazy field.
                PlaybackLauncher.launch((PlaybackLauncher) ((zi.u_2) localDetailsActivity.imagesLazy).getValue(), localDetailsActivity, kotlin.collections.e0_2.m(dto), 0, false, 0L, localDetailsActivity.itemType, this.enabled, null, null, false, false, 7740);
                break;
            }
        }
        // Both branches return Unit without ever returning COROUTINE_SUSPENDED.
        return unit;
    }
}
