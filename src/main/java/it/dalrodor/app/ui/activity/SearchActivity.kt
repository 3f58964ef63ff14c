package it.dalrodor.app.ui.activity

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.ui.fragments.search.SearchStationFragment

/**
 * Station search opened from the home favourites card: search stations, star them as favourites or
 * open their detail.
 */
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on a first start. After recreation the fragment manager
        // restores the fragment itself.
        setFragmentHostContent(savedInstanceState == null) { SearchStationFragment() }
    }
}
