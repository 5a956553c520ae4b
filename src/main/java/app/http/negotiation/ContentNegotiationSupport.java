/*
 * Holds the logger and converter registry that content negotiation shares, both created once when
 * this class is first initialized.
 */
package app.http.negotiation;

import app.http.conversion.ConverterRegistry;
import app.media.codec.ProfileRuleFunction;
import app.media.util.MediaUtilsKt;
import app.module2.KoinModuleFactory;

import org.slf4j.Logger;

public abstract class ContentNegotiationSupport {
    public static final Logger LOGGER;
    public static final ConverterRegistry converterRegistry;

    static {
        Logger createLogger = MediaUtilsKt.createLogger("io.ktor.server.plugins.contentnegotiation.ContentNegotiation");
        LOGGER = createLogger;
        // Reading the field makes sure ConfigFactory is initialized first.
        int arity = ConfigFactory.ARITY;
        // Both registry inputs are built in this static block, so the registry exists before any
        // static member of this class can be read.
        ProfileRuleFunction profileRuleFunction = new ProfileRuleFunction(20);
        converterRegistry = new ConverterRegistry(new KoinModuleFactory(2), profileRuleFunction);
    }
}
