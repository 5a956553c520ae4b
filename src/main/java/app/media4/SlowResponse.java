/*
 * A LoadSeriesTask variant recording a response time, equal to another only when both times match
 * exactly.
 */
package app.media4;

public final class SlowResponse implements LoadSeriesTask {
	public final long responseTime;

	public SlowResponse(long responseTime) {
		this.responseTime = responseTime;
	}

	@Override
	public final boolean equals(final Object other) {
		return this == other || other instanceof SlowResponse && this.responseTime == ((SlowResponse)other).responseTime;
	}

	@Override
	public final int hashCode() {
		// Boxing to Long gives Long's standard hash, the high and low 32 bits XORed, so equal
		// times always hash alike.
		return ((Long)this.responseTime).hashCode();
	}

	@Override
	public final String toString() {
		return "SlowResponse(responseTime=" + this.responseTime + ")";
	}
}
