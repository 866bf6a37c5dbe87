/*
 * Hosts the wizard navigation graph in one container, chosen by the "frame_type" extra: only
 * "wizard_plus_base_frame" builds the NavHostFragment, and any other value or none finishes the
 * activity. The binding is inflated lazily, first in onCreate through setContentView. finalHost is
 * set only by initNavHost, so back and up handling through its NavController rely on that step
 * having run. A RESULT_OK for request code 1020 marks the user as a member, broadcasts it and
 * drops the plans bottom sheet. Every result is then passed to the nav host's first child
 * fragment, and refresh lets that child decide whether the activity stays open.
 */
package com.lormevan.consumer.wizardplus.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;

import java.util.List;

import unnamed.BaseNavActivityBinding;
import unnamed.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.Refreshable;
import unnamed.ResourceUtils;
import unnamed.UserPrefs;
import unnamed.WizardPlusPlansFragment;

public final class BaseNavActivity extends BaseActivity implements Refreshable {

    public static final Companion Companion = new Companion(null);

    public NavHostFragment finalHost;
    /**
     * Inflates BaseNavActivityBinding once, on the first getBinding call; later calls return the
     * same binding.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingInfl());

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1020 stores the "MEMBER" status and announces
        // it.
        if (resultCode == Activity.RESULT_OK && requestCode == 1020) {
            UserPrefs.setWizardSubscriptionStatus("MEMBER");
            AppUtils.broadcastMembershipUpdate();
            FragmentManager manager = getSupportFragmentManager();
            // The sheet is found by its tag and removed only when it is a WizardPlusPlansFragment,
            // so another fragment under that tag is left alone.
            Fragment sheetFragment = getSupportFragmentManager().findFragmentByTag("WIZARD_PLUS_BOTTOM_SHEET_TAG");
            if (sheetFragment instanceof WizardPlusPlansFragment) {
                manager.beginTransaction().remove(sheetFragment).commit();
            }
        }
        // This runs for every result, not only 1020. The first fragment in the nav host's child
        // manager receives the same request code, result and data.
        Fragment fragment = getSupportFragmentManager().findFragmentById(getBinding().fragmentContainer.getId());
        if (fragment != null) {
            FragmentManager supportFragmentManager = fragment.getChildFragmentManager();
            if (supportFragmentManager != null) {
                List<Fragment> fragments = supportFragmentManager.getFragments();
                if (fragments != null) {
                    Fragment childFragment = fragments.get(0);
                    if (childFragment != null) {
                        childFragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // popBackStack returns false when the graph has nothing left to pop, and only then does
        // back close the activity.
        if (!finalHost.getNavController().popBackStack()) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getBinding().getRoot());

        String frameType = getIntent().getStringExtra("frame_type");
        if (frameType == null || frameType.length() == 0) {
            //wrong intent
            finish();
        }

        //Changes status bar color to gray
        applyStatusBarStyleLegacy(ResourceUtils.getColor(this, R.color.status_bar_grey), false);

        // validateFrameType reads the extra again and picks the content from its value.
        validateFrameType();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up first moves back within the nav graph; the activity's default up handling runs only
        // when the graph cannot navigate up.
        return finalHost.getNavController().navigateUp() || super.onSupportNavigateUp();
    }

    //region Helpers
    public final BaseNavActivityBinding getBinding() {
        return (BaseNavActivityBinding) this.binding$delegate.getValue();
    }

    @Override
    public void refresh() {
        Fragment parentFragment = null;
        // Takes the first fragment in the nav host's child manager; it stays null when the
        // container holds no fragment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(getBinding().fragmentContainer.getId());
        if (fragment != null) {
            FragmentManager supportFragmentManager = fragment.getChildFragmentManager();
            parentFragment = null;
            if (supportFragmentManager != null) {
                List<Fragment> fragments = supportFragmentManager.getFragments();
                parentFragment = null;
                if (fragments != null) {
                    parentFragment = fragments.get(0);
                }
            }
        }

        // Only a WizardBaseFragment decides here, and its shouldHandleBack returns true once after
        // a pending result. After a 1020 result, the first refresh keeps the activity open and a
        // second refresh finishes it.
        if (parentFragment instanceof WizardBaseFragment) {
            if (!((WizardBaseFragment) parentFragment).shouldHandleBack()) {
                finish();
            }
        }
    }

    public final void validateFrameType() {
        String frameType = getIntent().getStringExtra("frame_type");
        if (frameType != null) {
            switch (frameType) {
                case "wizard_plus_base_frame":
                    initNavHost();
                    break;
                default:
                    //wrong intent
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    public final void initNavHost() {
        // The "intent_extras" bundle becomes the start destination's arguments; an empty bundle is
        // used when none was sent.
        Bundle bundle = getIntent().getBundleExtra("intent_extras");
        if (bundle == null)
            bundle = new Bundle();

        NavHostFragment navHostFragment = NavHostFragment.create(R.navigation.wizard_nav_graph, bundle);
        finalHost = navHostFragment;

        // replace drops any fragment already in the container. Making the host the primary
        // navigation fragment lets it take back presses through the fragment manager.
        getSupportFragmentManager().beginTransaction()
                .replace(getBinding().fragmentContainer.getId(), finalHost)
                .setPrimaryNavigationFragment(finalHost)
                .commit();
    }
    //endregion

    //region Inner Classes
    final class BindingInfl extends Lambda<BaseNavActivityBinding> implements Function0<BaseNavActivityBinding> {
        BindingInfl() {
            super(0);
        }

        @Override
        public BaseNavActivityBinding invoke() {
            return BaseNavActivityBinding.inflate(getLayoutInflater());
        }
    }

    @Override
    public String getSource() {
        return "BaseNavActivity";
    }

    /**
     * Holds no members; the constructor taking a DefaultConstructorMarker only calls the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    //endregion
}
