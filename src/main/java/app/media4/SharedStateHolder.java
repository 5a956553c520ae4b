/*
 * Holds a Json2 value built at construction by MediaUtilsKt.buildJsonConfig from a new
 * KoinModuleFactory(3).
 */
package app.media4;

import api.ApiClientConfig;
import app.media.util.MediaUtilsKt;
import app.module2.KoinModuleFactory;
import json.Json2;

public final class SharedStateHolder {
	public final Json2 state;

	public SharedStateHolder(ApiClientConfig config) {
		var mode = MediaUtilsKt.buildJsonConfig(new KoinModuleFactory(3));

		this.state = mode;
	}
}
