/*
 * Content described by a priority, a text label and a CacheEntry2 type.
 */
package app.media.util

public interface TypedContent  {
    public val priority: Int
    public val label : String
    public val type: CacheEntry2
}
