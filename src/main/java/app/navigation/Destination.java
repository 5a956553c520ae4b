/*
 * Destination pairs a no-argument factory that produces the screen to show with a Bundle of
 * arguments for it, and is compared, hashed and printed as a value over both fields.
 */
package app.navigation;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class Destination {
    public final Bundle arguments;
    public final Function0 fragmentFactory;

    /**
     * Uses a fresh, empty Bundle, so destinations that need no arguments still carry a non-null
     * one.
     */
    public Destination(Function0 fragmentFactory) {
        this(fragmentFactory, new Bundle());
    }

    public Destination(Function0 fragmentFactory, Bundle arguments) {
        // A null factory throws here; arguments get no such check.
        Intrinsics.checkNotNullParameter(fragmentFactory, "fragmentFactory");
        this.fragmentFactory = fragmentFactory;
        this.arguments = arguments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Destination)) {
            return false;
        }
        Destination destination = (Destination) obj;
        return Intrinsics.areEqual(this.fragmentFactory, destination.fragmentFactory) && Intrinsics.areEqual(this.arguments, destination.arguments);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: 31 * factory hash + arguments hash.
        return this.arguments.hashCode() + (this.fragmentFactory.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Destination(fragmentFactory=" + this.fragmentFactory + ", arguments=" + this.arguments + ")";
    }
}
