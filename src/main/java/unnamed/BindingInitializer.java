/*
 * A zero-argument Kotlin function that inflates the booking-cancel layout through data binding.
 * BookingCancelDialog passes it to LazyKt.lazy so the binding is built on first use with the
 * activity captured here.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;

public final class BindingInitializer extends Lambda<BookingCancelMainLayoutBinding> implements Function0<BookingCancelMainLayoutBinding> {
	public final BaseActivity activity;

	@Override
	public final BookingCancelMainLayoutBinding invoke() {
		// Inflated with no parent and attachToParent false, so the root is left for the dialog to
		// install with setContentView.
		return (BookingCancelMainLayoutBinding) DataBindingUtil.inflate(
				LayoutInflater.from(activity), R.layout.booking_cancel_main_layout, null, false);
	}

	public BindingInitializer(BaseActivity activity) {
		// The 0 passed to Lambda is the function's arity, which matches Function0.
		super(0);
		this.activity = activity;
	}
}
