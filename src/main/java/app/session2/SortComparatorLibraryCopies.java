// Library code moved out of app/session2/SortComparator.java (NOTES item 14); kept out of the build.
// Kind 4 is AboutLibraries' library ordering (Libs.Builder sorts the libraries by their lower-cased name); the
// project builds SortComparator with kinds 2, 5 and 21 only.
package app.session2;

import app.library.Library;

            case 4:
                String str3 = ((Library) obj).name;
                // Locale.ROOT keeps the ordering independent of the device locale; under Turkish
                // rules "I" would not lower-case to "i".
                Locale locale3 = Locale.ROOT;
                String lowerCase3 = str3.toLowerCase(locale3);
                String lowerCase4 = ((Library) obj2).name.toLowerCase(locale3);
                return kotlin.comparisons.ComparisonsKt.compareValues(lowerCase3, lowerCase4);
