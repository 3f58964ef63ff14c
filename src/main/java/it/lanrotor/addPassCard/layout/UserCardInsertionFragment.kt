/*
 * Lets the user type a pass card number and a holder key, checks their lengths while they are
 * typed, and sends them through the view model. onCreateView inflates the binding that every later
 * step reads, and onViewCreated then attaches text watchers and focus listeners to it. Each
 * watcher sets one flag and calls updateSubmitButton, which enables the button only when both
 * flags are true. A click passes both texts to addCard and reacts to each status it returns: it
 * shows a loading overlay, shows an error dialog, or finishes the activity. The options menu adds
 * an info item that opens an info dialog.
 */
package it.lanrotor.addPassCard.layout

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import it.lanrotor.addPassCard.R
import it.lanrotor.addPassCard.databinding.FragmentAddPassUserCardBinding
import it.lanrotor.addPassCard.viewModels.PassUserCardInsertionViewModel
import it.lanrotor.core.models.Status

@AndroidEntryPoint
class UserCardInsertionFragment : Hilt_UserCardInsertionFragment(), View.OnClickListener {
    private var _binding: FragmentAddPassUserCardBinding? = null
    /**
     * Throws if read before onCreateView sets _binding, so every use below assumes the view has
     * already been inflated.
     */
    private val binding get() = _binding!!
    private val viewModel: PassUserCardInsertionViewModel by viewModels()

    /**
     * Set by the card-number watcher and true only when the text is exactly 15 characters long.
     */
    private var cardNumberComplete = false
    /**
     * Set by the holder-key watcher and true when the text length is between 2 and 7 inclusive.
     */
    private var holderKeyValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked for this fragment and the info
        // item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu__info, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddPassUserCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        try {
            // Returning true marks the info item as handled. Any other id, or a thrown exception,
            // returns false.
            when (item.itemId) {
                R.id.info -> {
                    val action =
                        UserCardInsertionFragmentDirections.showPassCardInfoDialog()
                    findNavController().navigate(action)
                }

                else -> {
                    return false
                }
            }
            return true
        } catch (e: Exception) {

        }
        return false

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Set before every change so that onTextChanged can tell an insertion from a deletion.
        var previousLength = 0
        val cardNumberTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                previousLength = s?.length ?: 0
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val currentLength = s?.length ?: 0
                // Check if the user is adding or removing characters
                when {
                    // User is removing characters
                    previousLength > currentLength -> {
                        // Shrinking to 5 characters means the dash was just erased, so the
                        // character before it is dropped too: "12345-" becomes "12345" and then
                        // "1234".
                        if (currentLength == 5) {
                            // The watcher is detached around setText so that the programmatic edit
                            // does not run this watcher again.
                            binding.tvCardNumber.removeTextChangedListener(this)
                            binding.tvCardNumber.setText(
                                binding.tvCardNumber.text.subSequence(
                                    0,
                                    currentLength - 1
                                ).toString()
                            )
                            binding.tvCardNumber.setSelection(binding.tvCardNumber.length())
                            binding.tvCardNumber.addTextChangedListener(this)
                        }
                    }

                    // Typing the fifth character appends a dash, so "12345" becomes "12345-" and
                    // the cursor moves to the end.
                    s?.length == 5 -> {
                        binding.tvCardNumber.removeTextChangedListener(this)
                        binding.tvCardNumber.setText("${binding.tvCardNumber.text}-")
                        binding.tvCardNumber.setSelection(binding.tvCardNumber.length())
                        binding.tvCardNumber.addTextChangedListener(this)
                    }
                }

                // 15 characters means five characters, the dash, and nine more.
                cardNumberComplete =
                    s?.length == 15
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }

        val holderKeyTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val currentLength = s?.length ?: 0
                holderKeyValid =
                    currentLength in 2..7

                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

        binding.tvCardNumber.addTextChangedListener(cardNumberTextWatcher)
        binding.tvClientCode.addTextChangedListener(holderKeyTextWatcher)
        // The error appears only after focus leaves a card number whose length is not 15. It hides
        // while the field is focused.
        binding.tvCardNumber.setOnFocusChangeListener { _, hasFocus ->
            binding.tvCardNumberError.visibility = if (
                !hasFocus &&
                binding.tvCardNumber.text.length != 15
            ) View.VISIBLE else View.GONE

            updateSubmitButton()
        }

        // The error appears when focus leaves a holder key shorter than 2 or longer than 7
        // characters.
        binding.tvClientCode.setOnFocusChangeListener { _, hasFocus ->
            binding.tvHolderKeyError.visibility = if (
                !hasFocus &&
                (
                    binding.tvClientCode.text.length > 7 ||
                        binding.tvClientCode.text.length < 2
                )
            ) View.VISIBLE else View.GONE
        }
    }

    private fun showErrorDialog(
        message: String?
    ) {
        MaterialDialog(requireContext()).show {
            title(
                text = getString(it.lanrotor.trenordstrings.R.string.Warning)
            )
            message(
                text = message
            )
            positiveButton(
                it.lanrotor.trenordstrings.R.string.Ok
            )
        }
    }

    private fun updateSubmitButton() {
        // When the button is disabled its click listener is removed, so onClick cannot run with
        // invalid lengths. Half alpha shows the disabled state.
        val isEnabled = cardNumberComplete && holderKeyValid
        binding.btnAddCard.isEnabled = isEnabled
        binding.btnAddCard.setOnClickListener(
            if (isEnabled) this else null
        )
        binding.btnAddCard.alpha = if (isEnabled) 1f else 0.5f
    }

    override fun onClick(
        v: View?
    ) {
        // Each click starts a new addCard call and observes the result against the view lifecycle.
        viewModel
            .addCard(
                holderKey = binding.tvClientCode.text.toString(),
                cardNumber = binding.tvCardNumber.text.toString()
            )
            .observe(viewLifecycleOwner) { res ->
                when (res.status) {
                    // Success finishes the whole host activity, not only this fragment.
                    Status.SUCCESS -> {
                        binding.flLoading.visibility = View.GONE
                        activity?.finish()
                    }

                    // On error the overlay is hidden and the returned message, which may be null,
                    // is shown in a dialog.
                    Status.ERROR -> {
                        binding.flLoading.visibility = View.GONE
                        showErrorDialog(res.message)
                    }

                    Status.LOADING -> {
                        binding.flLoading.visibility = View.VISIBLE
                    }

                    else -> {

                    }
                }
            }
    }
}
