/*
 * Lets the user confirm a season pass: the class or product, the card the pass goes on and, for
 * physical cards, an activation station, then moves on to the order summary or the
 * no-compatible-card dialog. Products come from the navigation arguments, and hasClassChoice
 * decides whether they show as first/second class buttons or as a list of rows. The card comes
 * from selectedCard or the arguments, else from the view model's best guess, and later from the
 * support selector's saved state or the cards list; updateSelectedCard refreshes the card view,
 * confirm button and that card's saved station. The station search and cards list answer through
 * onActivityResult with request codes 2000 and 2022.
 */
package it.dalrodor.app.ui.buy.pass

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.databinding.FragmentBuyPassDetailBinding
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.activity.StationSearchActivity
import it.dalrodor.app.ui.buy.items.OnPassItemSelected
import it.dalrodor.app.ui.buy.items.PassDetailItem
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.viewmodel.PassViewModelLegacy
import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService
import it.lanrotor.core.models.Status
import it.lanrotor.invoice_form.services.InvoiceService
import it.lanrotor.passCardList.activity.PassCardsListActivity
import it.lanrotor.repository.RepositoryManager
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.SSOService
import javax.inject.Inject

/**
 * Detail of the chosen season pass: the class (or, for single-class products, the product), the
 * card the pass goes on and its activation station. Confirming opens the order summary when the
 * card is compatible with the product, and the no-compatible-card dialog otherwise.
 */
@AndroidEntryPoint
class BuyPassDetailFragment : Hilt_BuyPassDetailFragment(), OnPassItemSelected, View.OnClickListener {

    @Inject
    lateinit var repositoryManager: RepositoryManager

    @Inject
    lateinit var authenticationService: IAuthenticationService

    @Inject
    lateinit var contentLocalizationService: ContentLocalizationService

    @Inject
    lateinit var invoiceService: InvoiceService

    @Inject
    lateinit var featureTogglingService: IFeatureTogglingService

    @Inject
    lateinit var ssoService: SSOService

    @Inject
    lateinit var aepService: IDematerializedSubscriptionService

    /**
     * Created lazily on first use and kept for the fragment's lifetime, across recreations of its
     * view.
     */
    private val viewModel by viewModels<PassViewModelLegacy>()

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that may arrive later use
     * binding?. and skip their view work when it is null.
     */
    var binding: FragmentBuyPassDetailBinding? = null

    /**
     * Lives on the fragment, not the view, so setupProductViews attaches the same adapter to each
     * new RecyclerView.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Read again from the arguments in each onViewCreated; touching it before then throws because
     * it is lateinit.
     */
    private lateinit var args: BuyPassDetailFragmentArgs

    /**
     * The catalogue products of the pass, one per class or tariff.
     */
    private var products: List<CatalogueProductResponseBody> = emptyList()

    /**
     * The class picked with the class buttons; used when the products differ by class.
     */
    var selectedProductClass: CatalogueProductClassResponseBody = CatalogueProductClassResponseBody.SECOND

    /**
     * The product picked in the list; used when the products do not differ by class.
     */
    private var selectedCatalogueProduct: CatalogueProductResponseBody? = null

    /**
     * Kept on the fragment instance rather than the view, so after the view is recreated
     * onViewCreated prefers it to the argument card.
     */
    private var selectedCard: CardWithPasses? = null

    /**
     * Station for the current card; reloaded from the view model whenever the card changes and
     * replaced by a station search result.
     */
    private var activationStation: TNStation? = null

    /**
     * True when at least one product is FIRST or SECOND class; then class buttons replace the
     * list. Products none of which has either class are listed row by row instead.
     */
    private val hasClassChoice: Boolean
        get() = products.any {
            it.productClass == CatalogueProductClassResponseBody.FIRST ||
                it.productClass == CatalogueProductClassResponseBody.SECOND
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBuyPassDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fromBundle throws when a required argument is missing from the bundle.
        args = BuyPassDetailFragmentArgs.fromBundle(requireArguments())
        (activity as? LanrotorActivity)?.setupToolbar(getString(R.string.BuyPass))

        // A product chosen in the list carries all its classes; a pass searched by tariffs carries
        // the tariffs themselves.
        products = args.selectedPassProduct?.products
            ?: args.searchedPass.selectedCatalogueTariffs
            ?: emptyList()

        // Must run after products is set, since hasClassChoice and the preselection read it.
        setupProductViews()

        with(binding!!) {
            // All four views share this fragment's onClick, which dispatches on the view id.
            btnChangePassCard.setOnClickListener(this@BuyPassDetailFragment)
            btnAddNewCard.setOnClickListener(this@BuyPassDetailFragment)
            cvActivationStation.setOnClickListener(this@BuyPassDetailFragment)
            btnConfirmProduct.setOnClickListener(this@BuyPassDetailFragment)
            btnConfirmProduct.text = getString(R.string.PassCardConfirm)
            btnChangePassCard.text = getString(R.string.CardSelectionChangeSupport)
            btnAddNewCard.text = getString(R.string.CardSelectionSelectSupport)
            tvPassActivationStationTitle.text = getString(R.string.ActivationStationTitle)
            tvNoPassCardViewTitle.text = getString(R.string.CardSelectionNotFoundTitle)
            tvNoPassCardViewDescription.text = getString(R.string.CardSelectionNotFoundSubtitle)
        }

        // A card chosen in the support selector comes back under "new_selected_card".
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<CardWithPasses?>("new_selected_card")
            ?.observe(viewLifecycleOwner) { card ->
                if (card != null) {
                    // A card chosen in the support selector replaces whatever card was proposed or
                    // passed in.
                    updateSelectedCard(card)
                }
            }

        // The card passed in wins; otherwise the best compatible card of the user is proposed.
        val card = selectedCard ?: args.selectedCard
        if (card != null) {
            updateSelectedCard(card)
        } else {
            // Shows the loading overlay while the view model looks for the user's card best
            // matching these products; the card is the first element of the returned pair.
            viewModel.getBestUserCard(products).observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.LOADING -> binding?.flLoading?.visibility = View.VISIBLE
                    Status.SUCCESS -> {
                        binding?.flLoading?.visibility = View.GONE
                        // A success with no data also ends with no card, which disables the
                        // confirm button.
                        updateSelectedCard(resource.data?.first)
                    }
                    Status.ERROR -> {
                        binding?.flLoading?.visibility = View.GONE
                        updateSelectedCard(null)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is no longer referenced; later callbacks see
        // null and skip view updates.
        binding = null
    }

    private fun setupProductViews() {
        // Local copy, so the click lambdas below capture this view's binding and not the field
        // that onDestroyView clears.
        val binding = binding!!
        if (hasClassChoice) {
            // One button per class that is sold; second class is preselected when there is one.
            val firstClass = products.find { it.productClass == CatalogueProductClassResponseBody.FIRST }
            val secondClass = products.find { it.productClass == CatalogueProductClassResponseBody.SECOND }
            binding.rvPassItemList.visibility = View.GONE
            binding.llClassButtonsContainer.visibility = View.VISIBLE
            binding.tvClassButtonsLabel.text = getString(R.string.SummaryClassTitle)
            binding.cvFirstClass.visibility = if (firstClass != null) View.VISIBLE else View.GONE
            binding.cvSecondClass.visibility = if (secondClass != null) View.VISIBLE else View.GONE
            firstClass?.let {
                binding.rbFirstClass.text = "${getString(R.string.FirstClass)} ${TNUtils.currencyFormat(it.price.toDouble())}"
            }
            secondClass?.let {
                binding.rbSecondClass.text = "${getString(R.string.SecondClass)} ${TNUtils.currencyFormat(it.price.toDouble())}"
            }
            selectedProductClass = if (secondClass != null) {
                CatalogueProductClassResponseBody.SECOND
            } else {
                CatalogueProductClassResponseBody.FIRST
            }
            binding.rbFirstClass.isChecked = selectedProductClass == CatalogueProductClassResponseBody.FIRST
            binding.rbSecondClass.isChecked = selectedProductClass == CatalogueProductClassResponseBody.SECOND
            // Choosing first class clears the second radio here; selectedProductClass is what
            // getSelectedProduct reads on confirm.
            val firstClassListener = View.OnClickListener {
                selectedProductClass = CatalogueProductClassResponseBody.FIRST
                binding.rbSecondClass.isChecked = false
            }
            // Second-class handling lives in SecondClassClickListener, which is given this
            // fragment.
            val secondClassListener = SecondClassClickListener(this)
            binding.rbFirstClass.setOnClickListener(firstClassListener)
            // Tapping the card checks its radio first, then runs the same listener as a tap on the
            // radio itself.
            binding.cvFirstClass.setOnClickListener {
                binding.rbFirstClass.isChecked = true
                firstClassListener.onClick(it)
            }
            binding.rbSecondClass.setOnClickListener(secondClassListener)
            binding.cvSecondClass.setOnClickListener {
                binding.rbSecondClass.isChecked = true
                secondClassListener.onClick(it)
            }
        } else {
            // Products that do not differ by class (zones, tariffs) are listed one per row.
            binding.llClassButtonsContainer.visibility = View.GONE
            binding.rvPassItemList.visibility = View.VISIBLE
            binding.rvPassItemList.layoutManager = LinearLayoutManager(requireContext())
            binding.rvPassItemList.adapter = adapter
            // Keeps an earlier pick across view recreation; otherwise the first product is chosen,
            // or none when the list is empty.
            selectedCatalogueProduct = selectedCatalogueProduct ?: products.firstOrNull()
            updateProductItems()
        }
    }

    private fun updateProductItems() {
        // With no selected product, which happens only for an empty list here, no rows are added.
        val selected = selectedCatalogueProduct ?: return
        adapter.clear()
        // Every row is given the current selection; a row tap comes back through onItemSelected,
        // which rebuilds all the rows.
        products.forEach { adapter.add(PassDetailItem(it, selected, this)) }
        adapter.notifyDataSetChanged()
    }

    /**
     * The product that would be bought: the one of the chosen class, or the one chosen in the list.
     */
    private fun getSelectedProduct(): CatalogueProductResponseBody? =
        if (hasClassChoice) {
            // Null when no product of the chosen class exists, and confirm then does nothing.
            products.find { it.productClass == selectedProductClass }
        } else {
            selectedCatalogueProduct
        }

    private fun updateSelectedCard(card: CardWithPasses?) {
        // Stored before the binding check, so a card arriving while there is no view is still used
        // by the next onViewCreated.
        selectedCard = card
        val binding = binding ?: return
        if (card == null) {
            // Without a card the user can only pick or add one.
            binding.cvPassCardItem.visibility = View.GONE
            binding.rlNoCardView.visibility = View.VISIBLE
            binding.cvActivationStation.visibility = View.GONE
            binding.btnConfirmProduct.isEnabled = false
            binding.btnConfirmProduct.alpha = 0.5f
            return
        }
        binding.rlNoCardView.visibility = View.GONE
        binding.cvPassCardItem.visibility = View.VISIBLE
        val cardTypeName = getString(
            if (card.cardType == CardType.VIRTUAL) R.string.CardTypeVirtual else R.string.CardTypePhysical
        )
        // A holder with only a last name gives "type - lastName"; no holder, or blank names, gives
        // the card type alone.
        val holderName = listOfNotNull(card.holder?.firstName, card.holder?.lastName).joinToString(" ")
        binding.tvPassCardTitle.text =
            if (holderName.isBlank()) cardTypeName else "$cardTypeName - $holderName"
        binding.btnConfirmProduct.isEnabled = true
        binding.btnConfirmProduct.alpha = 1f
        // Stations are saved per card id, so switching cards shows that card's own station, or an
        // empty text when it has none.
        activationStation = viewModel.getSavedActivationStation(card.cardId)
        binding.tvPassActivationStation.text = activationStation?.name ?: ""
        // Runs last so that virtual cards hide the station view shown for physical ones.
        setActivationStationVisibility(card.cardType)
    }

    override fun onItemSelected(selectedCatalogueProductResponseBody: CatalogueProductResponseBody) {
        selectedCatalogueProduct = selectedCatalogueProductResponseBody
        updateProductItems()
    }

    /**
     * Digital cards are activated on the phone, so only physical cards need an activation station.
     */
    override fun setActivationStationVisibility(cardType: CardType) {
        binding?.cvActivationStation?.visibility =
            if (cardType == CardType.VIRTUAL) View.GONE else View.VISIBLE
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Both card buttons go through changeSupport, which looks at the button id only when
            // phone passes are off.
            R.id.btn__change_pass_card, R.id.btn__add_new_card -> changeSupport(view.id)
            R.id.cv__activation_station -> {
                val bundle = Bundle()
                // The search type and the current card go to the station search; its answer
                // arrives in onActivityResult under request 2000.
                bundle.putInt("ARG_SEARCH_TYPE", 2)
                bundle.putSerializable("card_with_passes", selectedCard)
                bundle.putBoolean("OLD_PASS_RENEWAL", false)
                val intent = Intent(context, StationSearchActivity::class.java).putExtras(bundle)
                startActivityForResult(intent, 2000)
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
            }
            R.id.btn__confirm_product -> confirm()
        }
    }

    /**
     * With phone passes on, every support is chosen in the support selector. Otherwise a card is
     * added with the card insertion form or picked in the cards list.
     */
    private fun changeSupport(buttonId: Int) {
        when {
            args.isDematEnabled -> findNavController().navigate(
                BuyPassDetailFragmentDirections.showSupportSelector(args.searchedPass)
            )
            buttonId == R.id.btn__add_new_card -> findNavController().navigate(
                BuyPassDetailFragmentDirections.showPassCardInsertionForm()
            )
            else -> startActivityForResult(
                Intent(requireContext(), PassCardsListActivity::class.java),
                2022
            )
        }
    }

    private fun confirm() {
        // Without a selected product the confirm tap does nothing.
        val product = getSelectedProduct() ?: return
        val card = selectedCard
        // The card's compatibility map decides whether the pass can be loaded on it.
        val isCompatible = card != null &&
            viewModel.getBestPassProductForSelectedPassCard(card, listOf(product))?.isNotEmpty() == true
        if (card == null || !isCompatible) {
            findNavController().navigate(
                BuyPassDetailFragmentDirections.showNoCompatibleCardDialog(
                    searchedPass = args.searchedPass,
                    isDematEnabled = args.isDematEnabled,
                    selectedPassProduct = args.selectedPassProduct,
                    selectedCatalogueProduct = product
                )
            )
        } else {
            // The card is saved only on the compatible path, before moving to the summary with the
            // current station, which may still be null.
            viewModel.saveCard(card)
            findNavController().navigate(
                BuyPassDetailFragmentDirections.showPassOrderSummary(
                    selectedCard = card,
                    selectedPassProduct = args.selectedPassProduct,
                    selectedActivationStation = activationStation,
                    selectedCatalogueProduct = product
                )
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2000 -> {
                // A cancelled search gives no station and keeps the current one.
                val station = data?.getStringExtra("ARG_STATION")?.let {
                    // The station arrives as JSON text under ARG_STATION and is parsed with Gson.
                    Gson().fromJson(it, TNStation::class.java)
                } ?: return
                activationStation = station
                // Saved under the current card's id, null when there is no card, so
                // updateSelectedCard finds it again for that same card.
                viewModel.saveActivationStation(selectedCard?.cardId, station)
                binding?.tvPassActivationStation?.text = station.name
            }
            2022 -> {
                // Result code 16 from the cards list means a card was picked.
                if (resultCode == 16) {
                    (data?.extras?.getSerializable("selected_card") as CardWithPasses?)?.let {
                        updateSelectedCard(it)
                    }
                }
            }
        }
    }
}
