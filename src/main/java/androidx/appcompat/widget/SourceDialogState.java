package androidx.appcompat.widget;

/**
 * The state of the Files tab's WebDAV/SMB source dialog, written from its users (the class was
 * missing): FilesFragment builds it when the dialog opens, and the dialog's listeners and
 * coroutines (app/source: DialogActionListener, DialogShowListener, ConnectClickListener,
 * SourceSaveCoroutine, the scan coroutines, and the keyboard task of androidx/work/impl/MergedTaskRunnable) read
 * its fields back with casts: context, scope (the fragment's lifecycle scope), credentialStore,
 * mediaSourceStore, sourceRepository, source (the source being edited, null for a new one) and
 * callback (the callback to the fragment).
 */
public final class SourceDialogState {
    public final Object context;
    public final Object scope;
    public final Object credentialStore;
    public final Object mediaSourceStore;
    public final Object sourceRepository;
    public final Object source;
    public final Object callback;

    public SourceDialogState(Object context, Object scope, Object credentialStore, Object mediaSourceStore, Object sourceRepository, Object source, Object callback) {
        this.context = context;
        this.scope = scope;
        this.credentialStore = credentialStore;
        this.mediaSourceStore = mediaSourceStore;
        this.sourceRepository = sourceRepository;
        this.source = source;
        this.callback = callback;
    }
}
