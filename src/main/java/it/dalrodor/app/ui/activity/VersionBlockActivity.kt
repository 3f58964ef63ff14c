/*
 * Blocking screen asking the user to update the app. onCreate shows the Italian or English message
 * of an AppVersionBlock extra and offers update plus, unless forced, update later. Back is
 * disabled, and each resume closes the screen once the application no longer flags a block.
 */
package it.dalrodor.app.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.network.AppVersionBlock
import java.util.Locale

class VersionBlockActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Null when the intent carries no block, in which case the update-later button stays
     * available.
     */
    var appVersionBlock: AppVersionBlock? = null

    override fun onBackPressed() {
        //do nothing, we want the user in this activity
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.b__update -> {
                try {
                    val uri: Uri =
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    val goToMarketIntent = Intent(Intent.ACTION_VIEW, uri)
                    // NO_HISTORY keeps the store page off the back stack once left, while
                    // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task.
                    val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    goToMarketIntent.addFlags(flags)
                    startActivity(goToMarketIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            R.id.b__update_later -> {
                val application = TNApplication.getInstance()
                // Both application callbacks run before finish, so the app learns that the block
                // ended and that the user postponed.
                application.onVersionBlockCompleted()
                application.onUpdateLaterPressed()
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity__version_block)

        val versionBlock = intent.getSerializableExtra("ARG_CURRENT_VERSION") as AppVersionBlock?
        appVersionBlock = versionBlock
        if (versionBlock != null) {
            val locale = Locale.getDefault().displayLanguage
            // displayLanguage is the language name in the default locale, so an Italian device
            // yields italiano, uppercased here to ITALIANO; every other language gets messageEn.
            if (locale.uppercase(Locale.ROOT) == "ITALIANO") {
                findViewById<TextView>(R.id.tv__block_version_message).text =
                    versionBlock.messageIt
            } else {
                findViewById<TextView>(R.id.tv__block_version_message).text =
                    versionBlock.messageEn
            }
        }

        if (appVersionBlock?.forceUpdate == true) {
            //only show update now button
            findViewById<Button>(R.id.b__update_later).visibility = View.GONE
            findViewById<Button>(R.id.b__update).setOnClickListener(this)
        } else {
            //show both update and update later
            findViewById<Button>(R.id.b__update_later).visibility = View.VISIBLE
            findViewById<Button>(R.id.b__update_later).setOnClickListener(this)
            findViewById<Button>(R.id.b__update).setOnClickListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        val application = TNApplication.getInstance()
        // Runs on every resume, including the return from the store; if the application no longer
        // flags a block, it marks the block completed and closes.
        if (!application.isVersionBlockActive) {
            application.onVersionBlockCompleted()
            finish()
        }
    }
}
