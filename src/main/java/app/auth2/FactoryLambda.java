/*
 * Supplies zero-argument actions to DeviceQrActivity, chosen by id: 0 returns the id 0 view model
 * factory, 1 starts a session on the activity's view model, and any other id cancels
 * authorization; both of the latter return Unit.
 */
package app.auth2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FactoryLambda implements Function0 {
    public final int id;
    public final DeviceQrActivity owner;

    public FactoryLambda(DeviceQrActivity owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return new AuthViewModelFactory(owner, 0);
            case 1:
                ((EvleRixViewModel) owner.viewModel.getValue()).startSession();
                return Unit.INSTANCE;
            default:
                owner.cancelAuthorization();
                return Unit.INSTANCE;
        }
    }
}
