package androidx.appcompat.widget;

/**
 * The state of the Files tab's WebDAV/SMB source dialog, written from its users (the class was
 * missing): FilesFragment builds it when the dialog opens, and the dialog's listeners and
 * coroutines (app/source: DialogActionListener, DialogShowListener, ConnectClickListener,
 * SourceSaveCoroutine, the scan coroutines, and the keyboard task of androidx/work/impl/MergedTaskRunnable) read
 * its fields back with casts: z the context, A the fragment's lifecycle scope, B the credential
 * store, C the media source store, D the source repository, E the source being edited (null for a
 * new one) and F the callback to the fragment.
 */
public final class SourceDialogState {
    public final Object z;
    public final Object A;
    public final Object B;
    public final Object C;
    public final Object D;
    public final Object E;
    public final Object F;

    public SourceDialogState(Object context, Object scope, Object credentialStore, Object mediaSourceStore, Object sourceRepository, Object source, Object callback) {
        this.z = context;
        this.A = scope;
        this.B = credentialStore;
        this.C = mediaSourceStore;
        this.D = sourceRepository;
        this.E = source;
        this.F = callback;
    }
}
