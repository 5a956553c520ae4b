package app.scope;

/** What a source scan emits when it ends: {@link ScanFinished} or {@link ScanFailed}. */
public abstract class ScanResult {
}
