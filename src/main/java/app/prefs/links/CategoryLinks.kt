@file:JvmName("CategoryLinks")

package app.prefs.links

import app.prefs.CategoryBuilder
import app.prefs.LinkBuilder

/** Adds a link row to the category, filled by [block] in the category's context. */
fun link(category: CategoryBuilder, block: (LinkBuilder) -> Any?) {
    val link = LinkBuilder(category.context)
    block(link)
    category.add(link)
}
