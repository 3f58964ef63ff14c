package it.dalrodor.app.model.network.bookmarks

import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import it.dalrodor.app.R
import it.dalrodor.app.model.widget.hometrains.HomeTrainAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A bookmarked train's texts and its card on the home. */
@RunWith(RobolectricTestRunner::class)
class TrainTest {

    @Test
    fun theAttendanceTextNamesTheTrainsAverageCrowding() {
        val train = Gson().fromJson("""{"code":"2554","journey_list":[{"train":{"average_crowding_label":"uncrowded"}}]}""", Train::class.java)
        assertEquals("Affollamento Poco affollato", train.getTrainAttendanceAvailability(RuntimeEnvironment.getApplication().resources))
    }

    /** A favourite train that the server sends without its times (it does not run today) still gets its card, with no "null" for the train it lacks. */
    @Test
    fun aFavouriteTrainWithoutItsTimesStillGetsItsCard() {
        val app = RuntimeEnvironment.getApplication()
        val train = Gson().fromJson("""{"code":"2554","dep_station":{"station_ori_name":"MILANO CENTRALE"},"arr_station":{"station_ori_name":"COMO S. GIOVANNI"}}""", Train::class.java)
        val adapter = HomeTrainAdapter(arrayListOf(train), app)
        val holder = adapter.onCreateViewHolder(FrameLayout(app), adapter.getItemViewType(0))

        adapter.onBindViewHolder(holder, 0)
        assertEquals("MILANO CENTRALE", holder.itemView.findViewById<TextView>(R.id.tv__departure_station).text.toString())
        assertEquals(" ", holder.itemView.findViewById<TextView>(R.id.tv__train_code).text.toString())
    }
}
