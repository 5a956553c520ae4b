package app.media5;

// Supplies one of the activity's view model components; the index selects which one.
public final class ComponentProvider implements uj.a_2 {
    public final int index;
    public final androidx.activity.p_2 owner;

    public ComponentProvider(androidx.fragment.app.k0_2 activity, int index) {
        this.index = index;
        this.owner = activity;
    }

    /**
     * Index 0 returns q(), 1 returns i(), and any other value, including a negative one, returns
     * g(). The owner is asked again on each call.
     */
    @Override
    public final Object d() {
        switch (this.index) {
            case 0:
                return this.owner.q();
            case 1:
                return this.owner.i();
            default:
                return this.owner.g();
        }
    }
}
