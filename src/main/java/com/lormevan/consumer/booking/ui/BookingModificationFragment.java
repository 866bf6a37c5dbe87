/*
 * Shows a booking's details and lets the guest change the name, dates or room setup, with an FAQ
 * list below. The hosting activity's presenter drives it: one stream sends booking details, which
 * `renderDetails` draws in full on each emission, and another sends the name-edit state, which
 * `applyNameState` applies. Clicks and each name keystroke go back to the presenter. Views are
 * bound in `onViewCreated` before the streams are subscribed in `onActivityCreated`, so every
 * render finds its views. Name editing is switched on and off by swapping the field's key
 * listener, which is parked in the view's tag while editing is off.
 */
package com.lormevan.consumer.booking.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowizard.model.Faq;
import com.lormevan.consumer.ui.view.BaseTextView;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.BookingDetailsData;
import unnamed.BookingModificationPresenter;
import unnamed.DisposableObserver2;
import unnamed.ImageLoader;
import unnamed.ResourceUtils;
import unnamed.ToggleState;
import unnamed.TransactionView;

public class BookingModificationFragment extends BaseFragment
        implements View.OnClickListener {

  public BookingModificationPresenter presenter;

  public LinearLayout container;
  public BaseTextView hotelName, oyoName;
  public UrlImageView hotelImage;
  public OyoEditText personName;
  public OyoTextView checkInDate, checkOutDate, checkInTime, checkOutTime, nightCount;
  public Button changeDateButton;
  public View editNameAction;
  public OyoTextView saveNameAction;
  public LinearLayout faqLayout, mainLayoutFaq;
  public OyoTextView faqTitle, roomConfig, roomConfigEdit, unmodifiableMsg;
  public ExpandView expandedFaq;
  public CardView dateRoomConfigCard;
  /**
   * Tracks whether the name field is editable now; `applyNameState` compares against it so
   * `setEditing` only runs when the mode actually changes.
   */
  public boolean editing;
  /**
   * Becomes true once the change-date button is pressed and is never reset here, so every later
   * check-in picker opening, including the one from `renderDetails`, passes true.
   */
  public boolean dateChanged = false;
  /**
   * The watcher now attached to the name field, kept so the next render can detach it before
   * adding a new one.
   */
  private TextWatcher nameWatcher;

  @Override
  public boolean requiresLogin() {
    return true;
  }

  @Override
  public String getScreenName() {
    return "Booking modification page";
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.booking_modification_landing_page, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The hosting activity must implement TransactionView and return a BookingModificationPresenter,
    // or this cast throws.
    presenter = (BookingModificationPresenter) ((TransactionView) getActivity()).getPresenter();
    // Every emission redraws the whole screen, returns the name field to non-editing mode and may
    // open a picker again.
    addDisposable(presenter.getBookingDetailsData().subscribeWith(new DisposableObserver2<BookingDetailsData>() {
      @Override
      public void onNext(BookingDetailsData details) {
        renderDetails(details);
      }
    }));
    addDisposable(presenter.getNameEditState().subscribeWith(new DisposableObserver2<ToggleState>() {
      @Override
      public void onNext(ToggleState state) {
        applyNameState(state);
      }
    }));
  }

  @Override
  public void onPause() {
    // Hides the keyboard before pausing so it does not stay open over the next screen.
    AppUtils.hideKeyboard(personName);
    super.onPause();
  }

  public final void bindViews() {
    initToolbar();
    toolbar.setNavigationVisible(true);
    container = (LinearLayout) findViewSafe(R.id.layout_booking_modification_container);
    hotelName = (BaseTextView) findViewSafe(R.id.hotel_name);
    oyoName = (BaseTextView) findViewSafe(R.id.oyo_name);
    hotelImage = (UrlImageView) findViewSafe(R.id.hotel_image);
    personName = (OyoEditText) findViewSafe(R.id.person_name_tv);
    checkInDate = (OyoTextView) findViewSafe(R.id.check_in_date);
    checkOutDate = (OyoTextView) findViewSafe(R.id.check_out_date);
    checkInTime = (OyoTextView) findViewSafe(R.id.check_in_time);
    checkOutTime = (OyoTextView) findViewSafe(R.id.check_out_time);
    nightCount = (OyoTextView) findViewSafe(R.id.night_count_tv);
    changeDateButton = (Button) findViewSafe(R.id.change_date);
    editNameAction = findViewSafe(R.id.action_edit_name);
    saveNameAction = (OyoTextView) findViewSafe(R.id.action_save_name);
    roomConfig = (OyoTextView) findViewSafe(R.id.room_config);
    roomConfigEdit = (OyoTextView) findViewSafe(R.id.room_config_edit);

    saveNameAction.setOnClickListener(this);
    editNameAction.setOnClickListener(this);
    roomConfigEdit.setOnClickListener(this);
    // The date tiles are whole containers rather than the text views; `renderDetails` enables or
    // disables them from `isModifiable`.
    findViewSafe(R.id.check_in_date_container).setOnClickListener(this);
    findViewSafe(R.id.check_out_date_container).setOnClickListener(this);
    changeDateButton.setOnClickListener(this);

    faqLayout = (LinearLayout) findViewSafe(R.id.layout_faq);
    mainLayoutFaq = (LinearLayout) findViewSafe(R.id.main_layout_faq);
    faqTitle = (OyoTextView) findViewSafe(R.id.faq_title_tv);
    dateRoomConfigCard = (CardView) findViewSafe(R.id.date_room_config_container);
    unmodifiableMsg = (OyoTextView) findViewSafe(R.id.tv_msg_unmodifiable);
  }

  public final void renderDetails(BookingDetailsData details) {
    container.setVisibility(View.VISIBLE);
    toolbar.setTitle(details.title);
    hotelName.setText(details.hotelName);
    oyoName.setText(details.cityName);
    ImageLoader.with(getContext())
        .url(UrlImageView.toSizedUrl(details.hotelImage, "small"))
        .imageView(hotelImage)
        .cornerRadius(AppUtils.dpToPx(4.0F))
        .into();
    personName.setText(details.guestName);
    // Each render replaces the earlier watcher, so every keystroke reports the name once.
    if (nameWatcher != null) personName.removeTextChangedListener(nameWatcher);
    // The new watcher is attached only after `setText` above, so it does not report the stored
    // name that was just set.
    nameWatcher = createNameWatcher();
    personName.addTextChangedListener(nameWatcher);
    // Each render starts in non-editing mode, which also stores the key listener in the tag for
    // later re-enabling.
    setEditing(false);
    checkInDate.setText(details.checkInDate);
    checkOutDate.setText(details.checkOutDate);
    checkInTime.setText(details.checkInTime);
    checkOutTime.setText(details.checkOutTime);
    nightCount.setText(details.nightsText);
    roomConfig.setText(details.roomConfigText);
    if (!details.showFaqs) {
      mainLayoutFaq.setVisibility(View.GONE);
    } else {
      faqTitle.setText(details.faqTitle);
      showFaqs(details.faqs);
    }
    // A booking that is not modifiable disables the two date tiles and the room edit link and
    // shows the message; the change-date button is left as it is here.
    roomConfigEdit.setEnabled(details.isModifiable);
    findViewSafe(R.id.check_in_date_container).setEnabled(details.isModifiable);
    findViewSafe(R.id.check_out_date_container).setEnabled(details.isModifiable);
    unmodifiableMsg.setVisibility(details.isModifiable ? View.GONE : View.VISIBLE);

    styleCards(details.isModifiable);

    // opens the matching picker right away
    if (details.bookingPosition == 0) {
      presenter.openCheckInDatePicker(dateChanged);
    } else if (details.bookingPosition == 1) {
      presenter.openCheckOutDatePicker();
    } else if (details.bookingPosition == 2) {
      presenter.openRoomConfig();
    }
  }

  /**
   * When enabled, the card gets a white background and 2 dp elevation; when disabled, it gets the
   * window background colour and no elevation. The night-count sheet gets the same colour.
   */
  public final void styleCards(boolean enabled) {
    int textColor = ResourceUtils.getColor(enabled ? R.color.white : R.color.bg_window);
    nightCount.setSheetColor(textColor);
    dateRoomConfigCard.setCardBackgroundColor(textColor);
    dateRoomConfigCard.setCardElevation(enabled ? AppUtils.dpToPx(2.0F) : 0.0F);
  }

  /**
   * Both branches post their focus and keyboard work to the current thread's handler, so it runs
   * after the current call finishes rather than inside it.
   */
  public final void setEditing(boolean editing) {
    this.editing = editing;
    if (editing) {
      editNameAction.setVisibility(View.GONE);
      saveNameAction.setVisibility(View.VISIBLE);
      // Restores the listener that the non-editing branch saved in the tag, making the field
      // typeable again.
      personName.setKeyListener((KeyListener) personName.getTag());
      new Handler().post(new Runnable() {
        @Override
        public void run() {
          // Clearing focus before requesting it forces a fresh focus change; the cursor is then
          // put at the end and the keyboard is shown.
          personName.clearFocus();
          personName.requestFocus();
          personName.setSelection(personName.getText().length());
          AppUtils.showKeyboardForView(personName);
        }
      });
    } else {
      editNameAction.setVisibility(View.VISIBLE);
      saveNameAction.setVisibility(View.GONE);
      new Handler().post(new Runnable() {
        @Override
        public void run() {
          personName.clearFocus();
          // keep the key listener so editing can be turned back on
          if (personName.getKeyListener() != null) personName.setTag(personName.getKeyListener());
          personName.setKeyListener(null);
          AppUtils.hideKeyboard(personName);
        }
      });
    }
  }

  /**
   * `enabled` chooses the editing mode; `visible` enables the save action and colours it red when
   * true and grey when false.
   */
  public final void applyNameState(ToggleState state) {
    if (state.enabled != editing) setEditing(state.enabled);
    saveNameAction.setEnabled(state.visible);
    saveNameAction.setTextColor(ResourceUtils.getColor
        (state.visible ? R.color.text_red : R.color.grey_text));
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.action_edit_name:
        presenter.onEditNameClicked();
        break;

      case R.id.action_save_name:
        // The name is trimmed before saving, so "  Asha " is sent as "Asha".
        presenter.saveName(personName.getText().toString().trim());
        break;

      case R.id.check_in_date_container:
        presenter.openCheckInDatePicker(dateChanged);
        break;

      case R.id.check_out_date_container:
        presenter.openCheckOutDatePicker();
        break;

      case R.id.room_config_edit:
        presenter.openRoomConfig();
        break;

      case R.id.change_date:
        // Unlike a tap on the check-in tile, this always passes true and marks the flag for later
        // openings.
        dateChanged = true;
        presenter.openCheckInDatePicker(true);
        break;
    }
  }

  /**
   * Only `onTextChanged` reports. It sends the trimmed text on every change, so typing "Al" sends
   * "A" and then "Al".
   */
  public final TextWatcher createNameWatcher() {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String name = s.toString().trim();
        presenter.onNameChanged(name);
      }

      @Override
      public void afterTextChanged(Editable s) {
        // No-op
      }
    };
  }

  /**
   * Rebuilds the list from scratch. The first FAQ starts expanded without animation and is
   * recorded as the open one, and the rest start collapsed. Labels are 1-based, so three FAQs show
   * "1.", "2." and "3.".
   */
  public final void showFaqs(List<Faq> faqs) {
    mainLayoutFaq.setVisibility(View.VISIBLE);
    faqLayout.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(getContext());
    int i = 0;
    for (final Faq faq : faqs) {
      View view = inflater.inflate(R.layout.booking_modification_faq_layout, faqLayout, false);
      final ExpandView expandView = view.findViewById(R.id.expandable_view);
      OyoTextView indexTextView = view.findViewById(R.id.index_tv);
      OyoTextView questionTextView = view.findViewById(R.id.question_tv);
      OyoTextView aswerTextView = view.findViewById(R.id.answer_tv);
      if (i > 0) {
        expandView.collapse(false);
      } else {
        expandView.expand(false);
        expandedFaq = expandView;
      }
      i++;
      // `i` has already been incremented, so `position` is 1 for the first FAQ; `onFaqExpanded`
      // receives `position + 1`, which is 2 for that item.
      final int position = i;
      indexTextView.setText(position + ".");
      questionTextView.setText(faq.title);
      aswerTextView.setText(faq.description);
      faqLayout.addView(view);
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Opening a collapsed item collapses the previously open one, so one answer is open at a
          // time; tapping the open item collapses it and clears the record.
          if (expandView.isCollapsed()) {
            expandView.expand();
            if (expandedFaq != null) {
              expandedFaq.collapse();
            }
            expandedFaq = expandView;
            presenter.onFaqExpanded(position + 1);
          } else {
            expandView.collapse();
            expandedFaq = null;
          }
        }
      });
    }
  }
}
