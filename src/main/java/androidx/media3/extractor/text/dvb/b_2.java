/*
 * Turns a comma-separated "Format:" line into the column positions of the layer, start, end, style
 * and text fields, plus the total field count, so later lines split the same way can be read by
 * index.
 */
package androidx.media3.extractor.text.dvb;

import android.text.TextUtils;

import androidx.media3.common.util.e_2;
import androidx.media3.session.legacy.n_2;

public final class b_2 {
    public int c;
    public int f;
    public int a;
    public int b;
    public int d;
    public int e;

    /**
     * Parses a "Format:" line into the column indices of its fields.
     * Returns null when the start, end or text column is missing.
     */
    public static b_2 a(String str) {
        e_2.b(str.startsWith("Format:"));
        // substring(7) drops the seven characters of "Format:"; "Format: layer, start, end, text"
        // yields four fields, giving start 1, end 2, text 3.
        String[] split = TextUtils.split(str.substring(7), ",");
        int layerIndex = -1;
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i5 = 0; i5 < split.length; i5++) {
            String name = n_2.S(split[i5].trim());
            name.getClass();
            switch (name) {
                case "layer":
                    layerIndex = i5;
                    // Other names match no case and are skipped; a repeated name keeps its last
                    // index.
                    continue;
                case "start":
                    startIndex = i5;
                    continue;
                case "end":
                    endIndex = i5;
                    continue;
                case "style":
                    styleIndex = i5;
                    continue;
                case "text":
                    textIndex = i5;
                    continue;
            }
        }
        // Layer and style may stay -1, so callers must check them before indexing.
        if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
            return null;
        }
        return new b_2(layerIndex, startIndex, endIndex, styleIndex, textIndex, split.length);
    }

    public b_2(int layer, int start, int end, int style, int text, int fieldCount) {
        this.a = layer;
        this.b = start;
        this.c = end;
        this.d = style;
        this.e = text;
        this.f = fieldCount;
    }

    public b_2() {}
}
