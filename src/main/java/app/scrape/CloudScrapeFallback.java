/*
 * Value record of a scrape fallback: the string fed to parsing, the name to display, the
 * ParsedInfo obtained and a source label. Equality compares all four fields with Objects.equals;
 * only displayName has a getter, the rest are read directly.
 */
package app.scrape;

import app.media5.ParsedInfo;

import java.util.Objects;

public final class CloudScrapeFallback {
    public final String parseInput;
    public final String displayName;
    public final ParsedInfo parsedInfo;
    public final String source;

    public CloudScrapeFallback(String parseInput, String displayName, ParsedInfo parsedInfo, String source) {
        this.parseInput = parseInput;
        this.displayName = displayName;
        this.parsedInfo = parsedInfo;
        this.source = source;
    }

    public final String getDisplayName() {
        return displayName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudScrapeFallback)) {
            return false;
        }
        CloudScrapeFallback that = (CloudScrapeFallback) other;
        if (!Objects.equals(parseInput, that.parseInput)) {
            return false;
        }
        if (!Objects.equals(displayName, that.displayName)) {
            return false;
        }
        if (!Objects.equals(parsedInfo, that.parsedInfo)) {
            return false;
        }
        if (!Objects.equals(source, that.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields' hash codes as ((parseInput*31 + displayName)*31 + parsedInfo)*31 +
        // source; for hashes 1, 1, 1, 1 that gives ((31+1)*31+1)*31+1 = 30784.
        int result = (parseInput.hashCode() * 31 + displayName.hashCode()) * 31;
        result = (parsedInfo.hashCode() + result) * 31;
        return source.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "CloudScrapeFallback(parseInput=" + parseInput + ", displayName=" + displayName + ", parsedInfo="
                + parsedInfo + ", source=" + source + ")";
    }
}
