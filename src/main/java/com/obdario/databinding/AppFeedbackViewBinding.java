/*
 * Holds references to the four tappable IconLabel items of the app_feedback_view layout. bind also
 * requires a description, a header and two section labels to be present. inflate builds the layout
 * and hands its root to bind, which checks eight ids in order and throws at the first one that is
 * missing. The root must be a ScrollView.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.journey.JourneyDetailsSectionLabel;
import com.obdario.widget.IconLabel;

public final class AppFeedbackViewBinding {
  @NonNull
  public final IconLabel claimItem;

  @NonNull
  public final IconLabel reportProblemItem;

  @NonNull
  public final IconLabel suggestFeatureItem;

  @NonNull
  public final IconLabel updateAppItem;

  /**
   * Private and reached only from bind. The four IconLabel fields are assigned once here and never
   * change.
   */
  private AppFeedbackViewBinding(@NonNull ScrollView rootView,
      @NonNull TextView appFeedbackDescription, @NonNull TextView appFeedbackHeader,
      @NonNull JourneyDetailsSectionLabel appFeedbackLabelApp,
      @NonNull JourneyDetailsSectionLabel appFeedbackLabelOther, @NonNull IconLabel claimItem,
      @NonNull IconLabel reportProblemItem, @NonNull IconLabel suggestFeatureItem,
      @NonNull IconLabel updateAppItem) {
    this.claimItem = claimItem;
    this.reportProblemItem = reportProblemItem;
    this.suggestFeatureItem = suggestFeatureItem;
    this.updateAppItem = updateAppItem;
  }

  @NonNull
  public static AppFeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but the view is added only when attachToParent is true,
    // and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.app_feedback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFeedbackViewBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so that after a break it names the missing view.
    int id;
    missingId: {
      // The text views and section labels checked first are required even though no field exposes
      // them; if any one is missing, bind throws before the IconLabel lookups run.
      id = R.id.appFeedbackDescription;
      TextView appFeedbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (appFeedbackDescription == null) {
        break missingId;
      }

      id = R.id.appFeedbackHeader;
      TextView appFeedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (appFeedbackHeader == null) {
        break missingId;
      }

      id = R.id.appFeedbackLabelApp;
      JourneyDetailsSectionLabel appFeedbackLabelApp = ViewBindings.findChildViewById(rootView, id);
      if (appFeedbackLabelApp == null) {
        break missingId;
      }

      id = R.id.appFeedbackLabelOther;
      JourneyDetailsSectionLabel appFeedbackLabelOther = ViewBindings.findChildViewById(rootView, id);
      if (appFeedbackLabelOther == null) {
        break missingId;
      }

      // From here on, the four IconLabel lookups run in order. For example, if suggestFeatureItem
      // is missing, the first six lookups succeed and id is left at R.id.suggestFeatureItem for
      // the error.
      id = R.id.claimItem;
      IconLabel claimItem = ViewBindings.findChildViewById(rootView, id);
      if (claimItem == null) {
        break missingId;
      }

      id = R.id.reportProblemItem;
      IconLabel reportProblemItem = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemItem == null) {
        break missingId;
      }

      id = R.id.suggestFeatureItem;
      IconLabel suggestFeatureItem = ViewBindings.findChildViewById(rootView, id);
      if (suggestFeatureItem == null) {
        break missingId;
      }

      id = R.id.updateAppItem;
      IconLabel updateAppItem = ViewBindings.findChildViewById(rootView, id);
      if (updateAppItem == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new AppFeedbackViewBinding((ScrollView) rootView, appFeedbackDescription,
          appFeedbackHeader, appFeedbackLabelApp, appFeedbackLabelOther, claimItem, reportProblemItem,
          suggestFeatureItem, updateAppItem);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
