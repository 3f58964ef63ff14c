/*
 * Runnable that switches the holder's row from its updating state back to idle: it makes the
 * update icon visible and removes the progress bar from layout with GONE. The checks throw if
 * itemView or either child lookup returns null.
 */
package it.dalrodor.app.model.widget.hometrains;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

import it.dalrodor.app.R;

final class M53TrainsViewHolder$stopUpdate$1 implements Runnable {

  /**
   * The row whose views run changes; it is set once by the constructor.
   */
  M53TrainsViewHolder holder;

  M53TrainsViewHolder$stopUpdate$1(M53TrainsViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    View itemView = this.holder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
    ImageView imageView = (ImageView)itemView.findViewById(R.id.iv__update);
    Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.iv__update");
    imageView.setVisibility(View.VISIBLE);
    itemView = this.holder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
    ProgressBar progressBar = (ProgressBar)itemView.findViewById(R.id.pb__update);
    Intrinsics.checkExpressionValueIsNotNull(progressBar, "itemView.pb__update");
    progressBar.setVisibility(View.GONE);
  }
}
