/*
 * Hosts a single fragment chosen by the "frame_type" intent extra, inside the inset layout of
 * activity_single_frame. onCreate inflates the layout into binding and then calls
 * openFrameFromIntent, which accepts only "soft_check_in_frame" and hands the parcelable
 * "soft_check_in_data" to showSoftCheckInFrame; any other type, or missing data, finishes the
 * activity. The binding field is shared by frame insertion and back handling, so both need
 * onCreate to have run first. Back presses are offered to the hosted BaseFragment before the
 * default handling.
 */
package com.lormevan.consumer.softcheckin.view;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.softcheckin.model.SoftCheckInInitData;
import com.lormevan.consumer.softcheckin.view.fragment.SoftCheckInParentFragment;

import unnamed.InsetFrameBinding;
import unnamed.BaseFragment;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;

public final class SingleFrameContainerActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    public InsetFrameBinding binding;

    /**
     * Holds no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String frameType = getIntent().getStringExtra("frame_type");
        // A null or empty type finishes the activity, yet the rest of onCreate still runs;
        // openFrameFromIntent then finishes again because no type matches.
        if (frameType == null || frameType.length() == 0) {
            finish();
        }
        applyStatusBarStyleLegacy(ResourceUtils.getColor(this, R.color.status_bar_grey), false);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_single_frame);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.l…ut.activity_single_frame)");
        this.binding = (InsetFrameBinding) viewDataBinding;
        openFrameFromIntent();
    }

    public final void openFrameFromIntent() {
        String stringExtra = getIntent().getStringExtra("frame_type");
        if (stringExtra != null && stringExtra.equals("soft_check_in_frame")) {
            showSoftCheckInFrame((SoftCheckInInitData) getIntent().getParcelableExtra("soft_check_in_data"));
        } else {
            finish();
        }
    }

    public final void showSoftCheckInFrame(SoftCheckInInitData softCheckInInitData) {
        // The local binding doubles as a success flag: it stays null only when no init data
        // arrived, and that case finishes the activity.
        InsetFrameBinding binding;
        if (softCheckInInitData != null) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            addFragmentFromRight(SoftCheckInParentFragment.Companion.newInstance(softCheckInInitData), binding.insetLayout.getId(),
                    true, false, null);
        } else {
            binding = null;
        }
        if (binding == null) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        InsetFrameBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        Fragment findFragmentById = supportFragmentManager.findFragmentById(binding.insetLayout.getId());
        // A BaseFragment whose shouldHandleBack returns true consumes the press; otherwise, or
        // with no BaseFragment in the container, default back handling runs.
        if (findFragmentById != null && (findFragmentById instanceof BaseFragment)) {
            if (!((BaseFragment) findFragmentById).shouldHandleBack()) {
                super.onBackPressed();
                return;
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public String getSource() {
        return "Single Frame Container";
    }
}
