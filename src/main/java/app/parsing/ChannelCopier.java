package app.parsing;

/**
 * Written from its caller (the class was missing): reading of /proc/self/stat for the mpv frame-drop sample
 * (app/ui/dispatch/DispatchRunnable kind 8).
 */
public final class ChannelCopier {
    private ChannelCopier() {
    }

    /**
     * The process's user-mode CPU time in clock ticks (utime, field 14 of /proc/[pid]/stat). The fields are counted
     * after the command name's closing parenthesis, since the name itself may hold spaces. A line that cannot be read
     * throws, which the caller folds into -1.
     */
    public static Long parseProcessTicks(String stat) {
        String rest = stat.substring(stat.lastIndexOf(')') + 1).trim();
        // rest starts at field 3 (state), so utime (field 14) is its twelfth field.
        String[] fields = rest.split("\\s+");
        return Long.parseLong(fields[11]);
    }
}
