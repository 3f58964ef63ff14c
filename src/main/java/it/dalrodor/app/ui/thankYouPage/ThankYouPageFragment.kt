/*
 * Shows a result screen whose title, description and animation all come from a view model passed
 * in as a navigation argument. The binding is created in onCreateView, used in onViewCreated and
 * cleared in onDestroyView, so it is only non-null while the view exists. onViewCreated reads the
 * argument bundle, which must hold the view model, or ThankYouPageFragmentArgs.fromBundle throws.
 */
package it.dalrodor.app.ui.thankYouPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import it.dalrodor.app.databinding.FragmentThankYouPageBinding
import it.dalrodor.app.ui.thankYouPage.viewModels.IThankYouPageViewModel

import listeners.ConfirmClickListener

class ThankYouPageFragment : Fragment() {

    //region Attributes

    private var binding: FragmentThankYouPageBinding? = null

    private lateinit var thankYouPageViewModel: IThankYouPageViewModel

    //endregion Attributes



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavHostFragment.findNavController(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentThankYouPageBinding.inflate(inflater, container, false)
        val root: View = binding!!.root

        setHasOptionsMenu(true)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy while it
        // outlives its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.btnConfirm.setOnClickListener(ConfirmClickListener(this))

        // Get arguments from bundle
        val bundle = requireArguments()
        // Throws IllegalArgumentException when the view model is missing from the arguments or is
        // null.
        val args: ThankYouPageFragmentArgs =
            ThankYouPageFragmentArgs
                .fromBundle(bundle)

        thankYouPageViewModel = args.iThankYouPageViewModel

        // Configure view
        binding!!.tvTitle.text = this.getString(thankYouPageViewModel.resultTitleId)
        binding!!.tvDescription.text =
            this.getString(thankYouPageViewModel.resultDescriptionId)
        binding!!.lawIcon.setAnimation(thankYouPageViewModel.lottieIconRaw)
    }
}
