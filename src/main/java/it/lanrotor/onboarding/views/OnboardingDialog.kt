/*
 * Renders onboarding as a compact dialog, with a header row above an OnboardingPager. The header
 * shows the pager state's title and a close icon. Closing from the header and closing through the
 * pager arrive through separate callbacks, and errors pass straight to the pager.
 */
package it.lanrotor.onboarding.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import it.lanrotor.onboarding.viewmodels.IOnboardingViewModel
import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordui.components.LanrotorIconButton
import it.lanrotor.trenordui.components.onboarding.OnboardingPager

@Composable
fun OnboardingDialog(
    viewModel: IOnboardingViewModel,
    onCloseClick: () -> Unit,
    onOnboardingClose: () -> Unit,
    onError: (String, String) -> Unit,
) {
    // The column has no size modifier, so it wraps its content inside the caller's container, with
    // the header kept above the pager.
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // The surface background applies only to the header row. SpaceBetween across the full
        // width puts the title at the start and the close button at the end.
        Row(
            modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.surface),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.padding(vertical = 16.dp).padding(start = 16.dp)
                    .placeholder(!viewModel.onboardingPagerState.areInfoLoaded, highlight = PlaceholderHighlight.shimmer()),
                text = viewModel.onboardingPagerState.title,
                color = MaterialTheme.colors.primaryVariant,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // This button only calls onCloseClick, which is kept apart from onOnboardingClose (the
            // callback handed to the pager). Callers can therefore treat dismissing the dialog and
            // finishing onboarding differently.
            LanrotorIconButton(
                modifier = Modifier.size(16.dp),
                onClick = { onCloseClick() },
                icon = R.drawable.ic_close,
                color = MaterialTheme.colors.primaryVariant,
                enabled = true
            )
        }
        // Same pager state as the header, so title and pages come from one source;
        // isCompact is true here, unlike the full-screen variant.
        OnboardingPager(
            Modifier,
            viewModel.onboardingPagerState,
            onOnboardingClose,
            onError,
            isCompact = true
        )
    }

}
