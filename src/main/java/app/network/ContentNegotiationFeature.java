/*
 * Installs a content-negotiation plugin into a pipeline and returns a ProfileInstallerHandler with
 * classId 0. The constructor builds the plugin key once, naming it "ContentNegotiation" with type
 * info for ProfileInstallerHandler. On install, the pipeline type is checked, transform builds a
 * config object, and the caller's function1 sees it first. config then runs against a
 * RemoteFavorites context, and the hooks it registered are replayed on the pipeline and its
 * primary and secondary parts.
 */
package app.network;

import app.evvanor.DispatchLambda;

import java.util.ArrayList;
import java.util.Iterator;

import app.engine.LambdaMapper;

import uh.h0_2;
import kotlin.jvm.internal.Intrinsics;

public final class ContentNegotiationFeature implements ProgressSnapshot {
    public final LambdaMapper transform;
    public final DispatchLambda config;
    public final vh.a_2 key;

    public ContentNegotiationFeature(LambdaMapper transform, DispatchLambda config) {
        this.transform = transform;
        this.config = config;
        // The type info pairs the Kotlin class with its KType when that can be resolved; if
        // resolving throws, kType stays null and the key is still built.
        kotlin.reflect.d_2 kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfileInstallerHandler.class);
        kotlin.reflect.r_2 kType = null;
        try {
            kType = uj.e0_2.b(ProfileInstallerHandler.class);
        } catch (Throwable th) {
        }
        ei.a_2 typeInfo = new ei.a_2(kClass, kType);
        this.key = new vh.a_2("ContentNegotiation", typeInfo);
    }

    @Override
    public final Object d(di.d_2 pipeline, tj.l_2 function1) {
        PipelineBase pipelineBase = (PipelineBase) pipeline;
        Intrinsics.checkNotNullParameter(pipelineBase, "pipeline");
        // uh.q_2 pipelines are handed to h0_2.a. Any other type that is not an ApplicationPipeline
        // raises an IllegalStateException naming its Kotlin class.
        if (pipelineBase instanceof uh.q_2) {
            h0_2.a((uh.i_2) pipelineBase);
        } else {
            if (!(pipelineBase instanceof ApplicationPipeline)) {
                Class pipelineClass = pipelineBase.getClass();
                String message = ("Unsupported pipeline type: " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(pipelineClass)).toString();
                throw new IllegalStateException(message);
            }
            ApplicationPipeline application = (ApplicationPipeline) pipelineBase;
        }
        // function1 receives the config before config.invoke runs, so its settings are in place
        // when the hooks are registered.
        Object invoke = this.transform.invoke(pipelineBase);
        function1.invoke(invoke);
        vh.a_2 typeInfo = this.key;
        RemoteFavorites configurationContext = new RemoteFavorites(pipelineBase, invoke, typeInfo);
        this.config.invoke(configurationContext);
        // Replay order is fixed: pipeline hooks, then primary, then secondary, then extra
        // secondary hooks, which also target the secondary pipeline.
        for (LocalPath localPath : (ArrayList<LocalPath>) configurationContext.pipelineHooks) {
            localPath.handler.invoke(configurationContext.pipeline());
        }
        for (LocalPath localPath : (ArrayList<LocalPath>) configurationContext.primaryHooks) {
            localPath.handler.invoke(configurationContext.pipeline().primary);
        }
        for (LocalPath localPath : (ArrayList<LocalPath>) configurationContext.secondaryHooks) {
            localPath.handler.invoke(configurationContext.pipeline().secondary);
        }
        for (LocalPath localPath : (ArrayList<LocalPath>) configurationContext.extraSecondaryHooks) {
            localPath.handler.invoke(configurationContext.pipeline().secondary);
        }
        // any hook registered in this list fails with a ClassCastException
        Iterator it = configurationContext.otherHooks.iterator();
        if (it.hasNext()) {
            it.next().getClass();
            throw new ClassCastException();
        }
        return new ProfileInstallerHandler(0);
    }

    @Override
    public final vh.a_2 getKey() {
        return this.key;
    }
}
