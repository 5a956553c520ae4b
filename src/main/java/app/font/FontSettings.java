package app.font;

import com.garretec.tv.R;
import java.util.List;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The interface font choices of the appearance settings. {@code id} is what is stored under the
 * "interface_font" preference (InterfaceFontManager.currentFont reads it back); {@code titleRes}
 * and {@code descriptionRes} label the choice on the appearance screen. The order matters:
 * InterfaceFontManager.loaderFor gives the first no font family and the second the bundled one.
 * Written from its users (the class was missing); the stored ids are not visible in the code, so
 * plain ones are used.
 */
public enum FontSettings {
    DEFAULT("default", R.string.interface_font_default, R.string.interface_font_default_description),
    MISANS("misans", R.string.interface_font_misans, R.string.interface_font_misans_description);

    private static final EnumEntries<FontSettings> ENTRIES = EnumEntriesKt.enumEntries(values());
    /** All choices, in declaration order. */
    public static final List<FontSettings> fonts = ENTRIES;

    public final String id;
    public final int titleRes;
    public final int descriptionRes;

    FontSettings(String id, int titleRes, int descriptionRes) {
        this.id = id;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    public static EnumEntries<FontSettings> getEntries() {
        return ENTRIES;
    }
}
