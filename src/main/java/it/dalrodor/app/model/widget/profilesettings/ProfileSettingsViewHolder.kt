/*
 * Builds one profile settings row of a RecyclerView and routes taps on its entries. bindContent
 * shows or hides sections by login state, build flags and a feature toggle fetched off the main
 * thread. It also makes this holder the click listener for each entry and restores two switches
 * from default shared preferences. onClick compares the tapped view with each entry looked up by
 * id and starts the matching screen, web page, store link or dialog. Invoice data is read through
 * a Dao taken from the application and passed to the invoicing screen as one list, private entries
 * first.
 */
package it.dalrodor.app.model.widget.profilesettings

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.net.toUri
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.gartetro.iab.GartetroCMP
import com.j256.ormlite.dao.Dao

import it.dalrodor.app.BuildConfig
import it.dalrodor.app.R
import it.dalrodor.app.Utils
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.InvoiceData
import it.dalrodor.app.model.InvoiceDataList
import it.dalrodor.app.ui.activity.GeofenceInfoPageActivity
import it.dalrodor.app.ui.activity.ProfileActivity
import it.dalrodor.app.ui.invoice.views.InvoicingDataActivity
import it.dalrodor.app.ui.profile.disabledInfo.TNDisabledInfoActivity
import it.dalrodor.app.ui.profile.informative.InformativeActivity
import it.dalrodor.app.ui.profile.notifications.NotificationsSettingsActivity
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryActivity
import it.lanrotor.analytics.Analytics
import it.lanrotor.core.models.Status
import it.lanrotor.passCardList.activity.PassCardsListActivity
import it.lanrotor.passCardList.activity.PhonePassWithPassesActivity
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.thank_you_page.datastore.IThankYouPage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewHolder that also acts as the click listener for all of its entries. isLogged is fixed at
 * construction and decides which sections are visible on every bind. ssoService supplies the user
 * id both for the toggle query and for the invoice lookup.
 */
class ProfileSettingsViewHolder(
    itemView: View,
    private val isLogged: Boolean,
    private val ssoService: ISSOService,
    val featureTogglingService: IFeatureTogglingService,
    val thankYouPageLocalRepository: IThankYouPage
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    /**
     * Set in bindContent and fetched again on each invoice tap, so the invoice branch never relies
     * on an earlier bind.
     */
    private var invoiceDataDao: Dao<InvoiceDataList, String>? = null

    /**
     * Refreshed from ssoService.legacyUserId on every bind and on every invoice tap.
     */
    private var userId: String? = null
    /**
     * Declared as a val with value 0, so the invoicing screen always receives index 0.
     */
    private val indexSelectedElement: Int? = 0
    /**
     * Kept between taps; replaced only when the query finds rows, and set to an empty list while
     * still null.
     */
    private var currentPrivateDataList: ArrayList<InvoiceData>? = null
    private var currentCompanyDataList: ArrayList<InvoiceData>? = null
    /**
     * First entry of the found invoice list, or null when that list is empty.
     */
    private var selectedInvoiceData: InvoiceData? = null

    fun bindContent() {
        // The toggle query runs on the IO dispatcher in a new scope, so the rest of bindContent
        // finishes first. The phone pass row is changed only when the result comes back on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val virtualPassResult =
                featureTogglingService.areVirtualPassesEnabled(ssoService.legacyUserId)
            withContext(Dispatchers.Main) {
                // When the consent build flag is off, the cookies row is hidden, though it still
                // gets a listener further down.
                if (!BuildConfig.IS_GARTETRO_ACTIVE) {
                    itemView.findViewById<RelativeLayout>(R.id.rl__cookies).visibility = View.GONE
                }
                // Any status other than SUCCESS hides the phone pass row. On SUCCESS the row is
                // shown and clickable only when IS_DEMAT_2_ENABLED and toggleEnabled are both
                // true.
                when (virtualPassResult.status) {
                    Status.SUCCESS -> {
                        if (BuildConfig.IS_DEMAT_2_ENABLED) {
                            // data is taken as non-null whenever the status is SUCCESS.
                            if (virtualPassResult.data!!.toggleEnabled) {
                                itemView.findViewById<RelativeLayout>(R.id.rl__phone_pass).visibility = View.VISIBLE
                                itemView.findViewById<RelativeLayout>(R.id.rl__phone_pass).setOnClickListener(this@ProfileSettingsViewHolder)
                            } else {
                                itemView.findViewById<RelativeLayout>(R.id.rl__phone_pass).visibility = View.GONE
                            }
                        }else {
                            itemView.findViewById<RelativeLayout>(R.id.rl__phone_pass).visibility = View.GONE
                        }
                    }
                    else -> {
                        itemView.findViewById<RelativeLayout>(R.id.rl__phone_pass).visibility = View.GONE
                    }
                }
            }

        }
        // Needs the item view's context to be an Activity whose application is a TNApplication, or
        // the casts throw ClassCastException.
        invoiceDataDao =
            ((itemView.context as Activity).application as TNApplication).getDao(
                InvoiceDataList::class.java
            )
        userId = ssoService.legacyUserId

        itemView.findViewById<RelativeLayout>(R.id.rl__notifications).setOnClickListener(this)
        itemView.findViewById<RelativeLayout>(R.id.rl__alarms).setOnClickListener(this)

        // Logged-out users lose the pass card section and both pass rows' listeners. For logged-in
        // users only the pass cards row gets a listener here; the phone pass listener comes from
        // the toggle result above.
        if (!isLogged) {
            itemView.findViewById<LinearLayout>(R.id.ll__pass_card).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.rl__pass_cards).setOnClickListener(null)
            itemView.findViewById<RelativeLayout>(R.id.rl__phone_pass).setOnClickListener(null)
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll__pass_card).visibility = View.VISIBLE
            itemView.findViewById<RelativeLayout>(R.id.rl__pass_cards).setOnClickListener(this)
        }

        itemView.findViewById<RelativeLayout>(R.id.rl__call_112).setOnClickListener(this)
        itemView.findViewById<RelativeLayout>(R.id.rl__rate_app).setOnClickListener(this)
        itemView.findViewById<RelativeLayout>(R.id.rl__info).setOnClickListener(this)

        // ACCESSIBILITY_IN_PROFILE controls both the row's visibility and its listener, so a
        // hidden row also ignores taps.
        if (BuildConfig.ACCESSIBILITY_IN_PROFILE) {
            itemView.findViewById<RelativeLayout>(R.id.rl__accessibility).setOnClickListener(this)
            itemView.findViewById<RelativeLayout>(R.id.rl__accessibility).visibility = View.VISIBLE
        } else {
            itemView.findViewById<RelativeLayout>(R.id.rl__accessibility).setOnClickListener(null)
            itemView.findViewById<RelativeLayout>(R.id.rl__accessibility).visibility = View.GONE
        }
        itemView.findViewById<RelativeLayout>(R.id.rl__disabled_support).setOnClickListener(this)
        itemView.findViewById<RelativeLayout>(R.id.rl__geofence).setOnClickListener(this)
        itemView.findViewById<RelativeLayout>(R.id.rl__cookies).setOnClickListener(this)
        itemView.findViewById<RelativeLayout>(R.id.rl__support_using_app).setOnClickListener(this)
        itemView.findViewById<RelativeLayout>(R.id.rl__send_suggestions).setOnClickListener(this)
        itemView.findViewById<RelativeLayout>(R.id.rl__claims).setOnClickListener(this)

        // Invoice data, purchase history and logout get listeners only when logged in. When logged
        // out, those views are hidden instead.
        if (!isLogged) {
            itemView.findViewById<LinearLayout>(R.id.ll__personal_area_purchases).visibility = View.GONE
            itemView.findViewById<Button>(R.id.btn__logout).visibility = View.GONE
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll__personal_area_purchases).visibility = View.VISIBLE
            itemView.findViewById<RelativeLayout>(R.id.rl__invoice_data).setOnClickListener(this)
            itemView.findViewById<RelativeLayout>(R.id.rl__purchase_history).setOnClickListener(this)
            itemView.findViewById<Button>(R.id.btn__logout).visibility = View.VISIBLE
            itemView.findViewById<Button>(R.id.btn__logout).setOnClickListener(this)
        }

        // When nothing has been saved yet, train_auto_order reads true and train_vertical_order
        // reads false. So a fresh install shows the first switch on and the second off.
        itemView.findViewById<SwitchCompat>(R.id.sw__manual_train_order).isChecked =
            PreferenceManager.getDefaultSharedPreferences(itemView.context).getBoolean(
                "train_auto_order", true
            )
        itemView.findViewById<SwitchCompat>(R.id.sw__vertical_train).isChecked =
            PreferenceManager.getDefaultSharedPreferences(itemView.context).getBoolean(
                "train_vertical_order", false
            )

        val version = "4.4.0"
        val versionCode = "210792"
        // The version string is passed as the resource's format argument, then the code is
        // appended in parentheses, giving the formatted label followed by " (210792)".
        itemView.findViewById<TextView>(R.id.tv__app_version).text =
            String.format(itemView.context.resources.getString(R.string.ProfileVersion, version)) + " ($versionCode)"

        // On a holder's first bind this listener is attached after isChecked is set, so restoring
        // the saved value does not send an event or write the preference.
        itemView.findViewById<SwitchCompat>(R.id.sw__manual_train_order).setOnCheckedChangeListener { _, isChecked ->
            val action: String
            // The action label sent to Analytics depends only on the new state: "abilita" when
            // turned on, "disabilita" when turned off.
            if (isChecked) {
                action = "abilita"
            } else {
                action = "disabilita"
            }
            Analytics(itemView.context.applicationContext as Application).send(
                "Profilo",
                "profilo",
                action,
                "profilo-ordinamenti_treni_preferiti"
            )
            val sharedPrefsEdit =
                PreferenceManager.getDefaultSharedPreferences(itemView.context).edit()
            // apply writes asynchronously, and the value is read back on the next bind.
            sharedPrefsEdit.putBoolean("train_auto_order", isChecked).apply()
        }
        // Same pattern as the switch above, with its own event label and the train_vertical_order
        // key.
        itemView.findViewById<SwitchCompat>(R.id.sw__vertical_train).setOnCheckedChangeListener { _, isChecked ->
            val action: String
            if (isChecked) {
                action = "abilita"
            } else {
                action = "disabilita"
            }
            Analytics(itemView.context.applicationContext as Application).send(
                "Profilo",
                "profilo",
                action,
                "profilo-ordinamenti_treni"
            )
            val sharedPrefsEdit =
                PreferenceManager.getDefaultSharedPreferences(itemView.context).edit()
            sharedPrefsEdit.putBoolean("train_vertical_order", isChecked).apply()
        }
    }


    /**
     * Each branch looks up its entry again with findViewById and compares references. Only the
     * first match runs, and a view not listed does nothing.
     */
    override fun onClick(v: View?) {
        val context = v?.context
        // The request code 2023 reaches the hosting Activity's onActivityResult, but only if the
        // context is an Activity; otherwise nothing starts.
        if (v == itemView.findViewById<RelativeLayout>(R.id.rl__purchase_history)) {
            Analytics(itemView.context.applicationContext as Application).send("Profilo","profilo","tap_storico_acquisti","profilo-storico_acquisti")
            val intent = Intent(context, OrdersHistoryActivity::class.java)
            (context as? Activity)?.startActivityForResult(intent, 2023)
        } else if (v == itemView.findViewById<RelativeLayout>(R.id.rl__invoice_data)) {
            // Unlike the other branches, this branch casts without a safe call and needs an
            // Activity context.
            val activity = context as Activity

            invoiceDataDao =
                (activity.application as TNApplication).getDao(InvoiceDataList::class.java)
            userId = ssoService.legacyUserId
            // When legacyUserId is null, the tap does nothing.
            userId?.let { id ->
                var invoiceDataList: List<InvoiceData>? = null
                // queryForEq returns the rows whose user_id column equals the id. Only the first
                // row's invoice list is used.
                val foundedInvoices: List<InvoiceDataList>? =
                    invoiceDataDao?.queryForEq("user_id", id)
                if (!foundedInvoices.isNullOrEmpty()) {
                    invoiceDataList = foundedInvoices[0].invoiceDataList
                    // The found list is split by isPrivate. For example, [company A, private B,
                    // private C] gives private [B, C] and company [A], and the list passed on is
                    // [B, C, A].
                    currentPrivateDataList = ArrayList<InvoiceData>().also {
                        it.addAll(invoiceDataList.filter { invoiceData -> invoiceData.isPrivate })
                    }
                    currentCompanyDataList = ArrayList<InvoiceData>().also {
                        it.addAll(invoiceDataList.filter { invoiceData -> !invoiceData.isPrivate })
                    }
                    selectedInvoiceData = invoiceDataList.firstOrNull()
                }
                // Both lists are fields, so they are set to empty only when still null, for
                // example on a first tap with no stored invoices.
                if (currentCompanyDataList == null)
                    currentCompanyDataList = ArrayList()
                if (currentPrivateDataList == null)
                    currentPrivateDataList = ArrayList()
                val invoiceDataListToPass = ArrayList<InvoiceData>().apply {
                    addAll(currentPrivateDataList!!)
                    addAll(currentCompanyDataList!!)
                }
                val intent = Intent(context, InvoicingDataActivity::class.java)
                // The list goes in as a Serializable extra under ARG_INVOICE_DATA_LIST, along with
                // the fixed index and a flag marking the profile as its origin.
                intent.putExtra("ARG_INVOICE_DATA_LIST", invoiceDataListToPass)
                intent.putExtra(
                    "ARG_INDEX_SELECTED_DATA_INVOICE",
                    indexSelectedElement
                )
                intent.putExtra("ARG_IS_FROM_PROFILE", true)
                activity.startActivity(intent)
            }
        } else if (v == itemView.findViewById<RelativeLayout>(R.id.rl__notifications)) {
            context?.startActivity(Intent(context, NotificationsSettingsActivity::class.java))
        } else if (v == itemView.findViewById<RelativeLayout>(R.id.rl__call_112)) {
            // If the named package is installed, its launch intent is started. Otherwise its store
            // page is opened.
            if (Utils.isAppInstalled(itemView.context, "it.Beta80Group.whereareu")) {
                val launchIntent =
                    itemView.context.packageManager.getLaunchIntentForPackage("it.Beta80Group.whereareu")
                itemView.context.startActivity(launchIntent)
            } else {
                // A missing handler for the store URL only prints a stack trace, so the tap has no
                // visible effect.
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=it.Beta80Group.whereareu")
                    )
                    // NO_HISTORY keeps the store activity off the back stack. NEW_DOCUMENT
                    // together with MULTIPLE_TASK opens it in a task of its own.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    )
                    context?.startActivity(intent)
                } catch (anfe: ActivityNotFoundException) {
                    anfe.printStackTrace()
                }
            }
        } else if (v == itemView.findViewById<RelativeLayout>(R.id.rl__claims)) {
            // The link comes from remote config and may be null. isValidUrl returns false for null
            // or malformed values, and the branch then returns without starting anything.
            val usrUri =
                TNApplication.instance
                    .remoteConfig
                    ?.userClaimLink

            if (!URLUtil.isValidUrl(usrUri)) {
                return
            }

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(usrUri)
            context?.startActivity(intent)
        } else if (v == itemView.findViewById<RelativeLayout>(R.id.rl__rate_app)) {
            // The store URL is built from the running app's package name, giving details?id=
            // followed by that name.
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context?.packageName)
                )
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                context?.startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                anfe.printStackTrace()
            }
        } else if (v == itemView.findViewById<RelativeLayout>(R.id.rl__disabled_support)) {
            context?.startActivity(Intent(context, TNDisabledInfoActivity::class.java))
        } else if (v == itemView.findViewById<RelativeLayout>(R.id.rl__geofence)) {
            context?.startActivity(Intent(context, GeofenceInfoPageActivity::class.java))
        } else if (v == itemView.findViewById<RelativeLayout>(R.id.rl__info)) {
            context?.startActivity(Intent(context, InformativeActivity::class.java))
        } else if (v == itemView.findViewById<RelativeLayout>(R.id.rl__cookies)) {
            // Hands the tapped view's context to the consent library, which shows its own
            // preferences screen.
            GartetroCMP.openPreferences(context)
        } else if (v == itemView.findViewById<RelativeLayout>(R.id.rl__accessibility)) {
            // context!! sits inside the try, so a null context lands in the catch just as a
            // missing browser does, and the tap is ignored.
            try {
                Intent(Intent.ACTION_VIEW).apply {
                    data = "https://www.lanrotor.it/accessibilita-digitale/".toUri()
                }.also { context!!.startActivity(it) }
            } catch (ex: Exception) {
                // the page could not be opened; nothing else to do
            }
        } else if (v == itemView.findViewById<RelativeLayout>(R.id.rl__pass_cards)) {
            // areCardsClickable is passed as false, so the list screen is opened with its cards
            // marked as not clickable.
            val listIntent =
                Intent(context, PassCardsListActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putBoolean("areCardsClickable", false)
                    })
                }
            // The thank-you state is first reset, then set to CARD_FLOW on the IO dispatcher. The
            // list screen starts on Main only after both calls return.
            CoroutineScope(Dispatchers.IO).launch {
                thankYouPageLocalRepository.resetState()
                thankYouPageLocalRepository.updateThankYouPageLocalState(
                    purchaseFlow = ThankYouPageLocalState.PurchaseFlow.CARD_FLOW
                )
                withContext(Dispatchers.Main) {
                    (context as? Activity)?.startActivityForResult(
                        listIntent,
                        2022
                    )
                }
            }
        } else if (v == itemView.findViewById<RelativeLayout>(R.id.rl__phone_pass)) {
            // Uses the same purchase flow and the same request code 2022 as the pass cards branch,
            // so the result handler cannot tell the two apart by code.
            val listIntent =
                Intent(context, PhonePassWithPassesActivity::class.java)
            CoroutineScope(Dispatchers.IO).launch {
                thankYouPageLocalRepository.resetState()
                thankYouPageLocalRepository.updateThankYouPageLocalState(
                    purchaseFlow = ThankYouPageLocalState.PurchaseFlow.CARD_FLOW
                )
                withContext(Dispatchers.Main) {
                    (context as? Activity)?.startActivityForResult(
                        listIntent,
                        2022
                    )
                }
            }
        } else if (v == itemView.findViewById<RelativeLayout>(R.id.rl__support_using_app)) {
            // Opens the support page in whatever app handles ACTION_VIEW. Any failure, including a
            // null context, is swallowed.
            try {
                Intent(Intent.ACTION_VIEW).apply {
                    data = "https://www.lanrotor.it/assistenza/supporto/assistenzaonline/".toUri()
                }.also { context!!.startActivity(it) }
            } catch (ex: Exception) {
                // the page could not be opened; nothing else to do
            }
        } else if (v == itemView.findViewById<RelativeLayout>(R.id.rl__send_suggestions)) {
            // Opens the same URL as the support row above.
            try {
                Intent(Intent.ACTION_VIEW).apply {
                    data = "https://www.lanrotor.it/assistenza/supporto/assistenzaonline/".toUri()
                }.also { context!!.startActivity(it) }
            } catch (ex: Exception) {
                // the page could not be opened; nothing else to do
            }
        } else if (v == itemView.findViewById<Button>(R.id.btn__logout)) {
            // Shows a confirmation dialog. A tap outside or the negative button only dismisses it.
            try {
                val dialog = MaterialDialog(context!!)
                dialog.title(R.string.LogoutTitle)
                dialog.message(R.string.LogoutMessage)
                dialog.cancelOnTouchOutside(true)
                // The dialog is dismissed first. logout runs only when the context is a
                // ProfileActivity, and in any other host the confirm tap just closes the dialog.
                dialog.positiveButton(R.string.LogoutOk) {
                    dialog.dismiss()
                    (context as? ProfileActivity)?.logout()
                }
                dialog.negativeButton(R.string.LogoutKo) { dialog.dismiss() }
                dialog.show()
            } catch (ex: Throwable) {
                // the dialog could not be shown; nothing else to do
            }
        }
    }
}
