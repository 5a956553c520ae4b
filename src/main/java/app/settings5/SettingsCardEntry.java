/*
 * Immutable value for one settings card: a string key, int icon, title and description fields, two
 * optional text strings and an open callback of type a_2. equals, hashCode and toString each cover
 * all seven fields.
 */
package app.settings5;

import a4.c_2;
import tj.a_2;
import uj.j_2;
import kotlin.jvm.internal.Intrinsics;
public final class SettingsCardEntry {
    public final String key;
    public final int icon;
    public final int title;
    public final int description;
    public final String titleText;
    public final String descriptionText;
    public final a_2 open;

    public SettingsCardEntry(String key, int icon, int title, int description, String titleText,
            String descriptionText, a_2 open) {
        // Only open is null-checked. titleText and descriptionText may be null, and equals and
        // hashCode handle that.
        Intrinsics.checkNotNullParameter(open, "open");
        this.key = key;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.open = open;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SettingsCardEntry) {
                SettingsCardEntry that = (SettingsCardEntry) o;
                // open is compared with areEqual, so two entries holding different callback
                // instances are unequal even when every other field matches.
                if (Intrinsics.areEqual(this.key, that.key) && this.icon == that.icon && this.title == that.title && this.description == that.description && Intrinsics.areEqual(this.titleText, that.titleText) && Intrinsics.areEqual(this.descriptionText, that.descriptionText) && Intrinsics.areEqual(this.open, that.open)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // key is dereferenced without a check, so a null key makes hashCode throw
        // NullPointerException. The two text fields each add 0 when null.
        int result = this.key.hashCode() * 31;
        int withIcon = j_2.e(this.icon, result, 31);
        int withTitle = j_2.e(this.title, withIcon, 31);
        int withDescription = j_2.e(this.description, withTitle, 31);
        String str = this.titleText;
        int withTitleText = (withDescription + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.descriptionText;
        int withDescriptionText = (withTitleText + (str2 != null ? str2.hashCode() : 0)) * 31;
        return this.open.hashCode() + withDescriptionText;
    }

    @Override
    public final String toString() {
        // Text is built in field order and ends with the callback's own string form.
        StringBuilder sb = c_2.n(this.icon, "SettingsCardEntry(key=", this.key, ", icon=", ", title=");
        c_2.v(sb, this.title, ", description=", this.description, ", titleText=");
        c_2.y(sb, this.titleText, ", descriptionText=", this.descriptionText, ", open=");
        return sb.append(this.open).append(")").toString();
    }
}
