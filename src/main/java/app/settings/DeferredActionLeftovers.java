/*
 * Bodies that stood in DeferredAction.invoke under kinds that no project file constructs (the project builds it
 * with kind 0, the segment settings' skip toggle, kind 2, the carousel's selection callback, and the default):
 * kind 1 (Room's connection pool timeout report, library code that R8 merged in) and kind 3 (a flag-guarded
 * emission to a host's flow, which may be library code too), moved here verbatim (NOTES 22). They stand on
 * classes the tree lacks. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.settings;

import android.database.SQLException;

            case 1:
                f6.f_2 pool = (f6.f_2) target;
                // flag true reports a reader-pool timeout, false a writer-pool timeout.
                String poolLabel = flag ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a " + poolLabel + " connection.");
                sb.append("\n\nWriter pool:\n");
                pool.z.d(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                pool.i.d(sb);
                String msg = sb.toString();
                try {
                    b8.g_2.k0(5, msg);
                    throw null;
                } catch (SQLException e) {
                    // pool.E sets the error policy. A value of 1 rethrows, 2 prints the stack
                    // trace, and any other value drops the exception and returns unit.
                    int t = pool.E;
                    if (t == 1) throw e;
                    if (t == 2) e.printStackTrace();
                }
                return Unit.INSTANCE;
            case 3:
                w0.b_2 host = (w0.b_2) target;
                boolean g = flag;
                a1_2 unit = Unit.INSTANCE;
                // f is called only when flag is true and i() returns non-null.
                if (g) {
                    zm.q0_2 scope = host.i();
                    if (scope != null) {
                        ((zm.y0_2) scope).f(unit);
                    }
                }
                return unit;
