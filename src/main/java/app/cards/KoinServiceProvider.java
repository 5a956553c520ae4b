/*
 * Resolves one dependency from Koin when invoked, which suits use as a lazy initializer. The type
 * is fixed by kind, and the scope is taken from the presenter or from the root scope.
 */
package app.cards;

import kotlin.jvm.functions.Function0;
import app.media.image.ImageLoader;
import app.media5.ImageUrls;
import app.scrape.CloudScraper;
import org.jellyfin.sdk.api.client.ApiClient;

import com.garretec.tv.data.database.dao.MediaDao;

import kotlin.jvm.internal.Reflection;

import di.ScopeOwner;

public final class KoinServiceProvider implements Function0 {
    // selects which dependency is resolved
    public final int kind;
    public final HomeHeroPresenter component;

    public KoinServiceProvider(HomeHeroPresenter presenter, int kind) {
        this.kind = kind;
        this.component = presenter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                HomeHeroPresenter component = this.component;
                // If the presenter implements ScopeOwner its own scope is used, otherwise the
                // global Koin root scope. The lookup passes no qualifier and no parameters.
                return ((Object) component instanceof ScopeOwner ? ((ScopeOwner) (Object) component).getScope()
                        : android.support.v4.media.session.h_2.D().koin.rootScope).get(Reflection.factory.getOrCreateKotlinClass(ImageUrls.class), null, null);
            }
            case 1: {
                HomeHeroPresenter component = this.component;
                return ((Object) component instanceof ScopeOwner ? ((ScopeOwner) (Object) component).getScope()
                        : android.support.v4.media.session.h_2.D().koin.rootScope).get(Reflection.factory.getOrCreateKotlinClass(CloudScraper.class), null, null);
            }
            case 2: {
                HomeHeroPresenter component = this.component;
                return ((Object) component instanceof ScopeOwner ? ((ScopeOwner) (Object) component).getScope()
                        : android.support.v4.media.session.h_2.D().koin.rootScope).get(Reflection.factory.getOrCreateKotlinClass(ImageLoader.class), null, null);
            }
            case 3: {
                HomeHeroPresenter component = this.component;
                return ((Object) component instanceof ScopeOwner ? ((ScopeOwner) (Object) component).getScope()
                        : android.support.v4.media.session.h_2.D().koin.rootScope).get(Reflection.factory.getOrCreateKotlinClass(MediaDao.class), null, null);
            }
            // Any kind outside 0–3 lands here, so both 4 and -1 resolve ApiClient.
            default: {
                HomeHeroPresenter component = this.component;
                return ((Object) component instanceof ScopeOwner ? ((ScopeOwner) (Object) component).getScope()
                        : android.support.v4.media.session.h_2.D().koin.rootScope).get(Reflection.factory.getOrCreateKotlinClass(ApiClient.class), null, null);
            }
        }
    }
}
