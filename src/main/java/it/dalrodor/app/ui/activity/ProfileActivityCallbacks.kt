package it.dalrodor.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.gartetro.iab.GartetroCMP
import com.gartetro.iab.internal.data.UserPreferences
import com.j256.ormlite.dao.Dao
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.TNBreakingNews
import it.dalrodor.app.model.TNReadNews
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.PendingOrdersPaymentViewModel
import it.lanrotor.authentication.services.models.MiaJWT
import it.lanrotor.orderhistory.viewmodels.models.OrderHistoryList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Logout finished: the profile shows the sign-in and registration buttons again and rebuilds its
 * widgets for a guest.
 */
fun onLogoutComplete(activity: ProfileActivity) {
    updateLoginUi(false, null, activity)
    activity.updateWidgetAdapter(HomeUpdateMessage(0))
}

/**
 * Shows the sign-in and registration buttons unless the user is logged in with a token; then the
 * user card shows instead, with the name and e-mail of the token's payload.
 */
fun updateLoginUi(isLogged: Boolean, token: String?, activity: ProfileActivity) {
    // Logged in without a token still counts as a guest, since the card needs the token's payload.
    val visibility = if (isLogged && token != null) View.GONE else View.VISIBLE
    // Safe calls skip any of these views missing from the current layout.
    activity.findViewById<Button>(R.id.btn__profile_signin)?.visibility = visibility
    activity.findViewById<Button>(R.id.btn__profile_register)?.visibility = visibility
    // The card is visible exactly when the buttons are gone.
    activity.findViewById<View>(R.id.cv__user)?.visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
    if (visibility == View.GONE) {
        // Non-null because GONE requires a token; an exception from parsing it is not caught here.
        val user = MiaJWT(token!!).userData.user
        activity.findViewById<TextView>(R.id.tv__header_name)?.text = user.name
        activity.findViewById<TextView>(R.id.tv__header_email)?.text = user.email
    }
}

/**
 * The user changed the consent choices: they are passed to the consent service, which saves the
 * resulting consent locally.
 */
suspend fun registerGartetroPreferencesCallback(activity: ProfileActivity, preferences: UserPreferences) {
    activity.gartetroService.onPreferencesChanged(preferences, GartetroCMP::saveConsent)
}

/**
 * Answer of the news request: the badge shows how many complete news items (title, short and full
 * text) are not read yet; a failure clears it.
 */
fun newsCallback(activity: ProfileActivity): Callback<ArrayList<TNBreakingNews>> =
    object : Callback<ArrayList<TNBreakingNews>> {
        override fun onFailure(call: Call<ArrayList<TNBreakingNews>>, t: Throwable) {
            activity.updateNotificationsBadge(0)
        }

        override fun onResponse(call: Call<ArrayList<TNBreakingNews>>, response: Response<ArrayList<TNBreakingNews>>) {
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                activity.updateNotificationsBadge(0)
                return
            }
            // Items missing any of the three texts are counted neither as unread nor as read.
            val complete = body.filter { it.title != null && it.testoBreve110 != null && it.testo != null }
            var readCount = 0
            try {
                val read = (activity.application as TNApplication)
                    .getDao<Dao<TNReadNews, String>, TNReadNews>(TNReadNews::class.java)
                    .queryForEq("news_type", "breaking_news")
                for (news in complete) {
                    // Each read record whose newsId equals the item's id as a string adds one.
                    readCount += read.count { news.idNews.toString() == it.newsId }
                }
            } catch (e: Exception) {
                // The failure is only logged; items not matched before it stay counted as unread.
                e.printStackTrace()
            }
            // For example, 5 complete items with 2 matching read records show a badge of 3.
            activity.updateNotificationsBadge(complete.size - readCount)
        }
    }

/** Result of the orders history screen: pays the pending orders it returned. */
class SagasCallbackViewModel {
    suspend fun handleActivityResult(data: Intent?, activity: ProfileActivity) {
        payPendingOrders(data, activity)
    }
}

/** Result of the orders history screen: pays the pending orders it returned. */
class PaypalCallbackViewModel {
    suspend fun handleActivityResult(data: Intent?, activity: ProfileActivity) {
        payPendingOrders(data, activity)
    }
}

/**
 * Starts the payment of the "order_list" extra, if any, with the user's id and tokens.
 */
private suspend fun payPendingOrders(data: Intent?, activity: ProfileActivity) {
    val orders = data?.extras?.getParcelable<OrderHistoryList>("order_list") ?: return
    // A missing user id and a failed authorization token lookup both become empty strings; the
    // user token goes in as returned.
    val viewModel = PendingOrdersPaymentViewModel(
        orders,
        false,
        false,
        null,
        activity.contentLocalizationService,
        activity.ssoService.getUserId().data?.toString() ?: "",
        activity.ssoService.getUserToken().data,
        activity.authenticationService.getAuthorizationToken().getOrDefault("")
    )
    // The view model is built on the calling dispatcher; only starting the activity runs on the
    // main thread.
    withContext(Dispatchers.Main) {
        activity.startPaymentActivity(viewModel)
    }
}
