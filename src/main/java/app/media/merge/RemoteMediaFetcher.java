/*
 * Serves pages of media through the PageSource contract. loadPage checks the media type argument,
 * then wraps a new SegmentLookupTask in a MessageFlow. The task receives this fetcher, so it can
 * reach the catalog service, the repository and the credential store held here.
 */
package app.media.merge;

import app.background.SegmentLookupTask;
import app.emby.library.EmbyCatalogService;
import app.playback4.PageSource;
import app.media.sync.CredentialStore;
import app.remote.MediaSourceRepository;

import uj.l_2;

import ym.MessageFlow;

public final class RemoteMediaFetcher implements PageSource {
    public final EmbyCatalogService service;
    public final MediaSourceRepository mediaTypeResolver;
    public final CredentialStore uploader;

    public RemoteMediaFetcher(EmbyCatalogService service, MediaSourceRepository mediaTypeResolver, CredentialStore uploader) {
        this.service = service;
        this.mediaTypeResolver = mediaTypeResolver;
        this.uploader = uploader;
    }

    @Override // app.playback4.PageSource
    public final MessageFlow loadPage(int pageSize, String str) {
        l_2.f("mediaType", str);
        // The fetcher itself is handed to the task rather than its single fields. The trailing
        // null and 2 are passed through as they stand.
        return new MessageFlow(new SegmentLookupTask(this, pageSize, str, null, 2));
    }
}
