/*
 * Draws a row of fare-zone tiles. initZones sorts the given names and asks the zone repository for
 * every zone from the first to the last. It stores that list and then calls setupTextViews.
 * setupTextViews inflates one tile per name, and setupBackground colours each tile with colours
 * fetched on the IO dispatcher. Both private methods depend on zoneRepository, which only
 * initZones assigns.
 */
package it.lanrotor.stibm

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import dagger.hilt.android.AndroidEntryPoint

import it.lanrotor.repository.RepositoryManager
import it.lanrotor.repository.repositories.stibmZone.IStibmZone
import it.lanrotor.repository.repositories.stibmZone.models.StibmZone

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ZoneLayoutView(context: Context, attrs: AttributeSet?) : Hilt_ZoneLayoutView(context, attrs) {

    /**
     * Holds the repository's filled range, not the caller's list; setupTextViews builds one tile
     * per entry.
     */
    private var zoneNames: MutableList<String> = mutableListOf()
    private var zones: List<StibmZone> = mutableListOf()

    @Inject
    lateinit var repositoryManager: RepositoryManager
    /**
     * Assigned only in initZones; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var zoneRepository: IStibmZone

    /**
     * Setup zone backgrounds
     * @param zoneName String
     * @param zoneItemTextView TextView
     * @param zoneItemImageView ImageView
     */
    private suspend fun setupBackground(
        zoneName: String,
        zoneItemTextView: TextView,
        zoneItemImageView: ImageView
    ) {
        val zones = withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            zoneRepository.getZoneColors(zoneName)
        }
        // A null or empty colour list leaves the tile with its inflated default look.
        if (!(zones.isNullOrEmpty())) {
            // For several colours, the name is matched with spaces removed and uppercased, so "Mi
            // 3a" becomes MI3A and gets the MI1/MI3 drawable; unmatched names get plain lavender
            // grey.
            if (zones.size > 1) {
                when (zoneName.replace(" ", "").uppercase(Locale.ITALY)) {
                    "MI1" -> zoneItemImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.stbm_background_mi_1_mi_3
                        )
                    )
                    "MI9" -> zoneItemImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.stbm_background_mi_9
                        )
                    )
                    "MI3A" -> zoneItemImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.stbm_background_mi_1_mi_3
                        )
                    )
                    else -> zoneItemTextView.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.lavender_grey)
                    )
                }
            } else {
                // parseColor throws IllegalArgumentException on an unparseable string; the try
                // block in setupTextViews absorbs it.
                zoneItemTextView.setBackgroundColor(Color.parseColor(zones[0]))
            }
        }
    }

    /**
     * Instance TextView for each zone available for a line
     */
    private suspend fun setupTextViews() {
        // Removes the earlier row so repeated initZones calls replace the tiles instead of
        // stacking them.
        if (this.childCount != 0) this.removeAllViews()
        val zoneLayout: LinearLayout = LayoutInflater
            .from(context)
            .inflate(R.layout.zone_item_layout, null) as LinearLayout
        addView(zoneLayout)
        for (zoneNameIndex in zoneNames.indices) {
            val zoneItemView = LayoutInflater
                .from(context)
                .inflate(R.layout.zone__item, null) as RelativeLayout
            val zoneItemTextView = zoneItemView.findViewById<TextView>(R.id.tv__item_zone)!!
            val zoneItemImageView = zoneItemView.findViewById<ImageView>(R.id.iv__item_zone)!!
            zoneNames.getOrNull(zoneNameIndex)?.let { zoneName ->
                if (zoneName == "Mi1") zoneItemTextView.text = "Mi1"
                else zoneItemTextView.text = zoneNames[zoneNameIndex]
            }
            zoneItemTextView.gravity = Gravity.CENTER
            // A failure here affects only this tile; the loop still adds it and goes on with the
            // next names.
            try {
                setupBackground(
                    zoneNames[zoneNameIndex], zoneItemTextView, zoneItemImageView
                )
            } catch (e: Exception) {
                // the item is still shown, just without its background
            }
            zoneLayout.addView(zoneItemView)
        }
    }

    /**
     * Loads the zones between the first and the last given zone and shows them
     * @param zoneNames MutableList<String>
     */
    suspend fun initZones(
        zoneNames: MutableList<String>,
        application: Application
    ) {
        // The repository is set up before the empty check, so zoneRepository is assigned even when
        // no names are passed.
        repositoryManager.initStibmZoneRepository()
        zoneRepository = repositoryManager.stibmZoneRepository
        if (zoneNames.isEmpty()) return
        (zoneNames as ArrayList<String>).sort()
        // The cast above requires an ArrayList and sorts the caller's list in place. After a
        // lexical sort, ["Mi3", "Mi1"] gives start Mi1 and end Mi3.
        val startZone: String = zoneNames[0]
        val endZone: String = zoneNames[zoneNames.size - 1]
        val zonesList = zoneRepository.getFilledZonesList(
            startZone,
            endZone
        )
        // With no zones in the range, the fields and any tiles already shown stay as they were.
        if (zonesList.isEmpty()) return
        this.zoneNames = zonesList
        this.zones = withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            zoneRepository.getAll()
        }
        // Runs only after zoneNames holds the new range, because it iterates that field.
        setupTextViews()
    }
}
