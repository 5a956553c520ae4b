/*
 * Immutable value holder for eight device and settings facts: enablement, low RAM, WebView
 * presence and version, reduced motion, and three network flags. It gives them value-based
 * equality, hashing and a readable string form. equals and hashCode cover the same eight fields,
 * so two instances built from the same inputs compare equal and hash alike.
 */
package app.mitenex;

import descriptors.Utils;

import kotlin.jvm.internal.Intrinsics;

public final class MiteNexEnvironment {
    public final boolean enabled;
    public final boolean lowRam;
    public final boolean webViewAvailable;
    /**
     * May be null; equals compares it with a null-safe check, and hashCode counts a null as 0.
     */
    public final String webViewVersion;
    /** Accessibility: reduce non-essential motion. */
    public final boolean reduceMotion;
    public final boolean online;
    public final boolean metered;
    public final boolean constrained;

    public MiteNexEnvironment(boolean enabled, boolean lowRam, boolean webViewAvailable, String webViewVersion,
            boolean reduceMotion, boolean online, boolean metered, boolean constrained) {
        this.enabled = enabled;
        this.lowRam = lowRam;
        this.webViewAvailable = webViewAvailable;
        this.webViewVersion = webViewVersion;
        this.reduceMotion = reduceMotion;
        this.online = online;
        this.metered = metered;
        this.constrained = constrained;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MiteNexEnvironment)) {
            return false;
        }
        MiteNexEnvironment other = (MiteNexEnvironment) o;
        if (enabled != other.enabled) {
            return false;
        }
        if (lowRam != other.lowRam) {
            return false;
        }
        if (webViewAvailable != other.webViewAvailable) {
            return false;
        }
        if (!Intrinsics.areEqual(webViewVersion, other.webViewVersion)) {
            return false;
        }
        if (reduceMotion != other.reduceMotion) {
            return false;
        }
        if (online != other.online) {
            return false;
        }
        if (metered != other.metered) {
            return false;
        }
        return constrained == other.constrained;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in field order through Utils.mixBoolean with 31 as its middle argument,
        // then adds the version's hash (0 when null) before multiplying by 31 again.
        int hash = Utils.mixBoolean(Utils.mixBoolean(Boolean.hashCode(enabled) * 31, 31, lowRam), 31, webViewAvailable);
        String version = this.webViewVersion;
        int hash1 = Utils.mixBoolean(Utils.mixBoolean(Utils.mixBoolean((hash + (version == null ? 0 : version.hashCode())) * 31, 31, reduceMotion), 31, online), 31, metered);
        // The last field is added without a further multiplication, which closes the 31-based
        // chain.
        return Boolean.hashCode(constrained) + hash1;
    }

    @Override
    public final String toString() {
        return "MiteNexEnvironment(enabled=" + enabled + ", lowRam=" + lowRam + ", webViewAvailable=" + webViewAvailable + ", webViewVersion="
                + webViewVersion + ", reduceMotion=" + reduceMotion + ", online=" + online + ", metered=" + metered + ", constrained=" + constrained + ")";
    }
}
