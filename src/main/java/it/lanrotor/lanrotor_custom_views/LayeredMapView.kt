package it.lanrotor.lanrotor_custom_views

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat

/***
 * Class for managing main legend lines of STIBM map
 *
 */
class LayeredMapView : FrameLayout {


    /**
     * One flag per map line layer; all default to false, so a default Config hides every line
     * layer.
     */
    data class Config(
        val mi3a: Boolean = false,
        val mi3b: Boolean = false,
        val mi4: Boolean = false,
        val mi5: Boolean = false,
        val mi6: Boolean = false,
        val mi7: Boolean = false,
        val mi8: Boolean = false,
        val mi9: Boolean = false
    )
    /**
     * ImageView containing STIBM main map
     */
    private var stibmMapImageView: ImageView? = null

    var config: Config = Config()
        set(value) {
            field = value
            // Applying every assignment redraws the map, even when the new value equals the old
            // one.
            updateView(value)
        }


    /***
     * Constructor with context only
     *
     * @param context of this class
     */
    constructor(context: Context) : super(context) {
        init(null, 0, context)
    }

    /***
     * Constructor with context and attributes
     *
     * @param context of this class
     * @param attrs of this class
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0, context)
    }

    /***
     * Constructor with general purposes needs
     *
     * @param context of this class
     * @param attrs of this class
     * @param defStyle of this class
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(attrs, defStyle, context)
    }

    /***
     * Inflates the layout, keeps its map ImageView and applies the current config
     *
     * @param attrs of this class
     * @param defStyle of this class
     * @param context of this class
     */
    private fun init(attrs: AttributeSet?, defStyle: Int, context: Context) {
        // Inflated with attachToRoot false so the map view can be found and styled before being
        // added as a child.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layered_map_view, this, false)
        stibmMapImageView = rootView.findViewById(R.id.tiv__stibm_map)
        // Runs before the child is added, so the first frame already reflects the default config.
        updateView(config)
        addView(rootView)
    }

    /***
     * Shows or hides each line layer of the map drawable according to config
     *
     */
    private fun updateView(config: Config) {
        // Fetched on each call and every layer alpha is set below, so no state from an earlier
        // config leaks into the new image.
        val stibmMapDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.stibm_map, null) as LayerDrawable
        //Below API 24 the png layers are shown instead of the other ones


        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            stibmMapDrawable.findDrawableByLayerId(R.id.item_mi1_mi3).alpha = 0
            stibmMapDrawable.findDrawableByLayerId(R.id.item_mi9).alpha = 0
            stibmMapDrawable.findDrawableByLayerId(R.id.item_mi1_png).apply {
                alpha = if (config.mi3a) 255 else 0
            }
            stibmMapDrawable.findDrawableByLayerId(R.id.item_mi9_png).apply {
                alpha = if (config.mi9) 255 else 0
            }
        } else {
            stibmMapDrawable.findDrawableByLayerId(R.id.item_mi1_png).alpha = 0
            stibmMapDrawable.findDrawableByLayerId(R.id.item_mi9_png).alpha = 0
            stibmMapDrawable.findDrawableByLayerId(R.id.item_mi1_mi3).apply {
                alpha = if (config.mi3a) 255 else 0
            }
            stibmMapDrawable.findDrawableByLayerId(R.id.item_mi9).apply {
                alpha = if (config.mi9) 255 else 0
            }
        }
        // The remaining layers are shared by all API levels; alpha 255 shows a layer and 0 hides
        // it.
        stibmMapDrawable.findDrawableByLayerId(R.id.item_mi3).apply {
            alpha = if (config.mi3b) 255 else 0
        }
        stibmMapDrawable.findDrawableByLayerId(R.id.item_mi4).apply {
            alpha = if (config.mi4) 255 else 0
        }
        stibmMapDrawable.findDrawableByLayerId(R.id.item_mi5).apply {
            alpha = if (config.mi5) 255 else 0
        }
        stibmMapDrawable.findDrawableByLayerId(R.id.item_mi6).apply {
            alpha = if (config.mi6) 255 else 0
        }
        stibmMapDrawable.findDrawableByLayerId(R.id.item_mi7).apply {
            alpha = if (config.mi7) 255 else 0
        }
        stibmMapDrawable.findDrawableByLayerId(R.id.item_mi8).apply {
            alpha = if (config.mi8) 255 else 0
        }

        // Null-safe because init sets this view only after the constructor has run.
        stibmMapImageView?.setImageDrawable(stibmMapDrawable)
    }
}
