/*
 * With type 0, a click stores the tapped row's number as the preferred one and redraws
 * PhoneNumberActivity's list, and any other type goes back from ResellerActivity.
 */
package it.dalrodor.app.ui.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import it.dalrodor.app.R
import it.dalrodor.app.ui.stationDetail.services.ResellerActivity

class PhoneNumberOrResellerClickListener(private val activity: AppCompatActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (type == 0) {
            // The number is read from the clicked view's tv__number child, so this listener must
            // be attached to a row view.
            val number = (view.findViewById<View>(R.id.tv__number) as TextView).text.toString()
            val activity = activity as PhoneNumberActivity
            activity.setPrefNumber(number)
            activity.refreshPhoneList()
        } else (activity as ResellerActivity).onBackPressed()
    }
}
