/*
 * Fills one favourite-line row with a short boxed name and the full description. It also colours
 * an alert dot from the news that TNDataManager stores for that line. A tap logs the chosen line
 * to analytics and opens TNLineDetailActivity with the line serialized to JSON.
 */
package it.dalrodor.app.model.widget.homelines

import android.app.Application
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import it.dalrodor.app.R
import it.dalrodor.app.Utils
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.TNLine
import it.dalrodor.app.model.TNLineNews
import it.dalrodor.app.ui.activity.TNLineDetailActivity
import it.lanrotor.analytics.Analytics

import android.view.View

class HomeLinesViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!){

    fun bindContent(line: TNLine?) {
        itemView.findViewById<TextView>(R.id.tv__boxed).text = Utils.getShortLineName(line?.description)
        itemView.findViewById<TextView>(R.id.tv__title).text = line?.description

        // News is looked up by line name. A null line, or a line without news, gives a null level
        // and falls through to the theme colour.
        val newsOnLine = TNDataManager.getInstance().lineNewsHashMap[line?.name]
        val color = when (newsOnLine?.alertLevel) {
            TNLineNews.AlertLevel.ALERT ->
                ContextCompat.getColor(itemView.context, R.color.red_500)
            TNLineNews.AlertLevel.WARNING ->
                ContextCompat.getColor(itemView.context, R.color.yellow_500)
            TNLineNews.AlertLevel.INFO ->
                ContextCompat.getColor(itemView.context, R.color.blue_500)
            else -> {
                // Resolves the main_box_dark theme attribute, following references, and uses its
                // data as the colour. For a colour value this is the packed ARGB int.
                val typedValue = TypedValue()
                itemView.context.theme.resolveAttribute(R.attr.main_box_dark, typedValue, true)
                typedValue.data
            }
        }

        // The dot's background must be a GradientDrawable, or this cast throws.
        val drawable = itemView.findViewById<ImageView>(R.id.iv__alert_circle).background as GradientDrawable
        drawable.setColor(color)

        itemView.setOnClickListener {
            line?.let { lin ->
                try {
                    Log.d("select_preferred",lin.description)
                    val bundle = Bundle().apply {
                        putString("preferred_line",lin.description)
                    }
                    val application: Application = itemView.context.applicationContext as Application
                    Analytics(application).sendOnFirebase("select_preferred",bundle)
                }catch (e: Exception){}
            }

            val intent = Intent(it.context, TNLineDetailActivity::class.java)
            // Gson writes a null line as the string null, so the intent is still sent.
            intent.putExtra("ARG_LINE", Gson().toJson(line))
            it.context.startActivity(intent)
        }
    }

}
