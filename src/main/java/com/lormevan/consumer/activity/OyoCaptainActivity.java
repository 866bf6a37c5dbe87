/*
 * Drives a help flow for one booking. It loads a tree of issue items for the booking's invoice
 * number, shows each level as a fragment, and finally posts a ticket for the chosen issue.
 * onCreate sets up the toolbar and the CaptainIssueInteractor before init, because init reads the
 * booking, registers a listener that copies the top fragment's screen title into the toolbar, and
 * calls fetchIssues. The first response becomes the root page, and later selections arrive through
 * onIssueSelected and are added with slide animations. raiseIssue ends the activity with RESULT_OK
 * and the created ticket, and onDestroy stops the interactor.
 */
package com.lormevan.consumer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.BookingTicket;
import com.lormevan.consumer.api.model.CaptainIssueItem;
import com.lormevan.consumer.ui.view.ContentLayout;

import unnamed.CaptainIssueListener;
import unnamed.AppUtils;
import unnamed.CaptainIssueInteractor;
import unnamed.PermissionUtils;
import androidx.fragment.app.FragmentManager;
import com.google.gson.JsonObject;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import unnamed.DebugLogger2;
import unnamed.ResponseListener;
import unnamed.BaseFragment;
import unnamed.AppUtils2;
import unnamed.ErrorParser;
import unnamed.AppBaseFragment;
import unnamed.CaptainIssueListFragment;
import unnamed.CaptainLastPageFragment;

/**
 * Customer Facing Issue page
 */
public class OyoCaptainActivity extends BaseActivity implements CaptainIssueListener {

    public ContentLayout contentLayout;
    /**
     * Holds the last value given to downloadFile, so onRequestPermissionsResult can reuse it after
     * the permission prompt returns.
     */
    public String downloadUrl;
    public TextView toolbarTitle;
    public Booking booking;
    public CaptainIssueInteractor issueApi;

    public final void init() {
        booking = getIntent().getParcelableExtra("booking_object");
        // A missing booking, or one with id 0, closes the screen at once, because every later
        // request needs booking.id or booking.invoiceNumber.
        if (booking == null || booking.id == 0) {
            finish();
            return;
        }
        contentLayout = (ContentLayout) findViewById(R.id.content_layout);

        // Keep the toolbar title in sync with the fragment on top of the back stack
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id
                        .fragment_container);
                // No fragment may be found before the first page is added; in that case the
                // current title is kept.
                if (fragment != null) {
                    setTitle(fragment.getScreenTitle());
                }
            }
        });

        // Initial title, shown while the issue list is still loading.
        setTitle(getString(R.string.need_help));

        fetchIssues();
    }

    @Override
    public String getScreenName() {
        return "Need Help";
    }

    @Override
    public void navigationButtonClickHandler(View v) {
        com.symerel.consumer.utils.Utils.hideKeyboard(this);
        // When t() reports one or more, the tap goes to E(); otherwise the base handler runs.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.navigationButtonClickHandler(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyo_captain);
        // The interactor and toolbarTitle must exist before init runs, since init calls
        // fetchIssues and setTitle.
        issueApi = new CaptainIssueInteractor();
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        setToolbarElevation();
        setToolbarColor(R.color.white);
        setToolbarTitleColor(R.color.text_dark);
        setStatusBarStyle(ContextCompat.getColor(this, R.color.status_bar_grey), false);
        setNavigationIconTint(R.color.text_dark);

        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the interactor after teardown; callbacks that still arrive are also dropped by
        // their isActivityClosed checks.
        issueApi.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] p, int[] grantedArray) {
        // For request code 132 the stored downloadUrl goes to callPhoneNumber when permission is
        // granted and to AppUtils2.dialPhone otherwise, so the user gets one of the two either way.
        if (requestCode == 132) {
            if (PermissionUtils.isPermissionGranted(grantedArray)) {
                AppUtils.dialPhone((Activity) this, downloadUrl);
            } else {
                AppUtils2.dialPhone(this, downloadUrl);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, p, grantedArray);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null or empty titles become an empty string, so a fragment without a screen title clears
        // the toolbar text.
        toolbarTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public final void fetchIssues() {
        contentLayout.showProgress();
        issueApi.getIssues(booking.invoiceNumber, new ResponseListener<CaptainIssueItem>() {
            @Override
            public void onResponse(CaptainIssueItem captainIssueItem) {
                // Callbacks can arrive after the activity has closed; returning early keeps them
                // from touching its views.
                if (isActivityClosed()) {
                    return;
                }
                contentLayout.showContent();
                // The first item may already be a final page, in which case no list page is shown
                // at all.
                if (captainIssueItem.lastPage) {
                    pushLastPage(captainIssueItem, true);
                } else {
                    pushIssuePage(captainIssueItem, true);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (isActivityClosed()) {
                    return;
                }
                contentLayout.showError(ErrorParser.parseError(volleyError, true));
            }
        });
    }

    public final void pushLastPage(CaptainIssueItem item, boolean firstIssue) {
        // The index passed on is the t() value plus 1, plus one more when this is not the first
        // page. With t() at 0, the first page gets 1 and a page chosen from it gets 2.
        CaptainLastPageFragment fragment = CaptainLastPageFragment.newInstance(item,
                getSupportFragmentManager().getBackStackEntryCount() + 1 + (firstIssue ? 0 : 1), booking.id);
        // Always passed with isRoot false, so even a first-page result is animated, unlike
        // pushIssuePage.
        replaceFragment(fragment, false);
    }

    public final void pushIssuePage(CaptainIssueItem item, boolean firstIssue) {
        CaptainIssueListFragment fragment = CaptainIssueListFragment
                .newInstance(item, getSupportFragmentManager().getBackStackEntryCount() + 1 + (firstIssue ? 0 : 1),
                        booking.id);
        // The first list page is the root: it is added without the slide animations and without
        // the a(null) call.
        replaceFragment(fragment, firstIssue);
    }

    @Override
    public void raiseIssue(int issueId, String comments) {
        showProgressDialogRes(R.string.please_wait);

        // Builds an inner ticket holding issue_category_id and an optional comment, wraps it with
        // booking_id in an outer JsonObject, and sends the outer object's string form.
        JsonObject param = new JsonObject();
        JsonObject ticket = new JsonObject();
        ticket.addProperty("issue_category_id", Integer.valueOf(issueId));

        // Null or empty comments are left out rather than sent blank.
        if (!TextUtils.isEmpty(comments)) {
            ticket.addProperty("comment", comments);
        }

        param.add("ticket", ticket);
        param.addProperty("booking_id", Integer.valueOf(booking.id));

        issueApi.raiseTicket(param.toString(), new ResponseListener<BookingTicket>() {
            @Override
            public void onResponse(BookingTicket bookingTicket) {
                if (isActivityClosed()) {
                    return;
                }
                dismissProgressDialog();
                AppUtils2.showToastRes(R.string.issue_raised_successfully);
                Intent intent = new Intent();
                intent.putExtra("booking_ticket", bookingTicket);
                // The caller receives the created ticket under booking_ticket with RESULT_OK.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (isActivityClosed()) {
                    return;
                }
                dismissProgressDialog();
                // On failure the screen stays open, so the user can try again.
                ErrorParser.handleError(volleyError);
            }
        });
    }

    public void replaceFragment(AppBaseFragment fragment, boolean isRoot) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Non-root fragments get the four slide animations and the a(null) call; the root skips
        // both.
        if (!isRoot) {
            ft.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right);
        }
        ft.replace(R.id.fragment_container, fragment);
        if (!isRoot) {
            ft.addToBackStack((String) null);
        }
        ft.commit();
    }

    @Override
    public void onIssueSelected(CaptainIssueItem item) {

        DebugLogger2.log("onIssueSelected : " + item.id);
        // Items marked lastPage open the final page and other items open another list level.
        // Either way firstIssue is false, so the page is animated and its index is one higher.
        if (item.lastPage) {
            pushLastPage(item, false);
            return;
        }
        pushIssuePage(item, false);
    }

    @Override
    public void downloadFile(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Empty or null urls are ignored. Otherwise the value is kept so the permission
            // callback can use it again.
            downloadUrl = url;
            AppUtils.dialPhone((Activity) this, downloadUrl);
        }
    }

}
