/*
 * Zero-argument factory whose invoke result is chosen by the integer kind set at construction; the
 * two provider holders use it as their composition-local default. Several cases read a static
 * holder field only to force that class to initialize, then return a fixed value. Kinds with no
 * case of their own fall through to the default branch.
 */
package app.compose;

import android.media.MediaCodecList;
import android.os.Build;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

import app.media.codec.ByteHexFormatHolder;
import app.media.codec.LazySerializerHolder;

import app.playback.PlayerUtils;





import kotlin.Lazy;
import kotlin.Unit;





import java.lang.reflect.Method;









import ui.content.ContentSizes;



public final class DependencyFactory implements Function0 {
    public final int kind;

    public DependencyFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Method method = null;
        switch (i) {
            case 0:
                StaticProvidableCompositionLocal providerWrapper = ProviderHolderZero.PROVIDER;
                return null;
            case 1:
                StaticProvidableCompositionLocal providerWrapper2 = ProviderHolderOne.PROVIDER;
                return null;
            case 5:
                return Unit.INSTANCE;
            case 8:
                // 0 is MediaCodecList.REGULAR_CODECS, so only regular codecs are listed.
                return new MediaCodecList(0);
            case 9:
                Lazy lazy = LazySerializerHolder.first;
                return 2;
            case 10:
                Lazy lazy2 = LazySerializerHolder.first;
                return 4096;
            case 11:
                Lazy lazy3 = LazySerializerHolder.first;
                return 8192;
            case 12:
                Lazy lazy4 = LazySerializerHolder.first;
                return 1024;
            case 13:
                Lazy lazy5 = ByteHexFormatHolder.hexFormat;
                return 32;
            case 14:
                Lazy lazy6 = ByteHexFormatHolder.hexFormat;
                return 128;
            case 15:
                // Returns 256 only on API level 27 or newer, and -1 otherwise.
                return Build.VERSION.SDK_INT >= 27 ? 256 : -1;
            case 18:
                return "db86b5dc00cad3c92378a8407c75fce176432a363fcce479f2c2c060f8d2ff07";
            case 25:
            default:
                // Reached for kind 25 and for every kind without its own case, such as 2 or 7; it
                // returns null.
                ProvidableCompositionLocal producerFactory2 = ContentSizes.sizeSmall;
                return null;
        }
    }

    /**
     * The PlayerUtils argument is not kept; this always builds a kind-18 factory.
     */
    public DependencyFactory(PlayerUtils playerUtils) {
        this.kind = 18;
    }
}
