package websocket;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$av$c_2;

    // Maps enum ordinals to the case indices of a switch over them.
    static {
        int[] mapping = new int[av.c_2.values().length];
        try {
            av.c_2 method = av.c_2.GET;
            // Slot 1 stands for GET's ordinal; every other slot stays 0, matching no case.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$av$c_2 = mapping;
    }
}
