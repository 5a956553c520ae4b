package app.server;

import aj.a1_2;

import android.support.v4.media.session.h_2;

import config.ConfigLambda;

import app.media.sync.RetryDelayTask;

import jh.g_2;

import l9.f_2;

import settings.SuspendTaskLambda;

import app.http.negotiation.d_2;

import app.task.ActionHandler;

import app.functions.l_2;

import vh.g0_2;
import vh.h0_2;
import vh.m_2;

import yg.u_2;
import kotlin.jvm.internal.Intrinsics;

// id 0 configures the embedded server, any other id installs its routes
public final class ServerSetupLambda implements l_2 {
    public final int id;
    public final QrConfigServer server;

    public ServerSetupLambda(QrConfigServer server, int id) {
        this.id = id;
        this.server = server;
    }

    @Override
    public final Object invoke(Object o) {
        int id = this.id;
        a1_2 unit = a1_2.a;
        QrConfigServer server = this.server;
        switch (id) {
            case 0:
                {
                    jh.a_2 application = (jh.a_2) o;
                    // Rejects a null receiver before any plugin is installed.
                    Intrinsics.checkNotNullParameter(application, "$this$embeddedServer");
                    g_2.c(application, d_2.b, new ConfigLambda(26));
                    // Id 1 takes the default branch below, so this lambda installs the routes.
                    ServerSetupLambda routing = new ServerSetupLambda(server, 1);
                    wh.a_2 pluginKey = h0_2.a;
                    f_2 routingKey = g0_2.T;
                    // If routing is already installed, the routes are added to that instance
                    // instead of installing the plugin a second time.
                    g0_2 existing = (g0_2) g_2.d(application, routingKey);
                    if (existing != null) {
                        routing.invoke(existing);
                    } else {
                        g0_2 installed = (g0_2) g_2.c(application, routingKey, routing);
                    }
                    return unit;
                }
            default:
                {
                    m_2 route = (m_2) o;
                    Intrinsics.checkNotNullParameter(route, "$this$routing");
                    SuspendTaskLambda pageHandler = new SuspendTaskLambda(server, null, 18);
                    // The handler ids 27 and 26 select which body ActionHandler runs; keep each
                    // paired with its task.
                    h_2.Y(route, "/", u_2.b, new ActionHandler(27, pageHandler));
                    RetryDelayTask submitHandler = new RetryDelayTask(server, null, 13);
                    h_2.Y(route, "/api/submit", u_2.c, new ActionHandler(26, submitHandler));
                    return unit;
                }
        }
    }
}
