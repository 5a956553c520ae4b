/*
 * Wraps a string so that equality and hashing ignore letter case, while toString still returns the
 * original spelling. The hash is computed once, in the constructor.
 */
package http.attributes;

import kotlin.jvm.internal.Intrinsics;

public final class CaseInsensitiveKey {
    public final String value;
    public final int hash;

    public CaseInsensitiveKey(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        this.value = str;
        int length = str.length();
        int hash = 0;
        // Hash over the lower-cased characters so keys differing only in case collide.
        for (int index = 0; index < length; index++) {
            // Example: "Ab" gives 97*31 + 98 = 3105, and "aB" gives the same.
            hash = (hash * 31) + Character.toLowerCase(str.charAt(index));
        }
        this.hash = hash;
    }

    @Override
    public boolean equals(Object obj) {
        String str;
        CaseInsensitiveKey caseInsensitiveKey;
        if (obj instanceof CaseInsensitiveKey) {
            caseInsensitiveKey = (CaseInsensitiveKey) obj;
        } else {
            caseInsensitiveKey = null;
        }
        // Only another CaseInsensitiveKey can be equal; a plain String never matches, even one
        // with the same text.
        if (caseInsensitiveKey == null || (str = caseInsensitiveKey.value) == null || !str.equalsIgnoreCase(this.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
