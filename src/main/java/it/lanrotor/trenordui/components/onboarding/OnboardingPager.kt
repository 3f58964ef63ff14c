/*
 * Renders an onboarding flow: a horizontal pager of image-and-message pages above a row with Prev
 * and Next buttons and page dots. Everything comes from one OnboardingPagerState, which supplies
 * the pages, the PagerState, the button texts, the load and error flags and the callbacks. Button
 * taps pass through goToNextPage or goToPrevPage. These either animate the pager by one page in
 * the composition's coroutine scope or, at the ends, hand the close callback to
 * registerViewedOnboarding. Each change of currentPage, whether from a tap or a swipe, restarts
 * addLaunchEffect, which calls onPageChanged and scrolls the dot row.
 */
package it.lanrotor.trenordui.components.onboarding

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordui.components.LanrotorTextButton
import it.lanrotor.trenordui.components.onboarding.models.ErrorState
import it.lanrotor.trenordui.components.onboarding.models.ImagesState
import it.lanrotor.trenordui.components.onboarding.models.OnboardingButtonState
import it.lanrotor.trenordui.components.onboarding.models.OnboardingMessageState
import it.lanrotor.trenordui.components.onboarding.models.OnboardingPage
import it.lanrotor.trenordui.components.onboarding.models.OnboardingPagerState
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.trenordui.uiUtils.fromSourceImageToBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Shows an Onboarding Pager. From it you can visualize all available views in an horizontal scroll
 * @param modifier a Modifier
 * @param onboardingPagerState the OnboardingPagerState holding all display Data
 * @param onOnboardingClose called when the onboarding is closed
 * @param onError called with the error title and message when the state holds an error
 * @param isCompact whether the pager takes only the space it needs
 */

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OnboardingPager(
    modifier: Modifier = Modifier,
    onboardingPagerState: OnboardingPagerState,
    onOnboardingClose: () -> Unit,
    onError: (String, String) -> Unit,
    isCompact: Boolean
) {
    val colorActive = MaterialTheme.colors.primary
    // Inactive dots use the same primary colour at 30% alpha, so the current dot differs from the
    // others only by opacity.
    val colorInactive: Color = MaterialTheme.colors.primary.copy(alpha = 0.3f)
    // Scope bound to this composition; page scrolls launched in it are cancelled if
    // OnboardingPager leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // This runs once for each new error state while the error flag is set.
    LaunchedEffect(onboardingPagerState.errorState) {
        if (onboardingPagerState.errorState.isError) {
            onError(
                onboardingPagerState.errorState.errorTitle,
                onboardingPagerState.errorState.errorMessage
            )
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The dots are counted from the pages list, while HorizontalPager takes its page count
        // from pagerState; the preview sets both to 5.
        val pagesCount = onboardingPagerState.pages.count()
        // Remembered here so the dot LazyRow and addLaunchEffect share one scroll state: the row
        // reads it, the effect scrolls it.
        val lazyListState = rememberLazyListState()

        // In compact mode the pager wraps its content height; otherwise weight(1f) gives it all
        // column height left over after the button row.
        HorizontalPager(
            modifier = Modifier.then(
                if (isCompact) {
                    Modifier
                } else {
                    Modifier.weight(1f)
                }
            ),
            state = onboardingPagerState.pagerState
        ) {
            Column(
                modifier = Modifier.background(MaterialTheme.colors.background),
                verticalArrangement = Arrangement.Top
            ) {
                // This flag both shows the message placeholder through OnboardingMessageState and
                // gates the Prev and Next taps further down.
                val areInfoLoaded = onboardingPagerState.areInfoLoaded
                // Title, body and image are read from the page index the pager passes in, so each
                // composed page shows its own content during a swipe.
                val title = onboardingPagerState.pages[it].title
                val body = onboardingPagerState.pages[it].body

                // Compact pages keep the image at its natural height with the default Fit scaling,
                // while full-size pages stretch it over the spare height and crop it; both show a
                // shimmer until imagesState reports the images loaded.
                if (isCompact) {
                    Image(
                        bitmap = onboardingPagerState.pages[it].image,
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("pagerImage")
                            .fillMaxWidth()
                            .placeholder(
                                visible = !onboardingPagerState.imagesState.areImagesLoaded,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                    )
                } else {
                    Image(
                        bitmap = onboardingPagerState.pages[it].image,
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("pagerImage")
                            .fillMaxWidth()
                            .weight(1f)
                            .placeholder(
                                visible = !onboardingPagerState.imagesState.areImagesLoaded,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                        contentScale = ContentScale.Crop
                    )
                }
                // The message has a fixed 200 dp height, so the pages do not change height with
                // the length of their text.
                OnboardingMessage(
                    OnboardingMessageState(title, body, areInfoLoaded),
                    modifier = Modifier
                        .background(MaterialTheme.colors.surface)
                        .fillMaxWidth()
                        .height(200.dp)
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    14
                )
            }
        }
        // The effect is keyed on the current page and is issued once, outside the page content
        // that the pager composes for each page.
        addLaunchEffect(onboardingPagerState, lazyListState)

        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Taps do nothing while areInfoLoaded is false, so the pager cannot be moved or closed
            // before the texts are shown.
            LanrotorTextButton(
                onboardingPagerState.prevButtonState.text,
                onboardingPagerState.prevButtonState.text,
                Modifier.testTag("prevButton"),
                fontSize = 16,
                onClick = {
                    if (onboardingPagerState.areInfoLoaded) {
                        goToPrevPage(coroutineScope, onOnboardingClose, onboardingPagerState)
                    }
                }
            )

            // With indicatorDotsToShow = 5 the row is 5 * 48 / 2 = 120 dp wide. Each dot takes 26
            // dp (a 10 dp circle plus 8 dp padding on each side), and dots past that width are
            // reached by scrolling the row.
            LazyRow(
                modifier = Modifier
                    .height(50.dp)
                    .width((onboardingPagerState.indicatorDotsToShow * 48 / 2).dp),
                state = lazyListState,
                reverseLayout = false,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each dot's colour is computed from currentPage while the item list is built, so
                // a page change rebuilds the list with the new active dot.
                for (i in 0 until pagesCount) {
                    val color =
                        if (onboardingPagerState.pagerState.currentPage == i) colorActive
                        else colorInactive
                    // Stable keys tie each item to its page index, so scroll positions in
                    // lazyListState keep pointing at the same dots.
                    item(key = "item$i") {
                        // Padding comes before background, so the circle is drawn only over the 10
                        // dp area inside the padding.
                        Box(
                            modifier = Modifier
                                .padding(8.dp)
                                .background(color, CircleShape)
                                .size(10.dp)
                        )
                    }
                }
            }

            // testTagsAsResourceId exposes the "nextButton" tag as a view resource id, which lets
            // UI Automator tests find this button.
            LanrotorTextButton(
                onboardingPagerState.nextButtonState.text,
                onboardingPagerState.nextButtonState.text,
                Modifier
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                    .testTag("nextButton"),
                fontSize = 16,
                onClick = {
                    if (onboardingPagerState.areInfoLoaded) {
                        goToNextPage(onboardingPagerState, onOnboardingClose, coroutineScope)
                    }
                }
            )
        }
    }
}

/**
 * Scrolls the indicator row so that the dot of the current page stays visible.
 */
@Composable
private fun addLaunchEffect(
    onboardingPagerState: OnboardingPagerState,
    lazyListState: LazyListState
) {
    // The effect is cancelled and restarted on every currentPage change, and it also runs once on
    // first composition for the starting page.
    LaunchedEffect(onboardingPagerState.pagerState.currentPage) {
        // The effect can start before the dots row is first laid out, so it waits for a dot.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.isNotEmpty() }.first { it }
        val selectedIndex = onboardingPagerState.pagerState.currentPage
        val visibleItems = lazyListState.layoutInfo.visibleItemsInfo.size
        val lastIndex = lazyListState.layoutInfo.visibleItemsInfo.last().index
        val firstIndex = lazyListState.firstVisibleItemIndex
        // Runs before any dot scroll, so onPageChanged fires once per page change even when the
        // row does not need to move.
        onboardingPagerState.onPageChanged()

        // Keeps the selected dot one slot away from the row's right edge: with 5 visible dots and
        // page 6 selected, the row scrolls so item 3 is first, putting dot 6 fourth. The
        // visibleItemsInfo.last() call above throws on an empty row, hence the wait for a dot.
        if (selectedIndex > lastIndex - 1) {
            val lastItemIndex: Int = selectedIndex - visibleItems + 2
            lazyListState.animateScrollToItem(lastItemIndex)
        } else {
            // The selected dot sits in or left of the second visible slot, so the row scrolls to
            // put it second. With the first visible item at 3 and page 3 selected, it scrolls to
            // item 2.
            if (selectedIndex <= firstIndex + 1) {
                // Clamped so that page 0 scrolls to item 0 rather than to index -1.
                val firstItemIndex: Int = if (selectedIndex - 1 < 0) {
                    0
                } else {
                    selectedIndex - 1
                }
                lazyListState.animateScrollToItem(firstItemIndex)
            }
        }
    }
}

/**
 * PagerState is built directly instead of through a remember call, which this lint check flags;
 * the annotation silences it for this preview only.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun Preview() {
    // Five pages, matching the five OnboardingPage entries built below.
    val pagerState = PagerState(pageCount = { 5 })
    val coroutineScope = rememberCoroutineScope()
    LanrotorTheme {
        OnboardingPager(
            onboardingPagerState = OnboardingPagerState(
                areInfoLoaded = true,
                errorState = ErrorState(false, "", ""),
                imagesState = ImagesState(false, List(5) { _ -> "" }),
                title = "title",
                pages = List(5) {
                    // Every preview page uses the same default drawable, turned into an
                    // ImageBitmap via the context read from composition.
                    OnboardingPage(
                        title = "Title $it",
                        body = "Lorem ipsum dolor sit amet, consectetur adipiscing elit," +
                                " sed do eiusmod tempor incididunt ut labore et dolore magna aliqua" +
                                "Lorem ipsum dolor sit amet, consectetur adipiscing elit," +
                                " sed do eiusmod tempor",
                        image = LocalContext.current.fromSourceImageToBitmap(R.drawable.onboardingdefault)
                            .asImageBitmap()
                    )
                },
                pagerState = pagerState,
                nextButtonState = OnboardingButtonState("Avanti"),
                prevButtonState = OnboardingButtonState("Indietro"),
                onPageChanged = { },
                registerViewedOnboarding = {}
            ),
            onOnboardingClose = {},
            onError = { _, _ -> },
            isCompact = false
        )
    }
}

private fun goToNextPage(
    onboardingPagerState: OnboardingPagerState,
    onOnboardingClose: () -> Unit,
    coroutineScope: CoroutineScope
) {
    // The last page is index pages.size - 1. With 5 pages, Next on page 4 hands the close callback
    // to registerViewedOnboarding instead of scrolling.
    if (onboardingPagerState.areInfoLoaded && onboardingPagerState.pagerState.currentPage == onboardingPagerState.pages.size - 1) {
        onboardingPagerState.registerViewedOnboarding(onOnboardingClose)
    } else {
        // The scroll is launched; onPageChanged runs from addLaunchEffect once currentPage changes.
        coroutineScope.launch(Dispatchers.Main) {
            // The target is computed from currentPage when the coroutine runs. From page 2 this
            // animates to page 3.
            onboardingPagerState.pagerState.animateScrollToPage(onboardingPagerState.pagerState.currentPage + 1)
        }
    }
}

private fun goToPrevPage(
    coroutineScope: CoroutineScope,
    onOnboardingClose: () -> Unit,
    onboardingPagerState: OnboardingPagerState
) {
    // Prev on the first page closes the onboarding, mirroring Next on the last page. Anywhere else
    // it scrolls back one page, and onPageChanged runs from addLaunchEffect as in goToNextPage.
    if (!onboardingPagerState.areInfoLoaded || onboardingPagerState.pagerState.currentPage != 0) {
        coroutineScope.launch(Dispatchers.Main) {
            // When areInfoLoaded is true this branch runs only for currentPage 1 or above, so the
            // target never drops below 0. From page 3 it animates to page 2.
            onboardingPagerState.pagerState.animateScrollToPage(onboardingPagerState.pagerState.currentPage - 1)
        }
    } else {
        // Reached only on page 0 with the info loaded. Closing goes through
        // registerViewedOnboarding in the same way as Next on the last page.
        onboardingPagerState.registerViewedOnboarding(onOnboardingClose)
    }
}
