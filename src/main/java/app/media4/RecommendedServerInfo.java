/*
 * Value object describing a candidate server: its address, measured response time, an ArtworkStore
 * score, an insertion-ordered set of issues and an optional system-info payload. Equality compares
 * all five fields, and hashing folds the same fields in declaration order, multiplying the running
 * total by 31 between steps.
 */
package app.media4;

import core.Outcome;
import input.BoolHashHelper;
import runtime.Checks;

import java.util.LinkedHashSet;

public final class RecommendedServerInfo {
	public final String address;
	public final long responseTime;
	public final ArtworkStore score;
	public final LinkedHashSet issues;
	public final Object systemInfo;

	public RecommendedServerInfo(String address, long responseTime, ArtworkStore score, LinkedHashSet issues, Object systemInfo) {
		// address is the only argument given to a null check, and hashCode dereferences it as
		// well.
		Checks.checkParameterNotNull("address", address);

		this.address = address;
		this.responseTime = responseTime;
		this.score = score;
		this.issues = issues;
		this.systemInfo = systemInfo;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this != other) {
			if (other instanceof RecommendedServerInfo) {
				// score is compared by reference with ==, so two distinct ArtworkStore objects
				// make the instances unequal even if they would compare equal themselves.
				if (Checks.areEqual(this.address, ((RecommendedServerInfo)other).address) && this.responseTime == ((RecommendedServerInfo)other).responseTime && this.score == ((RecommendedServerInfo)other).score && this.issues.equals(((RecommendedServerInfo)other).issues) && Checks.areEqual(this.systemInfo, ((RecommendedServerInfo)other).systemInfo)) {
					return true;
				}
			}

			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// BoolHashHelper.mixLong merges the address hash times 31 with the response time; its
		// exact formula is defined there.
		int hash = BoolHashHelper.mixLong(this.address.hashCode() * 31, 31, this.responseTime);
		hash = (this.score.hashCode() + hash) * 31;
		hash = (this.issues.hashCode() + hash) * 31;
		final Object info = this.systemInfo;

		// A null systemInfo adds 0, so it is the one reference field hashing tolerates as null;
		// score and issues must be non-null.
		return (info == null ? 0 : info.hashCode()) + hash;
	}

	@Override
	public final String toString() {
		return "RecommendedServerInfo(address=" + this.address + ", responseTime=" + this.responseTime + ", score=" + this.score + ", issues=" + this.issues + ", systemInfo=" + Outcome.describe(this.systemInfo) + ")";
	}
}
