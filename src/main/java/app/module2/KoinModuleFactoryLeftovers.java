/*
 * Leftovers of app/module2/KoinModuleFactory (kept out, see README (P02)): the bodies of its kinds 8 to 17, moved
 * here verbatim (NOTES items 14 and 22). No project file constructs KoinModuleFactory with these kinds (the built
 * kinds are 1-3, 5-7 and 18-29): kinds 8 to 13 are character tests of a date-time text parser ('-', 'T'/'t', ':',
 * digits), kinds 14 to 17 read the fields of an options.SettingEntry, a class the tree lacks. Below: the cases of
 * invoke.
 */
package app.module2;

            case 8:
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 9:
                // This body is identical to kind 8. Both kinds give the same result for the same
                // character.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 10:
                char separator = ((Character) obj).charValue();
                // The separator test is case-insensitive: 'T' and 't' both match, and any other
                // character gives false.
                return Boolean.valueOf(separator == 'T' || separator == 't');
            case 11:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 12:
                // This body is identical to kind 11. Both accept only ':'.
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 13:
                char digit = ((Character) obj).charValue();
                // ':' is the character right after '9', so "digit < ':'" is the same as "digit <=
                // '9'". This accepts exactly '0' to '9'. For example, '5' gives true, while '/'
                // and ':' give false.
                return Boolean.valueOf('0' <= digit && digit < ':');
            case 14:
                SettingEntry settingEntry = (SettingEntry) obj;
                Intrinsics.checkNotNullParameter(settingEntry, "it");
                // Kinds 14–16 return the field as it is, with no default, so whatever the entry
                // holds, null included, reaches the caller.
                return settingEntry.order;
            case 15:
                SettingEntry settingEntry2 = (SettingEntry) obj;
                Intrinsics.checkNotNullParameter(settingEntry2, "it");
                return settingEntry2.enabled;
            case 16:
                SettingEntry settingEntry3 = (SettingEntry) obj;
                Intrinsics.checkNotNullParameter(settingEntry3, "it");
                return settingEntry3.label;
            case 17:
                SettingEntry settingEntry4 = (SettingEntry) obj;
                Intrinsics.checkNotNullParameter(settingEntry4, "it");
                Integer count = settingEntry4.count;
                // A null count becomes 0, so this kind never returns null, unlike the field reads
                // in kinds 14–16.
                return count == null ? Integer.valueOf(0) : count;
