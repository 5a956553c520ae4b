/*
 * Lazy factory whose d() result depends on the kind fixed at construction. Kind 0 calls
 * reportFullyDrawn and returns Unit, and 1 builds a u_2 from the activity's D and a kind-0 e_2.
 * Kind 2 enqueues a new BackEventListener through z.d().b and returns it. Kind 3 builds an a1_2
 * from the application, the activity and the launch extras, and any other kind builds the back
 * dispatcher.
 */
package androidx.activity;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import navigation.BackEventListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class e_2 implements uj.a_2 {
    public final int i;
    public final p_2 z;

    public e_2(p_2 activity, int kind) {
        this.i = kind;
        this.z = activity;
    }

    @Override
    public Object d() {
        switch (i){
            case 0 -> {
                z.reportFullyDrawn();

                return Unit.INSTANCE;
            }
            case 1 -> {
                return new u_2(z.D, new e_2(z, 0));
            }
            case 2 -> {
                final BackEventListener o = new BackEventListener();
                z.d().b.enqueueCall(o);

                return o;
            }
            case 3 -> {
                final Application application = z.getApplication();
                // A null intent yields null extras rather than a failure.
                final Bundle extras = z.getIntent() != null ? z.getIntent().getExtras() : null;

                return new androidx.lifecycle.a1_2(application, z, extras);
            }
            default -> {
                // The dispatcher's fallback is a kind-1 c_2, which runs p_2.n on this activity.
                final b0_2 dispatcher = new b0_2(new c_2(z, 1));
                // Below API level 33 the dispatcher is returned without the f_2 registration.
                if (Build.VERSION.SDK_INT >= 33) {
                    // post task to the main thread
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(new d_2(0, z, dispatcher));
                    } else {
                        // add observer in current thread
                        z.i.a(new f_2(0, dispatcher, z));
                    }
                }

                return dispatcher;
            }
        }
    }
}
