/*
 * Supplies the ConfigProvider options: each createOptions call returns a new FontResponseFactory.
 */
package app.ui.util;

import app.core.ConfigProvider;
import app.remote.FontResponseFactory;
import result.ResultContract;

public final class FontProviderFactory implements ConfigProvider {
    @Override // app.core.ConfigProvider
    public final ResultContract.Options createOptions() {
        return new FontResponseFactory();
    }
}
