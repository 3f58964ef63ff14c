/*
 * Runs one of two unrelated tasks chosen by a: 0 post-processes an image through a
 * CaptureProcessorPipeline, and any other value adds a provider to a LazyProviderSet. The pipeline
 * task reads and resets its flags under the pipeline's h lock but processes the image outside it.
 */
package androidx.camera.core;

import android.util.Size;

import androidx.core.util.Preconditions;

import com.google.firebase.inject.Provider;

import java.util.Collections;

import providers.LazyProviderSet;

public final class y_2 implements Runnable {
    /**
     * Selects the task in run; b and c hold its two operands, cast there to the types that case
     * needs.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public y_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                // Post-processes a captured image unless the pipeline was closed meanwhile.
                CaptureProcessorPipeline pipeline = (CaptureProcessorPipeline) this.b;
                ImageProxy image = (ImageProxy) this.c;
                boolean closedLocal = false;
                synchronized (pipeline.h) {
                    closedLocal = pipeline.i;
                }
                if (!closedLocal) {
                    Size size = new Size(image.getWidth(), image.getHeight());
                    Preconditions.checkNotNull(pipeline.g);
                    // Uses the first key of the tag bundle; an empty bundle makes next() throw
                    // NoSuchElementException, and a null g fails the check above.
                    String tag = pipeline.g.getTagBundle().listKeys().iterator().next();
                    int stage = (Integer) pipeline.g.getTagBundle().getTag(tag);
                    x1 imageInfo = new x1(image, size, pipeline.g);
                    // Cleared after use, so a later run fails checkNotNull unless g is set again.
                    pipeline.g = null;
                    y1 request = new y1(Collections.singletonList(Integer.valueOf(stage)), tag);
                    request.a(imageInfo);
                    try {
                        pipeline.b.process(request);
                    } catch (Exception exception) {
                        Logger.e("CaptureProcessorPipeline", "Post processing image failed! " + exception.getMessage());
                    }
                }
                synchronized (pipeline.h) {
                    pipeline.j = false;
                }
                pipeline.a();
                return;
            default:
                // Keeps the provider until the set is resolved, afterwards adds its value directly.
                LazyProviderSet providerSet = (LazyProviderSet) this.b;
                Provider<Object> provider = (Provider) this.c;
                // Holding the set's lock makes the null check and the add one step, and
                // provider.get() runs under it.
                synchronized (providerSet) {
                    if (providerSet.values == null) {
                        providerSet.providers.add(provider);
                        return;
                    }
                    providerSet.values.add(provider.get());
                    return;
                }
        }
    }
}
