package app.di;

import app.core.Lazy;

import kotlin.jvm.functions.Function0;
import app.media5.AppConfig;
import app.media5.ProviderRegistry;
import app.media5.StringResources;

import org.jellyfin.sdk.model.api.request.GetAlbumArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetArtistImageRequest;
import org.jellyfin.sdk.model.api.request.GetArtistsRequest;

/**
 * Returns one object chosen by kind, which is the only field.
 */
public final class ArtistRequestFactory implements Function0 {
    public final int kind;

    public ArtistRequestFactory(final int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The value is read from the AppConfig instance at invocation time, not when the
                // factory is built.
                return AppConfig.getInstance().value;
            case 1:
                {
                    // Reads that only make sure both holders are initialized.
                    Lazy defaultKey = ProviderRegistry.defaultKey;
                    Object instance = StringResources.INSTANCE;
                    // The OMDb key is read when this kind is invoked, not at construction, and is
                    // cast to String.
                    return StringResources.getStrings("omdb", (String) ProviderRegistry.omdbApiKey.getValue());
                }
            case 2:
                // Kinds 2 to 29 each map to exactly one static call. Renumbering a case changes
                // what every caller holding that kind receives.
                return GetAlbumArtistsRequest.r();
            case 3:
                return GetAlbumArtistsRequest.l();
            case 4:
                return GetAlbumArtistsRequest.i();
            case 5:
                return GetAlbumArtistsRequest.d();
            case 6:
                return GetAlbumArtistsRequest.o();
            case 7:
                return GetAlbumArtistsRequest.n();
            case 8:
                return GetAlbumArtistsRequest.e();
            case 9:
                return GetAlbumArtistsRequest.k();
            case 10:
                return GetAlbumArtistsRequest.b();
            case 11:
                return GetAlbumArtistsRequest.c();
            case 12:
                return GetAlbumArtistsRequest.p();
            case 13:
                return GetAlbumArtistsRequest.s();
            case 14:
                return GetAlbumArtistsRequest.j();
            case 15:
                return GetAlbumArtistsRequest.g();
            case 16:
                return GetAlbumArtistsRequest.m();
            case 17:
                return GetAlbumArtistsRequest.f();
            case 18:
                return GetAlbumArtistsRequest.h();
            case 19:
                return GetAlbumArtistsRequest.a();
            case 20:
                return GetAlbumArtistsRequest.q();
            case 21:
                return GetArtistImageRequest.b();
            case 22:
                return GetArtistImageRequest.a();
            case 23:
                return GetArtistsRequest.q();
            case 24:
                return GetArtistsRequest.l();
            case 25:
                return GetArtistsRequest.m();
            case 26:
                return GetArtistsRequest.g();
            case 27:
                return GetArtistsRequest.s();
            case 28:
                return GetArtistsRequest.i();
            default:
                // Serves kind 29 and every other value not listed above, including negatives.
                return GetArtistsRequest.f();
        }
    }
}
