/*
 * Binds the economy seat descriptions layout, whose RelativeLayout root holds a scroll view, a
 * description list and a text view. inflate creates the tree and passes its root to bind, which
 * checks all three IDs in order and throws on the first one missing; only the LinearLayout list is
 * exposed by the returned binding.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class EconomySeatDescriptionsViewBinding {
  @NonNull
  public final LinearLayout economySeatDescriptionList;

  private EconomySeatDescriptionsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView economyScrollView, @NonNull LinearLayout economySeatDescriptionList,
      @NonNull TextView textView3) {
    this.economySeatDescriptionList = economySeatDescriptionList;
  }

  @NonNull
  public static EconomySeatDescriptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.economy_seat_descriptions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconomySeatDescriptionsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // The fail-fast rule is the same as in the other bindings. A missing scroll view stops the
    // search before the list or the text view is tried, and the message names the scroll view.
    missingId: {
      id = R.id.economyScrollView;
      ScrollView economyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (economyScrollView == null) {
        break missingId;
      }

      id = R.id.economySeatDescriptionList;
      LinearLayout economySeatDescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (economySeatDescriptionList == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed; a different layout root fails
      // here after all three lookups have passed.
      return new EconomySeatDescriptionsViewBinding((RelativeLayout) rootView, economyScrollView,
          economySeatDescriptionList, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
