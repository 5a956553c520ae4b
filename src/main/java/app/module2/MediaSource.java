package app.module2;

/**
 * An upstream that the loopback stream proxy reads the bytes of a source from (written from its
 * implementer, UriMediaSource); the proxy session holds it by its class.
 */
public interface MediaSource {
}
