/*
 * Tells whether a work spec carries a network-request constraint and builds the callback flow that
 * watches it through the held ConnectivityManager. The flow's block is given the requested
 * constraints and this controller, so it can reach the ConnectivityManager stored in field a.
 */
package androidx.work.impl.constraints;

import android.net.ConnectivityManager;

import androidx.work.impl.constraints.controllers.d_2;
import androidx.work.impl.model.WorkSpec;

import channels.OverflowPolicy;

import context.EmptyContext;

import flows.CallbackFlow;

import lambdas.SuspendBlock;

import work.WorkConstraints;

public final class NetworkRequestConstraintController implements d_2 {
    /**
     * ConnectivityManager passed in at construction; the flow block built in c receives this
     * controller and so can use it.
     */
    public final ConnectivityManager a;

    public NetworkRequestConstraintController(ConnectivityManager connectivityManager) {
        this.a = connectivityManager;
    }

    @Override
    public final boolean a(WorkSpec workSpec) {
        return workSpec.constraints.getNetworkRequest() != null;
    }

    @Override
    public final boolean b(WorkSpec workSpec) {
        // Only specs without a network request get an answer, and that answer is always false;
        // specs with one are rejected outright.
        if (a(workSpec)) {
            throw new IllegalStateException("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        }
        return false;
    }

    @Override
    public final CallbackFlow c(WorkConstraints workConstraints) {
        // The suspend block is given the constraints and this controller; nothing else is captured
        // here.
        SuspendBlock block = new SuspendBlock(workConstraints, this, null, 7);
        OverflowPolicy overflow = OverflowPolicy.SUSPEND;
        EmptyContext context = EmptyContext.INSTANCE;
        return new CallbackFlow(block, context, -2, overflow);
    }
}
