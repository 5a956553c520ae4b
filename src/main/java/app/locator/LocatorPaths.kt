@file:JvmName("LocatorPaths")

package app.locator

import app.scan.SourceType

/**
 * Whether the (normalized) scope locator [ancestor] covers [descendant] in a source of [type]. An
 * empty locator is the source's root and covers every folder; otherwise the match must end at a
 * "/" and a locator does not cover itself: ("movies", "movies/2020") is true, ("movies", "movies2")
 * and ("movies", "movies") are false. Written from the file browser's scope check
 * (FileBrowserViewModel.computeCheckState); [type] is the source type its callers pass with each
 * locator, the same rule holding for every type.
 */
fun isAncestorLocator(type: SourceType, ancestor: String, descendant: String): Boolean =
    ancestor.isEmpty() || (ancestor != descendant && descendant.startsWith("$ancestor/"))
