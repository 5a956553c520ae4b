/*
 * Plain mutable holder for a size, a list of entries and a timeout in milliseconds.
 */
package app.http;

import java.util.ArrayList;

public final class ChunkInfo {

  public int size;
  public ArrayList entries;
  public long timeoutMillis;
}
