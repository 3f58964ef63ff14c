/*
 * Holds typed references to the views of the fragment__invoicing_data layout, so a caller can
 * reach the buttons, cards, inputs, labels and containers of the invoicing screen without repeated
 * lookups. The two inflate methods turn the layout resource into a view tree and pass its root to
 * bind, which can also be called on its own with a tree that is already inflated. bind looks up
 * each required id below the root in a fixed order, stops at the first one it cannot find and
 * throws with that id's resource name. Only when every lookup succeeds does it call the
 * constructor, which stores each reference in a final field. After construction the instance holds
 * no other state and never looks views up again.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andreabaccega.widget.FormEditText;

import it.dalrodor.app.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. Every field is public, final and marked non-null, and bind constructs an instance only
 * after each of its lookups returned a view.
 */
public final class FragmentInvoicingDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so a layout
   * whose top element has another type fails with ClassCastException when the instance is built.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The buttons are found by the ids b__add_new_invoice through b__delete_invoice_data. This class
   * attaches no listeners, so whoever holds the binding must set any click handling itself.
   */
  @NonNull
  public final Button bAddNewInvoice;

  @NonNull
  public final Button bConfirmEditInvoiceData;

  @NonNull
  public final Button bConfirmInvoiceData;

  @NonNull
  public final Button bConfirmUserCard;

  @NonNull
  public final Button bDeleteInvoiceData;

  /**
   * One card view per invoice field, each found by a cv__invoice_ id. Field order here matches the
   * constructor parameters and the lookup order in bind, and all three must be changed together
   * when a view is added or removed.
   */
  @NonNull
  public final CardView cvInvoiceAddress;

  @NonNull
  public final CardView cvInvoiceCap;

  @NonNull
  public final CardView cvInvoiceCity;

  @NonNull
  public final CardView cvInvoiceCode;

  @NonNull
  public final CardView cvInvoiceCountry;

  @NonNull
  public final CardView cvInvoiceIva;

  @NonNull
  public final CardView cvInvoiceName;

  @NonNull
  public final CardView cvInvoiceNumber;

  @NonNull
  public final CardView cvInvoicePec;

  @NonNull
  public final CardView cvInvoiceProvince;

  @NonNull
  public final CardView cvInvoiceSdi;

  @NonNull
  public final CardView cvInvoiceSurname;

  /**
   * Most input fields have the FormEditText type from com.andreabaccega.widget, but city, country
   * and province are AutoCompleteTextView. bind checks each found view against the declared type,
   * so changing a widget in the layout without changing its type here gives a ClassCastException.
   */
  @NonNull
  public final FormEditText evInvoiceAddress;

  @NonNull
  public final FormEditText evInvoiceCap;

  @NonNull
  public final AutoCompleteTextView evInvoiceCity;

  @NonNull
  public final FormEditText evInvoiceCode;

  @NonNull
  public final AutoCompleteTextView evInvoiceCountry;

  @NonNull
  public final FormEditText evInvoiceIva;

  @NonNull
  public final FormEditText evInvoiceName;

  @NonNull
  public final FormEditText evInvoiceNumber;

  @NonNull
  public final FormEditText evInvoicePec;

  @NonNull
  public final AutoCompleteTextView evInvoiceProvince;

  @NonNull
  public final FormEditText evInvoiceSdi;

  @NonNull
  public final FormEditText evInvoiceSurname;

  @NonNull
  public final ImageView ivNoInvoice;

  /**
   * Like every child field, these layouts are searched for below rootView and never matched
   * against rootView itself.
   */
  @NonNull
  public final LinearLayout llInvoiceButtons;

  @NonNull
  public final LinearLayout llInvoiceData;

  @NonNull
  public final LinearLayout llInvoiceList;

  /**
   * A RelativeLayout nested under the root, kept apart from rootView even though both have the
   * same type.
   */
  @NonNull
  public final RelativeLayout rlInvoiceList;

  @NonNull
  public final RelativeLayout rlNoInvoice;

  /**
   * Both scroll views must exist in the layout, because bind requires each of them.
   */
  @NonNull
  public final ScrollView svAddInvoiceData;

  @NonNull
  public final ScrollView svNoInvoice;

  /**
   * Title labels follow the pattern tv__invoice_<field>_title, one for each card above.
   */
  @NonNull
  public final TextView tvInvoiceAddressTitle;

  @NonNull
  public final TextView tvInvoiceCapTitle;

  @NonNull
  public final TextView tvInvoiceCityTitle;

  @NonNull
  public final TextView tvInvoiceCodeTitle;

  /**
   * Its id, tv__invoice_country, has no _title suffix, so it is a different view from
   * tvInvoiceCountryTitle. Both are looked up and both must be present.
   */
  @NonNull
  public final TextView tvInvoiceCountry;

  @NonNull
  public final TextView tvInvoiceCountryTitle;

  @NonNull
  public final TextView tvInvoiceIvaTitle;

  @NonNull
  public final TextView tvInvoiceNameTitle;

  @NonNull
  public final TextView tvInvoiceNumberTitle;

  @NonNull
  public final TextView tvInvoicePecTitle;

  @NonNull
  public final TextView tvInvoiceProvinceTitle;

  @NonNull
  public final TextView tvInvoiceSdiTitle;

  @NonNull
  public final TextView tvInvoiceSurnameTitle;

  @NonNull
  public final TextView tvNoInvoice;

  @NonNull
  public final TextView tvNoInvoiceDescription;

  public FragmentInvoicingDataBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bAddNewInvoice, @NonNull Button bConfirmEditInvoiceData,
      @NonNull Button bConfirmInvoiceData, @NonNull Button bConfirmUserCard,
      @NonNull Button bDeleteInvoiceData, @NonNull CardView cvInvoiceAddress,
      @NonNull CardView cvInvoiceCap, @NonNull CardView cvInvoiceCity,
      @NonNull CardView cvInvoiceCode, @NonNull CardView cvInvoiceCountry,
      @NonNull CardView cvInvoiceIva, @NonNull CardView cvInvoiceName,
      @NonNull CardView cvInvoiceNumber, @NonNull CardView cvInvoicePec,
      @NonNull CardView cvInvoiceProvince, @NonNull CardView cvInvoiceSdi,
      @NonNull CardView cvInvoiceSurname, @NonNull FormEditText evInvoiceAddress,
      @NonNull FormEditText evInvoiceCap, @NonNull AutoCompleteTextView evInvoiceCity,
      @NonNull FormEditText evInvoiceCode, @NonNull AutoCompleteTextView evInvoiceCountry,
      @NonNull FormEditText evInvoiceIva, @NonNull FormEditText evInvoiceName,
      @NonNull FormEditText evInvoiceNumber, @NonNull FormEditText evInvoicePec,
      @NonNull AutoCompleteTextView evInvoiceProvince, @NonNull FormEditText evInvoiceSdi,
      @NonNull FormEditText evInvoiceSurname, @NonNull ImageView ivNoInvoice,
      @NonNull LinearLayout llInvoiceButtons, @NonNull LinearLayout llInvoiceData,
      @NonNull LinearLayout llInvoiceList, @NonNull RelativeLayout rlInvoiceList,
      @NonNull RelativeLayout rlNoInvoice, @NonNull ScrollView svAddInvoiceData,
      @NonNull ScrollView svNoInvoice, @NonNull TextView tvInvoiceAddressTitle,
      @NonNull TextView tvInvoiceCapTitle, @NonNull TextView tvInvoiceCityTitle,
      @NonNull TextView tvInvoiceCodeTitle, @NonNull TextView tvInvoiceCountry,
      @NonNull TextView tvInvoiceCountryTitle, @NonNull TextView tvInvoiceIvaTitle,
      @NonNull TextView tvInvoiceNameTitle, @NonNull TextView tvInvoiceNumberTitle,
      @NonNull TextView tvInvoicePecTitle, @NonNull TextView tvInvoiceProvinceTitle,
      @NonNull TextView tvInvoiceSdiTitle, @NonNull TextView tvInvoiceSurnameTitle,
      @NonNull TextView tvNoInvoice, @NonNull TextView tvNoInvoiceDescription) {
    // The order of these assignments has no effect, because each field is set once and none reads
    // another.
    this.rootView = rootView;
    this.bAddNewInvoice = bAddNewInvoice;
    this.bConfirmEditInvoiceData = bConfirmEditInvoiceData;
    this.bConfirmInvoiceData = bConfirmInvoiceData;
    this.bConfirmUserCard = bConfirmUserCard;
    this.bDeleteInvoiceData = bDeleteInvoiceData;
    this.cvInvoiceAddress = cvInvoiceAddress;
    this.cvInvoiceCap = cvInvoiceCap;
    this.cvInvoiceCity = cvInvoiceCity;
    this.cvInvoiceCode = cvInvoiceCode;
    this.cvInvoiceCountry = cvInvoiceCountry;
    this.cvInvoiceIva = cvInvoiceIva;
    this.cvInvoiceName = cvInvoiceName;
    this.cvInvoiceNumber = cvInvoiceNumber;
    this.cvInvoicePec = cvInvoicePec;
    this.cvInvoiceProvince = cvInvoiceProvince;
    this.cvInvoiceSdi = cvInvoiceSdi;
    this.cvInvoiceSurname = cvInvoiceSurname;
    this.evInvoiceAddress = evInvoiceAddress;
    this.evInvoiceCap = evInvoiceCap;
    this.evInvoiceCity = evInvoiceCity;
    this.evInvoiceCode = evInvoiceCode;
    this.evInvoiceCountry = evInvoiceCountry;
    this.evInvoiceIva = evInvoiceIva;
    this.evInvoiceName = evInvoiceName;
    this.evInvoiceNumber = evInvoiceNumber;
    this.evInvoicePec = evInvoicePec;
    this.evInvoiceProvince = evInvoiceProvince;
    this.evInvoiceSdi = evInvoiceSdi;
    this.evInvoiceSurname = evInvoiceSurname;
    this.ivNoInvoice = ivNoInvoice;
    this.llInvoiceButtons = llInvoiceButtons;
    this.llInvoiceData = llInvoiceData;
    this.llInvoiceList = llInvoiceList;
    this.rlInvoiceList = rlInvoiceList;
    this.rlNoInvoice = rlNoInvoice;
    this.svAddInvoiceData = svAddInvoiceData;
    this.svNoInvoice = svNoInvoice;
    this.tvInvoiceAddressTitle = tvInvoiceAddressTitle;
    this.tvInvoiceCapTitle = tvInvoiceCapTitle;
    this.tvInvoiceCityTitle = tvInvoiceCityTitle;
    this.tvInvoiceCodeTitle = tvInvoiceCodeTitle;
    this.tvInvoiceCountry = tvInvoiceCountry;
    this.tvInvoiceCountryTitle = tvInvoiceCountryTitle;
    this.tvInvoiceIvaTitle = tvInvoiceIvaTitle;
    this.tvInvoiceNameTitle = tvInvoiceNameTitle;
    this.tvInvoiceNumberTitle = tvInvoiceNumberTitle;
    this.tvInvoicePecTitle = tvInvoicePecTitle;
    this.tvInvoiceProvinceTitle = tvInvoiceProvinceTitle;
    this.tvInvoiceSdiTitle = tvInvoiceSdiTitle;
    this.tvInvoiceSurnameTitle = tvInvoiceSurnameTitle;
    this.tvNoInvoice = tvNoInvoice;
    this.tvNoInvoiceDescription = tvNoInvoiceDescription;
  }

  /**
   * Returns the stored root without any lookup. The return type is narrowed to RelativeLayout from
   * the View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent until it is added to one.
   */
  @NonNull
  public static FragmentInvoicingDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the null parent from ever
    // reaching parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, parent.addView is
   * called on it.
   */
  @NonNull
  public static FragmentInvoicingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand lets the inflater still use a given parent to build the
    // root's layout parameters. The inflater then returns the inflated root itself rather than
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment__invoicing_data, parent, false);
    // Adding happens before bind, so if a required view is missing, bind throws after the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so both inflate methods share bind's lookups and its failure
    // behaviour.
    return bind(root);
  }

  /**
   * Can be used without inflate on any tree built from fragment__invoicing_data. The view passed
   * in must be that layout's root, not one of its children, because lookups search below it.
   */
  @NonNull
  public static FragmentInvoicingDataBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break. Each step overwrites it just before searching.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw. The block's normal end is a return, so control can only reach the code after it
    // through a break.
    missingId: {
      id = R.id.b__add_new_invoice;
      // ViewBindings.findChildViewById searches the views below rootView. Its generic result is
      // cast to the type of the local, so a view with the right id but a different class fails
      // with ClassCastException instead of reaching the null check.
      Button bAddNewInvoice = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is absent from the tree. Breaking here skips all remaining
      // lookups, so only the first missing view is reported even when several are absent. For
      // example, if b__add_new_invoice exists but b__confirm_edit_invoice_data does not, id holds
      // the second one at the break and the message names it.
      if (bAddNewInvoice == null) {
        break missingId;
      }

      id = R.id.b__confirm_edit_invoice_data;
      Button bConfirmEditInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (bConfirmEditInvoiceData == null) {
        break missingId;
      }

      id = R.id.b__confirm_invoice_data;
      Button bConfirmInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (bConfirmInvoiceData == null) {
        break missingId;
      }

      id = R.id.b__confirm_user_card;
      Button bConfirmUserCard = ViewBindings.findChildViewById(rootView, id);
      if (bConfirmUserCard == null) {
        break missingId;
      }

      id = R.id.b__delete_invoice_data;
      Button bDeleteInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (bDeleteInvoiceData == null) {
        break missingId;
      }

      id = R.id.cv__invoice_address;
      CardView cvInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.cv__invoice_cap;
      CardView cvInvoiceCap = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoiceCap == null) {
        break missingId;
      }

      id = R.id.cv__invoice_city;
      CardView cvInvoiceCity = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoiceCity == null) {
        break missingId;
      }

      id = R.id.cv__invoice_code;
      CardView cvInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoiceCode == null) {
        break missingId;
      }

      id = R.id.cv__invoice_country;
      CardView cvInvoiceCountry = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoiceCountry == null) {
        break missingId;
      }

      id = R.id.cv__invoice_iva;
      CardView cvInvoiceIva = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoiceIva == null) {
        break missingId;
      }

      id = R.id.cv__invoice_name;
      CardView cvInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoiceName == null) {
        break missingId;
      }

      id = R.id.cv__invoice_number;
      CardView cvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.cv__invoice_pec;
      CardView cvInvoicePec = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoicePec == null) {
        break missingId;
      }

      id = R.id.cv__invoice_province;
      CardView cvInvoiceProvince = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoiceProvince == null) {
        break missingId;
      }

      id = R.id.cv__invoice_sdi;
      CardView cvInvoiceSdi = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoiceSdi == null) {
        break missingId;
      }

      id = R.id.cv__invoice_surname;
      CardView cvInvoiceSurname = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoiceSurname == null) {
        break missingId;
      }

      id = R.id.ev__invoice_address;
      FormEditText evInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (evInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.ev__invoice_cap;
      FormEditText evInvoiceCap = ViewBindings.findChildViewById(rootView, id);
      if (evInvoiceCap == null) {
        break missingId;
      }

      // City, country and province are the only edit fields looked up as AutoCompleteTextView.
      // Giving any other ev__ field that type in the layout would fail the cast to FormEditText.
      id = R.id.ev__invoice_city;
      AutoCompleteTextView evInvoiceCity = ViewBindings.findChildViewById(rootView, id);
      if (evInvoiceCity == null) {
        break missingId;
      }

      id = R.id.ev__invoice_code;
      FormEditText evInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (evInvoiceCode == null) {
        break missingId;
      }

      id = R.id.ev__invoice_country;
      AutoCompleteTextView evInvoiceCountry = ViewBindings.findChildViewById(rootView, id);
      if (evInvoiceCountry == null) {
        break missingId;
      }

      id = R.id.ev__invoice_iva;
      FormEditText evInvoiceIva = ViewBindings.findChildViewById(rootView, id);
      if (evInvoiceIva == null) {
        break missingId;
      }

      id = R.id.ev__invoice_name;
      FormEditText evInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (evInvoiceName == null) {
        break missingId;
      }

      id = R.id.ev__invoice_number;
      FormEditText evInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (evInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.ev__invoice_pec;
      FormEditText evInvoicePec = ViewBindings.findChildViewById(rootView, id);
      if (evInvoicePec == null) {
        break missingId;
      }

      id = R.id.ev__invoice_province;
      AutoCompleteTextView evInvoiceProvince = ViewBindings.findChildViewById(rootView, id);
      if (evInvoiceProvince == null) {
        break missingId;
      }

      id = R.id.ev__invoice_sdi;
      FormEditText evInvoiceSdi = ViewBindings.findChildViewById(rootView, id);
      if (evInvoiceSdi == null) {
        break missingId;
      }

      id = R.id.ev__invoice_surname;
      FormEditText evInvoiceSurname = ViewBindings.findChildViewById(rootView, id);
      if (evInvoiceSurname == null) {
        break missingId;
      }

      // Lookups from here on cover containers, labels and the image. Their order only decides
      // which missing view is named first, not whether bind succeeds.
      id = R.id.iv__no_invoice;
      ImageView ivNoInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInvoice == null) {
        break missingId;
      }

      id = R.id.ll__invoice_buttons;
      LinearLayout llInvoiceButtons = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceButtons == null) {
        break missingId;
      }

      id = R.id.ll__invoice_data;
      LinearLayout llInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceData == null) {
        break missingId;
      }

      id = R.id.ll__invoice_list;
      LinearLayout llInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceList == null) {
        break missingId;
      }

      id = R.id.rl__invoice_list;
      RelativeLayout rlInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceList == null) {
        break missingId;
      }

      id = R.id.rl__no_invoice;
      RelativeLayout rlNoInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rlNoInvoice == null) {
        break missingId;
      }

      id = R.id.sv__add_invoice_data;
      ScrollView svAddInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (svAddInvoiceData == null) {
        break missingId;
      }

      id = R.id.sv__no_invoice;
      ScrollView svNoInvoice = ViewBindings.findChildViewById(rootView, id);
      if (svNoInvoice == null) {
        break missingId;
      }

      id = R.id.tv__invoice_address_title;
      TextView tvInvoiceAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv__invoice_cap_title;
      TextView tvInvoiceCapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCapTitle == null) {
        break missingId;
      }

      id = R.id.tv__invoice_city_title;
      TextView tvInvoiceCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCityTitle == null) {
        break missingId;
      }

      id = R.id.tv__invoice_code_title;
      TextView tvInvoiceCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCodeTitle == null) {
        break missingId;
      }

      // Separate from the tv__invoice_country_title lookup that follows, and both are required.
      id = R.id.tv__invoice_country;
      TextView tvInvoiceCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCountry == null) {
        break missingId;
      }

      id = R.id.tv__invoice_country_title;
      TextView tvInvoiceCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCountryTitle == null) {
        break missingId;
      }

      id = R.id.tv__invoice_iva_title;
      TextView tvInvoiceIvaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceIvaTitle == null) {
        break missingId;
      }

      id = R.id.tv__invoice_name_title;
      TextView tvInvoiceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNameTitle == null) {
        break missingId;
      }

      id = R.id.tv__invoice_number_title;
      TextView tvInvoiceNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv__invoice_pec_title;
      TextView tvInvoicePecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicePecTitle == null) {
        break missingId;
      }

      id = R.id.tv__invoice_province_title;
      TextView tvInvoiceProvinceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceProvinceTitle == null) {
        break missingId;
      }

      id = R.id.tv__invoice_sdi_title;
      TextView tvInvoiceSdiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceSdiTitle == null) {
        break missingId;
      }

      id = R.id.tv__invoice_surname_title;
      TextView tvInvoiceSurnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceSurnameTitle == null) {
        break missingId;
      }

      id = R.id.tv__no_invoice;
      TextView tvNoInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInvoice == null) {
        break missingId;
      }

      id = R.id.tv__no_invoice_description;
      TextView tvNoInvoiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInvoiceDescription == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast of rootView happens here, after
      // the searches, so a root of another type passes every lookup and fails only on this line.
      // The arguments must follow the constructor's parameter order, which the types cannot
      // enforce among views of the same class: swapping two Button arguments still compiles but
      // binds each field to the other view.
      return new FragmentInvoicingDataBinding((RelativeLayout) rootView, bAddNewInvoice,
          bConfirmEditInvoiceData, bConfirmInvoiceData, bConfirmUserCard, bDeleteInvoiceData,
          cvInvoiceAddress, cvInvoiceCap, cvInvoiceCity, cvInvoiceCode, cvInvoiceCountry,
          cvInvoiceIva, cvInvoiceName, cvInvoiceNumber, cvInvoicePec, cvInvoiceProvince,
          cvInvoiceSdi, cvInvoiceSurname, evInvoiceAddress, evInvoiceCap, evInvoiceCity,
          evInvoiceCode, evInvoiceCountry, evInvoiceIva, evInvoiceName, evInvoiceNumber,
          evInvoicePec, evInvoiceProvince, evInvoiceSdi, evInvoiceSurname, ivNoInvoice,
          llInvoiceButtons, llInvoiceData, llInvoiceList, rlInvoiceList, rlNoInvoice,
          svAddInvoiceData, svNoInvoice, tvInvoiceAddressTitle, tvInvoiceCapTitle,
          tvInvoiceCityTitle, tvInvoiceCodeTitle, tvInvoiceCountry, tvInvoiceCountryTitle,
          tvInvoiceIvaTitle, tvInvoiceNameTitle, tvInvoiceNumberTitle, tvInvoicePecTitle,
          tvInvoiceProvinceTitle, tvInvoiceSdiTitle, tvInvoiceSurnameTitle, tvNoInvoice,
          tvNoInvoiceDescription);
    }
    // Turns the numeric id kept from the failed lookup into its resource name, so the message
    // shows which view is missing, for example "it.dalrodor.app:id/b__add_new_invoice".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException instead of returning null, so callers of bind and
    // of both inflate methods never receive a partly filled binding. The exception carries only
    // the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
