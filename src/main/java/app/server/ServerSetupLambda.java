/*
 * Builds the embedded server's application for QrConfigServer.start. The id 0 instance is passed
 * as the server module: it installs content negotiation configured by ConfigLambda, then creates
 * an id 1 instance and applies it as the routing block. That instance registers a GET handler for
 * the root page and a POST handler for /api/submit. Both handlers receive the same QrConfigServer.
 */
package app.server;

import kotlin.Unit;

import config.ConfigLambda;

import app.media.sync.LaunchBlock;

import api.AsyncTaskContinuation;

import app.task.ActionHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

// id 0 configures the embedded server, any other id installs its routes
public final class ServerSetupLambda implements Function1 {
    public final int id;
    public final QrConfigServer server;

    public ServerSetupLambda(QrConfigServer server, int id) {
        this.id = id;
        this.server = server;
    }

    @Override
    public final Object invoke(Object o) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        QrConfigServer server = this.server;
        switch (id) {
            case 0:
                {
                    io.ktor.server.application.Application application = (io.ktor.server.application.Application) o;
                    Intrinsics.checkNotNullParameter(application, "$this$embeddedServer");
                    io.ktor.server.application.ApplicationPluginKt.install(application, io.ktor.server.plugins.contentnegotiation.ContentNegotiationKt.getContentNegotiation(), new ConfigLambda(26));
                    ServerSetupLambda routing = new ServerSetupLambda(server, 1);
                    io.ktor.util.AttributeKey pluginKey = io.ktor.server.routing.RoutingRoot.Plugin.getKey();
                    io.ktor.server.routing.RoutingRoot.Plugin routingKey = io.ktor.server.routing.RoutingRoot.Plugin;
                    // Follows Ktor's routing helper: if RoutingRoot is already installed the
                    // routes are added to it directly, otherwise installing the plugin runs the
                    // same block as its configuration, so the routes go through exactly one of the
                    // two paths.
                    io.ktor.server.routing.RoutingRoot existing = (io.ktor.server.routing.RoutingRoot) io.ktor.server.application.ApplicationPluginKt.pluginOrNull(application, routingKey);
                    if (existing != null) {
                        routing.invoke(existing);
                    } else {
                        io.ktor.server.routing.RoutingRoot installed = (io.ktor.server.routing.RoutingRoot) io.ktor.server.application.ApplicationPluginKt.install(application, routingKey, routing);
                    }
                    return unit;
                }
            default:
                {
                    io.ktor.server.routing.Route route = (io.ktor.server.routing.Route) o;
                    Intrinsics.checkNotNullParameter(route, "$this$routing");
                    // Each handler gets the owning server as its first argument, and ActionHandler
                    // adapts it to the route's handler.
                    AsyncTaskContinuation pageHandler = new AsyncTaskContinuation(server, null, 15);
                    io.ktor.server.routing.RoutingBuilderKt.route(route, "/", io.ktor.http.HttpMethod.Companion.getGet(), new ActionHandler(27, pageHandler));
                    LaunchBlock submitHandler = new LaunchBlock(server, null, 13);
                    io.ktor.server.routing.RoutingBuilderKt.route(route, "/api/submit", io.ktor.http.HttpMethod.Companion.getPost(), new ActionHandler(26, submitHandler));
                    return unit;
                }
        }
    }
}
