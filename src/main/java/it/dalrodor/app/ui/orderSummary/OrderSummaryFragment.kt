/*
 * Shows an order summary list and a confirm button, both driven by an IOrderSummaryViewModel that
 * arrives as a navigation argument. onViewCreated reads that argument, fills the Groupie adapter
 * and the button label, and wires the button to confirmSelectedSolution. The LiveData status from
 * that call toggles a loading overlay and, on success or error, navigates to the thank-you page
 * with the matching result. The view binding exists only between onCreateView and onDestroyView.
 */
package it.dalrodor.app.ui.orderSummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import it.dalrodor.app.databinding.FragmentOrderSummaryBinding
import it.dalrodor.app.ui.orderSummary.viewModels.IOrderSummaryViewModel
import it.dalrodor.app.ui.thankYouPage.ThankYouPageResult
import it.dalrodor.app.ui.thankYouPage.viewModels.ChangeDateThankYouPageViewModel
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status

class OrderSummaryFragment: Fragment() {
    private var _binding: FragmentOrderSummaryBinding? = null
    /**
     * Non-null accessor, valid only while the view exists; reading it after onDestroyView throws.
     */
    private val binding get() = _binding!!

    /**
     * Created once per fragment instance, so it outlives each view and is reattached to the new
     * RecyclerView in every onViewCreated.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()
    private lateinit var orderSummaryViewModel: IOrderSummaryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NavHostFragment.findNavController(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderSummaryBinding.inflate(inflater, container, false)
        val view = binding.root
        setHasOptionsMenu(true)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy referenced.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirm.setOnClickListener {
            // The button is disabled after the first tap so only one observer is added on the
            // view lifecycle and navigation happens once.
            binding.btnConfirm.isEnabled = false
            orderSummaryViewModel.confirmSelectedSolution().observe(viewLifecycleOwner, Observer {
                // Both terminal statuses, SUCCESS and ERROR, hide the overlay before navigating,
                // while LOADING only shows it.
                when ((it as Resource<*>).status) {
                    Status.SUCCESS -> {
                        binding.flLoading.visibility = View.GONE
                        val action = OrderSummaryFragmentDirections
                            .showThankYouPage(ChangeDateThankYouPageViewModel(ThankYouPageResult.SUCCESS))
                        findNavController().navigate(action)
                    }

                    Status.ERROR -> {
                        binding.flLoading.visibility = View.GONE
                        val action = OrderSummaryFragmentDirections
                            .showThankYouPage(ChangeDateThankYouPageViewModel(ThankYouPageResult.ERROR))
                        findNavController().navigate(action)
                    }

                    Status.LOADING -> {
                        binding.flLoading.visibility = View.VISIBLE
                    }
                }

            })
        }

        // The click listener above reads orderSummaryViewModel only when tapped, so assigning the
        // lateinit here, after wiring the listener, is still in time.
        val d = OrderSummaryFragmentArgs.fromBundle(requireArguments())

        orderSummaryViewModel = d.iOrderSummaryViewModel

        binding.rvList.adapter = adapter

        binding.btnConfirm.text = getString(orderSummaryViewModel.getConfirmButtonTextId())
        adapter.updateAsync(orderSummaryViewModel.getListItems())
    }

}
