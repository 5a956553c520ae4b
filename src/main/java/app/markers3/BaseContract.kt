/*
 * Interface declaring nothing itself; it only inherits what Injectable defines.
 */
package app.markers3

import app.di.Injectable

interface BaseContract: Injectable
