/*
 * Produces log text for a discovery address: kind 0 reports a discovery attempt, and any other
 * kind reports a send that failed.
 */
package app.media4;

import app.functions.Producer;

import java.net.InetAddress;

public final class DiscoveryMessage implements Producer {
	public final InetAddress address;
	public final int kind;

	public DiscoveryMessage(InetAddress address, int kind) {
		this.kind = kind;
		this.address = address;
	}

	@Override
	public final Object produce() {
		switch (kind) {
		case 0:
			return "Discovering via " + this.address;

		default:
			return "Unable to send discovery message to " + this.address;
		}
	}
}
