/*
 * Value object pairing a server address with an optional system-info payload and the response time
 * measured for it. Equality checks address, then payload, then time, and hashing combines the same
 * three fields in that order.
 */
package app.media4;

import core.Outcome;
import runtime.Checks;

public final class SystemInfoResult {
	public final String address;
	public final Object systemInfo;
	public final long responseTime;

	public SystemInfoResult(String address, Object systemInfo, long responseTime) {
		// address is the only argument given to a null check, and hashCode dereferences it as
		// well.
		Checks.checkParameterNotNull("address", address);

		this.address = address;
		this.systemInfo = systemInfo;
		this.responseTime = responseTime;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SystemInfoResult)) {
			return false;
		} else if (!Checks.areEqual(this.address, ((SystemInfoResult)other).address)) {
			return false;
		} else if (!Checks.areEqual(this.systemInfo, ((SystemInfoResult)other).systemInfo)) {
			return false;
		} else {
			return this.responseTime == ((SystemInfoResult)other).responseTime;
		}
	}

	@Override
	public final int hashCode() {
		int hash = this.address.hashCode() * 31;
		final Object info = this.systemInfo;
		// Worked example: a null payload adds 0, so with address hash h and time t the result is
		// h*31*31 + Long.hashCode(t), wrapping on int overflow.
		hash = ((info == null ? 0 : info.hashCode()) + hash) * 31;
		return Long.hashCode(this.responseTime) + hash;
	}

	@Override
	public final String toString() {
		return "SystemInfoResult(address=" + this.address + ", systemInfo=" + Outcome.describe(this.systemInfo) + ", responseTime=" + this.responseTime + ")";
	}
}
