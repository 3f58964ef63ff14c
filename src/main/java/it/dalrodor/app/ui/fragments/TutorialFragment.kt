/*
 * Shows one tutorial image whose drawable id comes from the res_id argument. Picasso loads it only
 * after the image view has been laid out, so it can be resized to the view's actual size.
 */
package it.dalrodor.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import it.dalrodor.app.R

class TutorialFragment : Fragment() {
    var resId = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Arguments must be present or the !! throws; a missing res_id yields 0, which skips
        // loading.
        resId = arguments?.getInt("res_id", 0)!!
        return inflater.inflate(R.layout.fragment__tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (resId != 0) { //setting the image resource only when layout has been drawn
            (view.findViewById<View>(R.id.iv__tutorial) as ImageView).addOnLayoutChangeListener(object : View.OnLayoutChangeListener {    override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // v is the ImageView itself, and findViewById returns the view when its own id
                // matches, so the image is resized to the view's width and height and
                // centre-cropped to fill it.
                Picasso.get().load(resId).resize(v.findViewById<ImageView>(R.id.iv__tutorial).width, v.findViewById<ImageView>(R.id.iv__tutorial).height).centerCrop().into(v.findViewById<View>(R.id.iv__tutorial) as ImageView)
                // Removing the listener limits loading to the first layout pass.
                v.removeOnLayoutChangeListener(this)
            }            })
        }
    }
}
