/*
 * Static helpers shared across packages: a mapping from kind numbers to names, small arithmetic
 * and hash-folding steps, StringBuilder concatenations in fixed argument orders, and a closer for
 * resources that may need close, shutdown, recycle or release. The hash helpers share the pattern
 * (hash of value + running hash) * multiplier, so callers can chain them, as
 * HttpServerSettings.hashCode does.
 */
package descriptors;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;




import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;



public abstract class Utils {

  /**
   * Kinds 1 to 4 map to DECLARATION, FAKE_OVERRIDE, DELEGATION and SYNTHESIZED. Any other number
   * returns the text null, not a null reference.
   */
  public static String describeKind(int i) {
    if (i == 1) {
      return "DECLARATION";
    }
    if (i == 2) {
      return "FAKE_OVERRIDE";
    }
    if (i == 3) {
      return "DELEGATION";
    }
    if (i != 4) {
      return "null";
    }
    return "SYNTHESIZED";
  }

  public static float addFloat(float f, float f2, float f3, float f4) {
    // Example: addFloat(5, 1, 2, 3) computes (5 - 1) * 2 + 3 = 11.
    return ((f - f2) * f3) + f4;
  }

  public static int hashFloatInt(float f, int i, int i2) {
    return (Float.hashCode(f) + i) * i2;
  }

  public static int rotateHash(int i, int i2, int i3, int i4, int i5) {
    // Sums the first three values, rotates the sum left by i4 bits and adds i5. With a sum of 1
    // and i4 = 4 the rotation gives 16. For i4 = 0, Java masks the right shift of 32 down to 0, so
    // the sum is kept unchanged.
    int i6 = i + i2 + i3;
    return ((i6 << i4) | (i6 >>> (32 - i4))) + i5;
  }

  public static int hashLong(int i, int i2, long j) {
    return (Long.hashCode(j) + i) * i2;
  }

  public static int hashBoolean(int i, int i2, boolean z) {
    return (Boolean.hashCode(z) + i) * i2;
  }

  public static int hashUuid(UUID uuid, int i, int i2) {
    return (uuid.hashCode() + i) * i2;
  }

  /**
   * The character goes last even though it is the first parameter: concatCharString('!', "a", "b")
   * gives ab!.
   */
  public static String concatCharString(char c, String str, String str2) {
    return new StringBuilder(str).append(str2).append(c).toString();
  }

  public static String concatLongString(long j, String str) {
    return new StringBuilder(str).append(j).toString();
  }

  public static String concatLongStrings(long j, String str, String str2) {
    return new StringBuilder(str).append(j).append(str2).toString();
  }

  public static String appendFloatChar(StringBuilder sb, float f, char c) {
    sb.append(f);
    sb.append(c);
    return sb.toString();
  }

  public static String appendBooleanChar(StringBuilder sb, Boolean bool, char c) {
    sb.append(bool);
    sb.append(c);
    return sb.toString();
  }

  public static String appendStrings(
      StringBuilder sb, String str, String str2, String str3, String str4) {
    sb.append(str);
    sb.append(str2);
    sb.append(str3);
    sb.append(str4);
    return sb.toString();
  }

  public static String appendCollectionChar(StringBuilder sb, Collection collection, char c) {
    sb.append(collection);
    sb.append(c);
    return sb.toString();
  }

  public static String appendUuidChar(StringBuilder sb, UUID uuid, char c) {
    sb.append(uuid);
    sb.append(c);
    return sb.toString();
  }

  public static StringBuilder appendIntString(int i, String str, String str2) {
    return new StringBuilder(str).append(i).append(str2);
  }

  public static StringBuilder appendLongString(long j, String str, String str2) {
    return new StringBuilder(str).append(j).append(str2);
  }

  public static StringBuilder newBuilder(String str) {
    return new StringBuilder().append(str);
  }

  public static StringBuilder appendLongStrings(
      String str, long j, String str2, String str3) {
    return new StringBuilder(str).append(j).append(str2).append(str3);
  }

  public static StringBuilder appendIntStrings(
      String str, String str2, String str3, int i, int i2) {
    // The output order differs from the parameter order: str, i, str2, i2, str3. So ("x=", ",y=",
    // ")", 1, 2) gives x=1,y=2).
    return new StringBuilder(str)
        .append(i)
        .append(str2)
        .append(i2)
        .append(str3);
  }

  public static StringBuilder appendStringLong(
      String str, String str2, String str3, long j) {
    return new StringBuilder(str).append(str2).append(str3).append(j);
  }

  public static void closeQuietly(AutoCloseable autoCloseable) {
    try {
      if (autoCloseable instanceof AutoCloseable) {
        autoCloseable.close();
        return;
      }
      if (autoCloseable instanceof ExecutorService) {
        ExecutorService executorService = (ExecutorService) autoCloseable;
        // The common ForkJoinPool is left running. Any other executor is shut down and then
        // awaited in one-day waits until it terminates.
        if (executorService != ForkJoinPool.commonPool()) {
          boolean terminated = executorService.isTerminated();
          if (!terminated) {
            executorService.shutdown();
            boolean interrupted = false;
            while (!terminated) {
              try {
                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
              } catch (InterruptedException ignored) {
                // On the first interrupt, the executor is forced with shutdownNow and the waiting
                // continues. The thread's interrupt flag is set again only after termination.
                if (!interrupted) {
                  executorService.shutdownNow();
                  interrupted = true;
                }
              }
            }
            if (interrupted) {
              Thread.currentThread().interrupt();
            }
          }
        }
        return;
      }
      if (autoCloseable instanceof TypedArray) {
        ((TypedArray) autoCloseable).recycle();
        return;
      }
      if (autoCloseable instanceof MediaMetadataRetriever) {
        ((MediaMetadataRetriever) autoCloseable).release();
        return;
      }
      if (!(autoCloseable instanceof MediaDrm)) {
        throw new IllegalArgumentException();
      }
      ((MediaDrm) autoCloseable).release();
    } catch (Throwable throwable) {
      // Anything thrown above, checked or not, leaves through sneakyThrow unchanged, so callers
      // see the original exception type.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
