/*
 * Builds the UI state for an onboarding pager and keeps it in a Compose MutableState, which is
 * read and written through the overridden onboardingPagerState property. It starts with a
 * placeholder skeleton, then loads the saved onboarding whose id comes from the SavedStateHandle
 * and localizes its texts to the system language. When background work under the observed tag
 * succeeds, it reloads with real images. The pager's callbacks recompute the button labels and
 * persist that the onboarding was seen. The WorkManager observer is attached forever in init and
 * detached in onCleared, so the two must stay paired.
 */
package it.lanrotor.onboarding.viewmodels

import android.app.Application
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.contentLocalization.service.mappers.getLocalizedString
import it.lanrotor.onboarding.services.IOnboardingService
import it.lanrotor.onboarding.services.models.OnboardingImage
import it.lanrotor.trenordui.components.onboarding.models.ErrorState
import it.lanrotor.trenordui.components.onboarding.models.ImagesState
import it.lanrotor.trenordui.components.onboarding.models.OnboardingButtonState
import it.lanrotor.trenordui.components.onboarding.models.OnboardingPage
import it.lanrotor.trenordui.components.onboarding.models.OnboardingPagerState
import it.lanrotor.trenordui.uiUtils.fromSourceImageToBitmap
import it.lanrotor.trenordui.uiUtils.toImageBitmap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class OnboardingPagerViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val onboardingService: IOnboardingService,
    private val contentLocalizationService: IContentLocalizationService
) : IOnboardingViewModel(application) {

    /**
     * The page-count lambda reads the current state each time it is evaluated. It reports 3 while
     * the skeleton is shown and the tutorial's page count after a load.
     */
    private val pagerState = PagerState(0) { onboardingPagerState.pages.size }
    /**
     * When this is null, nothing is loaded and no observer is attached, so the skeleton stays on
     * screen.
     */
    private val onboardingId: String? = savedStateHandle["onboarding_id"]
    /**
     * Defaults to false when the key is absent. True selects landscape images and the smaller
     * default drawable.
     */
    private val isDialog: Boolean = savedStateHandle["is_dialog"] ?: false
    /**
     * Only the work observer sets this, and it never goes back to false. Once set, the next load
     * fetches real images and reports areImagesLoaded as true.
     */
    private var imagesLoadPending = false

    // STATO COMPLESSIVO DELL'ONBOARDING
    private val onboardingPagerStateHolder: MutableState<OnboardingPagerState>

    /**
     * Only the first WorkInfo is checked, and an empty list does nothing. Later SUCCEEDED
     * emissions are ignored once images are loaded, so the reload happens at most until a load
     * with images completes.
     */
    private val workInfoObserver = Observer<List<WorkInfo>> { workInfos ->
        // Se i workers hanno completato gli aggiornamenti
        if (workInfos.firstOrNull()?.state == WorkInfo.State.SUCCEEDED) {
            // Se non sono state caricate le immagini dall'onboarding richiesto
            if (!onboardingPagerState.imagesState.areImagesLoaded) {
                // Must be set before the call below, because the launched coroutine reads it when
                // it builds the pages.
                imagesLoadPending = true
                onboardingId?.let {
                    updateOnboardingById(it)
                }
            }
        }
    }

    /**
     * The skeleton holds 3 dash-filled pages with default images and no-op callbacks. Paging and
     * closing therefore change nothing until real data arrives.
     */
    init {
        /**
         *  Stati iniziali e valori di default per lo scheletro di caricamento
         */
        onboardingPagerStateHolder = mutableStateOf(
            OnboardingPagerState(
                areInfoLoaded = false,
                errorState = ErrorState(
                    isError = false,
                    errorTitle = "",
                    errorMessage = ""
                ),
                imagesState = ImagesState(
                    areImagesLoaded = false,
                    images = emptyList()
                ),
                title = "------",
                pages = List(3) { index ->
                    OnboardingPage(
                        title = "------ $index",
                        body = "----- ----- ----- --- ----  ----------- ---------- ---- ---- -- ------- ",
                        image = loadDefaultBitmap(isDialog)
                    )
                },
                pagerState = pagerState,
                nextButtonState = OnboardingButtonState(
                    text = getApplication<Application>().resources.getString(it.lanrotor.trenordstrings.R.string.TutorialNext)
                ),
                prevButtonState = OnboardingButtonState(
                    text = getApplication<Application>().resources.getString(it.lanrotor.trenordstrings.R.string.TutorialPrev)
                ),
                onPageChanged = {},
                registerViewedOnboarding = {}
            )
        )
        // Eseguo la query per caricare il tutorial
        onboardingId?.let {
            // observeForever has no lifecycle owner, so this registration lasts until the removal
            // in onCleared.
            WorkManager.getInstance(application.applicationContext)
                .getWorkInfosByTagLiveData("it.lanrotor.onboarding.OnboardingWorker").observeForever(workInfoObserver)
            // On this first load imagesLoadPending is still false, so every page gets the default
            // bitmap.
            updateOnboardingById(it)
        }
    }

    /**
     * Detaches the forever observer; otherwise the LiveData would keep referencing this ViewModel
     * after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        WorkManager.getInstance(getApplication<Application>().applicationContext)
            .getWorkInfosByTagLiveData("it.lanrotor.onboarding.OnboardingWorker")
            .removeObserver(workInfoObserver)
    }

    /**
     * Carica i dati del tutorial passato come parametro
     *
     * @param idOnboarding id salvato su database dell'oggetto tutorial
     */
    override fun updateOnboardingById(idOnboarding: String) {
        // The database read runs on IO. Switching to Main afterwards is needed because the state
        // write and scrollToPage touch Compose state.
        viewModelScope.launch(Dispatchers.IO) {
            val tutorialData = onboardingService.getSavedOnboardingById(idOnboarding)
            withContext(Dispatchers.Main) {
                // Only errorState is replaced here. The pages, title and callbacks from the
                // previous state, skeleton or earlier load, remain.
                if (tutorialData == null) {
                    onboardingPagerState = onboardingPagerState.copy(
                        errorState = ErrorState(
                            isError = true,
                            errorTitle = getApplication<Application>().resources.getString(
                                it.lanrotor.trenordstrings.R.string.Warning
                            ),
                            errorMessage = getApplication<Application>().resources.getString(
                                it.lanrotor.trenordstrings.R.string.GenericErrorMessage
                            )
                        )
                    )
                } else {
                    // scrollo il pager alla prima pagina
                    pagerState.scrollToPage(0)
                    // The pager was just reset to page 0, so the labels computed below are those
                    // of the first page.
                    val onboardingTitle =
                        tutorialData.title.getLocalizedString(
                            contentLocalizationService.getSystemLanguage()
                        )
                    // Each service page becomes one UI page, with the title and body resolved in
                    // the system language.
                    val pageList: List<OnboardingPage> = tutorialData.pages.map { page ->
                        OnboardingPage(
                            title = page.title.getLocalizedString(
                                contentLocalizationService.getSystemLanguage()
                            ),
                            body = page.description.getLocalizedString(
                                contentLocalizationService.getSystemLanguage()
                            ),
                            image = if (imagesLoadPending) {
                                // Every path in getOnboardingImage ends in a bitmap, falling back
                                // to the default, so this assertion holds for the code shown.
                                getOnboardingImage(
                                    page,
                                    isDialog
                                )!!
                            } else {
                                // Before the workers have succeeded, pages show the default
                                // drawable matching the dialog or full-screen layout.
                                loadDefaultBitmap(
                                    isDialog
                                )
                            },
                        )
                    }
                    // The whole state is replaced and the real callbacks are wired only now.
                    // getNextButtonLabel reads the state being replaced, so on a first load
                    // (areInfoLoaded false) it returns TutorialNext even for a one-page tutorial.
                    // The label is recomputed on the next onPageChanged.
                    onboardingPagerState = OnboardingPagerState(
                        areInfoLoaded = true,
                        errorState = ErrorState(
                            isError = false,
                            errorTitle = "",
                            errorMessage = ""
                        ),
                        imagesState = ImagesState(
                            areImagesLoaded = imagesLoadPending,
                            images = emptyList()
                        ),
                        title = onboardingTitle,
                        pages = pageList,
                        pagerState = pagerState,
                        nextButtonState = OnboardingButtonState(text = getNextButtonLabel()),
                        prevButtonState = OnboardingButtonState(
                            text = getApplication<Application>().resources.getString(
                                it.lanrotor.trenordstrings.R.string.TutorialSkip
                            )
                        ),
                        onPageChanged = ::updateButtonsState,
                        registerViewedOnboarding = ::registerClosingOnboarding
                    )
                }
            }
        }
    }

    /**
     * Carica l'immagine richiesta
     *
     * @param page oggetto tutorial dal quale estrarre l'immagine
     * @param isDialog indica se ritornare l'immagine, orizzontale, da utilizzare nel dialog del tutorial
     *
     * @return Immagine scaricata
     */
    private suspend fun getOnboardingImage(
        page: it.lanrotor.onboarding.services.models.OnboardingPage,
        isDialog: Boolean
    ): ImageBitmap? {
        // The dialog uses the landscape location and otherwise the portrait one. Any exception
        // from the lookup becomes null.
        val image: OnboardingImage? = try {
            if (isDialog) onboardingService.getSavedImageByUrl(page.imageLandscape.location) else
            onboardingService.getSavedImageByUrl(
                page.imagePortrait.location
            )
        } catch (ex: Exception) {
            // L'eccezione yeld null che riporta a caricare l'immagine di default
            null
        }
        // Falls back to the default bitmap in three cases: no saved image, a null imageBase64, or
        // a conversion that yields null.
        return if (image == null) loadDefaultBitmap(isDialog) else image.imageBase64?.toImageBitmap()
            ?: loadDefaultBitmap(isDialog)
    }

    /**
     * Imposta il tutorial come chiuso
     */
    private fun registerClosingOnboarding(onClosed: () -> Unit) {
        // Sets both alreadySeen and shownOnThisRun. If no record is found for the id, nothing is
        // written, but onClosed still runs.
        viewModelScope.launch(Dispatchers.IO) {
            onboardingService.getSavedOnboardingById(onboardingId!!)?.let {
                onboardingService.updateSavedOnboarding(
                    it.copy(
                        alreadySeen = true,
                        shownOnThisRun = true
                    )
                )
            }
            // onClosed runs on Main only after the update finished, so the caller acts on the
            // already-persisted flags.
            withContext(Dispatchers.Main) {
                onClosed()
            }
        }
    }

    /**
     * Aggiorna lo stato dei pulsanti in base alla posizione del pager
     */
    private fun updateButtonsState() {
        // For example, with 4 pages: page 0 gives Skip and Next, pages 1 and 2 give Prev and Next,
        // and page 3 gives Prev and Start. With the skeleton (areInfoLoaded false) the labels stay
        // Prev and Next.
        onboardingPagerState = onboardingPagerState.copy(
            nextButtonState = OnboardingButtonState(
                text = getNextButtonLabel()
            ),
            prevButtonState = OnboardingButtonState(
                text = if (onboardingPagerState.areInfoLoaded && pagerState.currentPage == 0) {
                    getApplication<Application>().resources.getString(
                        it.lanrotor.trenordstrings.R.string.TutorialSkip
                    )
                } else {
                    getApplication<Application>().resources.getString(
                        it.lanrotor.trenordstrings.R.string.TutorialPrev
                    )
                }
            )
        )
    }

    /**
     * Carica l'immagine di default salvata su risorse @drawable
     */
    private fun loadDefaultBitmap(isDialog: Boolean): ImageBitmap {
        // isDialog picks the small default drawable for the dialog and the full one otherwise. The
        // resource is decoded again on every call.
        return getApplication<Application>().applicationContext.fromSourceImageToBitmap(
            if (isDialog) {
                it.lanrotor.trenorddrawables.R.drawable.onboarding_default_small
            } else {
                it.lanrotor.trenorddrawables.R.drawable.onboardingdefault
            }

        ).asImageBitmap()
    }

    /**
     * Ritorna l'etichetta del pulsante "next" in base alla posizione del pager
     */
    private fun getNextButtonLabel() =
        if (onboardingPagerState.areInfoLoaded && pagerState.currentPage == onboardingPagerState.pages.size - 1
        ) {
            // Used only when data is loaded and the pager is on the last index, pages.size - 1.
            getApplication<Application>().resources.getString(
                it.lanrotor.trenordstrings.R.string.TutorialStart
            )
        } else {
            getApplication<Application>().resources.getString(
                it.lanrotor.trenordstrings.R.string.TutorialNext
            )
        }

    /**
     * Backed by Compose state, so each assignment triggers recomposition of readers. Every update
     * in this class goes through this setter.
     */
    override var onboardingPagerState: OnboardingPagerState
        get() = onboardingPagerStateHolder.value
        set(value) {
            onboardingPagerStateHolder.value = value
        }
}
