/*
 * Suspending interceptors on one pipeline receiver; each checks its value and then returns, passes
 * a new value to g, or sends content.
 */
package app.media.util

public suspend fun ei.e_2<Any, jh.w_2>.FallbackContentInterceptor(value: Any) {
    // Only values that are not bh.g_2 are replaced, with content built from yg.w_2.E.
    if (value !is bh.g_2) {
        g(ph.c_2(yg.w_2.E))
    }
}

/**
 * Hands the final content to the engine response unless the response is already sent.
 */
public suspend fun ei.e_2<Any, jh.w_2>.BodyTransformInterceptor(value: Any) {
    val call = i

    if (call.o().o()) {
        return
    }

    // Other types cannot be sent, and the error names their class.
    if (value !is bh.g_2) {
        throw IllegalArgumentException(
            "Response pipeline couldn't transform '${value::class}' to the OutgoingContent"
        )
    }

    // Falls back to the EngineResponse stored under ResponseKey in the call attributes.
    val response = call.o() as? EngineResponse ?: call.attributes.b(EngineResponse.ResponseKey)
    response.sendContent(value)
}

public suspend fun ei.e_2<Any, jh.w_2>.DefaultContentInterceptor(value: Any) {
    val transformed = gp.d_2.X(i, value)

    if (transformed != null) {
        g(transformed)
    }
}

/**
 * Reads a channel body as text when a String is requested.
 */
public suspend fun ei.e_2<Any, jh.w_2>.TextReceiveInterceptor(value: Any) {
    val channel = value as? io.ktor.utils.io.o_2
    // Returns untouched unless a channel arrives and String is requested.
    if (channel == null || jh.x_2.a(i).a != String::class) {
        return
    }

    val call = i
    val charset = try {
        dc.e_2.d(a.a_2.u(call.b()))
    } catch (cause: yg.a_2) {
        throw rh.a_2("Illegal Content-Type header format: ${call.b().b().get("Content-Type")}", cause)
    }

    // UTF-8 is used when no charset is found.
    val text = readChannelText(channel, charset ?: Charsets.UTF_8)
    g(text)
}
