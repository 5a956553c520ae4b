/*
 * Acts as a function reference to the no-argument ContentNegotiationConfig constructor; each d()
 * call returns a new config.
 */
package app.http.negotiation;

import kotlin.jvm.functions.Function0;
import app.runtime.FunctionReferenceImpl;

public final class ConfigFactory extends FunctionReferenceImpl implements Function0 {
    public static final int ARITY;

    static {
        // ContentNegotiationSupport reads ARITY to make sure this static block has run before its
        // own setup.
        ARITY = 0;
        new ConfigFactory(0, ContentNegotiationConfig.class, "<init>", "<init>()V", 0);
    }

    public ConfigFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // app.functions.Function0
    public final Object d() {
        return new ContentNegotiationConfig();
    }
}
