/*
 * Shows one news item in a WebView by filling an HTML template read from the app assets.
 * onCreateView decodes the item from a JSON argument into news, then replaces the template
 * placeholders for images, buy button, date, title and body. injectImages reads news, so it can
 * only run after that decode has set the lateinit field. Any link tapped in the page is handed to
 * an outside app instead of loading in place.
 */
package it.dalrodor.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import it.dalrodor.app.R
import it.dalrodor.app.databinding.FragmentGeneralNewsBinding
import it.dalrodor.app.model.TNFreeTimeNews
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.text.DateFormat

@StabilityInferred(parameters = 0)
class TNFreeTimeDetailFragment : Fragment() {

    /**
     * Set in onCreateView from the "ARG_GENERAL_NEWS" argument; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var news: TNFreeTimeNews

    val imageContainerTemplate = "<div class=\"img_cont\">%s</div>"

    val slideTemplate = "<div class=\"swiper-slide\" >%s</div>"

    val swiperTemplate = "<div class=\"swiper-container\">" +
            "<div class=\"swiper-wrapper\">%s</div>" +
            "<div class=\"swiper-pagination\"></div>" +
            "</div>"

    /**
     * The doubled percent sign survives String.format as a single one, giving width="100%".
     */
    val imageTemplate = "<img src=\"%s\" width=\"100%%\" height=\"auto\"/>"

    val buyButtonTemplate = "<div class=\"buy_cont\"> " +
            "<hr> " +
            "<table align=\"right\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"> " +
            "<tr>" +
            "<th width=\"40\" scope=\"col\" align=\"center\" valign=\"middle\">" +
            "<a href=\"#\">" +
            "<img src=\"%s\" width=\"24\" height=\"24\" alt=\"\"/> " +
            "</a>" +
            "</th>" +
            "<th width=\"auto\" align=\"left\" valign=\"top\" scope=\"col\">" +
            "<a href=\"#\">" +
            "<span style=\"color:#9b26af; font-size:15px;\">Acquista</span>" +
            "</a>" +
            "</th>" +
            "</tr>" +
            "</table>" +
            "</div>"

    /**
     * Replaces every "%IMAGE%" in html. With no images the placeholder is removed. One image is
     * wrapped in the container. Two or more become one swiper slide each inside the container.
     * URLs are HTML-encoded before insertion.
     */
    fun injectImages(html: String): String {
        val urls = news.images
        if (urls == null || urls.size == 0) return html.replace("%IMAGE%", "")
        if (urls.size == 1) {
            val img = String.format(imageTemplate, TextUtils.htmlEncode(urls[0]))
            val imgCont = String.format(imageContainerTemplate, img)
            return html.replace("%IMAGE%", imgCont)
        }
        else if (urls.size > 1) {
            var stringImages = ""
            for(u in urls) {
                val img = String.format(imageTemplate, TextUtils.htmlEncode(u))
                val slide = String.format(slideTemplate, img)
                stringImages += slide
            }
            val swiper = String.format(swiperTemplate, stringImages)
            val imgCont = String.format(imageContainerTemplate, swiper)
            return html.replace("%IMAGE%", imgCont)
        }
        return ""
    }

    fun getResourceURL(resourceId: Int, extension: String?): String {
        val resourcePackage = resources.getResourceName(resourceId)
        val index1 = resourcePackage.indexOf("/")

        val packageName = resourcePackage.substring(0, index1)
        val index2 = packageName.indexOf(":")

        val pkg = packageName.substring(index2 + 1)
        val type = resources.getResourceEntryName(resourceId)

        return StringBuilder(128)
            .append("file:///android_res/")
            .append(pkg)
            .append("/")
            .append(type)
            .append(".")
            .append(extension)
            .toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentGeneralNewsBinding.inflate(inflater, container, false)
        val root = binding.root

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        news = Gson().fromJson(requireArguments().getString("ARG_GENERAL_NEWS"), TNFreeTimeNews::class.java)

        //Html content
        val buf = StringBuilder()
        var inputStream: InputStream? = null
        try {
            inputStream = requireActivity().assets.open("news-detail.html")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        var str: String?
        try {
            // readLine drops line terminators, so the template lines are joined with no newlines
            // between them.
            while (reader!!.readLine().also { str = it } != null) {
                buf.append(str)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            reader!!.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        //Redirect to external browser
        val webView = root.findViewById<View>(R.id.binding_view) as WebView
        // Returning true stops the WebView from loading the URL; the URL is opened with
        // ACTION_VIEW, which lets the system pick an app for it.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                view?.context?.startActivity(Intent(Intent.ACTION_VIEW, request?.url))

                return true
            }
        }

        // WebView settings: JavaScript
        webView.settings.javaScriptEnabled = true

        val raw = buf.toString()

        val imgCont = injectImages(raw)

        val buyUrl = getResourceURL(R.drawable.det_buy, "png")
        val buyButtonStr = String.format(buyButtonTemplate, buyUrl)

        // The buy button is inserted only when isSealable is true; otherwise the placeholder is
        // removed.
        val _buyStr = if(news.isSealable) imgCont.replace("%BUYBUTTON%", buyButtonStr)
        else imgCont.replace("%BUYBUTTON%", "")

        val buf2 = injectImages(_buyStr)

        //Date
        val sdf: DateFormat = DateFormat.getDateInstance()
        // The date uses the default locale's default date style.
        val dateStr = sdf.format(news.createdAt)
        val _dateStr = buf2.replace("%DATE%", dateStr)

        //Title
        val _titleStr = _dateStr.replace("%TITLE%", TextUtils.htmlEncode(news.title))

        //Description
        val buf3 = _titleStr.replace("%BODY%", news.description)

        // With a null base URL, the page has no origin to resolve relative links against; the
        // images and the button icon use absolute URLs.
        webView.loadDataWithBaseURL(null, buf3, "text/html", "UTF-8", null)

        return root
    }


}
