package datasource

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import okhttp3.OkHttpClient

/**
 * The local player's data source factory: local files, content and assets through
 * DefaultDataSource, network streams through OkHttp with the request headers that the URL
 * resolver handed over for the current source (written from its callers: the local player
 * fragment and app.player2.PlayerUrlResolver).
 */
@UnstableApi
class HeaderDataSourceFactory(
    context: Context,
    httpClient: OkHttpClient,
) : DataSource.Factory {
    private val httpFactory = OkHttpDataSource.Factory(httpClient)
    private val factory = DefaultDataSource.Factory(context.applicationContext, httpFactory)

    /** Headers sent with every network request of the current source. */
    @Volatile
    var headers: Map<String, String> = emptyMap()
        private set

    /** True while the source is a cloud-drive original whose links expire and must be refreshed. */
    @Volatile
    var recoveryEnabled: Boolean = false
        private set

    fun setHeaders(headers: Map<String, String>, recoveryEnabled: Boolean) {
        this.headers = headers
        this.recoveryEnabled = recoveryEnabled
        httpFactory.setDefaultRequestProperties(headers)
        headers["User-Agent"]?.let { httpFactory.setUserAgent(it) }
    }

    override fun createDataSource(): DataSource = factory.createDataSource()
}
