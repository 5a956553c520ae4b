/*
 * Immutable setup instructions: a title, a list of steps and an optional help URL. Capabilities
 * and errors can carry it.
 */
package app.cloud.resolver;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SetupGuide {
    public final String helpUrl;
    public final List steps;
    public final String title;

    /**
     * title and steps must be non-null, while helpUrl may be null.
     */
    public SetupGuide(String str, List list, String str2) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(list, "steps");
        this.title = str;
        this.steps = list;
        this.helpUrl = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetupGuide)) {
            return false;
        }
        SetupGuide setupGuide = (SetupGuide) obj;
        // steps are compared by list equality, so the same steps in a different order are not
        // equal.
        if (!Intrinsics.areEqual(this.title, setupGuide.title) || !Intrinsics.areEqual(this.steps, setupGuide.steps) || !Intrinsics.areEqual(this.helpUrl, setupGuide.helpUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines title, steps and helpUrl, with a null helpUrl counting as 0.
        int iCombineList = (this.title.hashCode() * 31 + this.steps.hashCode()) * 31;
        String str = this.helpUrl;
        return iCombineList + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetupGuide(title=");
        sb.append(this.title);
        sb.append(", steps=");
        sb.append(this.steps);
        sb.append(", helpUrl=");
        return sb.append(this.helpUrl).append(")").toString();
    }
}
