/*
 * Opens the content at a URI as an asset file descriptor, asking the provider for image data of
 * any subtype and passing the caller's options along.
 */
package androidx.compose.foundation;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class ImageAssetFileOpener {
    public static AssetFileDescriptor openImageAssetFile(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        // The trailing null means no CancellationSignal is supplied, so the open cannot be
        // cancelled; failures reach the caller as the declared FileNotFoundException.
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }
}
