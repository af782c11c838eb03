/*
 * Maps the views of the join_view layout onto typed final fields, so callers reach each control
 * without repeated id lookups. Callers either use inflate, which builds the layout and passes its
 * root to bind, or call bind directly on a root they already hold. bind looks up every required id
 * under that root in a fixed order. It stops at the first id not found and throws a
 * NullPointerException naming it. Only when all are found does it call the private constructor,
 * which copies the views into the public fields. One child is wrapped in its own nested binding
 * instead of being stored as a plain view.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Button;
import com.obdario.widget.FocusableField;
import com.obdario.widget.LoadingOverlay;
import com.obdario.widget.PasswordField;
import com.obdario.ui.common.widgets.topbar.TopBar;

/**
 * Instances cannot change once built: every field is final and assigned once in the private
 * constructor, and only bind calls that constructor, so each instance comes from bind or from
 * inflate through bind.
 */
public final class JoinViewBinding {
  /**
   * For first name, family name, email, mobile number and password, the layout supplies an entry
   * field, a label TextView and a hint TextView, each held in its own field below.
   */
  @NonNull
  public final CheckBox joinAcceptTerms;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final Spinner joinCountryCodeSpinner;

  @NonNull
  public final TextView joinDescription;

  @NonNull
  public final FocusableField joinEmailField;

  @NonNull
  public final TextView joinEmailHintTv;

  @NonNull
  public final TextView joinEmailLabel;

  @NonNull
  public final FocusableField joinFamilyNameField;

  @NonNull
  public final TextView joinFamilyNameHintTv;

  @NonNull
  public final TextView joinFamilyNameLabel;

  /**
   * Holds the binding object built from the child with this id rather than the child view itself,
   * so callers reach that sub-layout through a second binding.
   */
  @NonNull
  public final JoinObdarioSuccessFailureViewBinding joinObdarioPlusConfirmationView;

  @NonNull
  public final FocusableField joinFirstNameField;

  @NonNull
  public final TextView joinFirstNameHintTv;

  @NonNull
  public final TextView joinFirstNameLabel;

  @NonNull
  public final LoadingOverlay joinInProgress;

  @NonNull
  public final LinearLayout joinMainContainer;

  @NonNull
  public final FocusableField joinMobileNumberField;

  @NonNull
  public final TextView joinMobileNumberHintTv;

  @NonNull
  public final TextView joinMobileNumberLabel;

  @NonNull
  public final PasswordField joinPasswordField;

  @NonNull
  public final TextView joinPasswordHintTv;

  @NonNull
  public final TextView joinPasswordLabel;

  @NonNull
  public final TextView joinPolicyLink;

  @NonNull
  public final ScrollView joinScrollView;

  @NonNull
  public final TextView joinTermsText;

  @NonNull
  public final ViewFlipper joinViewFlipper;

  @NonNull
  public final TopBar joinViewTopBar;

  private JoinViewBinding(@NonNull FrameLayout rootView, @NonNull CheckBox joinAcceptTerms,
      @NonNull Button joinButton, @NonNull Spinner joinCountryCodeSpinner,
      @NonNull TextView joinDescription, @NonNull FocusableField joinEmailField,
      @NonNull TextView joinEmailHintTv, @NonNull TextView joinEmailLabel,
      @NonNull FocusableField joinFamilyNameField, @NonNull TextView joinFamilyNameHintTv,
      @NonNull TextView joinFamilyNameLabel,
      @NonNull JoinObdarioSuccessFailureViewBinding joinObdarioPlusConfirmationView,
      @NonNull FocusableField joinFirstNameField, @NonNull TextView joinFirstNameHintTv,
      @NonNull TextView joinFirstNameLabel, @NonNull LoadingOverlay joinInProgress,
      @NonNull LinearLayout joinMainContainer, @NonNull FocusableField joinMobileNumberField,
      @NonNull TextView joinMobileNumberHintTv, @NonNull TextView joinMobileNumberLabel,
      @NonNull LinearLayout joinParentLayout, @NonNull PasswordField joinPasswordField,
      @NonNull TextView joinPasswordHintTv, @NonNull TextView joinPasswordLabel,
      @NonNull TextView joinPolicyLink, @NonNull ScrollView joinScrollView,
      @NonNull TextView joinTermsText, @NonNull ViewFlipper joinViewFlipper,
      @NonNull TopBar joinViewTopBar) {
    this.joinAcceptTerms = joinAcceptTerms;
    this.joinButton = joinButton;
    this.joinCountryCodeSpinner = joinCountryCodeSpinner;
    this.joinDescription = joinDescription;
    this.joinEmailField = joinEmailField;
    this.joinEmailHintTv = joinEmailHintTv;
    this.joinEmailLabel = joinEmailLabel;
    this.joinFamilyNameField = joinFamilyNameField;
    this.joinFamilyNameHintTv = joinFamilyNameHintTv;
    this.joinFamilyNameLabel = joinFamilyNameLabel;
    this.joinObdarioPlusConfirmationView = joinObdarioPlusConfirmationView;
    this.joinFirstNameField = joinFirstNameField;
    this.joinFirstNameHintTv = joinFirstNameHintTv;
    this.joinFirstNameLabel = joinFirstNameLabel;
    this.joinInProgress = joinInProgress;
    this.joinMainContainer = joinMainContainer;
    this.joinMobileNumberField = joinMobileNumberField;
    this.joinMobileNumberHintTv = joinMobileNumberHintTv;
    this.joinMobileNumberLabel = joinMobileNumberLabel;
    this.joinPasswordField = joinPasswordField;
    this.joinPasswordHintTv = joinPasswordHintTv;
    this.joinPasswordLabel = joinPasswordLabel;
    this.joinPolicyLink = joinPolicyLink;
    this.joinScrollView = joinScrollView;
    this.joinTermsText = joinTermsText;
    this.joinViewFlipper = joinViewFlipper;
    this.joinViewTopBar = joinViewTopBar;
  }

  /**
   * Inflates join_view and binds it in one step; any failure in bind also surfaces from here.
   */
  @NonNull
  public static JoinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to create the root's layout parameters,
    // while attaching is left to the next step.
    View root = inflater.inflate(R.layout.join_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because the constructor call casts it; any other view type
   * fails with a ClassCastException even after all lookups succeed.
   */
  @NonNull
  public static JoinViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: a break jumps past the return below to the error path, and id then holds the
    // lookup that failed. Lookups run in the order written, so when several views are missing,
    // only the first one in this order is reported.
    missingId: {
      id = R.id.joinAcceptTerms;
      // findChildViewById searches the views beneath rootView for the id and yields null when
      // nothing matches, which sends control to the error path.
      CheckBox joinAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (joinAcceptTerms == null) {
        break missingId;
      }

      id = R.id.joinButton;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.joinCountryCodeSpinner;
      Spinner joinCountryCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (joinCountryCodeSpinner == null) {
        break missingId;
      }

      id = R.id.joinDescription;
      TextView joinDescription = ViewBindings.findChildViewById(rootView, id);
      if (joinDescription == null) {
        break missingId;
      }

      id = R.id.joinEmailField;
      FocusableField joinEmailField = ViewBindings.findChildViewById(rootView, id);
      if (joinEmailField == null) {
        break missingId;
      }

      id = R.id.joinEmailHintTv;
      TextView joinEmailHintTv = ViewBindings.findChildViewById(rootView, id);
      if (joinEmailHintTv == null) {
        break missingId;
      }

      id = R.id.joinEmailLabel;
      TextView joinEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (joinEmailLabel == null) {
        break missingId;
      }

      id = R.id.joinFamilyNameField;
      FocusableField joinFamilyNameField = ViewBindings.findChildViewById(rootView, id);
      if (joinFamilyNameField == null) {
        break missingId;
      }

      id = R.id.joinFamilyNameHintTv;
      TextView joinFamilyNameHintTv = ViewBindings.findChildViewById(rootView, id);
      if (joinFamilyNameHintTv == null) {
        break missingId;
      }

      id = R.id.joinFamilyNameLabel;
      TextView joinFamilyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (joinFamilyNameLabel == null) {
        break missingId;
      }

      id = R.id.joinObdarioPlusConfirmationView;
      // Looked up as a plain View because it is the root of another layout, whose own binding
      // takes over on the next step.
      View joinObdarioPlusConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (joinObdarioPlusConfirmationView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      JoinObdarioSuccessFailureViewBinding bindingJoinObdarioPlusConfirmationView = JoinObdarioSuccessFailureViewBinding.bind(joinObdarioPlusConfirmationView);

      id = R.id.joinFirstNameField;
      FocusableField joinFirstNameField = ViewBindings.findChildViewById(rootView, id);
      if (joinFirstNameField == null) {
        break missingId;
      }

      id = R.id.joinFirstNameHintTv;
      TextView joinFirstNameHintTv = ViewBindings.findChildViewById(rootView, id);
      if (joinFirstNameHintTv == null) {
        break missingId;
      }

      id = R.id.joinFirstNameLabel;
      TextView joinFirstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (joinFirstNameLabel == null) {
        break missingId;
      }

      id = R.id.joinInProgress;
      LoadingOverlay joinInProgress = ViewBindings.findChildViewById(rootView, id);
      if (joinInProgress == null) {
        break missingId;
      }

      id = R.id.joinMainContainer;
      LinearLayout joinMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (joinMainContainer == null) {
        break missingId;
      }

      id = R.id.joinMobileNumberField;
      FocusableField joinMobileNumberField = ViewBindings.findChildViewById(rootView, id);
      if (joinMobileNumberField == null) {
        break missingId;
      }

      id = R.id.joinMobileNumberHintTv;
      TextView joinMobileNumberHintTv = ViewBindings.findChildViewById(rootView, id);
      if (joinMobileNumberHintTv == null) {
        break missingId;
      }

      id = R.id.joinMobileNumberLabel;
      TextView joinMobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (joinMobileNumberLabel == null) {
        break missingId;
      }

      // Required like every other id here: if this container is absent, bind throws rather than
      // returning a binding.
      id = R.id.joinParentLayout;
      LinearLayout joinParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinParentLayout == null) {
        break missingId;
      }

      id = R.id.joinPasswordField;
      PasswordField joinPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (joinPasswordField == null) {
        break missingId;
      }

      id = R.id.joinPasswordHintTv;
      TextView joinPasswordHintTv = ViewBindings.findChildViewById(rootView, id);
      if (joinPasswordHintTv == null) {
        break missingId;
      }

      id = R.id.joinPasswordLabel;
      TextView joinPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (joinPasswordLabel == null) {
        break missingId;
      }

      id = R.id.joinPolicyLink;
      TextView joinPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (joinPolicyLink == null) {
        break missingId;
      }

      id = R.id.joinScrollView;
      ScrollView joinScrollView = ViewBindings.findChildViewById(rootView, id);
      if (joinScrollView == null) {
        break missingId;
      }

      id = R.id.joinTermsText;
      TextView joinTermsText = ViewBindings.findChildViewById(rootView, id);
      if (joinTermsText == null) {
        break missingId;
      }

      id = R.id.joinViewFlipper;
      ViewFlipper joinViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (joinViewFlipper == null) {
        break missingId;
      }

      id = R.id.joinViewTopBar;
      TopBar joinViewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (joinViewTopBar == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the nested binding, not the raw
      // confirmation view, fills its slot.
      return new JoinViewBinding((FrameLayout) rootView, joinAcceptTerms, joinButton,
          joinCountryCodeSpinner, joinDescription, joinEmailField, joinEmailHintTv, joinEmailLabel,
          joinFamilyNameField, joinFamilyNameHintTv, joinFamilyNameLabel,
          bindingJoinObdarioPlusConfirmationView, joinFirstNameField, joinFirstNameHintTv,
          joinFirstNameLabel, joinInProgress, joinMainContainer, joinMobileNumberField,
          joinMobileNumberHintTv, joinMobileNumberLabel, joinParentLayout, joinPasswordField,
          joinPasswordHintTv, joinPasswordLabel, joinPolicyLink, joinScrollView, joinTermsText,
          joinViewFlipper, joinViewTopBar);
    }
    // Turns the numeric id of the first missing view into its resource name, so the error names
    // the view, for example "com.obdario:id/joinButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: if joinTermsText were absent from the hierarchy, the block would be left with
    // id equal to R.id.joinTermsText, and the message would name that id, so no binding with a
    // null field is ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
