/*
 * Stateless Android view helpers held in one object with no fields, so the methods can be called
 * in any order. They toggle visibility, convert dp to pixels and apply margins, map catalogue
 * durations and crowding levels to text and colors, build a repeating fade animation, route
 * bottom-navigation taps to activities, and build cancelable info and error dialogs.
 * updateViewMargins uses dpToPx for each margin it sets. The dialog builders read their text
 * through the given Context and return the dialog without showing it here.
 */
package it.dalrodor.app.utils

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.afollestad.materialdialogs.MaterialDialog
import it.dalrodor.app.R
import it.dalrodor.app.model.viewmodel.ErrorMessage
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.activity.DiscoveryActivity
import it.dalrodor.app.ui.activity.ProfileActivity
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.home.NewHomeActivity
import it.dalrodor.app.ui.tickets.MyTripsActivity
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel

@Deprecated("")
object ViewUtils {

    fun setVisibility(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            // GONE also frees the view's space in the layout, unlike INVISIBLE.
            View.GONE
        }
    }

    /**
     * JvmStatic lets Java callers write ViewUtils.dpToPx without going through INSTANCE.
     */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context.resources.displayMetrics,
    ).toInt()

    fun updateViewMargins(
        context: Context,
        view: View,
        leftMarginDp: Int? = null,
        topMarginDp: Int? = null,
        rightMarginDp: Int? = null,
        bottomMarginDp: Int? = null,
    ) {
        // Views whose layout params carry no margins are left untouched, with no error.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
            // A null argument keeps that side's current margin, so callers pass only the sides
            // they want to change.
            leftMarginDp?.let {
                mlp.leftMargin = dpToPx(it, context)
            }
            topMarginDp?.let {
                mlp.topMargin = dpToPx(it, context)
            }
            rightMarginDp?.let {
                mlp.rightMargin = dpToPx(it, context)
            }
            bottomMarginDp?.let {
                mlp.bottomMargin = dpToPx(it, context)
            }
            // Changing the params fields alone does not trigger a new layout, so the new margins
            // take effect only after this request.
            view.requestLayout()
        }
    }

    /**
     * Turning off change animations stops the crossfade when an item is updated in place, and
     * nothing happens if the animator is null or not a SimpleItemAnimator.
     */
    fun disableRecyclerViewAnimationOnItemUpdate(recyclerView: RecyclerView) {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    fun getPassDurationToString(context: Context, duration: CatalogueProductDurationResponseBody?): String {
        val stringResource = when (duration) {
            CatalogueProductDurationResponseBody.WEEKLY -> R.string.Weekly
            CatalogueProductDurationResponseBody.YEARLY -> R.string.Yearly
            CatalogueProductDurationResponseBody.QUARTERLY -> R.string.Quarterly
            else -> { // default == CatalogueProductDurationResponseBody.MONTHLY
                R.string.Monthly
            }
        }
        return context.getString(stringResource)
    }

    fun hideKeyboard(view: View?, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null view passes a null window token, and flag 0 asks for no special hide behavior.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun getColorForCrowdingLevel(context: Context, crowdingLevel: CrowdingLevel?): Int {
        // A null level gets the no-data color. The when below covers all four levels as an
        // expression, so adding a level to CrowdingLevel makes this code fail to compile until it
        // is mapped.
        return if (crowdingLevel == null) {
            ContextCompat.getColor(context, R.color.crowding_no_data)
        } else {
            when (crowdingLevel) {
                CrowdingLevel.LOW -> ContextCompat.getColor(context, R.color.crowding_low)
                CrowdingLevel.MODERATE -> ContextCompat.getColor(context, R.color.crowding_moderate)
                CrowdingLevel.HIGH -> ContextCompat.getColor(context, R.color.crowding_high)
                CrowdingLevel.VERY_HIGH -> ContextCompat.getColor(context, R.color.crowding_very_high)
            }
        }
    }

    /**
     * Same mapping as getColorForCrowdingLevel, but it uses the resources with the _10 suffix for
     * backgrounds.
     */
    fun getBackgroundColorForCrowdingLevel(context: Context, crowdingLevel: CrowdingLevel?): Int {
        return if (crowdingLevel == null) {
            ContextCompat.getColor(context, R.color.crowding_no_data_10)
        } else {
            when (crowdingLevel) {
                CrowdingLevel.LOW -> ContextCompat.getColor(context, R.color.crowding_low_10)
                CrowdingLevel.MODERATE -> ContextCompat.getColor(context, R.color.crowding_moderate_10)
                CrowdingLevel.HIGH -> ContextCompat.getColor(context, R.color.crowding_high_10)
                CrowdingLevel.VERY_HIGH -> ContextCompat.getColor(context, R.color.crowding_very_high_10)
            }
        }
    }

    fun getBlinkingAnimation(duration: Long, delay: Long): Animation {
        // Alpha goes from opaque to transparent, then REVERSE with INFINITE fades it back in, with
        // no end. For example, duration 500 gives a full out-and-in blink every 1000 ms after the
        // start offset.
        return AlphaAnimation(1f, 0f).apply {
            setDuration(duration)
            startOffset = delay
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
    }

    fun onNavigationItemSelected(context: Context, selectedItem: MenuItem, actualItem: Int): Boolean {
        // Tapping the item that is already current starts nothing, but it still reports the tap as
        // handled.
        if (selectedItem.itemId == actualItem) {
            return true
        }
        // Ids not listed here start no activity and fall through to return true.
        when (selectedItem.itemId) {
            R.id.nav_discovery -> {
                context.startActivity(Intent(context, DiscoveryActivity::class.java))
            }
            R.id.nav_buy -> {
                context.startActivity(Intent(context, BuyActivity::class.java))
            }
            R.id.nav_my_tickets -> {
                context.startActivity(Intent(context, MyTripsActivity::class.java))
            }
            R.id.nav_home -> {
                context.startActivity(Intent(context, NewHomeActivity::class.java))
            }
            R.id.nav_profile -> {
                context.startActivity(Intent(context, ProfileActivity::class.java))
            }
        }
        // Both paths return true, so the navigation view always marks the tapped item as selected.
        return true
    }

    fun getGenericErrorDialog(context: Context): CustomInfoDialog {
        val title = context.getString(R.string.GenericErrorTitle)
        val body = context.getString(R.string.GenericErrorMessage)
        val buttonText = context.getString(R.string.GenericErrorOk)
        val dialog = CustomInfoDialog.newInstance(title, body, buttonText, null)

        // Makes the dialog dismissable with back or an outside touch as well as the button.
        dialog.isCancelable = true

        return dialog
    }

    fun getGenericErrorDialogMaterial(context: Context) =
        MaterialDialog(context).apply {
            title(R.string.GenericErrorTitle)
            message(R.string.GenericErrorMessage)
            positiveButton(R.string.GenericErrorOk) {
                it.dismiss()
            }

            // Tapping outside closes the dialog, just as the button does.
            cancelOnTouchOutside(true)
        }

    fun getInfoDialog(context: Context, title: String, description: String): CustomInfoDialog {
        // The button uses the NoServiceAlertOk text, not the GenericErrorOk text used by
        // getGenericErrorDialog.
        val buttonText = context.getString(R.string.NoServiceAlertOk)
        val dialog = CustomInfoDialog.newInstance(title, description, buttonText, null)

        dialog.isCancelable = true

        return dialog
    }

    fun getErrorDialog(context: Context, errorMessage: ErrorMessage?): CustomInfoDialog {
        // Title and body each fall back to the generic text on their own, so a message with only a
        // body still gets the generic title.
        val title = errorMessage?.title ?: context.getString(R.string.GenericErrorTitle)
        val body = errorMessage?.body ?: context.getString(R.string.GenericErrorMessage)
        val buttonText = context.getString(R.string.NoServiceAlertOk)
        val dialog = CustomInfoDialog.newInstance(title, body, buttonText, null)

        dialog.isCancelable = true

        return dialog
    }
}
