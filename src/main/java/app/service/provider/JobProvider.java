/*
 * Registers a provider for JobModel. type returns JobModel's Kotlin class and priority returns 2.
 * create builds a binding from ProviderFactory(22) and ProviderFactory(14) under
 * BindingScope.DEFAULT, returning a new binding on each call.
 */
package app.service.provider;

import binding.BindingScope;
import binding.ProviderBinding;

import api.ProviderFactory;

import internal.ClassRefs;

import kotlin.reflect.d_2;

import model.JobModel;

import registry.ProviderEntry;

public final class JobProvider implements ProviderEntry {
    public JobProvider() {
    }

    @Override
    public final ProviderBinding create() {
        return new ProviderBinding(new ProviderFactory(22), new ProviderFactory(14), BindingScope.DEFAULT);
    }

    @Override
    public final int priority() {
        return 2;
    }

    @Override
    public final d_2 type() {
        return ClassRefs.resolver.kotlinClass(JobModel.class);
    }
}
