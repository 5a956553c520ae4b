/*
 * Holds mutable content negotiation settings: two converter lists and a set of ignored types built
 * from SkippedBodyTypes.types and InputTypes.supportedInputTypes.
 */
package app.http.negotiation;

import java.util.ArrayList;
import java.util.Set;

import app.serialization.ConfigContainer;

import kotlin.collections.d0_2;
import kotlin.collections.r_2;

public final class ContentNegotiationConfig implements ConfigContainer {
    public final ArrayList converters = new ArrayList();
    public final ArrayList typeInfoConverters = new ArrayList();
    public final Set ignoredTypes = r_2.E0(d0_2.t(SkippedBodyTypes.types, InputTypes.supportedInputTypes));
}
