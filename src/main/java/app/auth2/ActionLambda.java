package app.auth2;

import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int id;
    public final DeviceQrActivity owner;

    public ActionLambda(DeviceQrActivity owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Id 0 gives the view model store and any other id the default creation extras.
        switch (id) {
            case 0:
                return owner.getViewModelStore();
            default:
                return owner.getDefaultViewModelCreationExtras();
        }
    }
}
