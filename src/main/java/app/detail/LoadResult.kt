/*
 * An empty marker interface for load results; it is covariant, so LoadResult<Sub> works as
 * LoadResult<Super>.
 */
package app.detail

interface LoadResult<out T>
