/*
 * Immutable value wrapper that carries a cross-version resume prompt as a Marker; two instances
 * are equal exactly when their prompts are equal, and both the hash and the string form come from
 * the prompt.
 */
package app.episodes;

import app.media6.CrossVersionResumePrompt;
import kotlin.jvm.internal.Intrinsics;
public final class AskCrossResume implements Marker {
    public final CrossVersionResumePrompt prompt;

    public AskCrossResume(CrossVersionResumePrompt crossResumePrompt) {
        this.prompt = crossResumePrompt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AskCrossResume)) {
            return false;
        }
        AskCrossResume askCrossResume = (AskCrossResume) obj;
        return Intrinsics.areEqual(this.prompt, askCrossResume.prompt);
    }

    @Override
    public final int hashCode() {
        // Delegates to the prompt so that equal instances hash alike, keeping hashCode consistent
        // with equals.
        return this.prompt.hashCode();
    }

    @Override
    public final String toString() {
        return "AskCrossResume(prompt=" + this.prompt + ")";
    }
}
