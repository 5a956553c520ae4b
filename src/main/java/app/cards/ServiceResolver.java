package app.cards;

import app.media5.ImageUrls;
import app.settings2.ConfigService;
import kotlin.jvm.functions.Function0;

/**
 * kind selects the service: 0 resolves ImageUrls, and any other value resolves ConfigService.
 */
public final class ServiceResolver implements Function0 {
    public final int kind;
    public final CardPresenter owner;

    public ServiceResolver(CardPresenter cardPresenter, int kind) {
        this.kind = kind;
        this.owner = cardPresenter;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0: {
                CardPresenter cardPresenter = this.owner;
                // The source comes from the presenter when it is a wv.b_2, otherwise from h_2.D().
                // The lookup runs again on every d() call.
                return ((Object) cardPresenter instanceof wv.b_2 ? ((wv.b_2) (Object) cardPresenter).c()
                        : android.support.v4.media.session.h_2.D().c.d).a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageUrls.class), null, null);
            }
            default: {
                CardPresenter cardPresenter2 = this.owner;
                return ((Object) cardPresenter2 instanceof wv.b_2 ? ((wv.b_2) (Object) cardPresenter2).c()
                        : android.support.v4.media.session.h_2.D().c.d).a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConfigService.class), null, null);
            }
        }
    }
}
