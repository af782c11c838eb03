/*
 * Binds a setting row to its description Label and SwitchMaterial toggle under a ConstraintLayout
 * root. inflate creates the row detached, adds it to parent only when asked, and binds the new
 * root. bind looks up the label and then the switch, and throws with the name of the first missing
 * id. The binding holds no state beyond these three final references.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.text.Label;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Label descriptionLabel;

  @NonNull
  public final SwitchMaterial settingSwitch;

  private SwitchSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Label descriptionLabel, @NonNull SwitchMaterial settingSwitch) {
    this.rootView = rootView;
    this.descriptionLabel = descriptionLabel;
    this.settingSwitch = settingSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the row itself, which is the view bind expects.
    // Attachment is then decided by attachToParent below.
    View root = inflater.inflate(R.layout.switch_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.descriptionLabel;
      Label descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.settingSwitch;
      SwitchMaterial settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views. The cast requires the root to be a
      // ConstraintLayout.
      return new SwitchSettingBinding((ConstraintLayout) rootView, descriptionLabel, settingSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
