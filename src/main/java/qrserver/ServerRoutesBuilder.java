/*
 * Configuration lambda for QrServer's embedded server, with two cases in one class. Case 0 runs
 * against the ServerApplication: it installs content negotiation, then applies the routing block
 * (case 1) to the RoutingRoot. Case 1 registers a GET handler at "/" and a POST handler at
 * "/api/submit", each wrapping a coroutine object bound to the owning QrServer. Both cases return
 * Unit.
 */
package qrserver;

import android.support.v4.media.session.h_2;

import api.AsyncTaskContinuation;

import app.background.BackgroundTask;

import config.ConfigLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import handlers.RouteHandler;

import http.HttpMethods;

import app.negotiation.ContentNegotiationSetup;

import routing.JsonConfig;
import routing.Routing;
import routing.RoutingRoot;

import kotlin.jvm.internal.Intrinsics;

import serialization.JsonSerializer;

import webserver.PluginHost;
import webserver.ServerApplication;
import webserver.ServerPlugin;

public final class ServerRoutesBuilder implements Function1 {
    public final int caseIndex;
    public final QrServer owner;

    public ServerRoutesBuilder(QrServer qrConfigServer, int i) {
        this.caseIndex = i;
        this.owner = qrConfigServer;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        QrServer owner = this.owner;
        switch (i) {
            case 0:
                {
                    ServerApplication embeddedServer = (ServerApplication) obj;
                    Intrinsics.checkNotNullParameter(embeddedServer, "$this$embeddedServer");
                    // Content negotiation goes in first, with ConfigLambda(13) as its
                    // configuration block.
                    PluginHost.install(embeddedServer, ContentNegotiationSetup.PLUGIN, new ConfigLambda(13));
                    ServerRoutesBuilder routingBlock = new ServerRoutesBuilder(owner, 1);
                    JsonSerializer serializer = JsonConfig.DEFAULT;
                    ServerPlugin routingPlugin = RoutingRoot.PLUGIN;
                    // Reuse the routing root if it is already installed, otherwise install it
                    RoutingRoot existing = (RoutingRoot) PluginHost.pluginOrNull(embeddedServer, routingPlugin);
                    if (existing != null) {
                        // A root that is already installed gets the routes added directly, so the
                        // routing plugin is never installed twice.
                        routingBlock.invoke(existing);
                    } else {
                        RoutingRoot installed = (RoutingRoot) PluginHost.install(embeddedServer, routingPlugin, routingBlock);
                    }
                    return unit;
                }
            default:
                {
                    Routing routing = (Routing) obj;
                    Intrinsics.checkNotNullParameter(routing, "$this$routing");
                    // Index handler: an AsyncTaskContinuation over the QrServer owner, adapted by
                    // RouteHandler case 22.
                    AsyncTaskContinuation indexHandler = new AsyncTaskContinuation(owner, null, 15);
                    h_2.M(routing, "/", HttpMethods.GET, new RouteHandler(22, indexHandler));
                    // Submit handler: a BackgroundTask over the same owner, adapted by
                    // RouteHandler case 21.
                    BackgroundTask submitHandler = new BackgroundTask(owner, null, 6);
                    h_2.M(routing, "/api/submit", HttpMethods.POST, new RouteHandler(21, submitHandler));
                    return unit;
                }
        }
    }
}
