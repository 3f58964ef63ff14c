/*
 * Shows an error screen with a message taken from the intent and a link back to home. onCreate
 * sets up the toolbar and its back navigation, fills in the message and registers the go-home
 * click. onClick then opens the home screen and finishes this activity.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ActivityErrorBinding
import it.dalrodor.app.ui.home.NewHomeActivity

class ErrorActivity : ForegroundControlActivity(), View.OnClickListener {
    private var binding: ActivityErrorBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityErrorBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        setSupportActionBar(binding!!.toolbar.toolbar)

        binding!!.toolbar.apply {
            ivToolbarLogo.visibility = View.GONE
            tvToolbarTitle.visibility = View.VISIBLE
            tvToolbarTitle.text = getString(R.string.ConfirmationPageTitle)
        }.also {
            setSupportActionBar(binding!!.toolbar.toolbar)
            binding!!.toolbar.toolbar.setNavigationOnClickListener(ErrorBackOrMpxInfoClickListener(this, 0))
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(getString(R.string.ConfirmationPageTitle))
        }

        // When the extra is missing, the text from the layout stays as it is.
        intent.getStringExtra("ARG_ERROR_MESSAGE")?.let {
            binding!!.tvErrorMessage.text = it
        }

        binding!!.tvGoToHome.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The view is compared by identity, so clicks on any other view are ignored.
        if (v == binding!!.tvGoToHome) {
            Intent(this, NewHomeActivity::class.java).apply {
                // With CLEAR_TOP, if home is already in the task, the activities above it are
                // removed. Finishing this activity also takes it off the stack.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.run {
                startActivity(this)
                finish()
            }
        }
    }
}
