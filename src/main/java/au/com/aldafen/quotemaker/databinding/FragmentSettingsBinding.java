/*
 * Wraps the inflated settings layout in an object whose final fields point straight at its
 * FrameLayout root and 28 child views, so callers look each view up once instead of searching the
 * tree repeatedly. Instances are only built through bind, either called directly on an existing
 * view or reached through inflate, which first builds the tree from R.layout.fragment_settings.
 * bind resolves every ID in a fixed order and calls the private constructor only after all of them
 * are found; otherwise it throws. A returned instance therefore never holds a null field. It keeps
 * no state besides these references.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

/**
 * A view binding is useful to write code that interacts with views
 * safely.
 *
 * <pre>
 *   FragmentSettingsBinding binding = FragmentSettingsBinding.inflate(inflater);
 *   View view = binding.getRoot();
 * </pre>
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to FrameLayout, so the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton logoutBtn;

  /**
   * Holds a spinner, not a text field, despite the "Edit" in its name; code that reads text from
   * it must go through the spinner's selection instead.
   */
  @NonNull
  public final AppCompatSpinner settingsCurrencyEdit;

  @NonNull
  public final EditText settingsCurrencyEditText;

  @NonNull
  public final Button settingsCurrencyFront;

  @NonNull
  public final Button settingsDateFormat;

  @NonNull
  public final EditText settingsDecimalEdit;

  @NonNull
  public final Button settingsDecimalPlacement;

  /**
   * This LinearLayout and the ImageButton in the next field are separate views with separate IDs;
   * a listener set on one does not fire for the other.
   */
  @NonNull
  public final LinearLayout settingsNextContactSupport;

  @NonNull
  public final ImageButton settingsNextContactSupport1;

  @NonNull
  public final EditText settingsNextEdit;

  @NonNull
  public final EditText settingsNextEstimateEdit;

  @NonNull
  public final LinearLayout settingsNextProfile;

  @NonNull
  public final ImageButton settingsNextProfile1;

  @NonNull
  public final LinearLayout settingsNextTemplate;

  @NonNull
  public final ImageButton settingsNextTemplate1;

  @NonNull
  public final EditText settingsPrefixEdit;

  @NonNull
  public final EditText settingsPrefixEstimateEdit;

  @NonNull
  public final EditText settingsTax1Abreviation;

  @NonNull
  public final EditText settingsTax1Rate;

  @NonNull
  public final EditText settingsTax2Abreviation;

  @NonNull
  public final EditText settingsTax2Rate;

  @NonNull
  public final Button settingsTaxTypeBtn;

  /**
   * Typed as TextView rather than Button, so only TextView members are available on it without a
   * cast.
   */
  @NonNull
  public final TextView settingsTermsBtn;

  @NonNull
  public final EditText settingsThousandEdit;

  @NonNull
  public final TextView settingsVersion;

  @NonNull
  public final Button settingsYearStart;

  /**
   * The two tax rows are bound as whole LinearLayouts, so callers can act on a row as a unit, for
   * example by changing its visibility.
   */
  @NonNull
  public final LinearLayout tax1Layout;

  @NonNull
  public final LinearLayout tax2Layout;

  /**
   * Private, so every instance comes from bind and is built only from views that were all found
   * non-null; the arguments are stored as given, without copying.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton logoutBtn, @NonNull AppCompatSpinner settingsCurrencyEdit,
      @NonNull EditText settingsCurrencyEditText, @NonNull Button settingsCurrencyFront,
      @NonNull Button settingsDateFormat, @NonNull EditText settingsDecimalEdit,
      @NonNull Button settingsDecimalPlacement, @NonNull LinearLayout settingsNextContactSupport,
      @NonNull ImageButton settingsNextContactSupport1, @NonNull EditText settingsNextEdit,
      @NonNull EditText settingsNextEstimateEdit, @NonNull LinearLayout settingsNextProfile,
      @NonNull ImageButton settingsNextProfile1, @NonNull LinearLayout settingsNextTemplate,
      @NonNull ImageButton settingsNextTemplate1, @NonNull EditText settingsPrefixEdit,
      @NonNull EditText settingsPrefixEstimateEdit, @NonNull EditText settingsTax1Abreviation,
      @NonNull EditText settingsTax1Rate, @NonNull EditText settingsTax2Abreviation,
      @NonNull EditText settingsTax2Rate, @NonNull Button settingsTaxTypeBtn,
      @NonNull TextView settingsTermsBtn, @NonNull EditText settingsThousandEdit,
      @NonNull TextView settingsVersion, @NonNull Button settingsYearStart,
      @NonNull LinearLayout tax1Layout, @NonNull LinearLayout tax2Layout) {
    this.rootView = rootView;
    this.logoutBtn = logoutBtn;
    this.settingsCurrencyEdit = settingsCurrencyEdit;
    this.settingsCurrencyEditText = settingsCurrencyEditText;
    this.settingsCurrencyFront = settingsCurrencyFront;
    this.settingsDateFormat = settingsDateFormat;
    this.settingsDecimalEdit = settingsDecimalEdit;
    this.settingsDecimalPlacement = settingsDecimalPlacement;
    this.settingsNextContactSupport = settingsNextContactSupport;
    this.settingsNextContactSupport1 = settingsNextContactSupport1;
    this.settingsNextEdit = settingsNextEdit;
    this.settingsNextEstimateEdit = settingsNextEstimateEdit;
    this.settingsNextProfile = settingsNextProfile;
    this.settingsNextProfile1 = settingsNextProfile1;
    this.settingsNextTemplate = settingsNextTemplate;
    this.settingsNextTemplate1 = settingsNextTemplate1;
    this.settingsPrefixEdit = settingsPrefixEdit;
    this.settingsPrefixEstimateEdit = settingsPrefixEstimateEdit;
    this.settingsTax1Abreviation = settingsTax1Abreviation;
    this.settingsTax1Rate = settingsTax1Rate;
    this.settingsTax2Abreviation = settingsTax2Abreviation;
    this.settingsTax2Rate = settingsTax2Rate;
    this.settingsTaxTypeBtn = settingsTaxTypeBtn;
    this.settingsTermsBtn = settingsTermsBtn;
    this.settingsThousandEdit = settingsThousandEdit;
    this.settingsVersion = settingsVersion;
    this.settingsYearStart = settingsYearStart;
    this.tax1Layout = tax1Layout;
    this.tax2Layout = tax2Layout;
  }

  /**
   * Returns the same FrameLayout the binding was built from; its declared type is narrowed from
   * the View that ViewBinding requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no container for resolving the layout_ attributes on
   * the root element, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root element's layout parameters are resolved against it;
    // attaching is always deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing ID throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Looks up each ID with ViewBindings.findChildViewById, which searches rootView's children
   * rather than rootView itself. Each result is assigned to a typed local, so a view of the wrong
   * class under an ID fails with a ClassCastException, not the NullPointerException below. The
   * labeled block exits at the first lookup that returns null, and only the ID of that first
   * failure is reported, even if later ones are missing as well.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its ID still in "id" for the error message.
    int id;
    missingId: {
      // Each ID is stored in the shared variable before its lookup; that assignment is what lets
      // the code after the block name whichever view was not found.
      id = R.id.logout_btn;
      AppCompatButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.settings_currency_edit;
      AppCompatSpinner settingsCurrencyEdit = ViewBindings.findChildViewById(rootView, id);
      if (settingsCurrencyEdit == null) {
        break missingId;
      }

      id = R.id.settings_currency_edit_text;
      EditText settingsCurrencyEditText = ViewBindings.findChildViewById(rootView, id);
      if (settingsCurrencyEditText == null) {
        break missingId;
      }

      id = R.id.settings_currency_front;
      Button settingsCurrencyFront = ViewBindings.findChildViewById(rootView, id);
      if (settingsCurrencyFront == null) {
        break missingId;
      }

      id = R.id.settings_date_format;
      Button settingsDateFormat = ViewBindings.findChildViewById(rootView, id);
      if (settingsDateFormat == null) {
        break missingId;
      }

      // Example: if every earlier view exists but settings_decimal_edit does not, the sixth lookup
      // returns null. The block exits with id equal to R.id.settings_decimal_edit, and the
      // exception message ends with a name such as
      // "au.com.aldafen.quotemaker:id/settings_decimal_edit".
      id = R.id.settings_decimal_edit;
      EditText settingsDecimalEdit = ViewBindings.findChildViewById(rootView, id);
      if (settingsDecimalEdit == null) {
        break missingId;
      }

      id = R.id.settings_decimal_placement;
      Button settingsDecimalPlacement = ViewBindings.findChildViewById(rootView, id);
      if (settingsDecimalPlacement == null) {
        break missingId;
      }

      id = R.id.settings_next_contact_support;
      LinearLayout settingsNextContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (settingsNextContactSupport == null) {
        break missingId;
      }

      id = R.id.settings_next_contact_support1;
      ImageButton settingsNextContactSupport1 = ViewBindings.findChildViewById(rootView, id);
      if (settingsNextContactSupport1 == null) {
        break missingId;
      }

      id = R.id.settings_next_edit;
      EditText settingsNextEdit = ViewBindings.findChildViewById(rootView, id);
      if (settingsNextEdit == null) {
        break missingId;
      }

      id = R.id.settings_next_estimate_edit;
      EditText settingsNextEstimateEdit = ViewBindings.findChildViewById(rootView, id);
      if (settingsNextEstimateEdit == null) {
        break missingId;
      }

      id = R.id.settings_next_profile;
      LinearLayout settingsNextProfile = ViewBindings.findChildViewById(rootView, id);
      if (settingsNextProfile == null) {
        break missingId;
      }

      id = R.id.settings_next_profile1;
      ImageButton settingsNextProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (settingsNextProfile1 == null) {
        break missingId;
      }

      id = R.id.settings_next_template;
      LinearLayout settingsNextTemplate = ViewBindings.findChildViewById(rootView, id);
      if (settingsNextTemplate == null) {
        break missingId;
      }

      id = R.id.settings_next_template1;
      ImageButton settingsNextTemplate1 = ViewBindings.findChildViewById(rootView, id);
      if (settingsNextTemplate1 == null) {
        break missingId;
      }

      id = R.id.settings_prefix_edit;
      EditText settingsPrefixEdit = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrefixEdit == null) {
        break missingId;
      }

      id = R.id.settings_prefix_estimate_edit;
      EditText settingsPrefixEstimateEdit = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrefixEstimateEdit == null) {
        break missingId;
      }

      id = R.id.settings_tax1_abreviation;
      EditText settingsTax1Abreviation = ViewBindings.findChildViewById(rootView, id);
      if (settingsTax1Abreviation == null) {
        break missingId;
      }

      id = R.id.settings_tax1_rate;
      EditText settingsTax1Rate = ViewBindings.findChildViewById(rootView, id);
      if (settingsTax1Rate == null) {
        break missingId;
      }

      id = R.id.settings_tax2_abreviation;
      EditText settingsTax2Abreviation = ViewBindings.findChildViewById(rootView, id);
      if (settingsTax2Abreviation == null) {
        break missingId;
      }

      id = R.id.settings_tax2_rate;
      EditText settingsTax2Rate = ViewBindings.findChildViewById(rootView, id);
      if (settingsTax2Rate == null) {
        break missingId;
      }

      id = R.id.settings_tax_type_btn;
      Button settingsTaxTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsTaxTypeBtn == null) {
        break missingId;
      }

      id = R.id.settings_terms_btn;
      TextView settingsTermsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsTermsBtn == null) {
        break missingId;
      }

      id = R.id.settings_thousand_edit;
      EditText settingsThousandEdit = ViewBindings.findChildViewById(rootView, id);
      if (settingsThousandEdit == null) {
        break missingId;
      }

      id = R.id.settings_version;
      TextView settingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersion == null) {
        break missingId;
      }

      id = R.id.settings_year_start;
      Button settingsYearStart = ViewBindings.findChildViewById(rootView, id);
      if (settingsYearStart == null) {
        break missingId;
      }

      id = R.id.tax1_layout;
      LinearLayout tax1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tax1Layout == null) {
        break missingId;
      }

      id = R.id.tax2_layout;
      LinearLayout tax2Layout = ViewBindings.findChildViewById(rootView, id);
      if (tax2Layout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws a ClassCastException if rootView
      // is not a FrameLayout, and it runs after all the child lookups.
      return new FragmentSettingsBinding((FrameLayout) rootView, logoutBtn, settingsCurrencyEdit,
          settingsCurrencyEditText, settingsCurrencyFront, settingsDateFormat, settingsDecimalEdit,
          settingsDecimalPlacement, settingsNextContactSupport, settingsNextContactSupport1,
          settingsNextEdit, settingsNextEstimateEdit, settingsNextProfile, settingsNextProfile1,
          settingsNextTemplate, settingsNextTemplate1, settingsPrefixEdit,
          settingsPrefixEstimateEdit, settingsTax1Abreviation, settingsTax1Rate,
          settingsTax2Abreviation, settingsTax2Rate, settingsTaxTypeBtn, settingsTermsBtn,
          settingsThousandEdit, settingsVersion, settingsYearStart, tax1Layout, tax2Layout);
    }
    // Converts the numeric ID into its full "package:type/entry" resource name so the message
    // identifies the view. This throws if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null return, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
