/*
 * Holds one static e_2 instance, created once during class initialization from
 * FunctionDispatcher(15) and false.
 */
package app.home.fetch;

import app.viewmodel.FunctionDispatcher;
import k1.e_2;

public abstract class DetailsCacheHolder {
    public static final e_2 cache;

    static {
        FunctionDispatcher dispatcher = new FunctionDispatcher(15);
        cache = new e_2(dispatcher, false, 1677931179);
    }
}
