package ui.preference.category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Where a checkbox row gets and puts its value: the current value, the value shown while none can
 * be read, and the action that stores a new one. Written from its callers (the reader, default
 * reader and writer are passed in that order).
 */
public final class CheckboxBinding {
    public final Function0 get;
    public final Function0 defaultValue;
    public final Function1 set;

    public CheckboxBinding(Function0 get, Function0 defaultValue, Function1 set) {
        this.get = get;
        this.defaultValue = defaultValue;
        this.set = set;
    }
}
