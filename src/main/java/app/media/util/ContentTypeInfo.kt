/*
 * Content type information: a TypedContent subtype that adds no members.
 */
package app.media.util

public interface ContentTypeInfo : TypedContent
