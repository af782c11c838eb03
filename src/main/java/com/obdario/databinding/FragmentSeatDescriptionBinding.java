/*
 * Binds a layout whose root ScrollView also serves as economyScrollView and which holds a
 * LinearLayout list and a TextView. bind takes the root as the scroll view without a lookup, finds
 * the other two children by id, and throws a NullPointerException naming the first one missing.
 * getRoot() and economyScrollView therefore return the same object.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class FragmentSeatDescriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same instance as rootView. bind casts the root into this field rather than searching, because
   * findChildViewById never matches the root itself.
   */
  @NonNull
  public final ScrollView economyScrollView;

  @NonNull
  public final LinearLayout economySeatDescriptionList;

  @NonNull
  public final TextView travelClass;

  private FragmentSeatDescriptionBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView economyScrollView, @NonNull LinearLayout economySeatDescriptionList,
      @NonNull TextView travelClass) {
    this.rootView = rootView;
    this.economyScrollView = economyScrollView;
    this.economySeatDescriptionList = economySeatDescriptionList;
    this.travelClass = travelClass;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_seat_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ScrollView fails with a
      // ClassCastException even when both children exist.
      ScrollView economyScrollView = (ScrollView) rootView;

      id = R.id.economySeatDescriptionList;
      LinearLayout economySeatDescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (economySeatDescriptionList == null) {
        break missingId;
      }

      id = R.id.travelClass;
      TextView travelClass = ViewBindings.findChildViewById(rootView, id);
      if (travelClass == null) {
        break missingId;
      }

      return new FragmentSeatDescriptionBinding((ScrollView) rootView, economyScrollView,
          economySeatDescriptionList, travelClass);
    }
    // Reached only via a break, with id holding whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
