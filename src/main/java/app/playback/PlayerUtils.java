/*
 * Holds an integer mode and maps a name to a SourceType, falling back to LOCAL for any unknown
 * name.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;


import app.scan.SourceType;



import javax.crypto.Cipher;
import javax.crypto.Mac;


public class PlayerUtils {
    public static PlayerUtils instance;
    public final int mode;

    public static SourceType parseLinkTarget(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            // valueOf matches the exact constant name, so "local" reaches LOCAL only through the
            // fallback.
            return SourceType.valueOf(value);
        }
        catch(IllegalArgumentException unused) {
            return SourceType.LOCAL;
        }
    }

    public PlayerUtils(int mode) {
        super();
        this.mode = mode;
    }

    public PlayerUtils(Context context) {
        this.mode = 6;
    }

}
