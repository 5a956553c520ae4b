package com.garretec.tv.ui.browsing

/**
 * Injected by LocalBrowseFragment, which calls none of its members; it has no Koin definition
 * yet, and the lazy injection is never resolved while nothing reads it.
 */
class VlcPlaybackService
