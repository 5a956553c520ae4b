/*
 * Registers a provider for ImageData at priority 2. Each getExecutor call builds a new
 * TaskExecutor from DefaultProviders 24, DefaultProviders 11 and the default components.
 */
package task.coroutine;

import app.settings.DefaultProviders;

import app.media.image.ImageData;

import components.Components;
import components.TaskExecutor;

import app.core.PriorityProvider;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

public final class PluginFactory implements PriorityProvider {
    @Override
    public final KClass type() {
        return Reflection.factory.getOrCreateKotlinClass(ImageData.class);
    }

    @Override
    public final int priority() {
        return 2;
    }

    @Override
    public final TaskExecutor getExecutor() {
        return new TaskExecutor(new DefaultProviders(24), new DefaultProviders(11), Components.DEFAULT);
    }
}
