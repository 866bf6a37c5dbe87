/*
 * An Activity that lists contacts for inviting, with select-all, a search mode in the toolbar and
 * an invite button. init builds a presenter from an interactor over the loader manager and a
 * ContactsInviteHelper. It subscribes to three streams that update the invite summary, the
 * existing-contacts scan and the adapter's cursor, then wires the views and starts the presenter.
 * Clicks are routed through onClick, search keystrokes go to the presenter, and permission results
 * are forwarded to the helper. onDestroy stops the presenter before base teardown.
 */
package com.lormevan.consumer.referral.ui;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.referral.ContactsReferPresenterImpl;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.ContactInviteAdapter;
import unnamed.ContactsInviteHelper;
import unnamed.AccountLinkingPresenter;
import unnamed.ContextHolder2;
import unnamed.DisposableObserver2;
import unnamed.DrawableUtils;
import unnamed.StatusFlags;
import unnamed.LoaderManagerWrapper;
import unnamed.ResourceUtils;
import unnamed.ScanState;
import unnamed.LinkedAccount;

public class ContactsInviteActivity extends BaseActivity implements ContextHolder2,
        View.OnClickListener {

    public ContactInviteAdapter contactsAdapter;
    public CheckBox selectAllCheckBox;
    public TextView inviteButton, nonOyoContactsText;
    public View clearButton, searchButton;
    public RecyclerView contactsList;
    public OyoTextView titleView;
    public EditText searchEditText;
    public AccountLinkingPresenter presenter;
    public ContactsInviteHelper pageHelper;

    /**
     * The presenter receives true only for position 1 and false for any other position.
     */
    public BaseRecyclerAdapter.BookingItemListener selectionListener =
            new BaseRecyclerAdapter.BookingItemListener() {
                @Override
                public void onItemClick(int position) {
                    presenter.setLoading(position == 1);
                }
            };

    /**
     * presenter.start is the last step, after the adapter and views touched by the stream handlers
     * have been assigned.
     */
    public final void init() {
        // The presenter and pageHelper fields are assigned inside this expression;
        // onRequestPermissionsResult relies on pageHelper being set.
        addDisposable((presenter = new ContactsReferPresenterImpl(
                new com.lormevan.consumer.referral.ContactsReferInteractor(this,
                        new LoaderManagerWrapper<>(getSupportLoaderManager())),
                pageHelper = new ContactsInviteHelper(this))).getUserProfileStream().subscribeWith(new DisposableObserver2<StatusFlags>() {
            @Override
            public void onNext(StatusFlags inviteSummary) {
                updateInviteSummary(inviteSummary);
            }
        }));
        addDisposable(presenter.getAccountsStream().subscribeWith(new DisposableObserver2<ScanState>() {
            @Override
            public void onNext(ScanState sync) {
                updateExistingContacts(sync);
            }
        }));
        addDisposable(presenter.getLinkedAccountsStream().subscribeWith(new DisposableObserver2<LinkedAccount>() {
            @Override
            public void onNext(LinkedAccount selection) {
                // The adapter switches to the cursor carried by each emission.
                contactsAdapter.changeCursor(selection.cursor);
            }
        }));
        contactsList = (RecyclerView) findViewById(R.id.invite_contacts_list);
        contactsList.setLayoutManager(new LinearLayoutManager(this));
        contactsAdapter = new ContactInviteAdapter(this);
        contactsList.setAdapter(contactsAdapter);
        contactsAdapter.setListener(selectionListener);
        selectAllCheckBox = (CheckBox) findViewById(R.id.cb_invite_all);
        selectAllCheckBox.setOnClickListener(this);
        // Tapping the label calls performClick on the checkbox, which toggles it and then runs the
        // cb_invite_all case.
        findViewById(R.id.lbl_invite_all).setOnClickListener(this);
        inviteButton = (TextView) findViewById(R.id.btn_invite_contacts);
        inviteButton.setOnClickListener(this);

        nonOyoContactsText = (TextView) findViewById(R.id.non_oyo_contact_tv);
        clearButton = findViewById(R.id.toolbar_edit_cross);
        clearButton.setOnClickListener(this);
        searchButton = findViewById(R.id.toolbar_search);
        searchButton.setOnClickListener(this);
        titleView = (OyoTextView) findViewById(R.id.toolbar_title);
        searchEditText = (EditText) findViewById(R.id.toolbar_edit_text);
        findViewById(R.id.toolbar_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationButtonClickHandler(v);
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke sends the whole current query, including an empty one after
                // clearing.
                presenter.showMessage(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        presenter.start();
    }

    /**
     * Back first leaves search mode while the search field is visible, and only then falls through
     * to the default navigation.
     */
    @Override
    public void navigationButtonClickHandler(View view) {
        if (searchEditText.getVisibility() == View.VISIBLE) {
            setSearchMode(false);
        } else {
            super.navigationButtonClickHandler(view);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invite_contacts:
                // Both the selected ids and every id are passed on.
                presenter.updateLinkedAccounts(
                        contactsAdapter.getSelectedIds(),
                        contactsAdapter.collectAllIds());
                break;
            case R.id.cb_invite_all:
                // This reads the checked state after the click has already toggled it.
                presenter.setRefreshing(selectAllCheckBox.isChecked());
                break;
            case R.id.lbl_invite_all:
                selectAllCheckBox.performClick();
                break;
            case R.id.toolbar_edit_cross:
                handleClearClick();
                break;
            case R.id.toolbar_search:
                openSearch();
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled before the content is set, and init runs after setContentView
        // because it looks up views.
        applyStatusBarStyleLegacy(ContextCompat.getColor(this, R.color.status_bar_grey), false);
        setContentView(R.layout.activity_invite_contacts);
        init();
    }

    @Override
    public String getSource() {
        return "Invite Contacts";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the helper after the base class handles them.
        pageHelper.onPermissionResult(requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }

    /**
     * The checkbox always mirrors the first flag, while the adapter's select-all mode changes only
     * when the second flag is true.
     */
    public final void updateSelectAll(boolean fromRadio, boolean initial) {
        selectAllCheckBox.setChecked(fromRadio);
        if (initial) {
            contactsAdapter.setSelectAllMode(fromRadio);
        }
    }

    /**
     * A count of zero disables the button and shows fixed text. Otherwise the count is both the
     * plural quantity and the argument; for example, 3 picks the plural form for 3.
     */
    public final void updateInviteSummary(StatusFlags summary) {
        if (summary.index == 0) {
            inviteButton.setEnabled(false);
            inviteButton.setText(R.string.invite_contacts_zero);
        } else {
            inviteButton.setEnabled(true);
            inviteButton.setText(
                    ResourceUtils.getQuantityString(R.plurals.invite_contacts_num, summary.index, summary.index));
        }
        updateSelectAll(summary.enabled, summary.pending);
    }

    /**
     * The first tap empties the text, which sends an empty query through the watcher; a tap on an
     * already empty field leaves search mode.
     */
    public final void handleClearClick() {
        if (searchEditText.getText().length() > 0) {
            searchEditText.setText("");
        } else {
            setSearchMode(false);
        }
    }

    public final void openSearch() {
        setSearchMode(true);
    }

    /**
     * The title and search button are the opposite pair to the edit field and clear button, and
     * the keyboard opens or closes to match.
     */
    public final void setSearchMode(boolean isSelected) {
        titleView.setVisibility(isSelected ? View.GONE : View.VISIBLE);
        searchButton.setVisibility(isSelected ? View.GONE : View.VISIBLE);
        searchEditText.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        clearButton.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        if (isSelected) {
            searchEditText.requestFocus();
            AppUtils.showKeyboard(this, searchEditText);
        } else {
            AppUtils.hideSoftKeyboard(this);
        }
    }

    /**
     * While the scan is active, the text shows a fetching notice. Once it finishes, the text is
     * updated and the tags are marked as already invited.
     */
    public final void updateExistingContacts(ScanState scanSync) {
        if (scanSync.active) {
            nonOyoContactsText.setText(R.string.fetching_existing_contacts);
        } else {
            updateNonOyoText(scanSync);
            contactsAdapter.setAlreadyInvitedIds(scanSync.tags);
        }
    }

    public final void updateNonOyoText(ScanState scanSync) {
        String string;
        // For example, size 12 picks the "more" string with 12 and the limit, while size 7 picks
        // the "less" string with the offset.
        if (scanSync.size >= 10) {
            string = getString(R.string.invite_other_more_contacts, scanSync.size, scanSync.limit);
        } else {
            string = getString(R.string.invite_other_less_contacts, scanSync.offset);
        }
        nonOyoContactsText.setText(string);
    }
}
