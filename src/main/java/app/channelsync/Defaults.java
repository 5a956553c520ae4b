/*
 * Holds two shared static defaults: a ModeHolder cache and a DefaultSpec.
 */
package app.channelsync;

import api.DefaultFactory;
import app.media.internal.ModeHolder;

public abstract class Defaults {
    public static final ModeHolder cache = new ModeHolder(new DefaultFactory(22));
    public static final DefaultSpec scratch = new DefaultSpec();
}
