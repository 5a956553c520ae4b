package app.prefs.dsl

import app.prefs.CategoryBuilder
import app.prefs.LinkBuilder

/** Adds a link row filled by [block] (the builder form of app.prefs.links.CategoryLinks.link). */
fun CategoryBuilder.link(block: (LinkBuilder) -> Any?) = app.prefs.links.link(this, block)
