/*
 * Shows a fixed list of Informative entries in a RecyclerView and opens a detail destination when
 * one is tapped. The secondary constructor stores the list in the fragment arguments, and the
 * informative getter reads it back from there each time it is used. onViewCreated attaches the
 * Groupie adapter and fills it with one InformativeItem per entry, passing this fragment as the
 * selection callback. The NavController is looked up in onCreate, so onItemSelected relies on
 * onCreate having run first.
 */
package it.dalrodor.app.ui.profile.informative

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import it.dalrodor.app.R
import it.dalrodor.app.model.Informative
import it.dalrodor.app.ui.profile.informative.recyclerViewItems.InformativeItem
import androidx.recyclerview.widget.RecyclerView

class InformativeListSubFragment() : Fragment(), InformativeItem.IInformativeItem {

    /**
     * The list travels in the arguments, so the page that Android re-creates after a rotation or
     * process death still shows it.
     */
    constructor(informative: List<Informative>) : this() {
        // The list is copied into an ArrayList because that type is Serializable. The key must
        // match the one the informative getter reads.
        arguments = Bundle().apply { putSerializable("informative", ArrayList(informative)) }
    }

    /**
     * requireArguments throws IllegalStateException if the no-argument constructor was used
     * without arguments. The cast does not check the element type.
     */
    @Suppress("UNCHECKED_CAST")
    private val informative: List<Informative>
        get() = requireArguments().getSerializable("informative") as List<Informative>

    private lateinit var navController: NavController
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController = NavHostFragment.findNavController(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment__profile_informative_list, container, false)

    override fun onItemSelected(informative: Informative) {
        val destination = InformativeFragmentDirections.showInformative(informative)
        navController.navigate(destination)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.rv__list).adapter = adapter
        // Groupie's update replaces the adapter's contents with these items. An empty list leaves
        // the RecyclerView with no rows.
        adapter.update(informative.map { InformativeItem(it, this) })
    }
}
