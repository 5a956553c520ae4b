package app.module2;

import java.io.IOException;

/**
 * A source StreamProxy.pumpStream reads from: read returns the number of bytes read into buffer,
 * or -1 at the end of input.
 */
public interface ReadableSource {
    int read(byte[] buffer, int length) throws IOException;
}
