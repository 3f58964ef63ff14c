package it.dalrodor.app.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import it.dalrodor.app.ui.fragments.search.SearchTrainFragment

/**
 * Train search by number: a single match opens the train detail, several are listed.
 */
class TNTrainSearchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a first start. After recreation the fragment manager
        // restores it.
        setFragmentHostContent(savedInstanceState == null) { SearchTrainFragment() }
    }
}
