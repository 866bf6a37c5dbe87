/*
 * Runnable that shows the keyboard for an edit field, sets its text and puts the cursor after the
 * last character; LandingHeaderViewV2 runs it once the field has been focused.
 */
package com.lormevan.consumer.search.landing.header.view;

import android.text.Editable;

import com.lormevan.consumer.ui.view.OyoEditText;

import unnamed.AppUtils;

public final class SearchTextSetter implements Runnable {

  public final OyoEditText editText;
  public final String textToSet;

  public SearchTextSetter(
      OyoEditText editText, LandingHeaderViewV2 headerView, String textToSet) {
    this.editText = editText;
    this.textToSet = textToSet;
  }

  @Override
  public final void run() {
    OyoEditText editText = this.editText;
    AppUtils.showKeyboardForView(editText);
    editText.setText(this.textToSet);
    Editable editable = editText.getText();
    if (editable != null) {
      editText.setSelection(editable.toString().length());
    }
  }
}
