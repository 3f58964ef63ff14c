/*
 * Lists train solutions for a trip, records the user's choice of one solution or an outbound plus
 * return pair, and after a login activity turns the choices into a ticket store URL opened in
 * TNTicketStoreActivity. createIntent packs the search into extras that onCreate reads, and
 * onCreate shows the step 1 SolutionsListFragment, whose selections come back through
 * SolutionSelectionListener. onSolutionSelected fills the shared solutions map and then either
 * opens the return list at step 3 or starts login. onActivityResult converts every stored solution
 * with the login token and builds the URL only if each conversion succeeded.
 */
package it.dalrodor.app.ui.activity

import a.a.a.a.a.c.a
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.util.Log
import eu.zentetix.mkbaas.core.MKCollection
import it.dalrodor.app.R
import it.dalrodor.app.listener.SolutionSelectionListener
import it.dalrodor.app.model.TNBridgeObject
import it.dalrodor.app.model.TNSolution
import it.dalrodor.app.ui.fragment.SolutionDetailFragment
import it.dalrodor.app.ui.fragment.SolutionsListFragment
import java.util.Calendar

class SolutionsActivity : AppCompatActivity(), SolutionSelectionListener {

    /**
     * Holds at most keys 0 and 1, and its size must match the number of converted collections
     * before any store URL is built.
     */
    lateinit var solutions: HashMap<Int, TNSolution>
    lateinit var startDate: Calendar
    lateinit var from: String
    lateinit var to: String

    private var returnDate: Calendar? = null
    private var tripType: Int = 0
    private var tripOptions: ArrayList<String>? = null


    fun hasReturnDate() = returnDate != null
    /**
     * Column count passed to both the list and detail fragments: 4 for a return trip, 2 for
     * one-way.
     */
    private fun getSpanCount() = if (hasReturnDate()) 4 else 2

    /**
     * Matched in onActivityResult to recognise the result of TNLoginActivity.
     */
    private val loginRequestCode = 1444
    var redTheme = false
    /**
     * When set, the first list goes on the back stack, detail numbers move up by one, and the
     * activity finishes once the store opens.
     */
    var trainId: String? = null

    companion object {
        /**
         * ARG_DATE_2 and ARG_TRIP_OPTIONS are written only when non-null, so onCreate can test
         * hasExtra on ARG_DATE_2 to detect a return trip; ARG_RED_THEME and ARG_TRAIN_ID are not
         * set, so they fall back to false and null.
         */
        fun createIntent(context: Context, startDate: Calendar, date2: Calendar?, from: String, to: String, tripOptions: ArrayList<String>?): Intent {
            var b = Bundle()
            b.putSerializable("ARG_DATE_1", startDate)
            if (date2 != null) {
                b.putSerializable("ARG_DATE_2", date2)
            }
            b.putString("ARG_FROM", from)
            b.putString("ARG_TO", to)
            b.putInt("ARG_TRIP_TYPE", 0)
            b.putBoolean("ARG_DIRECT_SEARCH", true)
            tripOptions?.let {
                b.putStringArrayList("ARG_TRIP_OPTIONS", it)
            }
            return Intent(context, SolutionsActivity::class.java).apply {
                putExtras(b)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme must be applied before setContentView so the layout inflates with the red
        // styles.
        redTheme = intent.getBooleanExtra("ARG_RED_THEME", false)
        if (redTheme) {
            setTheme(R.style.AppTheme_Base_Red)
        }

        setContentView(R.layout.activity__solutions)

        solutions = HashMap<Int, TNSolution>()

        // ARG_DATE_1 is required: if it is missing, casting null to Calendar throws.
        startDate = intent.getSerializableExtra("ARG_DATE_1") as Calendar
        from = intent.getStringExtra("ARG_FROM")
        to = intent.getStringExtra("ARG_TO")
        tripOptions = intent.getStringArrayListExtra("ARG_TRIP_OPTIONS")
        if (intent.hasExtra("ARG_DATE_2")) {
            returnDate = intent.getSerializableExtra("ARG_DATE_2") as Calendar
        }
        // This field gives 1 for one-way and 2 for return, and it is passed to the first list
        // and to the return list at step 3.
        tripType = if (returnDate == null) 1 else 2
        trainId = intent.getStringExtra("ARG_TRAIN_ID")
        // Step 1 list; it joins the back stack only when a trainId is present.
        showSolutionsFragment(startDate, from, to, tripOptions, tripType, 1, getSpanCount(), trainId != null, trainId)

    }

    private fun showSolutionsFragment(date: Calendar, from: String, to: String, tripOptions: ArrayList<String>?, type: Int, step: Int, spanCount: Int, addToHistory: Boolean, trainId: String?) {
        var fragment = SolutionsListFragment.factory.create(date, from, to, tripOptions, type, step, spanCount, trainId)
        // The tag holds the step, e.g. "solution 3" for the return list, and also names the back
        // stack entry when addToHistory is true.
        var tag = "solution $step"
        supportFragmentManager.beginTransaction()
                .apply { b(R.id.fl_container, fragment, tag) }
                .apply { if (addToHistory) addToBackStack(tag) }
                .b()

    }

    /**
     * With a return date, a pick at step 2 clears the map, stores key 0 and opens the return list
     * with from and to swapped; a pick at step 3 keeps key 0, adds key 1 and starts login. Without
     * a return date, every pick clears the map, stores key 0 and starts login.
     */
    override fun onSolutionSelected(solution: TNSolution, step: Int) {
        // An outbound or one-way selection replaces earlier ones and gets key 0, a return
        // selection gets key 1; solutions[0] and solutions[1] later depend on this.
        if (step == 2 || !hasReturnDate()) solutions.clear()
        solutions.put(if (solutions.isEmpty()) 0 else 1, solution)
        if (step == 2) {
            if (hasReturnDate()) {
                showSolutionsFragment(returnDate!!, to, from, tripOptions, tripType, step + 1, getSpanCount(), true, trainId)
            } else {
                startActivityForResult(Intent(this, TNLoginActivity::class.java), loginRequestCode)
            }
        } else {
            startActivityForResult(Intent(this, TNLoginActivity::class.java), loginRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == loginRequestCode) {
            // A cancelled login keeps the stored selections, so the user can pick again.
            if (resultCode != RESULT_OK) {
                Log.i("mia", "RESULT KO")
                return
            }
            var token = data!!.getStringExtra("ARG_TOKEN")

            var p = ProgressDialog(this)
            var l = resources.configuration.locale.language
            var storeUrl: String? = null
            p.isIndeterminate = true
            p.setCancelable(false)
            object : a<Unit, Void, ArrayList<MKCollection>>() {
                override fun a(vararg p0: Unit?): ArrayList<MKCollection> {
                    return collectSolutions(*p0)
                }

                override fun b() {
                    super.b()
                    p.show()
                }

                // Each stored solution is paired with the login token and converted; a solution
                // whose conversion throws is skipped, so the list can come back shorter than the
                // map.
                private fun collectSolutions(vararg p0: Unit?): ArrayList<MKCollection> {
                    var list: ArrayList<MKCollection> = ArrayList()

                    if (solutions.size > 0) {
                        var l = solutions.values.toList()
                        var m = l.map {
                            TNBridgeObject(token, it)
                        }

                        m.forEach {
                            try {
                                list.add(it.extractCollection().a().a())
                            } catch (e: Exception) {

                            }
                        }
                    }
                    return list
                }

                override fun a(result: ArrayList<MKCollection>?) {
                    super.a(result)
                    p.dismiss()
                    var count = solutions.size
                    // Continues only if every solution was converted: two choices with one result,
                    // or any empty result, opens nothing beyond dismissing the dialog.
                    if (result != null && count == result.size && result.size > 0) {
                        var id1 = result[0].a("id")
                        var userToken = result[0].a("UserToken")
                        // Last URL argument: a fixed code under the red theme, otherwise null.
                        var iss: String?  = if(intent.getBooleanExtra("ARG_RED_THEME", false)) "MXP" else null
                        // One result uses the single pattern with the login token; two use the
                        // return pattern with both ids, a service code picked by whether the two
                        // solutions form a close connection, and the first result's UserToken.
                        if (result.size == 1) {
                            storeUrl = String.format(getString(R.string.store_single_pattern), id1, token, l, iss)
                        } else if (result.size == 2) {
                            var id2 = result[1].a("id")
                            var close = TNSolution.isCloseConnection(solutions[0], solutions[1])
                            var service = if (close) "TKMAR001" else "TKH00001"
                            storeUrl = String.format(getString(R.string.store_ar_pattern), id1, id2, service, userToken, l, iss)
                        }
                        var i = Intent(this@SolutionsActivity, TNTicketStoreActivity::class.java)
                        // The store URL carries the user's token, so it is not written to the log
                        Log.i("mia", "STORE URL")
                        Log.i("mia", "RED THEME " + redTheme + " ")
                        i.putExtra("ARG_URL", storeUrl)
                        i.putExtra("ARG_RED_THEME", redTheme)
                        startActivity(i)
                        // When launched for a specific train, the activity closes after handing
                        // off to the store.
                        if (trainId != null) {
                            finish()
                        }

                    }
                }
            }.b()

        }
    }

    override fun showSolutionDetail(solution: TNSolution, position: Int, shouldAnimate: Boolean) {
        // The detail number is one-based and one higher again with a trainId, e.g. position 0
        // gives 1 normally and 2 with a trainId; it also forms the tag "detail N".
        var current = if (trainId != null) (position + 1) + 1 else position + 1
        var fragment = SolutionDetailFragment.newInstance(solution, current, getSpanCount(), trainId)
        var tag = "detail $current"

        supportFragmentManager.beginTransaction()
                .b(R.id.fl_container, fragment, tag)
                .apply {
                    // Only animated openings get a back stack entry under the detail tag.
                    if (shouldAnimate) addToBackStack(tag)
                }
                .b()
    }
}
