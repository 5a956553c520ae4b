/*
 * Interface used by i_2.b, which calls c() to choose which specs a() receives.
 */
package androidx.work.impl;

import androidx.work.impl.model.WorkSpec;

import annotations.InternalApi;

@InternalApi
public interface g_2 {
    void a(WorkSpec... workSpecs);

    boolean c();

    void e(String workSpecId);
}
