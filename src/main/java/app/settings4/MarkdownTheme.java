/*
 * Markdown plugin that sets bullet style 0, a fixed accent color and six heading scales from 2.0
 * down to 0.9.
 */
package app.settings4;

import android.graphics.Color;

import app.markdown.AbstractMarkdownPlugin;
import app.markdown.ext.MarkdownOptions;

public final class MarkdownTheme extends AbstractMarkdownPlugin {
    @Override
    public final void configure(MarkdownOptions options) {
        options.bulletStyle = 0;
        options.headingScales = new float[]{2.0f, 1.5f, 1.3f, 1.1f, 1.0f, 0.9f};
        options.accentColor = Color.parseColor("#4F46E5");
    }
}
