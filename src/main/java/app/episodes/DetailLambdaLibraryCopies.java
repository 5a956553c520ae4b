/*
 * Library cases of the merged Function1 app/episodes/DetailLambda (its kinds 3-6 and 8-14: Ktor's client
 * settings and cookie header parsing, a parameter chain, a cause chain, kotlin-reflect's class lookup, and
 * small helpers of those), moved here verbatim (NOTES item 14), with the imports only they used. No project
 * file builds DetailLambda with these kinds (it is built as kind 1, the genre names, and 7, the scrolling
 * text view); in the build the libraries run their own classes. Kept out (build/excluded.txt) as a copy
 * of library code. Below: the imports, then the cases of invoke.
 */
package app.episodes;

import http.ClientSettings;
import net.CloseUtils;
import params.KeyValue;
import reflection.ClassLookup;
import runtime.NullChecks;
import tuples.KeyValuePair;

final class DetailLambdaLibraryCopies {
    // invoke
                case 3:
                    ClientSettings settings = (ClientSettings) obj;
                    NullChecks.checkParameter("it", settings);
                    return new io.ktor.util.internal.a_2();
                case 4:
                    KeyValue it3 = (KeyValue) obj;
                    NullChecks.checkParameter("it", it3);
                    CloseUtils nested = it3.parent;
                    // Only a KeyValue parent is returned; any other parent type ends the chain
                    // with null.
                    return nested instanceof KeyValue ? nested : null;
                case 5:
                    KeyValue purple = (KeyValue) obj;
                    NullChecks.checkParameter("it", purple);
                    // Example: key "a" with value "1" gives "a=1". Neither part is escaped.
                    return purple.key + "=" + purple.value;
                case 6:
                    Throwable it4 = (Throwable) obj;
                    NullChecks.checkParameter("it", it4);
                    return it4.getCause();
                case 8:
                    kotlin.text.n_2 compoMatch = (kotlin.text.n_2) obj;
                    NullChecks.checkParameter("it", compoMatch);
                    kotlin.text.k group2 = compoMatch.b().h(2);
                    // An absent value yields "" so the pair never holds null.
                    String str3 = group2 != null ? group2.a : "";
                    kotlin.text.k group4 = compoMatch.b().h(4);
                    String str5 = group4 != null ? group4.a : "";
                    return new KeyValuePair(str3, str5);
                case 9:
                    KeyValuePair it5 = (KeyValuePair) obj;
                    NullChecks.checkParameter("it", it5);
                    // The F0 result is negated, so pairs whose key matches "$" there give false.
                    return Boolean.valueOf(!kotlin.text.a0_2.F0((String) it5.key, "$", false));
                case 10:
                    KeyValuePair purple2 = (KeyValuePair) obj;
                    NullChecks.checkParameter("cookie", purple2);
                    String str4 = (String) purple2.value;
                    // Strip surrounding double quotes from the cookie value
                    if (kotlin.text.a0_2.F0(str4, "\"", false) && kotlin.text.a0_2.x0(str4, "\"", false)) {
                        String value = kotlin.text.t_2.f1(str4);
                        Object obj2 = purple2.key;
                        purple2 = new KeyValuePair(obj2, value);
                    }
                    return purple2;
                case 11:
                    kotlin.reflect.d_2 it6 = (kotlin.reflect.d_2) obj;
                    NullChecks.checkParameter("it", it6);
                    return ClassLookup.resolve(it6);
                case 12:
                    CharSequence text = (CharSequence) obj;
                    NullChecks.checkParameter("it", text);
                    return text.toString();
                case 13:
                    KeyValuePair red = (KeyValuePair) obj;
                    NullChecks.checkParameter("it", red);
                    return Integer.valueOf(((String) red.key).length());
                case 14:
                    // Example: 3 gives 24.
                    return Integer.valueOf(((Integer) obj).intValue() * 8);
}
