/*
 * Lets the user look up a train by its number, then either opens the train's detail screen or
 * lists the matches. The options menu builds a numeric SearchView prefilled with the last saved
 * code. Submitting stores the query in lastQuery and runs searchTrain, a background task that
 * saves the code, calls restInterface and keeps only solutions with an arrival station. When the
 * task finishes, one result opens TNTrainDetailActivity and closes the host activity, several
 * results fill the RecyclerView through SolutionAdapter, and none shows the no-content view.
 * onCreateView binds the three views the task toggles, and tapping a row opens the detail screen
 * for that row.
 */
package it.dalrodor.app.ui.fragments.search

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.app.TNFragment
import it.dalrodor.app.helper.TNPresentationLogicHelper
import it.dalrodor.app.listener.TNStationSelectionCallback
import it.dalrodor.app.ui.activity.TNTrainDetailActivity
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.buyUserCard.R
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.repository.services.hafas.models.HafasSolution
import java.util.ArrayList

class SearchTrainFragment : TNFragment(), TNStationSelectionCallback {
    /**
     * These three views are bound in onCreateView and are nullable, so the task skips any that are
     * missing. During a search only loading is visible; afterwards results or no-content replaces
     * it.
     */
    private var loadingView: View? = null
    private var noContentView: View? = null
    private var resultsView: RecyclerView? = null

    /**
     * This is set on each submit and read only for analytics when a train is opened. While it is
     * null it is treated as empty, so no event is sent.
     */
    private var lastQuery: String? = null
    /**
     * The task writes the searched code to default shared preferences under this key, and
     * onCreateOptionsMenu reads it back to prefill the field.
     */
    val KEY_SEARCHTRAIN_CODE = "KEY_SEARCHTRAIN_CODE"

    /**
     * Blank queries send nothing. Otherwise the trimmed query goes to Firebase as a "search" event
     * under "search_term", and any exception is swallowed so logging never interrupts navigation.
     */
    private fun logAvantGrade(query: String) {
        if (query.isNotBlank()) {
            try {
                Log.d("search", query)
                val attributes = Bundle()
                attributes.putString("search_term", query.trim())
                TNApplication.instance.analytics.sendOnFirebase("search", attributes)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The search runs as an AsyncTask. onPreExecute and onPostExecute run on the main thread and
     * update the views, while doInBackground does the storage and network work.
     */
    private fun searchTrain(query: String, searchView: SearchView) {
        @SuppressLint("StaticFieldLeak")
        val task =
            object : AsyncTask<Void?, Void?, ArrayList<HafasSolution>>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    // The search field is disabled while a request is in flight and enabled again
                    // in onPostExecute.
                    searchView?.isEnabled = false
                    loadingView?.visibility = View.VISIBLE
                    resultsView?.visibility = View.GONE
                    noContentView?.visibility = View.GONE
                }

                override fun doInBackground(vararg params: Void?): ArrayList<HafasSolution> {
                    try {
                        // The code is saved before the request, so it is prefilled next time even
                        // if the request fails.
                        PreferenceManager.getDefaultSharedPreferences(requireActivity())
                            .edit().putString(KEY_SEARCHTRAIN_CODE, query).apply()
                        // execute() blocks until the response arrives, which is why it runs here
                        // on the background thread.
                        val solutions =
                            restInterface.getSolutionByTrain(
                                query,
                                TNUtils.appLanguageParam
                            ).execute().body() as ArrayList<HafasSolution>?

                        val filteredSolutions =
                            ArrayList<HafasSolution>()
                        // A null body makes this throw, and the catch below turns that into an
                        // empty list.
                        for (solution in solutions!!) {
                            // Solutions without an arrival station are dropped. For example, three
                            // solutions with one missing its arrival station leave two, which are
                            // shown as a list rather than opened directly.
                            if (solution.arrivalStation != null) {
                                filteredSolutions.add(solution)
                            }
                        }

                        return filteredSolutions
                    } catch (e: Exception) {
                        // Any failure, whether network, parsing or null body, yields an empty
                        // list, so the user sees the no-content view.
                        return ArrayList()
                    }
                }

                override fun onPostExecute(solutions: ArrayList<HafasSolution>) {
                    super.onPostExecute(solutions)
                    try {
                        searchView?.isEnabled = true
                        loadingView?.visibility = View.GONE
                        Log.i("mia", "SIZE : " + solutions.size)
                        // Exactly one match skips the list. The train's detail screen opens at
                        // once and the host activity finishes.
                        if (solutions.size == 1) {
                            try {
                                logAvantGrade(lastQuery ?: "")
                            } catch (_: Exception) {
                            }

                            val i = Intent(activity, TNTrainDetailActivity::class.java)
                            val j = solutions[0].journeyList

                            // The detail screen identifies the train by the transport code of the
                            // first journey's train.
                            i.putExtra(
                                "ARG_TRAIN_ID",
                                j?.first()?.train?.transportCode
                            )
                            startActivity(i)
                            activity?.finish()
                        } else if (solutions.size != 0) {
                            noContentView?.visibility = View.GONE
                            resultsView?.visibility = View.VISIBLE
                            // Each search builds a new adapter, which replaces any earlier
                            // results.
                            resultsView?.adapter = SolutionAdapter(solutions)
                        } else {
                            noContentView?.visibility = View.VISIBLE
                            resultsView?.visibility = View.GONE
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        task.execute()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        activity?.findViewById<TextView>(R.id.tv__toolbar_title)?.visibility = View.GONE

        inflater.inflate(it.dalrodor.app.R.menu.menu__activity__train_serarch, menu)

        val searchItem = menu.findItem(it.dalrodor.app.R.id.menu_search)

        if (searchItem != null) {
            val searchManager =
                activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager?

            val searchView = searchItem.actionView as SearchView
            // The field accepts only numbers.
            searchView.inputType = InputType.TYPE_CLASS_NUMBER

            val lastSearch: CharSequence? =
                PreferenceManager.getDefaultSharedPreferences(requireActivity())
                    .getString(KEY_SEARCHTRAIN_CODE, null)
            // The query is prefilled with submit set to false, so no search fires when the menu is
            // created.
            if (null != lastSearch && lastSearch.isNotEmpty()) {
                searchView.setQuery(lastSearch, false)
            }

            searchView.setSearchableInfo(
                searchManager!!.getSearchableInfo(
                    activity?.componentName
                )
            )
            // The search view starts expanded rather than as an icon.
            searchView.isIconified = false

            searchView.setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        searchView.clearFocus()
                        // The submitted text is kept so the analytics event logs the query that
                        // produced the opened train.
                        lastQuery = query

                        searchTrain(query, searchView)

                        return true
                    }

                    // Typing alone does nothing; searches run only on submit.
                    override fun onQueryTextChange(newText: String): Boolean {
                        return true
                    }
                }
            )

            // Closing empties the field without submitting. Returning true stops the SearchView's
            // default close handling from running.
            searchView.setOnCloseListener {
                searchView.setQuery("", false)
                true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(it.dalrodor.app.R.layout.fragment_search_train, container, false)

        // Without this call onCreateOptionsMenu is never invoked, and the search field never
        // appears.
        setHasOptionsMenu(true)

        loadingView = rootView.findViewById(it.dalrodor.app.R.id.loading)
        noContentView = rootView.findViewById(it.dalrodor.app.R.id.nocontent)
        resultsView = rootView.findViewById(it.dalrodor.app.R.id.rv__search_results)

        resultsView?.layoutManager = LinearLayoutManager(activity)

        return rootView
    }

    /**
     * The selected station is returned to the caller as JSON under "ARG_STATION" with RESULT_OK,
     * and the activity closes.
     */
    override fun onStationSelected(station: TNStation) {
        val result = Intent()
        result.putExtra("ARG_STATION", Gson().toJson(station))
        activity?.setResult(AppCompatActivity.RESULT_OK, result)

        activity?.finish()
    }

    /**
     * A null list counts as zero rows.
     */
    private inner class SolutionAdapter(private val solutions: ArrayList<HafasSolution>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return solutions?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val rootView =
                LayoutInflater.from(parent.context).inflate(it.dalrodor.app.R.layout.item__fav_train, parent, false)
            return TrainViewHolder(rootView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as TrainViewHolder
            // The solution is stored on the holder so a tap can read its transport code.
            val solution: HafasSolution = solutions!![position]

            viewHolder.solution = solution

            try {
                viewHolder.trainTypeIcon
                    .setImageResource(solution.journeyList?.firstOrNull()?.train?.typeIconResourceId ?: 0)

                viewHolder.departureTimeView.text =
                    TNUtils.formatHour(solution.departureTime)
                viewHolder.destinationView.text = String.format(
                    getString(it.dalrodor.app.R.string.destination_pattern),
                    solution.arrivalStation?.name
                )
                viewHolder.trainCodeView.text = solution.journeyList?.firstOrNull()?.train?.displayTrainName
                viewHolder.fromView.text = getString(
                    it.dalrodor.app.R.string.from_pnr_pattern,
                    solution.departureStation?.name
                )
                viewHolder.arrivalTimeView.text =
                    TNUtils.formatHour(solution.arrivalTime)

                // The delay counts as known only when the solution has one, and a missing delay is
                // passed as 0. If any value here throws, the row keeps what was already set, the
                // trace is printed and a no_result toast appears.
                TNPresentationLogicHelper.setTrainDelayTextView(
                    viewHolder.delayView,
                    solution.delay != null,
                    solution.delay ?: 0,
                    solution.journeyList?.firstOrNull()?.train?.trainStatus!!,
                    solution.journeyList?.firstOrNull()?.train?.getKnownAlerts() ?: listOf()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(
                    activity,
                    it.dalrodor.app.R.string.no_result,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The holder caches the row's views once, and the whole row acts as the click target.
     */
    inner class TrainViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView),
        View.OnClickListener {
        val destinationView: TextView
        val departureTimeView: TextView
        val trainCodeView: TextView
        val delayView: TextView
        val trainTypeIcon: ImageView
        val arrivalTimeView: TextView
        val fromView: TextView

        var solution: HafasSolution? = null

        init {
            destinationView = rootView.findViewById(it.dalrodor.app.R.id.tv__destination)
            departureTimeView = rootView.findViewById(it.dalrodor.app.R.id.tv__departure_time)
            trainCodeView = rootView.findViewById(it.dalrodor.app.R.id.tv__train_code)
            delayView = rootView.findViewById(it.dalrodor.app.R.id.tv__train_delay)
            trainTypeIcon = rootView.findViewById(it.dalrodor.app.R.id.iv__timetable)
            arrivalTimeView = rootView.findViewById(it.dalrodor.app.R.id.tv__arrival_time)
            fromView = rootView.findViewById(it.dalrodor.app.R.id.tv__from)

            rootView.setOnClickListener(this)
        }

        /**
         * A tap logs the query and opens the detail screen. Unlike the single-result path, it
         * leaves the host activity open, so the list remains underneath.
         */
        override fun onClick(v: View) {
            try {
                logAvantGrade(lastQuery ?: "")
            } catch (_: Exception) {
            }

            val i = Intent(activity, TNTrainDetailActivity::class.java)

            i.putExtra(
                "ARG_TRAIN_ID",
                solution?.journeyList?.firstOrNull()?.train?.transportCode
            )

            startActivity(i)
        }
    }
}
