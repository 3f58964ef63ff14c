/*
 * Collects a cardholder's name, surname, card number, expiry and CVV for a Gestpay payment,
 * formats the card fields as they are typed, and hands the result to the host activity as a
 * CreditCard. Every field's TextWatcher calls setupButtonStyle, which attaches this fragment as
 * the buy button's click listener only while the card data is complete. onClick then validates all
 * fields again and reports through NewCreditCardListener. The host activity must implement that
 * interface (checked in onAttach) and must be a GestpayActivity and AppCompatActivity (cast for
 * redTheme and the toolbar). The count fields keep each field's previous length so the watchers
 * can tell typing from deleting.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.andreabaccega.widget.FormEditText

import it.dalrodor.app.R
import it.dalrodor.app.model.network.gestpay.CreditCard
import it.dalrodor.app.ui.CustomInfoDialog

class GestpayNewCreditCardFragment: Fragment(), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Set in onAttach and cleared in onDetach; onClick uses a safe call, so nothing is delivered
     * once the fragment is detached.
     */
    private var listener : NewCreditCardListener? = null
    /**
     * Length of the card number text at the end of the previous afterTextChanged pass; the next
     * pass compares it with the current length to tell an insertion from a deletion.
     */
    var countCardNumber = 0
    var countCardExpiration = 0
    var countCardCvv = 0
    /**
     * Either 3 or 4. The card number watcher chooses it from the first digit, and the CVV watcher
     * trims to it.
     */
    var cvvMax = 3
    /**
     * Read from the arguments in onCreate; when true, the save checkbox is hidden and the card is
     * never marked for saving.
     */
    var isGuest = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NewCreditCardListener) {
            listener = context
        } else {
            // Failing here makes a missing listener show up as soon as the fragment is attached,
            // not later when the user taps buy.
            throw RuntimeException("$context must implement NewCreditCardListener")
        }
    }

    override fun onClick(v: View?) {
        // The buy button is the only view given this listener, and only while setupButtonStyle
        // judges the data complete.
        when (v!!.id) {
            R.id.b__buy -> {
                // Because && short-circuits, testing stops at the first field that fails, and the
                // fields after it are not tested on this tap.
                if (!(requireView().findViewById<FormEditText>(R.id.et__name).testValidity() && requireView().findViewById<FormEditText>(R.id.et__surname).testValidity() && requireView().findViewById<FormEditText>(R.id.et__card_number).testValidity() && requireView().findViewById<FormEditText>(R.id.et__card_cvv).testValidity() && requireView().findViewById<FormEditText>(R.id.et__card_expiration).testValidity())) {
                    val dialog = CustomInfoDialog.newInstance("Ricontrolla i dati", "I dati inseriti non sono corretti", "Ok", null)
                    dialog.isCancelable = true
                    dialog.show(childFragmentManager, "credit_card_error_dialog")
                } else {
                    // Strips the formatting spaces, so "4111 1111 1111 1111" becomes the 16
                    // digits.
                    val pan = requireView().findViewById<FormEditText>(R.id.et__card_number).text.toString().replace(" ", "")
                    // Expiry is kept as "MM/YY": for "07/27" the month is "07" and the year is
                    // "27".
                    val expMonth = requireView().findViewById<FormEditText>(R.id.et__card_expiration).text.split("/")[0]
                    val expYear = requireView().findViewById<FormEditText>(R.id.et__card_expiration).text.split("/")[1]
                    val cvv = requireView().findViewById<FormEditText>(R.id.et__card_cvv).text.toString()
                    var save = false
                    // Guests never see the checkbox, so save stays false for them.
                    if (!isGuest) save = requireView().findViewById<CheckBox>(R.id.cb__credit_card_save).isChecked
                    // The arguments are passed positionally as pan, month, cvv, year, then null;
                    // any change to CreditCard's parameter order must be matched here.
                    val newCreditCard = CreditCard(pan,expMonth, cvv, expYear, null)
                    listener?.onSaveCreditCard(newCreditCard, save)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // onCreate runs before onCreateView, so the flag is already set when the checkbox
            // visibility is chosen below.
            isGuest = it.getBoolean("ARG_GUEST", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_gestpay_new_credit_card, container, false)

        // Each field is validated when it loses focus (see onFocusChange).
        root.findViewById<FormEditText>(R.id.et__name).onFocusChangeListener = this
        root.findViewById<FormEditText>(R.id.et__surname).onFocusChangeListener = this
        root.findViewById<FormEditText>(R.id.et__card_number).onFocusChangeListener = this
        root.findViewById<FormEditText>(R.id.et__card_expiration).onFocusChangeListener = this
        root.findViewById<FormEditText>(R.id.et__card_cvv).onFocusChangeListener = this


        root.findViewById<CheckBox>(R.id.cb__credit_card_save).visibility = if (isGuest) View.GONE else View.VISIBLE


        // Name and surname changes only refresh the buy button. Its enabled state depends only on
        // the card fields, but the refresh keeps it current.
        root.findViewById<FormEditText>(R.id.et__name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setupButtonStyle()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        root.findViewById<FormEditText>(R.id.et__surname).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setupButtonStyle()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        root.findViewById<FormEditText>(R.id.et__card_number).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // afterTextChanged is used because this watcher rewrites the text. Each setText
            // re-enters the watcher before it returns. The nested pass sees a length that is not a
            // group boundary, so it only updates the counters and the CVV limit.
            override fun afterTextChanged(s: Editable) {
                setupButtonStyle()
                // Adds a space after each group of four digits while typing, removes it while deleting
                if ((countCardNumber <= requireView().findViewById<FormEditText>(R.id.et__card_number).length()) and (requireView().findViewById<FormEditText>(R.id.et__card_number).length() == 4 || requireView().findViewById<FormEditText>(R.id.et__card_number).length() == 9 || requireView().findViewById<FormEditText>(R.id.et__card_number).length() == 14)) {
                    requireView().findViewById<FormEditText>(R.id.et__card_number).setText(
                        requireView().findViewById<FormEditText>(R.id.et__card_number).text.toString() + " "
                    )

                    // setText moves the cursor, so it is put back at the end of the text to let
                    // typing continue in place.
                    val pos = requireView().findViewById<FormEditText>(R.id.et__card_number).text.length
                    requireView().findViewById<FormEditText>(R.id.et__card_number).setSelection(pos)
                } else if ((countCardNumber >= requireView().findViewById<FormEditText>(R.id.et__card_number).length()) and (requireView().findViewById<FormEditText>(R.id.et__card_number).length() == 4 || requireView().findViewById<FormEditText>(R.id.et__card_number).length() == 9 || requireView().findViewById<FormEditText>(R.id.et__card_number).length() == 14)) {
                    requireView().findViewById<FormEditText>(R.id.et__card_number).setText(
                        requireView().findViewById<FormEditText>(R.id.et__card_number).text.toString().substring(0,
                            requireView().findViewById<FormEditText>(R.id.et__card_number).text.toString().length - 1)
                    )
                    val pos = requireView().findViewById<FormEditText>(R.id.et__card_number).text.length
                    requireView().findViewById<FormEditText>(R.id.et__card_number).setSelection(pos)
                }

                // Saved after any reformatting, so the next pass compares against the text as it
                // is now shown.
                countCardNumber = requireView().findViewById<FormEditText>(R.id.et__card_number).text.toString().length
                // 19 characters are 16 digits plus 3 separators. Any extra input, such as a paste,
                // is cut there and focus moves to the expiry field.
                if (requireView().findViewById<FormEditText>(R.id.et__card_number).text.length > 19) {
                    requireView().findViewById<FormEditText>(R.id.et__card_number).setText(
                        requireView().findViewById<FormEditText>(R.id.et__card_number).text.toString().substring(0,
                            19)
                    )
                    val pos = requireView().findViewById<FormEditText>(R.id.et__card_number).text.length
                    requireView().findViewById<FormEditText>(R.id.et__card_number).setSelection(pos)

                    requireView().findViewById<FormEditText>(R.id.et__card_expiration).requestFocus()
                }


                // Cards starting with 3 use a four-digit CVV
                if (countCardNumber > 0) {
                    if (requireView().findViewById<FormEditText>(R.id.et__card_number).text[0] == '3') {
                        cvvMax = 4
                    } else {
                        cvvMax = 3
                    }
                } else {
                    cvvMax = 3
                }

                // Only a full 19-character number advances focus. A 15-digit card, shown as 18
                // characters ("3782 8224 6310 005"), stays in the field.
                if (requireView().findViewById<FormEditText>(R.id.et__card_number).text.length > 18) {
                    requireView().findViewById<FormEditText>(R.id.et__card_expiration).requestFocus()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // Uses the same previous-length technique as the card number, with one boundary at 2
        // characters.
        root.findViewById<FormEditText>(R.id.et__card_expiration).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                setupButtonStyle()

                // Adds the "/" after the month while typing, removes it while deleting
                if ((countCardExpiration <= requireView().findViewById<FormEditText>(R.id.et__card_expiration).length()) and (requireView().findViewById<FormEditText>(R.id.et__card_expiration).length() == 2)) {
                    requireView().findViewById<FormEditText>(R.id.et__card_expiration).setText(
                        requireView().findViewById<FormEditText>(R.id.et__card_expiration).text.toString() + "/"
                    )

                    val pos = requireView().findViewById<FormEditText>(R.id.et__card_expiration).text.length
                    requireView().findViewById<FormEditText>(R.id.et__card_expiration).setSelection(pos)
                } else if ((countCardExpiration >= requireView().findViewById<FormEditText>(R.id.et__card_expiration).length()) and (requireView().findViewById<FormEditText>(R.id.et__card_expiration).length() == 2)) {
                    requireView().findViewById<FormEditText>(R.id.et__card_expiration).setText(
                        requireView().findViewById<FormEditText>(R.id.et__card_expiration).text.toString().substring(0,
                            requireView().findViewById<FormEditText>(R.id.et__card_expiration).text.toString().length - 1)
                    )
                    val pos = requireView().findViewById<FormEditText>(R.id.et__card_expiration).text.length
                    requireView().findViewById<FormEditText>(R.id.et__card_expiration).setSelection(pos)
                }

                // Saved after reformatting, for the typing-versus-deleting test on the next edit.
                countCardExpiration = requireView().findViewById<FormEditText>(R.id.et__card_expiration).text.toString().length
                // Five characters is the full "MM/YY" form; anything past it is cut off.
                if (requireView().findViewById<FormEditText>(R.id.et__card_expiration).text.length > 5) {
                    requireView().findViewById<FormEditText>(R.id.et__card_expiration).setText(
                        requireView().findViewById<FormEditText>(R.id.et__card_expiration).text.toString().substring(0,
                            5)
                    )
                    val pos = requireView().findViewById<FormEditText>(R.id.et__card_expiration).text.length
                    requireView().findViewById<FormEditText>(R.id.et__card_expiration).setSelection(pos)

                    requireView().findViewById<FormEditText>(R.id.et__card_expiration).requestFocus()

                }

                // A complete "MM/YY" moves focus on to the CVV field.
                if (requireView().findViewById<FormEditText>(R.id.et__card_expiration).text.length > 4) {
                    requireView().findViewById<FormEditText>(R.id.et__card_cvv).requestFocus()
                }

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        root.findViewById<FormEditText>(R.id.et__card_cvv).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                setupButtonStyle()

                countCardCvv = requireView().findViewById<FormEditText>(R.id.et__card_cvv).text.toString().length
                // Uses the cvvMax in force at this moment, so a CVV is limited to 3 digits unless
                // the card number starts with 3.
                if (requireView().findViewById<FormEditText>(R.id.et__card_cvv).text.length > cvvMax) {
                    requireView().findViewById<FormEditText>(R.id.et__card_cvv).setText(
                        requireView().findViewById<FormEditText>(R.id.et__card_cvv).text.toString().substring(0,
                            cvvMax)
                    )
                    val pos = requireView().findViewById<FormEditText>(R.id.et__card_cvv).text.length
                    requireView().findViewById<FormEditText>(R.id.et__card_cvv).setSelection(pos)

                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        return root
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the host activity so the fragment does not keep a reference to it after
        // detaching.
        listener = null
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v is FormEditText) {
            if (!hasFocus) {
                // Validation happens only when focus leaves a field, so a field being typed in is
                // not flagged mid-entry.
                v.testValidity()
            }
        }
    }

    /**
     * Implemented by the host activity. saveCreditCard is false for guests and otherwise mirrors
     * the checkbox.
     */
    interface NewCreditCardListener {
        fun onSaveCreditCard(creditCard: CreditCard, saveCreditCard: Boolean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The logo and title views are found in this fragment's own layout, but the Toolbar itself
        // is looked up in the activity.
        requireView().findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv__toolbar_title).text = getString(R.string.CreditCardInsertTitle)
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Back navigation from the toolbar is handled by GestpayNewCreditCardBackListener, which
        // is given this fragment.
        toolbar.setNavigationOnClickListener(GestpayNewCreditCardBackListener(this))

       // Starts the buy button with the faded background of the current theme. No click listener
       // is attached until setupButtonStyle finds the data complete.
       if ((activity as GestpayActivity).redTheme) {
            context?.let {
                requireView().findViewById<Button>(R.id.b__buy).background = ContextCompat.getDrawable(it, R.drawable.btn_main_background_red_opacity)
            }
        } else {
            context?.let {
                requireView().findViewById<Button>(R.id.b__buy).background = ContextCompat.getDrawable(it, R.drawable.btn_main_background_green_opacity)
            }
        }
    }

    // Enables the buy button only when card number, expiry date and CVV are complete
    fun setupButtonStyle() {
        // Only the card number, expiry and CVV are checked here; name and surname are checked by
        // testValidity in onClick.
        var enable = false
        val pan = requireView().findViewById<FormEditText>(R.id.et__card_number).text.toString().replace(" ", "")
        val cvv = requireView().findViewById<FormEditText>(R.id.et__card_cvv).text.toString()
        // Accepts either a 16-digit number with a 3-digit CVV, or a 15-digit number starting with
        // 3 with a 4-digit CVV. A 16-digit number starting with 3 forces cvvMax to 4 but still
        // needs a 3-digit CVV here. The length test on pan comes before pan[0], which keeps the
        // index in range.
        if ((requireView().findViewById<FormEditText>(R.id.et__card_expiration).text?.length == 5) && (((pan.length == 16) and (cvv.length == 3)) || ((pan.length == 15) && (pan[0] == '3') and (cvv.length == 4)))) {
            val expMonth = requireView().findViewById<FormEditText>(R.id.et__card_expiration).text.split("/")[0]
            val expYear = requireView().findViewById<FormEditText>(R.id.et__card_expiration).text.split("/")[1]

            // For "12/25" both parts have two characters. A 5-character text such as "1/234" is
            // rejected because its parts have lengths 1 and 3.
            if ((expMonth.length == 2) and (expYear.length == 2)) {
                enable = true
            }
        }

        if (enable) {
            // The button is never disabled. While incomplete it just has no click listener, so
            // taps do nothing, and the faded drawable is the only visual cue.
            requireView().findViewById<Button>(R.id.b__buy).setOnClickListener(this)
            if ((activity as GestpayActivity).redTheme) {
                context?.let {
                    requireView().findViewById<Button>(R.id.b__buy).background = ContextCompat.getDrawable(it, R.drawable.btn_main_background_red)
                }
            } else {
                context?.let {
                    requireView().findViewById<Button>(R.id.b__buy).background = ContextCompat.getDrawable(it, R.drawable.btn_main_background_green)
                }
            }
        } else {
            // Removing the listener when the data stops being complete, for example after a
            // deletion, keeps onClick from running on partial input.
            requireView().findViewById<Button>(R.id.b__buy).setOnClickListener(null)
            if ((activity as GestpayActivity).redTheme) {
                context?.let {
                    requireView().findViewById<Button>(R.id.b__buy).background = ContextCompat.getDrawable(it, R.drawable.btn_main_background_red_opacity)
                }
            } else {
                context?.let {
                    requireView().findViewById<Button>(R.id.b__buy).background = ContextCompat.getDrawable(it, R.drawable.btn_main_background_green_opacity)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(guest: Boolean) =
            GestpayNewCreditCardFragment().apply {
                // Stored under the same "ARG_GUEST" key that onCreate reads back with getBoolean.
                arguments = Bundle().apply {
                    putSerializable("ARG_GUEST", guest)
                }
            }
    }
}
