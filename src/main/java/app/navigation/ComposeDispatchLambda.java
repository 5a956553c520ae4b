/*
 * Captures up to three objects and two ints for one of three composable calls, and repeats that
 * call when Compose invokes it with a Composer as the first argument; the second argument is never
 * read. The kind field picks the call: 0 rebuilds a navigation graph through NavHosts.navGraph, 1
 * calls l_2.a, and any other value calls DiScreens.renderDiContent. Each branch sets the lowest
 * bit of one stored int, passes it through ComposerUtils.updateChangedFlags and forwards the other
 * int unchanged.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import app.media.internal.ComposerUtils;

import app.di.ApiClient;
import app.di.DiScreens;

import app.records.FileRecord;
import app.records.SelectionSpec;

import app.lambdas.ContentLambda;

import androidx.compose.foundation.layout.l_2;

import app.functions.EntryContent;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Restart lambda for a composable: kind selects which composable is called again with the captured arguments.
public final class ComposeDispatchLambda implements Function2 {
    public final int kind;
    public final EntryContent contentC;
    public final Object contentA;
    public final Object contentB;
    public final int changed;
    public final int flags;

    /**
     * Fixes kind at 2, so invoke reaches the default branch. index is stored in changed and
     * changedFlags in flags, which swaps the roles of the two ints for that branch.
     */
    public ComposeDispatchLambda(Object key, int index, ApiClient apiClient, ContentLambda content, int changedFlags) {
        this.kind = 2;
        this.contentA = key;
        this.changed = index;
        this.contentB = apiClient;
        this.contentC = content;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                NavRouter navRouter = (NavRouter) contentA;
                String startDestination = (String) contentB;
                Composer composer = (Composer) a;
                // Setting bit 1 before the conversion means the recalled navGraph always receives
                // a changed word with its lowest bit set.
                int changed2 = ComposerUtils.updateChangedFlags(changed | 1);
                NavHosts.navGraph(navRouter, startDestination, contentC, composer, changed2, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                FileRecord record = (FileRecord) contentA;
                SelectionSpec spec = (SelectionSpec) contentB;
                ContentLambda content = (ContentLambda) contentC;
                Composer composer = (Composer) a;
                l_2.a(record, spec, content, composer, ComposerUtils.updateChangedFlags(changed | 1), flags);
                return Unit.INSTANCE;
            }
            default: {
                ApiClient apiClient = (ApiClient) contentB;
                ContentLambda content = (ContentLambda) contentC;
                Composer composer = (Composer) a;
                // Here flags supplies the changed word and changed is forwarded as a plain
                // argument, matching how the five-argument constructor stores its ints.
                int changed2 = ComposerUtils.updateChangedFlags(flags | 1);
                DiScreens.renderDiContent(contentA, changed, apiClient, content, composer, changed2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for kinds 0 and 1. contentC is typed EntryContent, yet kind 1 casts it to
     * ContentLambda, so for that kind the object must implement both.
     */
    public ComposeDispatchLambda(Object contentA, Object contentB, EntryContent contentC, int changed, int flags, int kind) {
        this.kind = kind;
        this.contentA = contentA;
        this.contentB = contentB;
        this.contentC = contentC;
        this.changed = changed;
        this.flags = flags;
    }
}
