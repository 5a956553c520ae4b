/*
 * Value class holding four ints, up, down, start and end, compared and hashed field by field;
 * toString labels start as left and end as right.
 */
package settings.ui2;

public final class Targets {
    public final int end;
    public final int up;
    public final int down;
    public final int start;

    public Targets(int up, int down, int start, int end) {
        this.up = up;
        this.down = down;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Targets)) {
            return false;
        }
        Targets targets = (Targets) obj;
        if (this.up != targets.up) {
            return false;
        }
        if (this.down != targets.down) {
            return false;
        }
        if (this.start != targets.start) {
            return false;
        }
        return this.end == targets.end;
    }

    @Override
    public int hashCode() {
        // Computed as ((up*31 + down)*31 + start)*31 + end; e.g. up=1, down=2, start=3, end=4
        // gives 31810.
        return Integer.hashCode(this.end) + ((((Integer.hashCode(this.up) * 31) + Integer.hashCode(this.down)) * 31) + Integer.hashCode(this.start)) * 31;
    }

    @Override
    public String toString() {
        return new StringBuilder("Targets(up=").append(this.up).append(", down=").append(this.down).append(", left=").append(this.start).append(", right=").append(this.end).append(")").toString();
    }
}
