package app.auth2;

import app.functions.a_2;

public final class ActionLambda implements a_2 {
    public final int id;
    public final DeviceQrActivity owner;

    public ActionLambda(DeviceQrActivity owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object d() {
        // Id 0 calls i and any other id calls g.
        switch (id) {
            case 0:
                return owner.i();
            default:
                return owner.g();
        }
    }
}
