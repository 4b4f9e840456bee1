package com.walletconnect;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The dialog binding. */
public final class DialogBinding implements ViewBinding {

  /** The root view. */
  @NonNull
  public final FrameLayout rootView;

  /** The button_quality_low. */
  @NonNull public final Button buttonQualityLow;

  /** The button_quality_default. */
  @NonNull public final Button buttonQualityDefault;

  /** The check_box_no_longer_ask_again. */
  @NonNull public final CheckBox checkBoxNoLongerAskAgain;

  /** The check_box_do_not_disturb. */
  @NonNull public final CheckBox checkBoxDoNotDisturb;

  /** The nude_button. */
  @NonNull public final Button nudeButton;

  /** The nude_button_self_with_shadow_container. */
  @NonNull public final Button nudeButtonSelfWithShadowContainer;

  /** The editText. */
  @NonNull public final EditText editText;

  /** The layout_quality_low. */
  @NonNull public final LinearLayout layoutQualityLow;

  /** The layout_quality_default. */
  @NonNull public final LinearLayout layoutQualityDefault;

  /** The button_sending_low priority. */
  @NonNull public final Button buttonSendingLowPriority;

  /** The button_sending_median priority. */
  @NonNull public final Button buttonSendingMedianPriority;

  /** The button_sending_high priority. */
  @NonNull public final Button buttonSendingHighPriority;

  /** The button_sending_emergency priority. */
  @NonNull public final Button buttonSendingEmergencyPriority;

  /** The button_sending_default priority. */
  @NonNull public final Button buttonSendingDefaultPriority;

  /** The radio_group_morale. */
  @NonNull public final RadioGroup radioGroupMorale;

  /** The radio_group_sending_priority. */
  @NonNull public final RadioGroup radioGroupSendingPriority;

  /** The radio_group_quality. */
  @NonNull public final RadioGroup radioGroupQuality;

  /**
   * Instantiates a new dialog binding.
   *
   * @param rootView The rootView.
   * @param buttonQualityLow The buttonQualityLow.
   * @param buttonQualityDefault The buttonQualityDefault.
   * @param checkBoxNoLongerAskAgain The checkBoxNoLongerAskAgain.
   * @param checkBoxDoNotDisturb The checkBoxDoNotDisturb.
   * @param nudeButton The nudeButton.
   * @param nudeButtonSelfWithShadowContainer The nudeButtonSelfWithShadowContainer.
   * @param editText The editText.
   * @param layoutQualityLow The layoutQualityLow.
   * @param layoutQualityDefault The layoutQualityDefault.
   * @param buttonSendingLowPriority The buttonSendingLowPriority.
   * @param buttonSendingMedianPriority The buttonSendingMedianPriority.
   * @param buttonSendingHighPriority The buttonSendingHighPriority.
   * @param buttonSendingEmergencyPriority The buttonSendingEmergencyPriority.
   * @param buttonSendingDefaultPriority The buttonSendingDefaultPriority.
   * @param radioGroupMorale The radioGroupMorale.
   * @param radioGroupSendingPriority The radioGroupSendingPriority.
   * @param radioGroupQuality The radioGroupQuality.
   */
  public DialogBinding(
      @NonNull final FrameLayout rootView,
      @NonNull final Button buttonQualityLow,
      @NonNull final Button buttonQualityDefault,
      @NonNull final CheckBox checkBoxNoLongerAskAgain,
      @NonNull final CheckBox checkBoxDoNotDisturb,
      @NonNull final Button nudeButton,
      @NonNull final Button nudeButtonSelfWithShadowContainer,
      @NonNull final EditText editText,
      @NonNull final LinearLayout layoutQualityLow,
      @NonNull final LinearLayout layoutQualityDefault,
      @NonNull final Button buttonSendingLowPriority,
      @NonNull final Button buttonSendingMedianPriority,
      @NonNull final Button buttonSendingHighPriority,
      @NonNull final Button buttonSendingEmergencyPriority,
      @NonNull final Button buttonSendingDefaultPriority,
      @NonNull final RadioGroup radioGroupMorale,
      @NonNull final RadioGroup radioGroupSendingPriority,
      @NonNull final RadioGroup radioGroupQuality) {
    // Parameters arrive in the order the fields are declared. Each field is final and set only
    // here, so the binding keeps the same view instances for its whole life and no lookup happens
    // after construction.
    this.rootView = rootView;
    this.buttonQualityLow = buttonQualityLow;
    this.buttonQualityDefault = buttonQualityDefault;
    this.checkBoxNoLongerAskAgain = checkBoxNoLongerAskAgain;
    this.checkBoxDoNotDisturb = checkBoxDoNotDisturb;
    this.nudeButton = nudeButton;
    this.nudeButtonSelfWithShadowContainer = nudeButtonSelfWithShadowContainer;
    this.editText = editText;
    this.layoutQualityLow = layoutQualityLow;
    this.layoutQualityDefault = layoutQualityDefault;
    this.buttonSendingLowPriority = buttonSendingLowPriority;
    this.buttonSendingMedianPriority = buttonSendingMedianPriority;
    this.buttonSendingHighPriority = buttonSendingHighPriority;
    this.buttonSendingEmergencyPriority = buttonSendingEmergencyPriority;
    this.buttonSendingDefaultPriority = buttonSendingDefaultPriority;
    this.radioGroupMorale = radioGroupMorale;
    this.radioGroupSendingPriority = radioGroupSendingPriority;
    this.radioGroupQuality = radioGroupQuality;
  }

  /**
   * The function for getting the root view.
   */
  @NonNull
  @Override
  public View getRoot() {
    // Returns the FrameLayout passed to the constructor. Nothing else is ever returned, so callers
    // may attach or show it as the dialog's content directly.
    return this.rootView;
  }
}
