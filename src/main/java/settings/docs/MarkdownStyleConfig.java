/*
 * Markwon theme plugin: removes the break line under headings, sizes headings from 2.0 times body
 * text for level 1 down to 0.9 for level 6, and fixes the link colour.
 */
package settings.docs;

import android.graphics.Color;

import io.noties.markwon.core.MarkwonTheme.Builder;

import io.noties.markwon.AbstractMarkwonPlugin;

public final class MarkdownStyleConfig extends AbstractMarkwonPlugin {
    @Override
    public final void configureTheme(final Builder builder) {
        builder.headingBreakHeight(0);
        builder.headingTextSizeMultipliers(new float[] { 2.0f, 1.5f, 1.3f, 1.1f, 1.0f, 0.9f });
        builder.linkColor(Color.parseColor("#4F46E5"));
    }
}
