package licenses;

import android.content.Context;

import androidx.compose.ui.platform.x1_2;
import androidx.lifecycle.LifecycleCoroutineScope;

import config.Options;

import converters.MediaConverters;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function0;

import model.Entry;
import model.EntryInfo;

import app.settings.SuspendTaskLambda2;

import state.Toggle;

import store.Repository;

/**
 * A no-argument action whose fields are read by kind. Kind 0 reads them as owner, state holder,
 * two strings and a context. Other kinds read them as repository, entry, options, converters and
 * toggle.
 */
public final class LicenseLoader implements Function0 {
    public final Object owner;
    public final Object state;
    public final Object input;
    public final Object source;
    public final Object extra;
    public final int kind;

    public LicenseLoader(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.owner = obj;
        this.state = obj2;
        this.input = obj3;
        this.source = obj4;
        this.extra = obj5;
    }

    @Override
    public final Object invoke0() {
        switch (this.kind) {
            case 0:
                // Hands the task to the launcher and returns Unit without waiting for it.
                CoroutineLauncher.launch((LifecycleCoroutineScope) this.owner, null, null, new SuspendTaskLambda2((x1_2) this.state, (String) this.input, (String) this.source, (Context) this.extra, null, 8), 3);
                return Unit.INSTANCE;
            default:
                Repository repository = (Repository) this.owner;
                Entry entry = (Entry) this.state;
                Options options = (Options) this.input;
                MediaConverters mediaConverters = (MediaConverters) this.source;
                Toggle toggle = (Toggle) this.extra;
                androidx.room.b_2 dao = (androidx.room.b_2) repository.dao;
                EntryInfo info = mediaConverters.currentEntry();
                // With no current entry the key is null, and that null is written into the
                // options.
                String key = info != null ? info.key() : null;
                // The first copy sets the key and the second sets the toggle state. The dao
                // receives the result of both.
                Options updated = Options.copy(options, null, false, null, key, 31);
                return dao.B(entry, Options.copy(updated, null, toggle.isEnabled(), null, null, 59));
        }
    }
}
