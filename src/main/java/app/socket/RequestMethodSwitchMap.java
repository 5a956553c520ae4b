/*
 * Maps HttpMethod ordinals to switch case numbers: GET is case 1, and every other method stays 0.
 */
package app.socket;

import request.HttpMethod;

public abstract class RequestMethodSwitchMap {
    public static final int[] $SwitchMap$request$HttpMethod;

    // Switch table indexed by HttpMethod ordinal.
    static {
        int[] map = new int[HttpMethod.values().length];
        try {
            HttpMethod method = HttpMethod.GET;
            map[method.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$request$HttpMethod = map;
    }
}
