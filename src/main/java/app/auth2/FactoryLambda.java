package app.auth2;

import aj.a1_2;

import app.functions.a_2;

public final class FactoryLambda implements a_2 {
    public final int id;
    public final DeviceQrActivity owner;

    public FactoryLambda(DeviceQrActivity owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object d() {
        // Id 0 returns a view model factory. Other ids run an action on the owner and return the
        // unit value.
        switch (id) {
            case 0:
                return new AuthViewModelFactory(owner, 0);
            case 1:
                ((EvleRixViewModel) owner.viewModel.getValue()).startSession();
                return a1_2.a;
            default:
                owner.restartAuth();
                return a1_2.a;
        }
    }
}
