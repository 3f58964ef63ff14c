/*
 * Shows the pass products found for the searched origin and destination, split into train-only and
 * integrated sections, with an optional notice about a disabled product above them. Search results
 * flow from the view model's LiveData through onProductsResource into passProducts, and then
 * updateSections rebuilds the adapter; picking a product, changing the via or changing the period
 * all rebuild or re-query the same way. Dialogs reached through navigation send their results back
 * through savedStateHandle keys observed in onViewCreated. Confirming checks the store status,
 * then login and profile completeness, and only then opens the pass details. When the arguments
 * already carry selected catalogue tariffs, the list is never wired and onResume goes straight to
 * the login flow.
 */
package it.dalrodor.app.ui.buy.pass

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.databinding.FragmentBuyPassListBinding
import it.dalrodor.app.model.buy.DisabledProduct
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.activity.TNLoginActivity
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.buy.BuyProductFromToFragment
import it.dalrodor.app.ui.buy.pass.items.OnPassHeaderClicked
import it.dalrodor.app.ui.buy.pass.items.OnPassProductSelected
import it.dalrodor.app.ui.buy.pass.items.PassDisabledMessage
import it.dalrodor.app.ui.buy.pass.items.PassProductHeader
import it.dalrodor.app.ui.buy.pass.items.PassProductItem
import it.dalrodor.app.utils.ViewUtils
import it.dalrodor.app.viewmodel.PassViewModelLegacy
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.Via
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.passCardList.BuildConfig
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.repository.services.catalogue.models.PassType
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.stibm.StibmMap
import java.util.concurrent.Semaphore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the refresh, click, selection and header-info callbacks itself, so it passes `this`
 * to the views and list items instead of creating separate listener objects.
 */
@AndroidEntryPoint
class PassListFragment : Hilt_PassListFragment(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
	OnPassProductSelected, OnPassHeaderClicked {

	@Inject
	lateinit var featureTogglingService: IFeatureTogglingService

	@Inject
	lateinit var ssoService: ISSOService

	internal val viewModel by viewModels<PassViewModelLegacy>()

	private val adapter: GroupAdapter<GroupieViewHolder> =
		GroupAdapter<GroupieViewHolder>()

	internal lateinit var searchedPass: PassCompact

	/**
	 * Null means no via filter: updateSections then lists the searched products instead of the
	 * via-compatible ones, and clicks on the via row do nothing.
	 */
	internal var selectedVia: Via? = null
	internal var selectedProduct: ComposedPassProduct? = null

	/**
	 * Checked on every resume; when true the fragment pops itself instead of showing anything.
	 */
	internal var shouldNavigateUp = false

	/**
	 * Set once the login flow has started, so that onResume does not start it again, for example
	 * when returning from the login activity.
	 */
	private var loginStarted: Boolean = false

	/**
	 * Must be assigned by a successful non-empty search before updateSections runs without a via,
	 * or reading it throws.
	 */
	internal lateinit var passProducts: List<ComposedPassProduct>
	/**
	 * Stays null until the view model delivers; while null, findDisabledProduct finds no match.
	 */
	internal var disabledProducts: List<DisabledProduct>? = null

	var redTheme: Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		NavHostFragment.findNavController(this)
		// searchedPass is required by every later step, so it is read from the navigation
		// arguments before any view exists.
		searchedPass = PassListFragmentArgs.fromBundle(requireArguments()).searchedPass
	}

	private var binding: FragmentBuyPassListBinding? = null

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.menu__info, menu)
	}

	/**
	 * Two permits that hideLoading takes together, so hiding waits until nothing else holds a
	 * permit.
	 */
	internal val loadingPermits =
		Semaphore(2)

	internal fun hideLoading() {
		// Blocks until both permits are free; the fade below is asynchronous, so the permits are
		// handed back as soon as it has started, not when it ends.
		loadingPermits.acquireUninterruptibly(2)
		binding!!.flLoading?.animate()?.alpha(0f)?.setListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				binding?.flLoading?.isVisible = false
			}
		})
		loadingPermits.release(2)
	}

	override fun onItemSelected(product: ComposedPassProduct) {
		selectedProduct = product
		updateSections()
	}

	private fun showGenericErrorDialogPopup() {
		MaterialDialog(requireContext()).show {
			title(text = getString(R.string.UserSearchInfoTitle))
			message(text = getString(R.string.GenericErrorMessage))
			positiveButton(R.string.UserSearchInfoOk)
		}
	}

	internal fun showNoSolutionsFoundPopup() {
		MaterialDialog(requireContext()).show {
			title(text = getString(R.string.UserSearchInfoTitle))
			message(text = getString(R.string.NoPassFoundMessage))
			positiveButton(R.string.UserSearchInfoOk)
		}
	}

	fun showLoading() {
		// Clearing the listener matters: otherwise the end listener left by an earlier hideLoading
		// would fire at the end of this fade-in and hide the overlay again.
		binding!!.flLoading?.run {
			alpha = 0f
			isVisible = true
			animate()?.setListener(null)?.alpha(1f)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentBuyPassListBinding.inflate(inflater, container, false)
		return binding!!.root
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		// Only the plain search case wires the list; with preselected tariffs the view stays inert
		// and onResume drives the flow.
		if (searchedPass.selectedCatalogueTariffs == null) {
			binding!!.rvPassList.adapter = adapter
			binding!!.llPassVia.setOnClickListener(this@PassListFragment)

			binding!!.srlRefresh.setOnRefreshListener(this@PassListFragment)
			binding!!.btnPassValidityFilter.setOnClickListener(this@PassListFragment)
			binding!!.btnConfirmProduct.setOnClickListener(this@PassListFragment)
			//Set subscribers
			findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>(
				StibmMap.Companion.ResponseData.SHOW_STIBM_PASS_DETAILS.value
			)
				?.observe(viewLifecycleOwner) {
					// The cast throws if anything other than a Boolean is posted under this key.
					if (it as Boolean) {
						showPassDetail()
					} else {
						showGenericErrorDialogPopup()
					}
				}
			findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>(
				"selectedPeriod"
			)
				?.observe(viewLifecycleOwner) {
					// A new period replaces only passType, and the search is forced to refresh and
					// observed again with the new value.
					searchedPass =
						searchedPass.copy(passType = it as PassType)
					subscribeObserver(searchProducts(true))
				}
			findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>(
				"selectedVia"
			)
				?.observe(viewLifecycleOwner) {
					// The safe cast turns a non-Via value into null, which returns the list to the
					// unfiltered view.
					selectedVia = it as? Via
					updateSections()
				}

			viewModel.getDisabledProducts()
				.observe(viewLifecycleOwner) {
					disabledProducts = it.data
					// the products may have come first: their list gets the message too
					if (this::passProducts.isInitialized) updateSections()
				}

			// The first search forces a refresh; a LOADING status shows the overlay while it runs.
			searchProducts(true)
				.observe(viewLifecycleOwner) {
					onProductsResource(it)
				}
			// Set title
			if (searchedPass.startingPoint != null && searchedPass.destinationPoint != null) {
				(activity as? LanrotorActivity)?.setupToolbar(
					"${searchedPass.startingPoint} - ${searchedPass.destinationPoint}"
				)
			} else {
				(activity as? LanrotorActivity)?.setupToolbar(
					searchedPass.selectedCatalogueTariffs?.firstOrNull()?.getLocalizedZonesDescription()
						?: ""
				)

			}

			// The via row starts hidden; updateView shows it once a via has been chosen.
			binding!!.btnConfirmProduct.text = "${getString(R.string.PassCardConfirm)}"

			binding!!.llPassVia.isGone = true
			updateView()
		}
	}

	// region Methods 1

	private fun showPassDetail() {
		showLoading()
		// The feature-toggle check runs off the main thread. Hiding the loader and navigating have
		// to go back to the main thread because they touch views.
		lifecycleScope.launch(Dispatchers.IO) {
			launchPassDetail()
		}
	}

	/**
	 * Returns false straight away when the build flag is off, without calling the service;
	 * otherwise true only for a SUCCESS status whose toggle is enabled, so null data counts as
	 * disabled.
	 */
	internal suspend fun isDematEnabled(): Boolean {
		if (!BuildConfig.IS_DEMAT_2_ENABLED) {
			return false
		}
		val resource = featureTogglingService.areVirtualPassesEnabled(ssoService.legacyUserId)
		return resource.status == Status.SUCCESS && resource.data?.toggleEnabled == true
	}

	/**
	 * Tries the rules in order, and the first rule that any disabled product meets decides; within
	 * a rule, the first match in list order wins. Example: start "A", end "B" and no via selected,
	 * so sbmeCodes is null. The first rule then accepts an A→B entry with null vias, just as the
	 * second would. An entry with origin A and no destination is reached only at the third rule,
	 * and an entry with all three null only at the fourth.
	 */
	private fun findDisabledProduct(): DisabledProduct? {
		disabledProducts?.let {
			val startMirCode: String? = searchedPass.startingMirCode
			val endMirCode: String? = searchedPass.destinationMirCode
			val sbmeCodes = selectedVia?.sbmeCodes

			// Matching rules, from the most to the least specific
			val conditions = listOf<(DisabledProduct) -> Boolean>(
				{ (it.origin?.mirCode == startMirCode) && (it.destination?.mirCode == endMirCode) && it.vias == sbmeCodes },
				{ (it.origin?.mirCode == startMirCode) && (it.destination?.mirCode == endMirCode) && it.vias == null },
				{ (it.origin?.mirCode == startMirCode && it.destination?.mirCode == null) || (it.destination?.mirCode == endMirCode && it.origin?.mirCode == null) },
				{ it.origin?.mirCode == null && it.destination?.mirCode == null && it.vias == null }
			)

			for (condition in conditions) {
				val result = it.find(condition)
				if (result != null) {
					return result
				}
			}

			// Returned when the list exists but no rule matches.
			return null
		}

		return null
	}

	// endregion

	// region Methods 2

	internal fun searchProducts(
		forceRefresh: Boolean
	): MutableLiveData<Resource<List<ComposedPassProduct>>> = viewModel
		.searchCompatiblePassProduct(
			searchedPass.startingMirCode!!,
			searchedPass.destinationMirCode!!,
			searchedPass.passType,
			forceRefresh
		)

	/**
	 * Each call adds another observer on the given LiveData, tied to the view lifecycle.
	 */
	internal fun subscribeObserver(data: MutableLiveData<Resource<List<ComposedPassProduct>>>) {
		data.observe(viewLifecycleOwner) {
			onProductsResource(it)
		}
	}

	/**
	 * A successful but empty result keeps the previous passProducts and the current list, and only
	 * shows the no-results popup. Statuses other than the three handled are ignored.
	 */
	private fun onProductsResource(resource: Resource<List<ComposedPassProduct>>) {
		when (resource.status) {
			Status.SUCCESS -> {
				hideLoading()
				val products = resource.data.orEmpty()
				if (products.isEmpty()) {
					showNoSolutionsFoundPopup()
				} else {
					passProducts = products
					updateSections()
				}
			}

			Status.LOADING -> showLoading()

			Status.ERROR -> {
				hideLoading()
				showGenericErrorDialogPopup()
			}

			else -> {}
		}
	}

	/**
	 * Safe to call repeatedly: the button text, bonus footer and confirm state are all recomputed
	 * from the current fields.
	 */
	fun updateView() {
		binding!!.btnPassValidityFilter.text =
			ViewUtils.getPassDurationToString(requireContext(), searchedPass.passType)
		binding!!.tvBonusFooter?.isVisible = viewModel.isSomeProductOnSale()
		if (selectedVia != null) {
			binding!!.llPassVia.isVisible = true
			binding!!.tvPassVia.text = selectedVia?.let {
				viewModel.getViaName(it)
			}
		}
		// The confirm button stays disabled and half transparent until a product is picked.
		if (selectedProduct == null) {
			binding!!.btnConfirmProduct.isEnabled = false
			binding!!.btnConfirmProduct.alpha = 0.5F
		} else {
			binding!!.btnConfirmProduct.isEnabled = true
			binding!!.btnConfirmProduct.alpha = 1F
		}
	}

	/**
	 * If the user is not logged in, it opens the login screen for a result, which comes back in
	 * onActivityResult. Otherwise it asks whether the profile is full and goes to pass details
	 * only when it is.
	 */
	private fun startLoginActivity() {
		val ssoService = ssoService
		if (!ssoService.isUserLogged()) {
			val loginIntent = Intent(
				requireContext(),
				TNLoginActivity::class.java
			)
			loginIntent.putExtra(
				"IN_BACKGROUND",
				true
			)
			startActivityForResult(
				loginIntent,
				BuyProductFromToFragment.REQ_CODE
			)
			// Set right after launching, so the resume that follows the login activity does not
			// launch it a second time.
			loginStarted = true
		} else {
			viewModel.isUserFull().observe(viewLifecycleOwner) { resource ->
				when (resource.status) {
					Status.SUCCESS -> {
						hideLoading()
						// False means a limited profile. The dialog offers the full registration
						// instead of going to pass details.
						if (!resource.data!!) {
							val dialog = CustomInfoDialog.newInstance(
								getString(R.string.LoginUserLiteErrorTitle),
								getString(R.string.LoginUserLiteErrorMessage),
								getString(R.string.LoginUserLiteErrorRegister),
								getString(R.string.LoginUserLiteErrorOk)
							)
							dialog.setDialogListener(LoginDialogListener(this))
							dialog.show(childFragmentManager, "profile_lite")
						} else {
							showPassDetail()
						}
					}

					Status.LOADING -> showLoading()

					Status.ERROR -> {
						hideLoading()
						// A 401 means the session is no longer valid, so login is opened again;
						// any other code, or none, gets the generic error.
						val code = resource.code
						if (code == null || code != 401) {
							showGenericErrorDialogPopup()
						} else {
							val loginIntent = Intent(
								requireContext(),
								TNLoginActivity::class.java
							)
							loginIntent.putExtra(
								"IN_BACKGROUND",
								true
							)
							startActivityForResult(
								loginIntent,
								BuyProductFromToFragment.REQ_CODE
							)
						}
					}

					else -> {}
				}
			}
			loginStarted = true
		}
	}

	/**
	 * Rebuilds the whole list from scratch each time. The order is fixed: disabled notice, then
	 * train-only, then integrated. A product that is neither integrated nor train-only is left
	 * out.
	 */
	internal fun updateSections() {
		adapter.clear()

		// Without a via it reads passProducts, so this branch needs a completed search.
		if (selectedVia == null) {
			val disabledSection = Section()
			val onTreniSection = Section()
			val integratedSection = Section()

			findDisabledProduct()?.let {
				disabledSection.add(PassDisabledMessage(it))
			}

			onTreniSection.setHeader(
				PassProductHeader(
					getString(R.string.PassProductTrainOnly),
					R.string.PassProductInfoboxTitle,
					R.string.PassProductTrainOnlyInfo,
					this
				)
			)

			integratedSection.setHeader(
				PassProductHeader(
					getString(R.string.PassProductIntegrated),
					R.string.PassProductInfoboxTitle,
					R.string.PassProductIntegratedInfo,
					this
				)
			)

			passProducts.forEach {
				// selectedProduct is passed to every item so each one can tell whether it is the
				// chosen one; onItemSelected triggers a new rebuild.
				val item = PassProductItem(it, selectedProduct, this)

				when {
					it.isIntegratedPass() -> integratedSection.add(item)
					it.isTrainsOnlyPass() -> onTreniSection.add(item)
				}
			}

			if (disabledSection.groups.size != 0) {
				adapter.add(disabledSection)
			}

			if (onTreniSection.groups.size != 0) {
				adapter.add(onTreniSection)
			}

			if (integratedSection.groups.size != 0) {
				adapter.add(integratedSection)
			}
		} else {
			val disabledSection = Section()
			val onTreniSection = Section()
			val integratedSection = Section()

			findDisabledProduct()?.let {
				disabledSection.add(PassDisabledMessage(it))
			}

			onTreniSection.setHeader(
				PassProductHeader(
					getString(R.string.PassProductTrainOnly),
					R.string.PassProductInfoboxTitle,
					R.string.PassProductTrainOnlyInfo,
					this
				)
			)

			integratedSection.setHeader(
				PassProductHeader(
					getString(R.string.PassProductIntegrated),
					R.string.PassProductInfoboxTitle,
					R.string.PassProductIntegratedInfo,
					this
				)
			)

			// With a via, the products come from the view model's via filter and not from
			// passProducts, so this branch does not need a completed search.
			viewModel.getViasCompatibleProduct(selectedVia!!).forEach {
				val item = PassProductItem(it, selectedProduct, this)
				when {
					it.isIntegratedPass() -> integratedSection.add(item)
					it.isTrainsOnlyPass() -> onTreniSection.add(item)
				}
			}

			if (disabledSection.groups.size != 0) {
				adapter.add(disabledSection)
			}

			if (onTreniSection.groups.size != 0) {
				adapter.add(onTreniSection)
			}

			if (integratedSection.groups.size != 0) {
				adapter.add(integratedSection)
			}
		}
		// Called after the rebuild so the confirm button state tracks the new selection.
		adapter.notifyDataSetChanged()
		updateView()
	}

	// endregion

	// region Methods 3

	override fun onActivityResult(
		requestCode: Int,
		resultCode: Int,
		data: Intent?
	) {
		super.onActivityResult(
			requestCode,
			resultCode,
			data
		)

		if (requestCode == BuyProductFromToFragment.REQ_CODE) {
			// -1 is Activity.RESULT_OK: a successful login continues straight to the pass details.
			if (resultCode == -1) {
				// OK
				showPassDetail()
			} else {
				Log.i("mia", "RESULT KO")
			}
		}
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.ll__pass_via -> {
				// The vias dialog opens only when a via is already selected; the value it returns
				// comes back through the "selectedVia" observer.
				val selectedVia = selectedVia ?: return
				val navController = findNavController()
				val action = PassListFragmentDirections.showViasDialog(selectedVia, viewModel.getAllVias().toTypedArray())
				navController.navigate(action)
			}

			R.id.btn__confirm_product -> {
				val flLoading =
					requireView().findViewById<RelativeLayout>(R.id.fl__loading)
				// The overlay is hidden at once, without the fade; a LOADING status shows it
				// again.
				flLoading?.isVisible = false
				// checkOutOfOrder
				viewModel.getStoreStatus().observe(viewLifecycleOwner) { resource ->
					when (resource.status) {
						Status.LOADING -> showLoading()

						Status.ERROR -> {
							ViewUtils.getGenericErrorDialog(requireContext())
								.show(childFragmentManager, null)
							hideLoading()
						}

						Status.SUCCESS -> {
							hideLoading()
							// Non-null data carries a store message, which is shown to the user
							// and ends the flow; only null data moves on to login.
							if (resource.data != null) {
								MaterialDialog(requireContext()).show {
									title(text = getString(R.string.UserSearchInfoTitle))
									message(text = resource.data?.message)
									positiveButton(R.string.UserSearchInfoOk)
								}
							} else {
								startLoginActivity()
							}
						}

						else -> {}
					}
				}
			}

			R.id.btn__pass_validity_filter -> {
				// The current period is passed in as the initial choice; the result returns
				// through the "selectedPeriod" observer.
				val action = PassListFragmentDirections
					.selectPassDuration(false, searchedPass.passType)
				findNavController().navigate(action)
			}
		}
	}

	override fun onRefresh() {
		// Only stops the spinner; no new search is started.
		requireView().findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing = false
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			R.id.info -> {
				MaterialDialog(requireContext()).show {
					title(text = getString(R.string.UserSearchInfoTitle))
					message(text = getString(R.string.UserSearchInfoMessage))
					positiveButton(R.string.UserSearchInfoOk)
				}
				true
			}

			else -> false
		}
	}

	override fun onResume() {
		super.onResume()
		if (shouldNavigateUp) findNavController().navigateUp()
		else if (searchedPass.selectedCatalogueTariffs != null && !loginStarted) {
			requireView().findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isVisible = false
			startLoginActivity()
		}
	}

	/**
	 * Called by the section headers, which hold the string ids given when updateSections builds
	 * them.
	 */
	override fun onInfoButtonPress(
		@StringRes infoBoxTitleId: Int,
		@StringRes infoBoxDescriptionId: Int
	) {
		ViewUtils.getInfoDialog(
			requireContext(),
			getString(infoBoxTitleId),
			getString(infoBoxDescriptionId)
		).show(childFragmentManager, null)
	}

	// endregion

}
