/*
 * Keeps the state of ProgressSyncRepository.syncDevices between suspensions, namely the device
 * list, a counter and the device name; invokeSuspend stores the resumed value, flags label and
 * re-enters syncDevices.
 */
package app.progress.sync;

import java.util.ArrayList;

public final class DeviceSyncContinuation extends ij.c_2 {
    public final ProgressSyncRepository repository;
    public ArrayList devices;
    public int label;
    public Object result;
    public vj.b0_2 counter;
    public String deviceName;

    public DeviceSyncContinuation(ProgressSyncRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ProgressSyncRepository.syncDevices(this.repository, null, this);
    }
}
