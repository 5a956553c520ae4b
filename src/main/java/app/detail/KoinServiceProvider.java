/*
 * Returns one object per index from the Koin container reachable through a ClockUserView: 0 gives
 * ConfigService, 1 SessionService, 2 Navigator, and any other index ImageUrls.
 */
package app.detail;

import com.garretec.tv.ui.ClockUserView;

import app.media5.ImageUrls;
import app.navigation.Navigator;
import app.session2.SessionService;
import app.settings2.ConfigService;

public final class KoinServiceProvider implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ClockUserView view;

    public KoinServiceProvider(ClockUserView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    wv.a_2 koinComponent = this.view;
                    // If the view is a wv.b_2, its c() result is asked for the class; otherwise
                    // the c.d of getKoin() is asked. Each case then calls a(KClass, null, null)
                    // with both remaining arguments null.
                    return (koinComponent instanceof wv.b_2 ? ((wv.b_2) koinComponent).c() : koinComponent.getKoin().c.d)
                            .a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConfigService.class), null, null);
                }
            case 1:
                {
                    wv.a_2 koinComponent = this.view;
                    return (koinComponent instanceof wv.b_2 ? ((wv.b_2) koinComponent).c() : koinComponent.getKoin().c.d)
                            .a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionService.class), null, null);
                }
            case 2:
                {
                    wv.a_2 koinComponent = this.view;
                    return (koinComponent instanceof wv.b_2 ? ((wv.b_2) koinComponent).c() : koinComponent.getKoin().c.d)
                            .a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
                }
            // Any index other than 0 to 2, negatives included, falls through to ImageUrls.
            default:
                {
                    wv.a_2 koinComponent = this.view;
                    return (koinComponent instanceof wv.b_2 ? ((wv.b_2) koinComponent).c() : koinComponent.getKoin().c.d)
                            .a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageUrls.class), null, null);
                }
        }
    }
}
