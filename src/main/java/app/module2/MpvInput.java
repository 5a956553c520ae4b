package app.module2;

import android.os.ParcelFileDescriptor;

/**
 * One input that mpv opens (written from its implementers PathInput, ContentFdInput and
 * StreamProxySession, and from PlayerEngineSwitcher, which loads it and closes the previous one):
 * the URI that mpv is given, the kind of source for the logs, an open descriptor where the URI
 * names one ("fd://"), and the error that ended it.
 */
public interface MpvInput {
    String getUri();

    String getType();

    ParcelFileDescriptor getDescriptor();

    Throwable getError();

    void close();
}
