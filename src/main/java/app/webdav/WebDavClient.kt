/*
 * Talks to a WebDAV server over OkHttp. connect stores a ServerConfig and probes the URL with a
 * Depth 0 PROPFIND; listFiles sends a Depth 1 PROPFIND and turns each response element into a
 * WebDavFile; buildStreamUrl turns a server path into a URL with encoded Basic credentials. The
 * stored config is shared state: listFiles and getStreamUrl check that it is set, but
 * testConnection reads it directly, so connect must run first. Listed paths keep the server's base
 * path, and buildStreamUrl strips it again at a folder boundary, so a listed path can be passed
 * back to listFiles or getStreamUrl.
 */
package app.webdav

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.net.ConnectException
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.xpath.XPath
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import timber.log.Timber

/**
 * WebDAV client that lists folders with PROPFIND requests and builds stream URLs
 */
class WebDavClient(private val okHttpClient: OkHttpClient) : WebDavSource {

    /**
     * Set only by connect. Reading it before then throws UninitializedPropertyAccessException,
     * which is why listFiles and getStreamUrl check isInitialized first.
     */
    lateinit var config: ServerConfig

    /**
     * The copy shares the OkHttpClient but has no config, so connect must be called on it before
     * listing.
     */
    override fun copy(): WebDavSource {
        return WebDavClient(okHttpClient)
    }

    /**
     * Connects to the WebDAV server by testing the connection
     */
    override suspend fun connect(config: ServerConfig): Any {
        return withContext(Dispatchers.IO) {
            // Assigned before the probe because testConnection takes its credentials from this
            // field. A failed probe still leaves the new config stored.
            this@WebDavClient.config = config
            try {
                testConnection(config.url)
                config
            } catch (e: Exception) {
                Timber.w(e, "WebDAV connection failed: ${config.url}")
                throw e
            }
        }
    }

    /**
     * Returns the parsed List<WebDavFile> typed as Any. Any network, HTTP or parse failure is
     * logged and rethrown.
     */
    override suspend fun listFiles(path: String): Any {
        return withContext(Dispatchers.IO) {
            try {
                if (!this@WebDavClient::config.isInitialized) {
                    Timber.e("WebDavClient: listFiles called when config is null!")
                    throw IOException("WebDavClient not connected")
                }
                val config = this@WebDavClient.config
                // The scope scan lists a path relative to the source's base URL, the subtitle scanner a full URL.
                val path = if (path.startsWith("http://", true) || path.startsWith("https://", true)) path else buildStreamUrl(path, config) + "/"

                val body = """
                    <?xml version="1.0" encoding="utf-8"?>
                    <D:propfind xmlns:D="DAV:">
                        <D:prop>
                            <D:displayname/>
                            <D:getcontentlength/>
                            <D:getlastmodified/>
                            <D:resourcetype/>
                        </D:prop>
                    </D:propfind>
                """.trimIndent()

                val request = (
                    Request.Builder().apply {
                        url(path)
                        header("Content-Type", "application/xml; charset=utf-8")
                        // Depth 1 returns the folder itself plus its direct children; parseItems
                        // drops the folder's own entry.
                        header("Depth", "1")
                        header("User-Agent", "Jellyfin-AndroidTV/1.0")
                        header("Authorization", Credentials.basic(config.username, config.password))
                        method("PROPFIND", body.toRequestBody("application/xml".toMediaType()))
                    }
                ).build()

                // newBuilder shares the connection pool with okHttpClient and only overrides the
                // two timeouts.
                val client = (
                    okHttpClient.newBuilder().apply {
                        connectTimeout(8L, TimeUnit.SECONDS)
                        readTimeout(8L, TimeUnit.SECONDS)
                    }
                ).build()

                val response = client.newCall(request).execute()

                // The body is read before the status check so an error message can include it. use
                // closes the response on every path.
                response.use { res ->
                    val responseBody = res.body?.string()
                        ?: throw IOException("Empty PROPFIND response")

                    if (!res.isSuccessful) {
                        throw IOException(
                            "WebDAV PROPFIND failed (${res.code}): $responseBody"
                        )
                    }

                    // Passing the resolved URL lets parseItems recognise and skip the entry for
                    // the requested folder.
                    val items = parseItems(
                        stream = responseBody.byteInputStream(),
                        requestUrl = path,
                        config = config
                    )

                    Timber.d("Parsed Items: ${items.size}")

                    items
                }

            } catch (e: Exception) {
                // Logs the argument as passed, because the resolved path is scoped to the try
                // block.
                Timber.w(e, "WebDAV listFiles failed for URL: $path")
                throw e
            }
        }
    }

    /**
     * Reads content length, last-modified date and collection flag from a PROPFIND response
     */
    fun parsePropfindResponse(xml: String): LinkedHashMap<String, String> {
        val result = LinkedHashMap<String, String>()
        try {
            val factory = DocumentBuilderFactory.newInstance()
            // Refuse DOCTYPE declarations and entity expansion in server responses
            runCatching { factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
            factory.isExpandEntityReferences = false
            val document = factory.newDocumentBuilder().parse(InputSource(StringReader(xml)))
            val xpath = XPathFactory.newInstance().newXPath()

            val lengthNode = xpath.evaluate("//*[local-name()='getcontentlength']", document, XPathConstants.NODE) as? Node
            if (lengthNode != null) {
                result["getcontentlength"] = lengthNode.textContent ?: ""
            }

            val modifiedNode = xpath.evaluate("//*[local-name()='getlastmodified']", document, XPathConstants.NODE) as? Node
            if (modifiedNode != null) {
                result["getlastmodified"] = modifiedNode.textContent ?: ""
            }

            // Only a resourcetype directly under a prop element counts.
            val resourceTypeNode = xpath.evaluate(
                "//*[local-name()='prop']/*[local-name()='resourcetype']",
                document,
                XPathConstants.NODE
            ) as? Node
            if (resourceTypeNode != null) {
                val collectionCount = xpath.evaluate(
                    "count(.//*[local-name()='collection'])",
                    resourceTypeNode,
                    XPathConstants.NUMBER
                ) as Double
                // Any collection element inside resourcetype marks the resource as a folder.
                result["isCollection"] = (collectionCount > 0.0).toString()
            }
            return result
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse PROPFIND response")
            return result
        }
    }

        /**
         * Each response element becomes one WebDavFile unless its href is blank, it names the
         * requested folder, or no name can be found. A failure on one element drops only that
         * element.
         */
        private fun parseItems(
            stream: InputStream,
            requestUrl: String,
            config: ServerConfig
        ): List<WebDavFile> {
            val items = mutableListOf<WebDavFile>()
            val dbFactory = DocumentBuilderFactory.newInstance()
            // Element matching goes through local-name(), so any namespace prefix the server uses
            // still matches.
            dbFactory.isNamespaceAware = true
            // Refuse DOCTYPE declarations and entity expansion in server responses
            runCatching { dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
            dbFactory.isExpandEntityReferences = false
            val dBuilder = dbFactory.newDocumentBuilder()
            val doc = try {
                dBuilder.parse(stream)
            } catch (e: SAXException) {
                // Wraps the SAX failure so callers only have to handle IOException.
                throw IOException("WebDAV \u8bfb\u53d6\u76ee\u5f55\u5931\u8d25\uff1a\u54cd\u5e94\u65e0\u6cd5\u89e3\u6790", e)
            }
            
            val xpath = XPathFactory.newInstance().newXPath()
            val responses = xpath.evaluate("//*[local-name()='response']", doc, XPathConstants.NODESET) as NodeList
            
            // Calculate the path we are capturing (to avoid adding it as a child item)
            val currentRequestPath = try {
                 val uri = URI(requestUrl)
                 if (uri.isAbsolute) uri.path else requestUrl
            } catch(e: Exception) {
                 requestUrl
            }.trimEnd('/').replace("//", "/")

            Timber.d("Parsing WebDAV. RequestPath: '$currentRequestPath' (TargetUrl: $requestUrl)")

            for (i in 0 until responses.length) {
                val node = responses.item(i)
                try {
                    // Blank when the element has no href, and such elements are skipped.
                    val href = evaluateText(xpath, node, "href")
                    if (href.isBlank()) continue 

                    // Keep a literal '+' from being decoded as a space
                    val safeHref = href.replace("+", "%2B")
                    
                    // Decode the full href
                    val decodedHref = URLDecoder.decode(safeHref, "UTF-8")
                    
                    val displayName = evaluateText(xpath, node, "displayname")
                    
                    // Check if collection (folder)
                    val isCollectionNode = xpath.evaluate("count(.//*[local-name()='resourcetype']/*[local-name()='collection'])", node, XPathConstants.NUMBER) as Double
                    val isFolder = isCollectionNode > 0.0

                    val lengthStr = evaluateText(xpath, node, "getcontentlength")
                    val lastMod = evaluateText(xpath, node, "getlastmodified")

                    // Normalize Href via java.net.URI to get raw path
                    val rawHref = try {
                        val uri = URI(decodedHref)
                        if (uri.isAbsolute) {
                             uri.path
                        } else {
                             decodedHref
                        }
                    } catch (e: Exception) {
                        decodedHref
                    }
                    
                    // Clean up path for comparison
                    val cleanHref = rawHref.trimEnd('/').replace("//", "/")

                    // Skip the entry of the requested folder itself
                    if (cleanHref == currentRequestPath) continue

                    // Name Logic
                    val fileName = if (displayName.isBlank()) {
                         // Fallback: extract name from path
                         cleanHref.substringAfterLast("/")
                    } else {
                        displayName
                    }

                    // An href of "/" cleans to an empty string and leaves no name, so it is
                    // skipped.
                    if (fileName.isBlank()) continue

                    // A missing or non-numeric length, common for folders, becomes 0.
                    val fileSize = lengthStr.toLongOrNull() ?: 0L
                    val lastModTime = parseHttpDate(lastMod)

                    if (fileName.contains("\u5730") || fileName.contains("\u9366")) {
                        Timber.d("Found Potential Item: $fileName (Path: $decodedHref)")
                    }
                    
                    // Input Config URL path
                    val configPath = try {
                        URI(config.url).path ?: ""
                    } catch (e: Exception) {
                        "" // Fallback if config url is weird
                    }

                    // Check if decodedHref starts with configPath
                    val relativePath = if (rawHref.startsWith(configPath)) {
                        rawHref
                    } else {
                         "${configPath.removeSuffix("/")}/${rawHref.removePrefix("/")}"
                    }
                    
                    // Ensure it starts with /
                    val finalPath = if (relativePath.startsWith("/")) {
                        relativePath
                    } else {
                        "/$relativePath"
                    }

                    // Arguments are positional: size, last-modified millis, name, server path,
                    // folder flag.
                    items.add(
                        WebDavFile(
                            fileSize,
                            lastModTime,
                            fileName,
                            finalPath,
                            isFolder
                        )
                    )
                } catch (e: Exception) {
                    Timber.w(e, "Error parsing item index $i")
                }
            }
            return items
        }

        /**
         * Builds a stream URL with the config stored by connect()
         */
        override fun getStreamUrl(path: String): String {
            if (!::config.isInitialized) {
                Timber.e("WebDavClient: getStreamUrl called before connect() and no config provided!")
                return path 
            }
            return buildStreamUrl(path, config)
        }


    /**
     * Build WebDAV stream URL from file path and config
     * Credentials are put into the URL and each path segment is URL-encoded
     */
    override fun buildStreamUrl(path: String, config: ServerConfig): String {
        val baseUrlCleaned = config.url.removeSuffix("/")

        // Write the scheme in lower case
        val safeBaseUrl = Regex("^[Hh][Tt][Tt][Pp][Ss]?://").replace(baseUrlCleaned) { it.value.lowercase() }
        // An unparsable base URL gives an empty base path, so nothing is stripped.
        val basePath = try {
            URI(safeBaseUrl)
        } catch (e: Exception) {
            null
        }?.path?.trimEnd('/') ?: ""

        val cleanFilePath = path.trimEnd('/')

        // Strip the base path when the file path starts with it at a folder boundary
        val finalPath = if (basePath.isNotEmpty() && cleanFilePath.startsWith(basePath) &&
            (cleanFilePath == basePath || cleanFilePath.startsWith("$basePath/"))
        ) {
            cleanFilePath.removePrefix(basePath).trimEnd('/')
        } else {
            cleanFilePath
        }

        return try {
            // URLEncoder form-encodes spaces as '+' and a literal '+' as %2B, so this replace only
            // turns spaces into %20.
            val encUser = URLEncoder.encode(config.username, "UTF-8").replace("+", "%20")
            val encPass = URLEncoder.encode(config.password, "UTF-8").replace("+", "%20")

            // Empty segments are dropped, so repeated or leading slashes don't produce empty path
            // parts.
            val segments = finalPath.split("/").filter { it.isNotEmpty() }
            val encodedPath = segments.joinToString("/") { segment ->
                URLEncoder.encode(segment, "UTF-8").replace("+", "%20")
            }

            var streamUrl = safeBaseUrl.replace("://", "://$encUser:$encPass@")
            if (encodedPath.isNotEmpty()) {
                streamUrl = "$streamUrl/$encodedPath"
            }

            // Keep the credentials out of the log
            val maskedUrl = streamUrl.replace("://$encUser:$encPass@", "://***:***@")
            Timber.i("\ud83c\udfac [WebDAV] Generated stream URL: $maskedUrl")

            streamUrl
        } catch (e: Exception) {
            // The fallback URL carries no credentials and leaves the path unencoded.
            Timber.e(e, "Failed to generate stream URL")
            "$safeBaseUrl/$finalPath"
        }
    }

    /**
     * Tests connection to, and availability of, a WebDAV server
     * @param targetUrl The target URL
     * @throws IOException When the server is not reachable or is not a WebDAV endpoint
     */
    fun testConnection(targetUrl: String) {
        // First try PROPFIND (standard WebDAV)
        val propfindBody = """
            <?xml version="1.0" encoding="utf-8"?>
            <D:propfind xmlns:D="DAV:">
                <D:prop>
                    <D:resourcetype/>
                </D:prop>
            </D:propfind>
        """.trim()

        val request = (
            Request.Builder().apply {
                url(targetUrl)
                method("PROPFIND", propfindBody.toRequestBody("application/xml".toMediaType()))
                // Depth 0 asks only about the target resource, not its children.
                header("Depth", "0")
                header("Authorization", Credentials.basic(config.username, config.password))
                header("Content-Type", "application/xml; charset=utf-8")
                header("User-Agent", "Jellyfin-AndroidTV/1.0")
            }
        ).build()

        val probe = (
            okHttpClient.newBuilder().apply {
                connectTimeout(8L, TimeUnit.SECONDS)
                readTimeout(8L, TimeUnit.SECONDS)
            }
        ).build()

        probe.newCall(request)
            .execute()
            .use { response ->
                if (response.isSuccessful) {
                    Timber.d("WebDAV connection successful to $targetUrl")
                    // use is inline, so this returns from testConnection and still closes the
                    // response.
                    return
                }

                val code = response.code
                val body = response.body?.string() ?: ""
                Timber.w("WebDAV connection failed: $code ${response.message} Body: $body")

                // 401 and 403 become ConnectException, 404 becomes UnknownHostException, and other
                // codes besides 405 become IOException with the body.
                when (code) {
                    401 -> throw ConnectException("\u8ba4\u8bc1\u5931\u8d25 (401)")
                    403 -> throw ConnectException("\u62d2\u7edd\u8bbf\u95ee (403)")
                    404 -> throw UnknownHostException("\u8def\u5f84\u4e0d\u5b58\u5728 (404): $body")
                    // Every branch throws. A failed GET call and a non-2xx GET answer end with the
                    // same message; only a 2xx GET gets a different one.
                    405 -> {
                        // PROPFIND was rejected: a plain GET tells whether the URL is an ordinary web page
                        val getResp = try {
                            val getRequest = (
                                Request.Builder().apply {
                                    url(targetUrl)
                                    get()
                                    header("Authorization", Credentials.basic(config.username, config.password))
                                    header("User-Agent", "Jellyfin-AndroidTV/1.0")
                                }
                            ).build()
                            // This GET uses the base client, not the probe, so the 8-second
                            // timeouts don't apply.
                            okHttpClient.newCall(getRequest).execute()
                        } catch (e: Exception) {
                             throw IOException("\u65b9\u6cd5\u4e0d\u652f\u6301 (405). WebDAV\u53ef\u80fd\u672a\u542f\u7528\u6216\u8def\u5f84\u9519\u8bef\u3002")
                        }

                        getResp.use { res ->
                            if (res.isSuccessful) {
                                throw IOException("\u8fde\u63a5\u6210\u529f\u4f46\u975eWebDAV (405): \u8def\u5f84\u53ef\u80fd\u662f\u666e\u901a\u7f51\u9875\uff1f\u8bf7\u786e\u8ba4Alist\u7684WebDAV\u4e13\u7528\u8def\u5f84 (\u901a\u5e38\u662f /dav)")
                            }
                        }
                        
                         throw IOException("\u65b9\u6cd5\u4e0d\u652f\u6301 (405). WebDAV\u53ef\u80fd\u672a\u542f\u7528\u6216\u8def\u5f84\u9519\u8bef\u3002")
                    }

                    else -> throw IOException("\u8fde\u63a5\u5931\u8d25 ($code): $body")
                }
            }
    }



    /**
     * Evaluates an XPath expression on a node.
     */
    private fun evaluateText(xPath: XPath, node: Node, tagName: String): String {
        // Returns the text of the first descendant whose local name matches, or "" when there is
        // none.
        return xPath.evaluate(".//*[local-name()='$tagName']", node, XPathConstants.STRING) as String
    }

    companion object {
        /**
         * Parses the last-modified date provided by the WebDAV server.
         */
        private fun parseHttpDate(str: String): Long {
            try {
                val formats = listOf(
                    "EEE, dd MMM yyyy HH:mm:ss zzz",
                     "EEEE, dd-MMM-yy HH:mm:ss zzz",
                     "EEE MMM dd HH:mm:ss yyyy"
                )
                for (format in formats) {
                    try {
                        val date = SimpleDateFormat(format, Locale.US).parse(str)
                        return date?.time ?: 0L
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            } catch (e: Exception) {
                 Timber.w(e, "Failed to parse last modified date: $str")
            }
            return 0L
        }
    }
}
