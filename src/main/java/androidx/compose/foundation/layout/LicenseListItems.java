package androidx.compose.foundation.layout;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import licenses.LicenseRowContent;

/**
 * Written from its caller (the merged class was missing): LazyColumn content, chosen by kind. Kind 17 is the licence
 * list of licenses/LicenseListScreen: one row (LicenseRowContent) per bundled library, in the order given.
 */
public final class LicenseListItems implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public LicenseListItems(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        switch (this.kind) {
            case 17: {
                List libraries = (List) this.first;
                LazyListScope scope = (LazyListScope) scopeArg;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                Function4 row = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1316528140, true, new LicenseRowContent(libraries, this.second));
                scope.items(libraries.size(), null, (Function1) index -> null, row);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("LicenseListItems kind " + this.kind + " is not written");
        }
    }
}
