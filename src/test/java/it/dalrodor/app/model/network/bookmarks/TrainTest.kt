package it.dalrodor.app.model.network.bookmarks

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A bookmarked train's texts. */
@RunWith(RobolectricTestRunner::class)
class TrainTest {

    @Test
    fun theAttendanceTextNamesTheTrainsAverageCrowding() {
        val train = Gson().fromJson("""{"code":"2554","journey_list":[{"train":{"average_crowding_label":"uncrowded"}}]}""", Train::class.java)
        assertEquals("Affollamento Poco affollato", train.getTrainAttendanceAvailability(RuntimeEnvironment.getApplication().resources))
    }
}
