/*
 * Builds a news detail page by reading an HTML template from the app assets and replacing every
 * occurrence of each placeholder with the given string, inserted verbatim.
 */
package it.dalrodor.app.utils

import android.app.Activity

object HtmlUtils {
    fun getHtmlFromNewsTemplate(
        activity: Activity,
        creationDate: String,
        title: String,
        body: String,
        buyButton: String,
        image: String
    ) =
            activity.assets.open("news-detail.html").bufferedReader().use { it.readText() }
                    .replace("%DATE%", creationDate)
                    .replace("%TITLE%", title)
                    .replace("%BODY%", body)
                    .replace("%BUYBUTTON%", buyButton)
                    .replace("%IMAGE%", image)
}
