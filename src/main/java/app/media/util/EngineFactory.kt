/*
 * Marker tying a ClientEngine type to a configuration type; memberless.
 */
package app.media.util

public interface EngineFactory<TEngine : ClientEngine, TConfiguration : kh.b_2>
