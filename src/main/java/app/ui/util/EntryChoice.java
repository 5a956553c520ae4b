package app.ui.util;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The item callback of AppUtils.showSubtitleDialog (the decompiled code built it as kind 28 of a merged lambda class,
 * whose name the tree now gives the DAO insert blocks): the chosen row's index becomes its entry, handed to the
 * screen's callback. Written from its caller.
 */
public final class EntryChoice implements Function1 {
    public final Function1 callback;
    public final List entries;

    public EntryChoice(Function1 callback, List entries) {
        this.callback = callback;
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object which) {
        return this.callback.invoke(this.entries.get(((Integer) which).intValue()));
    }
}
