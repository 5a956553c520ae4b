package app.settings

import android.content.Context
import com.garretec.tv.R

/**
 * The about screen's link rows (AboutScreenKt): kind 0 opens the official website, kind 1 the Telegram
 * channel, each through [AboutScreenKt.openUrl] with the address kept in the string resources. Written from
 * that caller (the class was missing).
 */
class LinkOpener(@JvmField val context: Context, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        val url = context.getString(
            if (kind == 0) R.string.about_us_official_website_url else R.string.about_us_tg_channel_value
        )
        AboutScreenKt.openUrl(context, url)
    }
}
