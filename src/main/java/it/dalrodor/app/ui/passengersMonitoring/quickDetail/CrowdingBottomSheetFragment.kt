/*
 * Shows the crowding bottom sheet as a frameless dialog and picks its first page from the
 * navigation arguments. When the dialog is shown, the show listener calls setupViews, which builds
 * the manager and hands it to the chosen page through slideForward. The factory installed in
 * onCreate gives pages that Android restores their own manager. On dismissal the sheet either
 * brings the home activity forward or navigates up, depending on the same argument flag.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.ui.home.NewHomeActivity
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils

@AndroidEntryPoint
class CrowdingBottomSheetFragment : Hilt_CrowdingBottomSheetFragment() {
    /**
     * Assigned only in setupViews and read in onDismiss; it stays false if the sheet is dismissed
     * before its dialog was set up.
     */
    private var isControllersQuickDetail: Boolean = false
    private lateinit var bottomSheetControlListener: BottomSheetFragmentUtils.IBottomSheetManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pages take the sheet's manager in their constructor, so the pages that Android
        // restores after a rotation or process death are built here with it.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Picks a constructor whose only parameter is an IBottomSheetManager and passes it a
            // new manager bound to this sheet; a class without one falls back to the default
            // no-argument construction.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                FragmentFactory.loadFragmentClass(classLoader, className).constructors
                    .find { it.parameterTypes.contentEquals(arrayOf(BottomSheetFragmentUtils.IBottomSheetManager::class.java)) }
                    ?.newInstance(CrowdingBottomSheetControlListener(this@CrowdingBottomSheetFragment)) as Fragment?
                    ?: super.instantiate(classLoader, className)
        }
        // The factory must be set before super.onCreate, which restores child pages from saved
        // state; set later, those pages would be built without it.
        super.onCreate(savedInstanceState)
        Log.d("FCA", "CROWDING-BOTTOM-SHEET onCreate")
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        Log.d("FCA", "CROWDING-BOTTOM-SHEET onCreateDialog")
        // Page setup waits for the show listener's completion callback rather than onCreateView,
        // so slideForward finds a dialog to resize.
        dialog.setOnShowListener(
            CrowdingBottomSheetShowListener(
                this,
                object : BottomSheetFragmentUtils.IBottomSheetSetup {
                    override fun onDialogSetupCompleted() {
                        setupViews()
                    }
                },
            ),
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Log.d("FCA", "CROWDING-BOTTOM-SHEET onCreateView")
        // slideForward puts pages into R.id.fragment_container, which the child manager looks up
        // in this view.
        return inflater.inflate(R.layout.fragment__generic_dialog, container, false)
    }

    /**
     * Routes to the first page: in controller mode, no train leads to train selection at 85% and a
     * train leads to the opinion page at 90%. Otherwise a train with no crowding level leads to
     * the opinion page and one with a level to the confirm page at 60%.
     */
    private fun setupViews() {
        // Pages that the factory restores get their own manager instances, but each one acts on
        // this same fragment.
        bottomSheetControlListener = CrowdingBottomSheetControlListener(this)
        isControllersQuickDetail =
            CrowdingBottomSheetFragmentArgs
                .fromBundle(requireArguments())
                .isControllersQuickDetail
        if (isControllersQuickDetail) {
            val train =
                CrowdingBottomSheetFragmentArgs
                    .fromBundle(requireArguments())
                    .train
            if (train == null) {
                // Without a train the controller picks one first, so no bundle is needed.
                bottomSheetControlListener.slideForward(
                    CrowdingControllersSelectTrainFragment(
                        bottomSheetControlListener,
                    ),
                    null,
                    "CROWDING-CONTROLLERS-SELECT-TRAIN",
                    BottomSheetFragmentUtils.EIGHTY_FIVE,
                    animate = false,
                )
            } else {
                // Only the train is passed on the controller route; disableAutoClose is not
                // forwarded here.
                val bundle =
                    Bundle()
                        .apply {
                            putParcelable(
                                "train",
                                train,
                            )
                        }
                bottomSheetControlListener.slideForward(
                    CrowdingStatusOpinionFragment(
                        bottomSheetControlListener,
                    ),
                    bundle,
                    "CROWDING-STATUS-OPINION",
                    BottomSheetFragmentUtils.NINETY,
                    animate = false,
                )
            }
        } else {
            val train =
                CrowdingBottomSheetFragmentArgs
                    .fromBundle(requireArguments())
                    .train
            // With no train in this mode no page is placed and the container stays empty.
            if (train != null) {
                val disableAutoClose =
                    CrowdingBottomSheetFragmentArgs
                        .fromBundle(requireArguments())
                        .disableAutoClose
                val bundle =
                    Bundle()
                        .apply {
                            putParcelable("train", train)
                            putBoolean(
                                "disableAutoClose",
                                disableAutoClose,
                            )
                        }
                // For example, a train whose crowdingLevel is null opens the opinion page at 90%;
                // any non-null level opens the confirm page at 60%.
                when (train.crowdingLevel) {
                    null -> {
                        bottomSheetControlListener.slideForward(
                            CrowdingStatusOpinionFragment(
                                bottomSheetControlListener,
                            ),
                            bundle,
                            "CROWDING-STATUS-OPINION",
                            BottomSheetFragmentUtils.NINETY,
                            animate = false,
                        )
                    }
                    else -> {
                        bottomSheetControlListener.slideForward(
                            CrowdingStatusConfirmFragment(bottomSheetControlListener),
                            bundle,
                            "CROWDING-STATUS-CONFIRM",
                            BottomSheetFragmentUtils.SIXTY,
                            animate = false,
                        )
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Log.d("FCA", "onDismiss CROWDING-BOTTOM-SHEET")
        if (isControllersQuickDetail) {
            // With REORDER_TO_FRONT, a NewHomeActivity already in the task is moved to the top
            // instead of a second one being created.
            Intent(requireContext(), NewHomeActivity::class.java)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }.also { startActivity(it) }
        } else {
            // navigateUp returns false when there is nothing to pop, and then the host activity is
            // finished.
            if (!findNavController().navigateUp()) {
                requireActivity().finish()
            }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "CROWDING-BOTTOM-SHEET"
    }
}
