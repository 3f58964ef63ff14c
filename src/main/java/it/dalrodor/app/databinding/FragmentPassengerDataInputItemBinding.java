/*
 * Holds typed references to the views of one passenger data entry item: cards, text labels and
 * input fields for the passenger's name, surname and birthday, plus labels for age and type. An
 * inflate overload inflates the layout and passes its root to bind. bind can also be called
 * directly on a root that is already inflated. bind looks up the ten children by id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Otherwise it builds
 * the binding around a LinearLayout root and stores each view in a public final field.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andreabaccega.widget.FormEditText;

import it.dalrodor.app.R;

public final class FragmentPassengerDataInputItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvPassengerBirthday;

  @NonNull
  public final CardView cvPassengerName;

  @NonNull
  public final CardView cvPassengerSurname;

  /**
   * Typed as a plain TextView, unlike the name and surname inputs, so it gets none of the
   * FormEditText behaviour those fields have.
   */
  @NonNull
  public final TextView etPassengerBirthday;

  /**
   * A FormEditText from the com.andreabaccega.widget library, looked up with that type in bind.
   */
  @NonNull
  public final FormEditText etPassengerName;

  @NonNull
  public final FormEditText etPassengerSurname;

  @NonNull
  public final TextView tvPassengerAge;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPassengerSurname;

  @NonNull
  public final TextView tvPassengerType;

  /**
   * Only stores its arguments without any checks, so views passed from outside bind are not
   * checked against the layout.
   */
  public FragmentPassengerDataInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvPassengerBirthday, @NonNull CardView cvPassengerName,
      @NonNull CardView cvPassengerSurname, @NonNull TextView etPassengerBirthday,
      @NonNull FormEditText etPassengerName, @NonNull FormEditText etPassengerSurname,
      @NonNull TextView tvPassengerAge, @NonNull TextView tvPassengerName,
      @NonNull TextView tvPassengerSurname, @NonNull TextView tvPassengerType) {
    this.rootView = rootView;
    this.cvPassengerBirthday = cvPassengerBirthday;
    this.cvPassengerName = cvPassengerName;
    this.cvPassengerSurname = cvPassengerSurname;
    this.etPassengerBirthday = etPassengerBirthday;
    this.etPassengerName = etPassengerName;
    this.etPassengerSurname = etPassengerSurname;
    this.tvPassengerAge = tvPassengerAge;
    this.tvPassengerName = tvPassengerName;
    this.tvPassengerSurname = tvPassengerSurname;
    this.tvPassengerType = tvPassengerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassengerDataInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, leaving the item's root detached and without
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengerDataInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; passing the parent still lets it build layout parameters
    // for the root, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_passenger_data_input_item, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengerDataInputItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block past the return, and id then names the
    // failure; if the three cards are found but etPassengerBirthday is not, the message names
    // etPassengerBirthday and the later lookups never run.
    missingId: {
      id = R.id.cv__passenger_birthday;
      CardView cvPassengerBirthday = ViewBindings.findChildViewById(rootView, id);
      if (cvPassengerBirthday == null) {
        break missingId;
      }

      id = R.id.cv__passenger_name;
      CardView cvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (cvPassengerName == null) {
        break missingId;
      }

      id = R.id.cv__passenger_surname;
      CardView cvPassengerSurname = ViewBindings.findChildViewById(rootView, id);
      if (cvPassengerSurname == null) {
        break missingId;
      }

      id = R.id.etPassengerBirthday;
      // The lookup is typed TextView, so any TextView subclass in the layout under this id also
      // matches.
      TextView etPassengerBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etPassengerBirthday == null) {
        break missingId;
      }

      id = R.id.etPassengerName;
      // The lookup infers FormEditText from the variable type, so a view of another type under
      // this id fails with a ClassCastException rather than the missing-view message.
      FormEditText etPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (etPassengerName == null) {
        break missingId;
      }

      id = R.id.etPassengerSurname;
      FormEditText etPassengerSurname = ViewBindings.findChildViewById(rootView, id);
      if (etPassengerSurname == null) {
        break missingId;
      }

      id = R.id.tv__passenger_age;
      TextView tvPassengerAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerAge == null) {
        break missingId;
      }

      id = R.id.tv__passenger_name;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tv__passenger_surname;
      TextView tvPassengerSurname = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerSurname == null) {
        break missingId;
      }

      id = R.id.tvPassengerType;
      TextView tvPassengerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with a ClassCastException, and only
      // after every lookup has passed.
      return new FragmentPassengerDataInputItemBinding((LinearLayout) rootView,
          cvPassengerBirthday, cvPassengerName, cvPassengerSurname, etPassengerBirthday,
          etPassengerName, etPassengerSurname, tvPassengerAge, tvPassengerName, tvPassengerSurname,
          tvPassengerType);
    }
    // Converts the failing numeric id into its full resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
