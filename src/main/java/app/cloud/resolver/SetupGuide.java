package app.cloud.resolver;

import app.compose.pipeline.Strings;
import app.util.StringBuilders;
import java.util.List;

public final class SetupGuide {
    public final String helpUrl;
    public final List steps;
    public final String title;

    /**
     * title and steps are required; helpUrl is optional.
     */
    public SetupGuide(String str, List list, String str2) {
        vj.l_2.f("title", str);
        vj.l_2.f("steps", list);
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
        if (!vj.l_2.a(this.title, setupGuide.title) || !vj.l_2.a(this.steps, setupGuide.steps) || !vj.l_2.a(this.helpUrl, setupGuide.helpUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Covers the same three fields that equals compares, with steps folded in after title and
        // a null helpUrl adding 0.
        int iCombineList = Strings.combineList(this.steps, this.title.hashCode() * 31, 31);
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
        return StringBuilders.finish(sb, this.helpUrl, ")");
    }
}
