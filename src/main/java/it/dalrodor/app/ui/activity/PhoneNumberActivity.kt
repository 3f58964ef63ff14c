/*
 * Lets the user keep a list of phone numbers and choose one preferred number, both stored in
 * default shared preferences: the list as JSON under key_user_phones and the choice under
 * key_user_pref_phone. The screen switches between a list view and an input view, tracked by step,
 * and pressing back from the input returns to the list. A new number goes first in the list and
 * becomes preferred. The activity then finishes with RESULT_OK if it was the first number, or
 * otherwise returns to the list. The list is rebuilt from preferences on every resume and after
 * each selection or addition.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import com.andreabaccega.widget.FormEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import java.lang.reflect.Type

class PhoneNumberActivity : ForegroundControlActivity(), View.OnFocusChangeListener, View.OnClickListener {
  /**
   * 0 while the list is shown and 1 while the input is shown; onBackPressed uses it to choose
   * between leaving and returning to the list.
   */
  var step = 0
  var redTheme = false
  /**
   * Not cached: each read parses the stored JSON into a new list, or an empty one when nothing is
   * stored. Changes to a returned list are lost unless it is assigned back, and assigning rewrites
   * the whole JSON.
   */
  var phoneList: ArrayList<String>
    get() {
      val prefs = PreferenceManager.getDefaultSharedPreferences(this)
      val gson = Gson()
      val json = prefs.getString("key_user_phones", null)
      val type: Type = object : TypeToken<ArrayList<String>>() {}.type
      return if (json == null) ArrayList() else gson.fromJson<Any>(json, type) as ArrayList<String>
    }
    private set(phones) {
      val prefs = PreferenceManager.getDefaultSharedPreferences(this)
      val editor = prefs.edit()
      val gson = Gson()
      val json = gson.toJson(phones)
      editor.putString("key_user_phones", json)
      editor.apply()
    }

  fun showPhoneInput() {
    findViewById<Button>(R.id.b__add_new).visibility = View.GONE
    findViewById<Button>(R.id.b__confirm).visibility = View.GONE
    findViewById<LinearLayout>(R.id.ll__phone_list).visibility = View.GONE
    findViewById<Button>(R.id.b__add).visibility = View.VISIBLE
    findViewById<RelativeLayout>(R.id.ll__phone_input).visibility = View.VISIBLE
    step = 1
  }

  fun showPhoneList() {
    findViewById<Button>(R.id.b__add_new).visibility = View.VISIBLE
    findViewById<Button>(R.id.b__confirm).visibility = View.VISIBLE
    findViewById<LinearLayout>(R.id.ll__phone_list).visibility = View.VISIBLE
    findViewById<Button>(R.id.b__add).visibility = View.GONE
    findViewById<RelativeLayout>(R.id.ll__phone_input).visibility = View.GONE
    step = 0
  }

  fun refreshPhoneList() {
    findViewById<LinearLayout>(R.id.ll__phone_list).removeAllViews()
    // The default is a single space, so with no saved preference no row is checked unless a stored
    // number equals it.
    val pref = PreferenceManager.getDefaultSharedPreferences(this).getString("key_user_pref_phone", " ")
    for (phone in phoneList) {
      // The history container only supplies layout parameters; the row is attached to the phone
      // list below.
      val view = LayoutInflater.from(this).inflate(R.layout.item__phone_number, findViewById<LinearLayout>(R.id.ll__history), false)
      view.findViewById<TextView>(R.id.tv__number).text = phone
      view.findViewById<RadioButton>(R.id.rb__number).isChecked = phone == pref
      // Saving and then rebuilding every row moves the checked mark to the tapped number.
      view.setOnClickListener { clicked ->
        setPrefNumber(clicked.findViewById<TextView>(R.id.tv__number).text.toString())
        refreshPhoneList()
      }
      findViewById<LinearLayout>(R.id.ll__phone_list).addView(view)
    }
  }

  override fun onBackPressed() {
    if (step == 0) {
      super.onBackPressed()
    } else {
      step = 0
      showPhoneList()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The theme has to be set before setContentView so that the inflated views use it.
    if (intent.getBooleanExtra("ARG_RED_THEME", false)) {
      redTheme = true
      setTheme(R.style.AppTheme_Base_Red)
    }
    setContentView(R.layout.activity__phone_number)
    findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
    findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
    findViewById<TextView>(R.id.tv__toolbar_title).text = getString(R.string.TelephoneTitle)
    setSupportActionBar(findViewById(R.id.toolbar))
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    findViewById<FormEditText>(R.id.et__phone).onFocusChangeListener = this
    findViewById<Button>(R.id.b__add).setOnClickListener(this)
    findViewById<Button>(R.id.b__add_new).setOnClickListener(this)
    findViewById<Button>(R.id.b__confirm).setOnClickListener(this)
    // With no numbers, the input opens at once, but step goes back to 0, so back leaves the screen
    // instead of showing an empty list.
    if (phoneList.size == 0) {
      showPhoneInput()
      step = 0
    } else {
      showPhoneList()
    }
  }

  override fun onFocusChange(v: View, hasFocus: Boolean) {
    // The field is validated as soon as it loses focus, not only when add is pressed.
    if (v is FormEditText && !hasFocus) {
      v.testValidity()
    }
  }

  override fun onClick(v: View?) {
    when (v!!.id) {
      R.id.b__add_new -> {
        TNApplication.instance.analytics.send(
          "Telefono",
          "riepilogo_viaggio",
          "inserisci",
          "riepilogo_viaggio-telefono"
        )
        showPhoneInput()
      }
      R.id.b__add -> {
        val editText = findViewById<FormEditText>(R.id.et__phone)
        if (editText.testValidity()) {
          val newPhone = editText.text.toString()
          val phones = phoneList
          // Index 0 keeps the newest number at the top. There is no duplicate check, so adding an
          // existing number creates a second row.
          phones.add(0, newPhone)
          phoneList = phones
          PreferenceManager
            .getDefaultSharedPreferences(this)
            .edit()
            .putString("key_user_pref_phone", newPhone)
            .apply()
          // A size of 1 means this was the first number, so the screen closes at once. Otherwise
          // the list comes back with the new number checked.
          if (phoneList.size < 2) {
            step = 0
            setResult(RESULT_OK, Intent())
            finish()
          } else {
            showPhoneList()
            refreshPhoneList()
          }
        }
      }
      R.id.b__confirm -> {
        setResult(RESULT_OK, Intent())
        finish()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // This also runs after onCreate on first start, which is what fills the list the first time.
    refreshPhoneList()

    // Analytics screen view
    TNApplication.instance.analytics.sendScreenName("Telefono")
  }

  /**
   * This is the same key that refreshPhoneList compares against to decide which row is checked.
   */
  fun setPrefNumber(number: String) {
    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("key_user_pref_phone", number).apply()
  }
}
