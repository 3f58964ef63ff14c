/*
 * Creates a guest account off the main thread for LoginGuestActivity. A loading dialog is shown
 * before the call, and createGuest runs on the background thread. The result decides whether the
 * activity finishes with the token and email or stays open behind an error dialog.
 */
package it.dalrodor.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import com.google.gson.JsonObject
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.LoadingDialog

class GuestUserTask(private val loadingDialog: LoadingDialog, private val activity: LoginGuestActivity, private val email: String) : AsyncTask<Void, Void, JsonObject?>() {
    override fun onPreExecute() {
        super.onPreExecute()
        loadingDialog.show(activity.supportFragmentManager, "loading_dialog")
    }

    override fun doInBackground(vararg params: Void?): JsonObject? {
        var result: JsonObject? = null
        try {
            // execute() blocks, which is allowed only because doInBackground runs off the main
            // thread. A non-successful response or any exception leaves result null, which leads
            // to the error dialog.
            val resp = TNApplication.instance.restInterface.createGuest().execute()
            if (resp.isSuccessful) {
                result = resp.body()
            }
        } catch (e: Exception) {
            //do nothing
        }
        return result
    }

    override fun onPostExecute(result: JsonObject?) {
        super.onPostExecute(result)
        loadingDialog.dismissAllowingStateLoss()
        if (result != null) {
            val jsonToken = result["token"]
            val data = Intent()
            data.putExtra("ARG_USER_TOKEN", jsonToken.asString)
            data.putExtra("ARG_EMAIL", email)
            // RESULT_OK with "ARG_USER_TOKEN" and "ARG_EMAIL" hands the guest session back to
            // whichever activity started this login screen.
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        } else {
            val infoDialog = CustomInfoDialog.newInstance(activity.getString(R.string.GenericErrorTitle),
                    activity.getString(R.string.GenericErrorMessage),
                    activity.getString(R.string.GenericErrorOk),
                    null)
            infoDialog.isCancelable = true
            // The dialog is added with commitAllowingStateLoss, and only while the activity is
            // alive, because the request can end after its state was saved or after it was
            // destroyed.
            if (!activity.isDestroyed) {
                activity.supportFragmentManager.beginTransaction().add(infoDialog, "guest_problem").commitAllowingStateLoss()
            }
        }
    }
}
