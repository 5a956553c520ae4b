/*
 * Function0 that returns d0_2.m applied to the stored factory; both kind branches make the same
 * call, and MediaItemBuilder creates it with kind 1.
 */
package app.media.image;

import kotlin.jvm.functions.Function0;
import app.sources.ItemSource;

import kotlin.collections.d0_2;

public final class ListSupplier implements Function0 {
    public final int kind;
    public final ItemSource.Factory source;

    public ListSupplier(ItemSource.Factory factory, int kind) {
        this.kind = kind;
        this.source = factory;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return d0_2.m(this.source);
            default:
                return d0_2.m(this.source);
        }
    }
}
