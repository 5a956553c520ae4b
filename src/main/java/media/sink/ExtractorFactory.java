/*
 * Single-method factory that builds an ou.c_2 from a source and a progress value.
 */
package media.sink;

import app.player.events.m_2;

import ou.g_2;

public interface ExtractorFactory {
   ou.c_2 create(g_2 source, m_2 progress);
}
