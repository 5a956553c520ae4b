package app.di;

import app.media5.AppConfig;

/**
 * Leftover (kept out of the build): kind 0 of ArtistRequestFactory, moved here verbatim. Nothing in the tree builds
 * ArtistRequestFactory(0), and it reads an AppConfig instance value that the tree lacks.
 */
final class ArtistRequestFactoryLeftovers {
    static Object invoke(int kind) {
        switch (kind) {
            case 0:
                // The value is read from the AppConfig instance at invocation time, not when the
                // factory is built.
                return AppConfig.getInstance().value;
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
