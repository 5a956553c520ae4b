package app.di;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import app.media5.AppConfig;
import app.media5.ProviderRegistry;
import app.media5.StringResources;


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
            case 1:
                {
                    // Reads that only make sure both holders are initialized.
                    Lazy defaultKey = ProviderRegistry.defaultKey;
                    // The OMDb key is read when this kind is invoked, not at construction, and is
                    // cast to String.
                    return StringResources.getStrings("omdb", (String) ProviderRegistry.omdbApiKey.getValue());
                }
        }
        // Kind 0 (nothing builds it) is in ArtistRequestFactoryLeftovers.
        // Kinds 2 to 29 were the Jellyfin SDK's own request-serializer lambdas (ArtistRequestFactoryLibraryCopies).
        throw new IllegalArgumentException("kind " + this.kind);
    }
}
