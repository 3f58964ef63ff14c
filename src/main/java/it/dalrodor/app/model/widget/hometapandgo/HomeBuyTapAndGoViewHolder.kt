/*
 * Holds the home card's buy button: bindContent makes this holder the button's click listener, and
 * onClick, for that button's id, sends an analytics event and then navigates to the ticket
 * purchase destination with ticket product type and STIBM home search type.
 */
package it.dalrodor.app.model.widget.hometapandgo

import android.app.Application
import android.view.View
import android.widget.Button
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.model.ProductType
import it.dalrodor.app.model.SearchType
import it.dalrodor.app.ui.home.NewHomeFragmentDirections
import it.lanrotor.analytics.Analytics

class HomeBuyTapAndGoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener{

    fun bindContent() {
        itemView.findViewById<Button>(R.id.btn__buy_tap_and_go).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btn__buy_tap_and_go -> {
                val app = itemView.context.applicationContext as Application
                val a = Analytics(app)
                a.send("Homepage", "acquista_stibm", "tap_acquista", "home-acquista_stibm")
                // findNavController searches up from itemView, so the card must sit inside a
                // NavHost hierarchy or this call throws.
                Navigation.findNavController(itemView)
                    .navigate(NewHomeFragmentDirections.buyTicket(ProductType.TICKET, SearchType.STIBM_HOME))
            }
        }
    }

}
