package com.garretec.tv.ui.browsing

/**
 * The browse screen the fragment supplier opens for its view entries; its rows are added by the
 * callers ([rows], [loadRows]), which also take the screen's Koin scope.
 */
class BrowseViewFragment : EnhancedBrowseFragment()
