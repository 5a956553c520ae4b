package app.media.util

import kotlin.reflect.typeOf

/**
 * Answers a call that nobody has answered yet with its recorded status, or the default one.
 */
public suspend fun ei.e_2<Unit, jh.w_2>.ProcessingInterceptor() {
    val call = i

    if (call.o().o()) {
        // Response is sent, we are done here
        return
    }

    // Status is taken from the response, then the call attribute, then yg.w_2.C.
    val status = call.o().k()
        ?: call.attributes.a(vh.h0_2.a)
        ?: yg.w_2.C
    // If typeOf throws, the answer is sent with a null type.
    val statusType = try {
        typeOf<yg.w_2>()
    } catch (error: Throwable) {
        null
    }
    call.b1(status, fi.a_2(yg.w_2::class, statusType))
}

public suspend fun ei.e_2<Unit, jh.w_2>.DelegatingInterceptor() {
    og.a_2.G(this)
}

/**
 * Runs the rest of the pipeline and answers with a fixed status if it fails.
 */
public suspend fun ei.e_2<Unit, jh.w_2>.ErrorStatusInterceptor() {
    try {
        // Only rh.b_2 is caught and answered with yg.w_2.G; other exceptions propagate.
        e()
    } catch (cause: rh.b_2) {
        val statusType = try {
            typeOf<yg.w_2>()
        } catch (error: Throwable) {
            null
        }
        i.b1(yg.w_2.G, fi.a_2(yg.w_2::class, statusType))
    }
}
