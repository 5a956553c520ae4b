package app.menu

/** Marker interface. */
@RuntimeTag
interface MenuMarker
