/*
 * Holds a string, plus a d0_2 holder on API 31 and above; on lower levels b is null. a() returns
 * the holder's field a as a LogSessionId. Equality and hashing include c, a new Object per
 * instance, so two separate instances never compare equal, even with the same string.
 */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.LogSessionId;
import android.os.Build;

import java.util.Objects;

public final class e0_2 {
  public final String a;
  public final d0_2 b;
  public final Object c;
  
  static {
    // Runs once at class load and discards the instance it builds.
    new e0_2("");
  }
  
  public e0_2(String paramString) {
    a = paramString;
    if (Build.VERSION.SDK_INT >= 31) {
      b = new d0_2(0);
    } else {
      b = null;
    } 
    c = new Object();
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof e0_2))
      return false; 
    e0_2 other = (e0_2) paramObject;
    return (Objects.equals(a, other.a) && 
      Objects.equals(b, other.b) && 
      Objects.equals(c, other.c));
  }
  
  /**
   * Requires API 31 or above; on lower levels b is null and this dereference throws
   * NullPointerException.
   */
  public final synchronized LogSessionId a() {
    d0_2 holder = this.b;
    return (LogSessionId) holder.a;
  }
  
  @Override
  public final int hashCode() {
    return Objects.hash(new Object[] { a, b, c });
  }
}
