/*
 * Marker object told apart by type; its toString names type 1 REMOVE_FROZEN.
 */
package app.queue;

public final class ListSentinel {
    public final int type;

    public ListSentinel(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                return "REMOVE_FROZEN";
            default:
                // Any other type falls back to Object's class-and-hash string.
                return super.toString();
        }
    }
}
