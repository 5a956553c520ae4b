package app.descriptors;

import kk.c0_2;
import kk.y_2;

/**
 * Looks up a class descriptor in the given module.
 */
public final class FunctionDescriptorFactory implements EpisodeAdapter {
    public final static FunctionDescriptorFactory INSTANCE = new FunctionDescriptorFactory();

    @Override
    public final kk.e_2 findClass(c0_2 module) {
        // The same fixed name is looked up whatever module is passed.
        return y_2.d(module, ol.h_2.D);
    }
}
