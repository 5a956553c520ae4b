/*
 * Shared static state: a Logger2 named NOP, a listener list, and a volatile, initially empty
 * AbstractLogger array.
 */
package app.log;

import java.util.ArrayList;

public abstract class Loggers {

    public static final Logger2 NOP = new Logger2();

    public static final ArrayList listeners = new ArrayList();
    public static volatile AbstractLogger[] trees = new AbstractLogger[0];
}
