/*
 * Builds a dialog body with two number pickers that serves one of two purposes, chosen once in the
 * constructor by extendMode. In normal mode it orders tea and coffee counts as a food and beverage
 * service request. In extend mode the coffee picker and its labels are hidden, and the tea picker
 * instead chooses how many days to push the checkout date. The pickers write counts into fields,
 * the tick view submits the matching request with a progress dialog, and the response callbacks
 * dismiss the dialog. setBookingInfo, setCheckoutDate and setCallBack must be called before the
 * tick is tapped.
 */
package com.lormevan.consumer.ui.custom;

import androidx.core.content.ContextCompat;

import unnamed.AppUtils2;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.input.MetaDataInput;
import com.lormevan.consumer.api.input.TeaOrderInput;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.CreateOrUpdateBookingRequest;
import com.lormevan.consumer.ui.view.IconView;

import unnamed.ApiRequests;
import com.google.gson.JsonObject;
import unnamed.ApiQueryBuilder;
import unnamed.AppUtils;
import unnamed.DateHelper;
import unnamed.DisplayUtils;
import unnamed.ErrorLogger;
import unnamed.ResourceUtils;
import unnamed.QueryBuilder;
import unnamed.ResponseListener;

public class CustomTeaCoffeeView extends LinearLayout implements NumberPicker.OnValueChangeListener, View.OnClickListener {
    /**
     * These hold the current picker values and stay zero until a picker changes, since both
     * pickers start at their minimum of 0.
     */
    public int teaCount;
    public int coffeeCount;
    public BaseActivity baseActivity;
    public ProgressDialog progressDialog;
    public int bookingId;
    public String extraInfo;
    public ActionCallback callback;
    public Context context;
    public boolean extendMode;
    public String checkoutDate;


    public interface RequestExtendListener {
        void onRequestExtend();
    }

    public RequestExtendListener extendListener;


    public interface ActionCallback {
        void onDone();
    }

    public CustomTeaCoffeeView(Context context, boolean extendMode) {
        super(context);
        this.extendMode = extendMode;
        initViews(context);
    }

    public final void initViews(Context context) {
        this.context = context;
        // The context must be a BaseActivity or this cast fails; its screen tag is attached to
        // each request.
        baseActivity = (BaseActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_count_tea, this, true);
        setNpModule(view);
        // Labels are swapped only in extend mode; the layout's own texts serve the food order.
        if (extendMode) {
            setupExtendStayViews(view);
        }
        setTickOkModule(view);
    }

    public final void setupExtendStayViews(View view) {
        ((TextView) view.findViewById(R.id.tv_teaContentHeader1)).setText(ResourceUtils.getString(R.string.extend_stay_header1));
        ((TextView) view.findViewById(R.id.tv_teaContentHeader2)).setText(ResourceUtils.getString(R.string.extend_stay_header2));
        ((TextView) view.findViewById(R.id.tvTeaText)).setText(ResourceUtils.getString(R.string.extend_stay_days_text));
        ((TextView) view.findViewById(R.id.tvCoffeText)).setVisibility(GONE);
        ((IconView) view.findViewById(R.id.tvTeaImage)).setVisibility(GONE);
        view.findViewById(R.id.viewGreyDivider).setVisibility(GONE);
    }

    private void setNpModule(View view) {
        setupTeaPicker(view);
        setupCoffeePicker(view);
    }

    private void setTickOkModule(View view) {
        ((TextView) view.findViewById(R.id.tvTickImage)).setOnClickListener(this);
    }

    public final void setupTeaPicker(View view) {
        NumberPicker teaPicker = ((NumberPicker) view.findViewById(R.id.numberPickerTea));
        teaPicker.setMinValue(0);
        // Both pickers allow 0 to 7, so at most seven cups of each drink, or seven extra days in
        // extend mode.
        teaPicker.setMaxValue(7);
        teaPicker.setOnValueChangedListener(this);
        OyoNumberPicker.setSelectorColor(teaPicker, ContextCompat.getColor(getContext(), R.color.black_trans));
    }

    public final void setupCoffeePicker(View view) {
        NumberPicker coffeePicker = ((NumberPicker) view.findViewById(R.id.numberPickerCoffee));
        // In extend mode the coffee picker gets no listener, so coffeeCount stays 0 and cannot
        // affect the selection check.
        if (extendMode) {
            coffeePicker.setVisibility(View.GONE);
        } else {
            coffeePicker.setMinValue(0);
            coffeePicker.setMaxValue(7);
            OyoNumberPicker.setSelectorColor(coffeePicker, ContextCompat.getColor(getContext(), R.color.black_trans));
            coffeePicker.setOnValueChangedListener(this);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int id = picker.getId();
        if (id == R.id.numberPickerTea) {
            teaCount = newVal;
        } else if (id == R.id.numberPickerCoffee) {
            coffeeCount = newVal;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvTickImage) {
            // With nothing selected, only a toast is shown and no request is made.
            if (hasSelection()) {
                if (!extendMode) {
                    submitFoodOrder();
                } else {
                    submitBookingUpdate();
                }
            } else {
                AppUtils2.showToast("Select atleast one item");
            }
        }
        // onDone runs after every click, whether or not a request was sent, and before any
        // response arrives; a callback must be set or this throws a NullPointerException.
        callback.onDone();
    }

    /**
     * Sends a Booking whose only set field is checkout, computed by adding teaCount days to the
     * stored checkout date; extraInfo is handed to the update query builder.
     */
    public final void submitBookingUpdate() {
        Booking booking = new Booking();
        // In extend mode the tea picker holds the number of extra days
        String updatedCheckoutDate = formatCheckoutDate(teaCount);
        booking.checkout = updatedCheckoutDate;
        CreateOrUpdateBookingRequest createOrUpdateBookingRequest = new CreateOrUpdateBookingRequest();
        createOrUpdateBookingRequest.booking = booking;
        ApiRequests.requestModel(JsonObject.class, 2, ApiQueryBuilder.updateBookingQuery(extraInfo), extendCallback, createOrUpdateBookingRequest, baseActivity.getScreenTag());
        getProgressDialog();
    }



    public final void submitFoodOrder() {
        String url = new QueryBuilder().endpoint("service_request").build();
        TeaOrderInput teaOrderInput = new TeaOrderInput();
        teaOrderInput.setRequestType(ResourceUtils.getString(R.string.food_and_beverage_text));
        // The metadata carries both counts and the booking id; for example, tea 2 and coffee 0
        // sends two teas, no coffee and empty instructions.
        teaOrderInput.setMetaData(getMetaData());
        getProgressDialog();
        ApiRequests.requestModel(JsonObject.class, 1, url, orderCallback, teaOrderInput, baseActivity.getScreenTag());
    }

    private void getProgressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(ResourceUtils.getString(R.string.text_placing_order));
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    public ResponseListener<JsonObject> orderCallback = new ResponseListener<JsonObject>() {
        @Override
        public void onResponse(JsonObject response) {
            AppUtils2.showToast("Order placed successfully");
            hideProgressDialog();
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            hideProgressDialog();
            ErrorLogger.handleError(error, true);
        }
    };

    public ResponseListener<JsonObject> extendCallback = new ResponseListener<JsonObject>() {
        @Override
        public void onResponse(JsonObject response) {
            // On success the booking is reloaded through AppUtils before the toast and the
            // optional extend listener run.
            AppUtils.refreshBooking(context, bookingId);
            AppUtils2.showToast("Your stay is extended.");
            hideProgressDialog();
            if (extendListener != null) {
                extendListener.onRequestExtend();
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            hideProgressDialog();
            ErrorLogger.handleError(error, true);
        }
    };

    public final void hideProgressDialog() {
        // The guard means a response that arrives when no dialog was created, or after it has
        // closed, does not fail.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private MetaDataInput getMetaData() {
        MetaDataInput metaDataInput = new MetaDataInput();
        metaDataInput.coffeeCount = coffeeCount;
        metaDataInput.teaCount = teaCount;
        metaDataInput.bookingId = bookingId;
        metaDataInput.otherInstructions = "";
        return metaDataInput;
    }

    public void setBookingInfo(int bookingId, String extraInfo) {
        this.bookingId = bookingId;
        this.extraInfo = extraInfo;
    }

    /**
     * Extend mode needs a non-zero day count, while normal mode needs at least one tea or one
     * coffee; for example, tea 0 and coffee 3 passes.
     */
    public final boolean hasSelection() {
        return extendMode ? (teaCount != 0) : (coffeeCount != 0 || teaCount != 0);
    }

    public int getBookingId() {
        return bookingId;
    }

    public void setCallBack(ActionCallback cb) {
        callback = cb;
    }


    public void setCheckoutDate(String checkoutDate) {
        this.checkoutDate = checkoutDate;
    }

    /**
     * Calls DateHelper.addDays on the stored checkout string, so setCheckoutDate must have been
     * called first.
     */
    public String formatCheckoutDate(int days) {
        return DateHelper.addDays(checkoutDate, days);
    }

    public void setOnRequestExtendListener(RequestExtendListener listener) {
        extendListener = listener;
    }
}
