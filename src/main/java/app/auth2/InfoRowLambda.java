/*
 * Composable content for a scoped slot. Invoke takes a scope, a Composer and change flags, and
 * renders $text with TextComponents.caption. Id 0 fills a ButtonBase box with centred semibold
 * 20sp text. Every other id fills an InfoRowItem with a caption that uses the default styling. The
 * branches differ only in how they check for skipping and in the styling they pass.
 */
package app.auth2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.theme2.TextComponents;
import kotlin.jvm.internal.Intrinsics;

public final class InfoRowLambda implements kotlin.jvm.functions.Function3 {
    public final int id;
    public final String $text;

    /**
     * Any id other than 0, including negative ids, produces the same plain caption.
     */
    public InfoRowLambda(String text, int id) {
        this.id = id;
        this.$text = text;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        switch (id) {
            case 0:
                {
                    // The scope is null-checked under the name $this$ButtonBase, so a null scope
                    // throws before anything is drawn.
                    androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) o1;
                    Composer composer = (Composer) o2;
                    int changed = (Integer) o3;

                    Intrinsics.checkNotNullParameter(scope, "$this$ButtonBase");
                    // When neither change bit for the scope (mask 6) is set, the composer is asked
                    // whether the scope changed, and 4 or 2 is ORed in. This lets the skip test
                    // below take the scope into account.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : 2;
                    }

                    // Drawing is skipped only when the masked flags equal 18 and the composer
                    // agrees; otherwise the caption is emitted again.
                    if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                        // The text is centred inside the enclosing box through the scope's align
                        // modifier.
                        androidx.compose.ui.Modifier modifier = scope.align(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.Alignment.Companion.getCenter());
                        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(20);
                        androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                        androidx.compose.ui.text.style.TextAlign textAlign = app.compose.ComposeJava.textAlign(3);
                        // Only the text, modifier, size, weight and alignment are given
                        // explicitly; every other position holds a zero or a null.
                        TextComponents.caption(this.$text, modifier, 0L, fontSize, fontWeight, null, 0L, textAlign, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130516);
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // This scope is typed Object and is only null-checked, never used for layout,
                    // so the skip test depends only on the incoming flags.
                    Object scope = o1;
                    Composer composer = (Composer) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Only the text is given; every styling parameter keeps its default.
                        TextComponents.caption(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Cases 2 through 8 and the default repeat case 1 exactly, so a change to plain
            // info-row text must be made in each branch.
            case 2:
                {
                    Object scope = o1;
                    Composer composer = (Composer) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        TextComponents.caption(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Object scope = o1;
                    Composer composer = (Composer) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        TextComponents.caption(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Object scope = o1;
                    Composer composer = (Composer) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        TextComponents.caption(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Object scope = o1;
                    Composer composer = (Composer) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        TextComponents.caption(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Object scope = o1;
                    Composer composer = (Composer) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        TextComponents.caption(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Object scope = o1;
                    Composer composer = (Composer) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        TextComponents.caption(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Object scope = o1;
                    Composer composer = (Composer) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        TextComponents.caption(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Handles every id above 8 and every negative id.
            default:
                {
                    Object scope = o1;
                    Composer composer = (Composer) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$InfoRowItem");
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        TextComponents.caption(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
