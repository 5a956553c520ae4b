/*
 * Creates one shared content-negotiation plugin and a logger named after Ktor's ContentNegotiation
 * when the class first loads. The static block reads NewRegistryFactory's field first, which loads
 * that class, and only then builds the plugin.
 */
package app.negotiation;

import app.engine.LambdaMapper;

import app.evvanor.DispatchLambda;

import app.network.ContentNegotiationFeature;

import cloud.norriren.Labels;

import org.slf4j.Logger;

public abstract class ContentNegotiationSetup {
    public static final Logger log = Labels.getLogger("io.ktor.server.plugins.contentnegotiation.ContentNegotiation");
    public static final ContentNegotiationFeature plugin;

    static {
        // Reading the field initializes the registry factory class first.
        int i = NewRegistryFactory.DEFAULT_INDEX;
        DispatchLambda dispatchLambda = new DispatchLambda(7);
        plugin = new ContentNegotiationFeature(new LambdaMapper(17), dispatchLambda);
    }
}
