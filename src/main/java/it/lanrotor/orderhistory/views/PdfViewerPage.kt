/*
 * Shows a PDF as a vertical list of page bitmaps that the user can pinch-zoom, pan and
 * double-tap-zoom, inside a screen with a title, a back button and a share action. PdfViewerScreen
 * builds a share intent for the view model's file URI and passes the view model's bitmap function
 * to PdfViewer. PdfViewer measures the page size and asks that function for bitmaps of that size.
 * Zoom and offsets are remembered state shared by the tap and transform handlers. calculateOffset
 * decides whether each pan step is kept.
 */
package it.lanrotor.orderhistory.views

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import it.lanrotor.orderhistory.viewmodels.IPdfViewerViewModel
import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordui.components.LanrotorIconButton
import it.lanrotor.trenordui.theme.DarkGreen
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.cos
import kotlin.math.sqrt

@Composable
public fun PdfViewer(
    modifier: Modifier = Modifier,
    getPdfAsBitmapList: (Int, Int) -> List<Bitmap>,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
) {
    val context = LocalContext.current

    var rotation by remember { mutableStateOf(0f) }
    // Raw zoom is not clamped here: pinches keep multiplying it. The graphicsLayer below draws it
    // clamped to 1..2, but calculateOffset uses the raw value, so at zoom 3 the drawn scale is 2
    // while the pan limit is size.
    var zoom by remember { mutableStateOf(1f) }
    var offsetX by remember { mutableStateOf(0f) }
    var offsetY by remember { mutableStateOf(0f) }

    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // The page width in pixels is taken from the widest width the parent allows, so the
        // bitmaps match the pixel width of the screen.
        val pageWidth = with(LocalDensity.current) { maxWidth.toPx().toInt() }
        // The height is the width times √2, the A-series page ratio; for example, 1080 px gives
        // 1527 px.
        val pageHeight = (pageWidth * sqrt(2f)).toInt()


        LazyColumn(
            modifier = Modifier
                .pointerInput(Unit) {
                    // A double tap toggles the zoom: at zoom 2 or more it resets the zoom and both
                    // offsets, and otherwise it jumps to 2 and keeps the current offsets.
                    detectTapGestures(
                        onDoubleTap = {
                            if (zoom >= 2) {
                                zoom = 1f
                                offsetX = 0f
                                offsetY = 0f
                            } else {
                                zoom = 2.0f
                            }
                        },
                    )
                }
                .pointerInput(Unit) {
                    // The callback runs once per gesture event with that event's pan and zoom
                    // factor; the gesture's rotation argument is ignored.
                    detectTransformGestures { _, pan, gestureZoom, _ ->
                        val newScale = zoom * gestureZoom

                        // At rotation 0, sin is 0 and cos is 1, so x is pan.x and y is pan.y.
                        val x = pan.x - sin(rotation * Math.PI / 180) * pan.y
                        val y = pan.x * sin(rotation * Math.PI / 180) + pan.y * cos(rotation * Math.PI / 180)

                        // Zoom is set before the offsets so their bounds use the new scale; once
                        // the scale drops to 1 or below, both offsets snap to 0.
                        zoom = newScale

                        // calculate the offset
                        offsetX = calculateOffset(offsetX, offsetX + x.toFloat(), pageWidth, zoom)
                        // The vertical bound uses one page's height, not the height of the whole
                        // list.
                        offsetY = calculateOffset(offsetY, offsetY + y.toFloat(), pageHeight, zoom)
                    }
                }
                .offset { IntOffset(x = offsetX.roundToInt(), y = offsetY.roundToInt()) }
                .graphicsLayer(
                    scaleX = max(1f, min(2f, zoom)),
                    scaleY = max(1f, min(2f, zoom)),
                ),
            verticalArrangement = verticalArrangement,
        ) {
            // This runs when the list content is built, so the bitmaps are requested at the
            // measured pixel size.
            val list = getPdfAsBitmapList(pageWidth, pageHeight)

            // Each bitmap is loaded through Coil with a request sized to the page, and shown on
            // white at a 1:√2 ratio that fills the width.
            items(list) { bitmap ->
                val request = ImageRequest.Builder(context).size(pageWidth, pageHeight).data(bitmap).build()
                Image(
                    painter = rememberAsyncImagePainter(request),
                    contentDescription = null,
                    modifier = Modifier
                        .background(Color.White)
                        .aspectRatio(1f / sqrt(2f))
                        .fillMaxWidth(),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

// When zoomed in, accepts the new offset only while it stays within a third of the scaled size;
// otherwise keeps the current one. Without zoom the offset is reset.
private fun calculateOffset(
    currentOffset: Float,
    newOffset: Float,
    size: Int,
    scale: Float,
): Float {
    // Example: with size 1080 and scale 1.5, the limit is ±540, so an offset of 600 keeps the
    // current value and 500 is accepted; a scale of exactly 1 returns 0.
    return if (scale > 1) {
        if (newOffset >= (size * scale) / 3 || newOffset <= (-size * scale) / 3) {
            currentOffset
        } else {
            newOffset
        }
    } else {
        0f
    }
}



@Composable
fun PdfViewerScreen(iPdfViewerViewModel: IPdfViewerViewModel, onBackAction: () -> Unit) {
    // The intent sends the view model's fileUri as EXTRA_STREAM with the PDF MIME type so that
    // receiving apps treat it as a document.
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, iPdfViewerViewModel.pdfviewerState.fileUri)
        type = "application/pdf"
    }

    // With a null title, the chooser uses the system's default heading.
    val shareIntent = Intent.createChooser(sendIntent, null)
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier
            .background(Brush.horizontalGradient(listOf(DarkGreen, MaterialTheme.colors.secondary))),
        topBar = {
            TopAppBar(
                title = {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = iPdfViewerViewModel.pdfviewerState.title,
                            color = MaterialTheme.colors.onPrimary,
                            fontSize = 23.sp,
                        )
                        Spacer(Modifier.weight(1f))
                        // The share button starts the chooser from the composition's context, so
                        // the user picks the target app each time.
                        LanrotorIconButton(
                            Modifier.padding(16.dp),
                            { context.startActivity(shareIntent) },
                            R.drawable.ic_baseline_share_24,
                            color = Color.White,
                        )
                    }
                },
                navigationIcon = {
                    IconButton(
                        content = { Icon(Icons.Filled.ArrowBack, "back def") },
                        onClick = onBackAction,
                    )
                },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp,
            )
        },
        backgroundColor = Color.Transparent,
    ) { padding ->
        BoxWithConstraints(Modifier.fillMaxSize().background(Color.White)) {
            // The clip keeps the scaled and shifted pages from being drawn outside this box.
            Box(Modifier.clip(RectangleShape).fillMaxSize(), contentAlignment = Alignment.Center) {
                // PdfViewer gets a reference to the view model's method, so each page request goes
                // to the view model with the width and height it measured.
                PdfViewer(getPdfAsBitmapList = iPdfViewerViewModel::getPdfAsBitmapList)
            }
        }
    }
}
