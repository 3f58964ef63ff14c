/*
 * Shows one editable row for each entry in the view model's passengerDataList and writes name and
 * surname edits straight back into that list. After every text change, checkFields rescans all
 * entries and tells the listener only when the all-filled state flips. Each holder finds its entry
 * through itemPosition, which binding sets before filling the fields. Taps on the birthdate go to
 * BirthdatePickerClickListener, which gets the holder and this adapter.
 */
package it.dalrodor.app.ui.buy.tickets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.andreabaccega.widget.FormEditText
import it.dalrodor.app.R
import it.dalrodor.app.viewmodel.PassengerDataInputViewModel

@StabilityInferred(parameters = 0)
class PassengerDataInputRecyclerViewAdapter(
  internal val viewModel: PassengerDataInputViewModel,
  private val listener: PassengerDataInputListener,
  internal val context: Context,
) : RecyclerView.Adapter<PassengerDataInputRecyclerViewAdapter.ViewHolder>() {

  /**
   * Starts as false, so the first check that finds every entry filled fires allFieldsCompleted,
   * while an incomplete first check fires nothing.
   */
  private var allFieldsCompleted = false

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
    ViewHolder(
      LayoutInflater.from(parent.context)
          .inflate(R.layout.fragment_passenger_data_input_item, parent, false)
    )

  override fun getItemCount(): Int = viewModel.passengerDataList.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // This must run before the setText calls below, because setText triggers the watchers, and
    // they write into the entry at itemPosition; with the old position, a recycled row would copy
    // this passenger's text into another entry.
    holder.updatePosition(position)
    val item = viewModel.passengerDataList[position]

    // Example: with two adults and one child, each adult row passes true and the child row passes
    // false to getPassengerType.
    val hasMultipleOfSameType = viewModel.passengerDataList.count { it.type == item.type } > 1
    holder.tariffType.text = item.getPassengerType(hasMultipleOfSameType, context)

    // A null name clears the recycled view's previous text.
    item.passengerData.name.let {
      holder.nameTextView.setText(it ?: "", TextView.BufferType.EDITABLE)
    }

    item.passengerData.surname.let {
      holder.surnameTextView.setText(it ?: "", TextView.BufferType.EDITABLE)
    }

    // The birthdate is shown as plain text and is set only through the click listener; a null date
    // shows as empty.
    item.passengerData.getBirthdateString().let { holder.birthdayTextView.text = it ?: "" }
  }

  // Notifies the listener only when the overall completion state changes.
  internal fun checkFields(passengerDataList: ArrayList<PassengerDataInputViewModel.PassengerDataViewModel>) {
    var currentAllFieldsCompleted = true
    for (item in passengerDataList) {
      // An entry is incomplete if it has no birthdate, or if its name or surname is null, empty or
      // only whitespace. The scan stops at the first incomplete entry, and an empty list counts as
      // complete.
      if (item.passengerData.let {
            it.birthdate == null || it.name.isNullOrBlank() || it.surname.isNullOrBlank()
          }
      ) {
        currentAllFieldsCompleted = false
        break
      }
    }

    if (currentAllFieldsCompleted != allFieldsCompleted) {
      allFieldsCompleted = currentAllFieldsCompleted
      if (currentAllFieldsCompleted) {
        listener.allFieldsCompleted()
      } else {
        listener.someFiedsNotCompleted()
      }
    }
  }

  /**
   * The holder is inner so that its watchers can reach viewModel and checkFields.
   */
  inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val nameTextView: FormEditText = view.findViewById(R.id.et__passenger_name)
    val surnameTextView: FormEditText = view.findViewById(R.id.et__passenger_surname)
    val birthdayTextView: TextView = view.findViewById(R.id.et__passenger_birthday)
    val tariffType: TextView = view.findViewById(R.id.tv__passenger_type)

    /**
     * Stays 0 until the first bind sets it.
     */
    var itemPosition: Int = 0

    init {
      // The watcher is attached once, when the holder is created, so it follows whatever position
      // was bound most recently rather than a fixed entry.
      this.nameTextView.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
          charSequence: CharSequence?,
          i: Int,
          i1: Int,
          i2: Int,
        ) {
        }

        override fun onTextChanged(
          charSequence: CharSequence?,
          i: Int,
          i1: Int,
          i2: Int,
        ) {
          // The typed text is stored on the entry at once, and then every entry is checked again.
          viewModel.passengerDataList[itemPosition].passengerData.name = charSequence.toString()
          checkFields(viewModel.passengerDataList)
        }

        override fun afterTextChanged(editable: Editable?) {}
      })

      this.surnameTextView.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
          charSequence: CharSequence?,
          i: Int,
          i1: Int,
          i2: Int,
        ) {
        }

        override fun onTextChanged(
          charSequence: CharSequence?,
          i: Int,
          i1: Int,
          i2: Int,
        ) {
          viewModel.passengerDataList[itemPosition].passengerData.surname =
            charSequence.toString()
          checkFields(viewModel.passengerDataList)
        }

        override fun afterTextChanged(editable: Editable?) {}
      })

      // The picker gets both the holder and the adapter so that it can update the bound entry and
      // run the field check.
      this.birthdayTextView.setOnClickListener(
        BirthdatePickerClickListener(this, this@PassengerDataInputRecyclerViewAdapter)
      )
    }

    fun updatePosition(position: Int) {
      itemPosition = position
    }
  }
}
