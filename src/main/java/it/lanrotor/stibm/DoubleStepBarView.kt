/*
 * Provides a two-thumb range slider over an ordered list of zone labels, built from two stacked
 * SeekBars whose progress values are indices into that list. Labels arrive asynchronously from the
 * injected zone repository, and the slider is wired only once both those labels and the caller's
 * configuration from initListAvailableZones are present, whichever arrives last. On ACTION_DOWN,
 * onTouch decides which thumb a gesture drives. onProgressChanged then routes each user move to
 * updateSliderOnLeft or updateSliderOnRight, which clamp against the blocked range, report crossed
 * zones to the parent fragment and bold or unbold their labels. lastProgressLeft and
 * lastProgressRight hold the committed thumb positions that every move is measured from, and
 * dispatchDraw paints green bars between each thumb and the blocked range.
 */
package it.lanrotor.stibm

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import dagger.hilt.android.AndroidEntryPoint

import it.lanrotor.repository.RepositoryManager
import it.lanrotor.repository.repositories.stibmZone.IStibmZone

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts the inflated view__double_step_bar layout and serves as both touch listener and change
 * listener for its two seek bars. parentFragment must implement OnZonesUpdated, because every
 * crossed zone is reported through a cast to that interface.
 */
@AndroidEntryPoint
@Suppress("LargeClass", "TooManyFunctions")
class DoubleStepBarView : Hilt_DoubleStepBarView, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    /**
     * Label indices of the first and last blocked zones in string order. Unless the slider is
     * free, the left thumb stops at minProgress and the right thumb at maxProgress. Both are 0
     * with no blocked zones, and -1 when a blocked zone is missing from labels.
     */
    private var maxProgress = 0
    private var minProgress = 0
    /**
     * Committed thumb indices: onProgressChanged compares each new progress against them to find
     * the crossed zones, and dispatchDraw reads them to decide which bars to paint.
     */
    private var lastProgressLeft = 0
    private var lastProgressRight = 0
    /**
     * Pixel x of minProgress and maxProgress, computed as width / max * index. minZonePosition is
     * refreshed on every ACTION_DOWN, but maxZonePosition only when isMovingOnRightSide runs, so
     * it stays 0 until then.
     */
    private var minZonePosition = 0
    private var maxZonePosition = 0
    private lateinit var parentFragment: Fragment
    private lateinit var zoneRepository: IStibmZone
    private lateinit var maxSeekBar: SeekBar
    private lateinit var minSeekBar: SeekBar
    private lateinit var labelsView: LinearLayout
    private var textWarningView: TextView? = null
    /**
     * isPass hides the disabled bars, skips the green bars and skips invalidate after moves.
     * isSliderFree drops the blocked-range clamps and only keeps the thumbs from passing each
     * other.
     */
    private var isPass: Boolean = false
    private var isSliderFree: Boolean = false
    /**
     * Both start true, so neither isDraggingLeft() nor isDraggingRight() holds until onTouch picks
     * a side; the same both-true state marks overlapped thumbs.
     */
    private var isDraggingLeft: Boolean = true
    private var isDraggingRight: Boolean = true
    /**
     * blockedZones holds the caller's minimum solution. selectedZones is the caller's own list
     * instance, edited in place as zones are crossed. labels is the sorted zone list that seek bar
     * progress indexes into.
     */
    private var blockedZones: ArrayList<String> = arrayListOf()
    private var selectedZones: ArrayList<String> = arrayListOf()
    private var labels: ArrayList<String> = arrayListOf()

    @Inject
    lateinit var repositoryManager: RepositoryManager

    /**
     * Every constructor ends in init, so the layout inflation and the repository lookup both
     * happen during construction.
     */
    constructor(context: Context) : super(context) {
        init(null, 0, context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0, context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle, context)
    }

    /**
     * Each thumb's bounds are in its own bar's coordinates, so equal rects mean both thumbs sit at
     * the same spot. onTouch then gives neither side exclusive ownership of the gesture.
     */
    private fun areThumbsOverlapped(): Boolean {
        return minSeekBar.thumb.bounds == maxSeekBar.thumb.bounds
    }

    /**
     * Decides whether a left-thumb move must stop. With blocked zones it stops once its pixel x
     * reaches minZonePosition or its index reaches minProgress; on a free slider it stops once it
     * passes the right thumb. Example: with minProgress 4, a move to index 5 returns true and the
     * thumb is held at 4.
     */
    private fun hasProgressReachedMax(
        leftThumbPosition: Int,
        currentProgress: Int,
        rightThumbPosition: Int
    ): Boolean =
        (!isSliderFree && (leftThumbPosition >= minZonePosition || currentProgress >= minProgress)) ||
                (isSliderFree && leftThumbPosition > rightThumbPosition)

    /**
     * Mirror of hasProgressReachedMax for the right thumb. With blocked zones it stops at or below
     * maxZonePosition or maxProgress; on a free slider it stops once it passes left of the left
     * thumb.
     */
    private fun hasProgressReachedMin(
        rightThumbPosition: Int,
        currentProgress: Int,
        leftThumbPosition: Int
    ): Boolean =
        (!isSliderFree && (rightThumbPosition <= maxZonePosition || currentProgress <= maxProgress)) ||
                (isSliderFree && rightThumbPosition < leftThumbPosition)

    /**
     * repositoryManager is read at once, so it must already be injected when the constructor body
     * runs. The seek bars are fetched with !!, so the inflated layout must contain pb__dsb_max and
     * pb__dsb_min.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int, context: Context) {
        repositoryManager.initStibmZoneRepository()
        zoneRepository = repositoryManager.stibmZoneRepository
        // The layout is inflated without attaching and then added, so its root becomes a child of
        // this view and the findViewById calls below search it.
        addView(LayoutInflater.from(context).inflate(R.layout.view__double_step_bar, this, false))
        textWarningView = findViewById(R.id.tv__min_zones_warning)
        maxSeekBar = findViewById<SeekBar>(R.id.pb__dsb_max)!!
        minSeekBar = findViewById<SeekBar>(R.id.pb__dsb_min)!!

        // Labels load asynchronously. If initListAvailableZones runs before this finishes,
        // initSlider runs here once they are loaded.
        CoroutineScope(Dispatchers.Main).launch {
            // initLabels fills and returns the same list it is given, so labels stays a single
            // instance.
            labels = initLabels(labels)
            // A set parentFragment shows that initListAvailableZones already ran and skipped
            // initSlider because labels were still empty.
            if (::parentFragment.isInitialized) initSlider()
        }
    }

    /**
     * Returns the list untouched when it is already filled, so a second call costs no repository
     * read. Otherwise it loads every zone on the IO dispatcher, appends one formatted label per
     * zone and sorts the result.
     */
    private suspend fun initLabels(labels: ArrayList<String>): ArrayList<String> {
        if (labels.isNotEmpty()) return labels
        // Initialize labels from repository data
        val dbZones = CoroutineScope(Dispatchers.IO).coroutineContext.let { coroutineContext ->
            withContext(coroutineContext) {
                zoneRepository.getAll()
            }
        }
        // Spaces are removed and the code is uppercased, two codes are remapped, and every other
        // code keeps its first character and lowercases the rest: "AB 2" becomes "AB2" and then
        // "Ab2". An empty code would make substring(0, 1) throw.
        dbZones.forEach { station ->
            val codeFormatting = station.stibmCode.replace(" ", "").uppercase().let { code ->
                when (code) {
                    "MI3A" -> "Mi1"
                    "MI3B" -> "Mi3"
                    else -> code.substring(0, 1) + code.substring(1).lowercase()
                }
            }
            labels.add(codeFormatting)
        }
        // Natural String order compares character by character, so "Ab10" lands before "Ab2". Seek
        // bar indices follow this order, and blockedZones min and max below use the same ordering.
        labels.sort()
        return labels
    }

    /**
     * Turns blocked zones into the progress bounds, bolds the selected labels, sets up the
     * disabled bars and the thumb positions, and fills the warning text. The listeners are
     * attached only at the end, so no user event is handled before this state is set.
     */
    private fun initSlider() {
        labelsView = findViewById<DoubleStepBarView>(R.id.slider__view)!!.findViewById<LinearLayout>(R.id.ll__labels)!!
        // With several blocked zones the bounds are the smallest and largest strings, matching the
        // sorted labels; for example, blocked ["Ab3", "Ab1"] gives the indices of Ab1 and Ab3.
        when (blockedZones.size) {
            0 -> {
                minProgress = 0
                maxProgress = 0
            }
            1 -> {
                // indexOf yields -1 for a zone that is not among the labels.
                minProgress = labels.indexOf(blockedZones[0])
                maxProgress = labels.indexOf(blockedZones[0])
            }
            else -> {
                minProgress = labels.indexOf(blockedZones.minOrNull())
                maxProgress = labels.indexOf(blockedZones.maxOrNull())
            }
        }
        // Each label TextView is found through a resource id built from the zone name, so "Ab 2"
        // maps to tv__ab2. Every selected zone needs such a view, or the !! throws.
        selectedZones.forEach { station ->
            val idLabel = "tv__${station.replace(" ", "").lowercase()}"
            val resourceId = context.resources.getIdentifier(idLabel, "id", context.packageName)
            labelsView.findViewById<TextView>(resourceId)!!.setTypeface(
                Typeface.SANS_SERIF,
                Typeface.BOLD
            )
        }
        if (isPass || isSliderFree) {
            // no need to disable any seekbar
            findViewById<SeekBar>(R.id.pb__dsb_min_disabled)!!.visibility = View.GONE
            findViewById<SeekBar>(R.id.pb__dsb_max_disabled)!!.visibility = View.GONE
        } else {
            // Otherwise the disabled bars mark the blocked range, with their progress set to the
            // two bounds.
            findViewById<SeekBar>(R.id.pb__dsb_min_disabled)!!.visibility = View.VISIBLE
            findViewById<SeekBar>(R.id.pb__dsb_max_disabled)!!.visibility = View.VISIBLE
            findViewById<SeekBar>(R.id.pb__dsb_max_disabled)!!.progress = maxProgress
            findViewById<SeekBar>(R.id.pb__dsb_min_disabled)!!.progress = minProgress
        }
        // Thumbs start on the first and last selected zones, defaulting to indices 0 and 1. This
        // expects selectedZones to be ordered like labels: ["Ab1", "Ab2", "Ab3"] puts the thumbs
        // on Ab1 and Ab3.
        lastProgressLeft = selectedZones.firstOrNull().takeUnless { it.isNullOrBlank() }?.run(labels::indexOf) ?: 0
        lastProgressRight = selectedZones.lastOrNull().takeUnless { it.isNullOrBlank() }?.run(labels::indexOf) ?: 1
        minSeekBar.progress = lastProgressLeft
        maxSeekBar.progress = lastProgressRight
        // mutate() gives this bar its own drawable state, so the grey SRC_IN tint does not spread
        // to other views that share the same drawable.
        minSeekBar.progressDrawable.mutate().setColorFilter(
            Color.parseColor("#e6e6e6"),
            PorterDuff.Mode.SRC_IN
        )
        // Cases are tried in order, so pass mode wins over a free slider, and the blocked-zones
        // message appears only when the slider is neither pass nor free.
        textWarningView?.let { warningView ->
            warningView.text = when {
                isPass -> {
                    val suggestion = "${selectedZones.firstOrNull()} | ${selectedZones.lastOrNull()}"
                    resources.getString(R.string.StibmMinimumSuggestedZones, suggestion)
                }

                isSliderFree -> {
                    resources.getString(
                        R.string.StibmMinimumIncludedZones,
                        resources.getString(R.string.StibmTwoZones)
                    )
                }

                blockedZones.size > 0 -> {
                    val firstLastZones = "${blockedZones.firstOrNull()} | ${blockedZones.lastOrNull()}"
                    resources.getString(R.string.StibmMinimumIncludedZones, firstLastZones)
                }

                else -> {
                    resources.getString(R.string.StibmMinSolution) +
                            "${blockedZones.firstOrNull()}" +
                            resources.getString(R.string.StibmWarningMessageTail)
                }
            }
        }
        setWillNotDraw(false)
        // An OnTouchListener runs before the SeekBar's own touch handling, so the dragging flags
        // are already set when the resulting onProgressChanged arrives.
        minSeekBar.setOnTouchListener(this)
        maxSeekBar.setOnTouchListener(this)
        minSeekBar.setOnSeekBarChangeListener(this)
        maxSeekBar.setOnSeekBarChangeListener(this)
    }

    /**
     * Both checks are exclusive: they return false when both flags are true (overlap or initial
     * state) and when both are false (after ACTION_CANCEL).
     */
    private fun isDraggingLeft() = isDraggingLeft && !isDraggingRight

    private fun isDraggingRight() = isDraggingRight && !isDraggingLeft

    /**
     * Recomputes minZonePosition, then tests whether the touch lies left of the blocked range, or
     * left of the left thumb on a free slider. Example: width 600 and max 12 give 50 px per step,
     * so minProgress 4 puts the bound at 200 and a touch at x 150 counts as left.
     */
    private fun isMovingOnLeftSide(event: MotionEvent): Boolean {
        minZonePosition = minSeekBar.width / minSeekBar.max * minProgress
        val progressLeftPixels = minSeekBar.width / minSeekBar.max * lastProgressLeft
        return (!isSliderFree && event.x < minZonePosition) || (isSliderFree && event.x < progressLeftPixels)
    }

    /**
     * Mirror of isMovingOnLeftSide, and the only place where maxZonePosition is refreshed.
     */
    private fun isMovingOnRightSide(event: MotionEvent): Boolean {
        maxZonePosition = maxSeekBar.width / maxSeekBar.max * maxProgress
        val progressRightPixels = maxSeekBar.width / maxSeekBar.max * lastProgressRight
        return (!isSliderFree && event.x > maxZonePosition) || (isSliderFree && event.x > progressRightPixels)
    }

    /**
     * Compares the event's coordinates with the thumb rect; both are in seek bar coordinates when
     * the event comes to that bar's listener.
     */
    private fun isWithinLeftThumb(event: MotionEvent) =
        minSeekBar.thumb.bounds.contains(event.x.toInt(), event.y.toInt())

    private fun isWithinRightThumb(event: MotionEvent) =
        maxSeekBar.thumb.bounds.contains(event.x.toInt(), event.y.toInt())

    @Suppress("DEPRECATION")
    private fun setupThumbVibration() {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(MILLIS)
        }
    }

    /**
     * Reports the zone to the parent fragment on every call, but guards selectedZones with
     * contains checks so that this method adds no duplicate and removing an absent zone does
     * nothing.
     */
    private fun updateCurrentZone(zone: String, removeZone: Boolean) {
        if (removeZone) {
            (parentFragment as OnZonesUpdated).removeCrossedZone(zone)
            if (selectedZones.contains(zone)) selectedZones.remove(zone)
        } else {
            (parentFragment as OnZonesUpdated).addCrossedZone(zone)
            if (!selectedZones.contains(zone)) selectedZones.add(zone)
        }
    }

    /**
     * Switches the zone's label between normal and bold; both branches find the TextView by the
     * tv__ id derived from the zone name.
     */
    private fun updateLabelsSelection(zone: String, removeZone: Boolean) {
        if (removeZone) {
            val idLabel = "tv__${zone.replace(" ", "").lowercase(Locale.getDefault())}"
            val resourceId = context.resources.getIdentifier(idLabel, "id", context.packageName)
            labelsView.findViewById<TextView>(resourceId)!!.setTypeface(
                Typeface.SANS_SERIF,
                Typeface.NORMAL
            )
        } else {
            val idLabel = "tv__${zone.replace(" ", "").lowercase()}"
            val resourceId = context.resources.getIdentifier(idLabel, "id", context.packageName)
            labelsView.findViewById<TextView>(resourceId)!!.setTypeface(
                Typeface.SANS_SERIF,
                Typeface.BOLD
            )
        }
    }

    /**
     * Stores the new committed index before moving the bar, so later deltas start from it.
     * Progress set from code reports fromUser false, which onProgressChanged ignores, so this call
     * does not recurse.
     */
    private fun updateSeekbarProgress(seekbar: SeekBar, currentProgress: Int, isLeftProgress: Boolean) {
        if (isLeftProgress) {
            lastProgressLeft = currentProgress
        } else {
            lastProgressRight = currentProgress
        }
        seekbar.progress = currentProgress
        // Redraws outside pass mode. In pass mode a thumb move does not
        // re-run dispatchDraw here.
        if (!isPass) invalidate()
    }

    /**
     * Applies one add or remove to each label in the half-open index range [minZoneIndex,
     * maxZoneIndex); the guard checks only the upper ends, and subList accepts labels.size as an
     * end index. Example: (3, 6) touches indices 3, 4 and 5.
     */
    private fun updateSelectedZones(minZoneIndex: Int, maxZoneIndex: Int, areZoneRemoved: Boolean) {
        if (labels.size >= minZoneIndex && labels.size >= maxZoneIndex) {
            labels.subList(minZoneIndex, maxZoneIndex).forEach { zone ->
                updateCurrentZone(zone, areZoneRemoved)
                updateLabelsSelection(zone, areZoneRemoved)
            }
        }
    }

    /**
     * Handles a left-thumb move. When the move reaches the bound with blocked zones, the zones
     * from the last position up to minProgress are dropped and the thumb snaps to minProgress. On
     * a free slider the thumb is held and the move goes to the right-thumb logic instead.
     * Otherwise the delta decides: from 2 to 4 removes indices 2 and 3, and from 4 to 2 adds
     * indices 2, 3 and 4.
     */
    private fun updateSliderOnLeft(
        leftThumbPosition: Int,
        currentProgress: Int,
        rightThumbPosition: Int,
        isChangeFromUser: Boolean
    ) {
        val hasProgressReachedMax = hasProgressReachedMax(leftThumbPosition, currentProgress, rightThumbPosition)
        if (hasProgressReachedMax) {
            if (!isSliderFree) {
                updateSelectedZones(lastProgressLeft, minProgress, areZoneRemoved = true)
                updateSeekbarProgress(minSeekBar, minProgress, isLeftProgress = true)
            } else {
                updateSeekbarProgress(minSeekBar, lastProgressLeft, isLeftProgress = true)
                onProgressChanged(maxSeekBar, currentProgress, isChangeFromUser)
            }
        } else {

            if (lastProgressLeft < currentProgress) updateSelectedZones(
                lastProgressLeft,
                currentProgress, true
            )
            if (lastProgressLeft > currentProgress) updateSelectedZones(
                currentProgress, lastProgressLeft + 1,
                false
            )
            updateSeekbarProgress(minSeekBar, currentProgress, isLeftProgress = true)
        }
    }

    /**
     * Mirror for the right thumb, with indices shifted by one because the zone under the right
     * thumb is included. From 6 to 4 removes indices 5 and 6, and from 4 to 6 adds 5 and 6. When
     * the bound is reached with blocked zones, indices maxProgress+1 through lastProgressRight are
     * removed and the thumb snaps to maxProgress; a free slider simply stays put.
     */
    private fun updateSliderOnRight(rightThumbPosition: Int, leftThumbPosition: Int, currentProgress: Int) {
        val hasProgressReachedMin = hasProgressReachedMin(rightThumbPosition, currentProgress, leftThumbPosition)
        if (hasProgressReachedMin) {
            if (!isSliderFree) {
                updateSelectedZones(maxProgress + 1, lastProgressRight + 1, areZoneRemoved = true)
                updateSeekbarProgress(maxSeekBar, maxProgress, isLeftProgress = false)
            } else {
                updateSeekbarProgress(maxSeekBar, lastProgressRight, isLeftProgress = false)
            }
        } else {

            if (lastProgressRight > currentProgress) updateSelectedZones(
                currentProgress + 1,
                lastProgressRight + 1,
                true
            )
            if (lastProgressRight < currentProgress) updateSelectedZones(
                lastProgressRight + 1,
                currentProgress + 1,
                false
            )
            updateSeekbarProgress(maxSeekBar, currentProgress, isLeftProgress = false)
        }
    }

    /**
     * Draws the children first, then overlays green bars between each thumb and the nearer edge of
     * the blocked range. This happens only outside pass mode and when blocked zones exist, and
     * each bar appears only while its thumb is outside the blocked range.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!isPass && !blockedZones.isEmpty()) {
            val progressBounds = Rect()
            val progressRect = Rect()
            // Half of the horizontal gap between the container and the max seekbar
            val paddingParent = maxSeekBar.getHitRect(progressBounds)
                .run { findViewById<RelativeLayout>(R.id.rl__double_step_bar)!! }
                .getHitRect(progressRect)
                .let { progressRect.right - progressBounds.right }
                .let { diffParent -> diffParent / PARENT_COLS }
            // Get the vertical center of the container
            val centerY = progressRect.centerY()
            // Get the progress bar height
            val progressTop = maxSeekBar.progressDrawable.dirtyBounds.top
            val progressBottom = maxSeekBar.progressDrawable.dirtyBounds.bottom
            val heightIndicatorHeight = progressBottom - progressTop

            // The bar's vertical band is the drawable's top and bottom shifted by the container
            // centre plus half the track height: top 0, bottom 8 and centerY 40 give a band from
            // 44 to 52.
            val fixedTopRect = progressTop + centerY + heightIndicatorHeight / PARENT_COLS
            val fixedBottomRect = progressBottom + centerY + heightIndicatorHeight / PARENT_COLS

            val seekbarMinDisabledThumbBounds = findViewById<SeekBar>(R.id.pb__dsb_min_disabled)!!.thumb.bounds
            // Thumb bounds are measured inside the bar's padding, so adding paddingStart turns
            // each thumb centre into a bar-relative x.
            val seekbarMinDisabledThumbBoundsCenterX = minSeekBar.paddingStart + seekbarMinDisabledThumbBounds.centerX()

            val seekbarMaxDisabledThumbBounds = findViewById<SeekBar>(R.id.pb__dsb_max_disabled)!!.thumb.bounds
            val seekbarMaxDisabledThumbBoundsCenterX =
                maxSeekBar.paddingStart + seekbarMaxDisabledThumbBounds.centerX()

            val minSeekBarThumbBounds = minSeekBar.thumb.bounds
            val minThumbCenterX = minSeekBar.paddingStart + minSeekBarThumbBounds.centerX()
            val maxThumbCenterX = maxSeekBar.paddingStart + maxSeekBar.thumb.bounds.centerX()
            val thumbWidth = minSeekBarThumbBounds.width()

            val paint = Paint().apply {
                color = ContextCompat.getColor(context, R.color.gradient_green)
            }

            // With one blocked zone and exactly two selected zones, the left bar needs the thumb
            // more than one step left of minProgress, and the right bar more than one step right
            // of maxProgress. For example, minProgress 5 draws the left bar only when
            // lastProgressLeft is 3 or lower.
            if (blockedZones.size == 1 && selectedZones.size == 2) {
                if (lastProgressLeft < minProgress - 1) {
                    // porzione rettangolo sinistra
                    val currentLeftRect = Rect()
                    // Spans from just right of the left thumb, offset by the container gap, to
                    // half a thumb width past the disabled min thumb's centre; a 40 px thumb puts
                    // that end at centre plus 20.
                    currentLeftRect.set(
                        minThumbCenterX + thumbWidth + paddingParent,
                        fixedTopRect,
                        seekbarMinDisabledThumbBoundsCenterX + thumbWidth - thumbWidth / THUMB_ROUNDER,
                        fixedBottomRect
                    )
                    canvas.drawRect(currentLeftRect, paint)
                }
                if (lastProgressRight > maxProgress + 1) {
                    // porzione rettangolo destra
                    val currentRightRect = Rect()
                    // Spans from the disabled max thumb's centre, shifted by a thumb width and the
                    // gap, to the right thumb's centre plus the gap.
                    currentRightRect.set(
                        seekbarMaxDisabledThumbBoundsCenterX + paddingParent + thumbWidth,
                        fixedTopRect,
                        maxThumbCenterX + paddingParent,
                        fixedBottomRect
                    )
                    canvas.drawRect(currentRightRect, paint)
                }
            } else {
                // In every other case, any thumb strictly outside the bounds gets its bar:
                // minProgress 5 draws the left bar when lastProgressLeft is 4 or lower.
                if (lastProgressLeft < minProgress) {
                    // porzione rettangolo sinistra
                    val currentLeftRect = Rect()
                    currentLeftRect.set(
                        minThumbCenterX + thumbWidth + paddingParent,
                        fixedTopRect,
                        seekbarMinDisabledThumbBoundsCenterX + thumbWidth - thumbWidth / THUMB_ROUNDER,
                        fixedBottomRect
                    )
                    canvas.drawRect(currentLeftRect, paint)
                }
                if (lastProgressRight > maxProgress) {
                    // porzione rettangolo destra
                    val currentRightRect = Rect()
                    currentRightRect.set(
                        seekbarMaxDisabledThumbBoundsCenterX + paddingParent + thumbWidth,
                        fixedTopRect,
                        maxThumbCenterX + paddingParent,
                        fixedBottomRect
                    )
                    canvas.drawRect(currentRightRect, paint)
                }
            }
        }
    }

    /**
     * Stores the caller's configuration and builds the slider now if labels are already loaded. A
     * null minSolutions counts as no blocked zones. selectedZones is kept by reference and edited
     * while the user drags, and a later call re-runs initSlider with the new values.
     */
    fun initListAvailableZones(
        minSolutions: ArrayList<String>?,
        fragment: Fragment,
        isPass: Boolean,
        selectedZones: ArrayList<String>,
        isSliderFree: Boolean = false
    ) {
        blockedZones = minSolutions ?: ArrayList()
        parentFragment = fragment
        this.isPass = isPass
        this.selectedZones = selectedZones
        this.isSliderFree = isSliderFree
        // If labels are still empty, the slider is wired when they are loaded (see init).
        if (labels.isNotEmpty()) {
            initSlider()
        }
    }

    /**
     * Handles only user-driven changes. For the min bar, an exclusive right drag puts the min bar
     * back and forwards the move to the max branch, and an exclusive left drag goes to
     * updateSliderOnLeft. When neither flag is exclusive, a move left of maxZonePosition (or left
     * of the left thumb on a free slider) is treated as left, and anything else as right.
     */
    override fun onProgressChanged(seekBar: SeekBar?, currentProgress: Int, isChangeFromUser: Boolean) {
        if (isChangeFromUser) {
            if (seekBar == minSeekBar) {
                // Integer division truncates the step size: a 1000 px bar with max 12 gives 83 px
                // per step, so index 3 maps to 249 rather than 250.
                val leftThumbPosition = minSeekBar.width / minSeekBar.max * seekBar.progress
                val leftCurrentThumbPosition = minSeekBar.width / minSeekBar.max * lastProgressLeft
                val rightCurrentThumbPosition = maxSeekBar.width / maxSeekBar.max * lastProgressRight
                if (isDraggingRight()) {
                    updateSeekbarProgress(minSeekBar, lastProgressLeft, isLeftProgress = true)
                    // The forwarded call reuses currentProgress as the max bar's target, so the
                    // gesture moves the right thumb instead.
                    onProgressChanged(maxSeekBar, currentProgress, isChangeFromUser)
                } else if (isDraggingLeft()) {
                    updateSliderOnLeft(
                        leftThumbPosition, currentProgress, rightCurrentThumbPosition,
                        isChangeFromUser
                    )
                } else if ((isSliderFree && leftThumbPosition < leftCurrentThumbPosition) ||
                    leftThumbPosition < maxZonePosition
                ) {
                    updateSliderOnLeft(
                        leftThumbPosition, currentProgress, rightCurrentThumbPosition,
                        isChangeFromUser
                    )
                } else {
                    updateSeekbarProgress(minSeekBar, lastProgressLeft, isLeftProgress = true)
                    onProgressChanged(maxSeekBar, currentProgress, isChangeFromUser)
                }
            } else if (seekBar == maxSeekBar) {
                // The max bar needs no side choice: every user change goes through
                // updateSliderOnRight, using the left thumb's committed position.
                val rightThumbPosition = maxSeekBar.width / maxSeekBar.max * currentProgress
                val leftThumbPosition = minSeekBar.width / minSeekBar.max * lastProgressLeft
                updateSliderOnRight(rightThumbPosition, leftThumbPosition, currentProgress)
            }
        }
    }

    /**
     * Required by OnSeekBarChangeListener; all of the work happens in onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * On ACTION_DOWN the side is chosen in order. Overlapped thumbs set both flags, leaving
     * onProgressChanged to decide by position. A touch on the left thumb, or left of the blocked
     * range, picks left; a touch on the right thumb, or right of it, picks right; otherwise the
     * flags keep their earlier values. Every ACTION_DOWN buzzes, and ACTION_CANCEL clears both
     * flags.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            minZonePosition = minSeekBar.width / minSeekBar.max * minProgress
            when {
                areThumbsOverlapped() -> {
                    isDraggingRight = true
                    isDraggingLeft = true
                }
                isWithinLeftThumb(event) || isMovingOnLeftSide(event) -> {
                    isDraggingLeft = true
                    isDraggingRight = false
                }
                isWithinRightThumb(event) || isMovingOnRightSide(event) -> {
                    isDraggingLeft = false
                    isDraggingRight = true
                }
            }
            setupThumbVibration()
        }
        if (event.action == MotionEvent.ACTION_CANCEL) {
            isDraggingLeft = false
            isDraggingRight = false
        }
        // Returning false leaves the event to the SeekBar, which still moves its thumb and fires
        // onProgressChanged.
        return false
    }

    /**
     * PARENT_COLS and THUMB_ROUNDER both act as divisors of 2 in dispatchDraw, and MILLIS is the
     * vibration length in milliseconds.
     */
    private companion object {
        const val PARENT_COLS = 2
        const val THUMB_ROUNDER = 2
        const val MILLIS: Long = 3L
    }
}
