/*
 * Holds the views of the PDF renderer layout: a RelativeLayout root that contains a loader
 * RelativeLayout and a PhotoView. inflate builds the layout and passes its root to bind. bind
 * looks up the two children by id and either returns a binding with all three views or throws,
 * naming the first id it could not find.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import it.dalrodor.app.R;

public final class FragmentPdfRendererBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loaderPdfRenderer;

  @NonNull
  public final PhotoView pdfRenderView;

  public FragmentPdfRendererBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loaderPdfRenderer, @NonNull PhotoView pdfRenderView) {
    this.rootView = rootView;
    this.loaderPdfRenderer = loaderPdfRenderer;
    this.pdfRenderView = pdfRenderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfRendererBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfRendererBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. Attaching happens
    // afterwards through addView only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment__pdf_renderer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfRendererBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The loader is looked up first, then the PhotoView; a break on either skips the return below.
    missingId: {
      id = R.id.loader__pdf_renderer;
      RelativeLayout loaderPdfRenderer = ViewBindings.findChildViewById(rootView, id);
      if (loaderPdfRenderer == null) {
        break missingId;
      }

      id = R.id.pdf_render_view;
      PhotoView pdfRenderView = ViewBindings.findChildViewById(rootView, id);
      if (pdfRenderView == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new FragmentPdfRendererBinding((RelativeLayout) rootView, loaderPdfRenderer,
          pdfRenderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
