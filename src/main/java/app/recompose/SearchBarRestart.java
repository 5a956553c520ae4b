/*
 * Keeps the arguments of one SearchBar call so that Compose can run that call again when its scope
 * is invalidated; invoke takes the composer that Compose passes in and replays the stored values.
 */
package app.recompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.search.ui.SearchBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of SearchBarKt.SearchBar: recomposes the search bar with the same arguments and
 * the caller's changed bits (forced to recompose).
 */
public final class SearchBarRestart implements Function2 {
    private final String query;
    private final Function1 onQueryChange;
    private final Function0 onQuerySubmit;
    private final Modifier modifier;
    private final int changed;

    public SearchBarRestart(String query, Function1 onQueryChange, Function0 onQuerySubmit, Modifier modifier, int changed) {
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.onQuerySubmit = onQuerySubmit;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR with 1 sets bit 0 whatever the stored bits are (6 becomes 7), and updateChangedFlags
        // then turns the stored flags into the form a restarted call takes.
        SearchBarKt.SearchBar(query, onQueryChange, onQuerySubmit, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        // Function2 must return an object, so the Kotlin Unit singleton is returned here.
        return Unit.INSTANCE;
    }
}
