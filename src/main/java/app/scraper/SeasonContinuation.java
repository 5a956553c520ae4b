/*
 * Continuation for WebDavScanner.scanAndSave that keeps its locals across suspensions: the scan
 * scope, a WebDAV file, the media source, two episode lists and an iterator. invokeSuspend stores
 * the resumed value, marks stateBits with the sign bit and re-enters scanAndSave through the
 * owning scanner, passing nulls for the other arguments.
 */
package app.scraper;

import app.media.model.ScanScopeInput;
import app.webdav.WebDavFile;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class SeasonContinuation extends ContinuationImpl {
    public ScanScopeInput seasonState;
    public List pendingEpisodes;
    public WebDavFile client;
    public Iterator iterator;
    public MediaSourceEntity mediaSource;
    public List episodeList;
    public int stateBits;
    public Object lastResult;
    public final WebDavScanner owner;

    public SeasonContinuation(WebDavScanner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return WebDavScanner.scanAndSave(this.owner, null, null, null, this);
    }
}
