/*
 * Builds an EmbyApi client from three string arguments, reusing the CoroutineContextProvider held
 * since construction. Every case of the kind switch, default included, runs the same three
 * parameter checks and the same constructor, so the kind value does not change the result. Each
 * call returns a new EmbyApi, and instances share only the client.
 */
package app.di4;

import coroutines.CoroutineContextProvider;
import emby.EmbyApi;
import functions.BoxConstraintsContent;
import runtime.NullChecks;

public final class ServerSourceFactory implements BoxConstraintsContent {
	/**
	 * Read only by the switch in invoke, where no branch behaves differently.
	 */
	public final int kind;
	public final CoroutineContextProvider client;

	public ServerSourceFactory(CoroutineContextProvider client, int kind) {
		this.kind = kind;
		this.client = client;
	}

	@Override
	public final Object invoke(Object first, Object second, Object third) {
		int kind = this.kind;
		// Argument order is fixed: first the server URL, second the access token, third the source
		// id.
		String serverUrl = (String) first;
		String accessToken = (String) second;
		String sourceId = (String) third;
		switch (kind) {
			case 0: {
				// Checks run in argument order, so with several nulls the server URL is checked
				// first.
				NullChecks.checkParameter("serverUrl", serverUrl);
				NullChecks.checkParameter("accessToken", accessToken);
				NullChecks.checkParameter("sourceId", sourceId);
				return new EmbyApi(serverUrl, accessToken, sourceId, client);
			}
			case 1: {
				NullChecks.checkParameter("serverUrl", serverUrl);
				NullChecks.checkParameter("accessToken", accessToken);
				NullChecks.checkParameter("sourceId", sourceId);
				return new EmbyApi(serverUrl, accessToken, sourceId, client);
			}
			case 2: {
				NullChecks.checkParameter("serverUrl", serverUrl);
				NullChecks.checkParameter("accessToken", accessToken);
				NullChecks.checkParameter("sourceId", sourceId);
				return new EmbyApi(serverUrl, accessToken, sourceId, client);
			}
			case 3: {
				NullChecks.checkParameter("serverUrl", serverUrl);
				NullChecks.checkParameter("accessToken", accessToken);
				NullChecks.checkParameter("sourceId", sourceId);
				return new EmbyApi(serverUrl, accessToken, sourceId, client);
			}
			case 4: {
				NullChecks.checkParameter("serverUrl", serverUrl);
				NullChecks.checkParameter("accessToken", accessToken);
				NullChecks.checkParameter("sourceId", sourceId);
				return new EmbyApi(serverUrl, accessToken, sourceId, client);
			}
			case 5: {
				NullChecks.checkParameter("serverUrl", serverUrl);
				NullChecks.checkParameter("accessToken", accessToken);
				NullChecks.checkParameter("sourceId", sourceId);
				return new EmbyApi(serverUrl, accessToken, sourceId, client);
			}
			case 6: {
				NullChecks.checkParameter("serverUrl", serverUrl);
				NullChecks.checkParameter("accessToken", accessToken);
				NullChecks.checkParameter("sourceId", sourceId);
				return new EmbyApi(serverUrl, accessToken, sourceId, client);
			}
			case 7: {
				NullChecks.checkParameter("serverUrl", serverUrl);
				NullChecks.checkParameter("accessToken", accessToken);
				NullChecks.checkParameter("sourceId", sourceId);
				return new EmbyApi(serverUrl, accessToken, sourceId, client);
			}
			// Kinds outside 0 to 7, negatives included, land here and build the same client.
			default: {
				NullChecks.checkParameter("serverUrl", serverUrl);
				NullChecks.checkParameter("accessToken", accessToken);
				NullChecks.checkParameter("sourceId", sourceId);
				return new EmbyApi(serverUrl, accessToken, sourceId, client);
			}
		}
	}
}
