/*
 * Holds one shared a5_2 built from StaticLogMessage 23 at class load.
 */
package app.ui.text;

import app.media.internal.a5_2;

import websocket.StaticLogMessage;

public abstract class CacheHolder {

    public static final a5_2 cache = new a5_2(new StaticLogMessage(23));
}
