/*
 * Keeps the resume state of WebDavScopeScanner.scanNewEntries, including two lists, an iterator
 * with the current WebDavFile, the source and the ScanScopeInput. invokeSuspend records the
 * result, sets label's sign bit to flag a resume, and re-enters the static scanNewEntries with
 * owner and this object.
 */
package app.scrape;

import app.scan.ScanScopeInput;
import app.webdav.WebDavFile;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.Iterator;
import java.util.List;

/** Suspended state of {@link WebDavScopeScanner#scanNewEntries}. */
public final class SourceScanContinuation extends ij.c_2 {
    public List entries;
    public List saved;
    public Iterator iterator;
    public WebDavFile file;
    public Object result;
    public int label;
    public MediaSourceEntity source;
    public ScanScopeInput scope;
    public final WebDavScopeScanner owner;

    public SourceScanContinuation(WebDavScopeScanner owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return WebDavScopeScanner.scanNewEntries(owner, null, null, null, this);
    }
}
