/*
 * A bottom-sheet dialog for editing a name that starts out as preFilledText. onCreate inflates the
 * layout, finds the edit field and the action view, and wires a focus listener, a text watcher and
 * a click handler. onStart fills the field, disables the action, sets the title and posts a task
 * that focuses the field, moves the cursor to the end and shows the keyboard. The action is
 * enabled only while the text differs from preFilledText. A click sends the current text to the
 * ModifyNameListener if one is set, and dismiss hides the keyboard first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.BaseTextView;
import com.lormevan.consumer.ui.view.CustomEditTextLayout;
import com.lormevan.consumer.ui.view.OyoEditText;

public final class ModifyNameDialog extends BottomSheetDialogWrapper {
    public BaseTextView actionView;
    public OyoEditText editName;
    public ModifyNameListener listener;
    /**
     * The reference value for enabling the action and for placing the cursor; it must be non-null,
     * as the constructor checks.
     */
    public final String preFilledText;

    /** Enables the action only while the entered name differs from the pre-filled one. */
    public final class NameTextWatcher extends CustomEditTextLayout.TextWatcherAdapter {
        public NameTextWatcher() {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "s");
            OyoEditText editText = ModifyNameDialog.this.editName;
            BaseTextView baseTextView = null;
            // throwUninitializedPropertyAccessException always throws, so this fails fast if the
            // watcher fires before onCreate assigned editName.
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editName");
                editText = null;
            }
            String valueOf = String.valueOf(editText.getText());
            BaseTextView action = ModifyNameDialog.this.actionView;
            if (action == null) {
                Intrinsics.throwUninitializedPropertyAccessException("action");
            } else {
                baseTextView = action;
            }
            // Compares text content, not identity: with preFilledText "abc", typing back "abc"
            // disables the action, and "abcd" enables it.
            baseTextView.setEnabled(!Intrinsics.areEqual(ModifyNameDialog.this.preFilledText, valueOf));
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the non-null check; nothing is done per keystroke, since all work happens in
            // afterTextChanged.
            Intrinsics.checkNotNullParameter(s, "s");
        }
    }

    public ModifyNameDialog(BaseActivity baseActivity, String preFilledText) {
        super(baseActivity);
        Intrinsics.checkNotNullParameter(baseActivity, "context");
        Intrinsics.checkNotNullParameter(preFilledText, "preFilledText");
        this.preFilledText = preFilledText;
    }

    /**
     * The static helpers take the dialog explicitly and are called from the lambdas registered in
     * onCreate and onStart.
     */
    public static final void onEditNameFocusChange(ModifyNameDialog modifyNameDialog, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(modifyNameDialog, "this$0");
        // Elevation is raised to 4dp when the field gains focus and reset to zero when it loses
        // focus.
        OyoEditText oyoEditText = modifyNameDialog.editName;
        if (oyoEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editName");
            oyoEditText = null;
        }
        AppUtils2.setElevation(oyoEditText, hasFocus ? AppUtils2.dpToPx(4.0f) : 0);
    }

    public static final void onActionClick(ModifyNameDialog modifyNameDialog, View view) {
        Intrinsics.checkNotNullParameter(modifyNameDialog, "this$0");
        // Without a listener the click does nothing; with one, the field's text is sent as typed,
        // untrimmed.
        ModifyNameListener nameListener = modifyNameDialog.listener;
        if (nameListener != null) {
            OyoEditText oyoEditText = modifyNameDialog.editName;
            if (oyoEditText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editName");
                oyoEditText = null;
            }
            nameListener.onNameModified(String.valueOf(oyoEditText.getText()));
        }
    }

    public static final void focusEditName(ModifyNameDialog modifyNameDialog) {
        Intrinsics.checkNotNullParameter(modifyNameDialog, "this$0");
        EditText editText = modifyNameDialog.editName;
        OyoEditText oyoEditText = null;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editName");
            editText = null;
        }
        editText.requestFocus();
        EditText selectionText = modifyNameDialog.editName;
        if (selectionText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editName");
            selectionText = null;
        }
        // The cursor goes after the last pre-filled character, e.g. index 5 for a five-character
        // name. The field already holds that text because onStart calls setText right after
        // posting this task, before it runs.
        selectionText.setSelection(modifyNameDialog.preFilledText.length());
        OyoEditText oyoEditText2 = modifyNameDialog.editName;
        if (oyoEditText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editName");
        } else {
            oyoEditText = oyoEditText2;
        }
        AppUtils2.showKeyboardForView(oyoEditText);
    }

    /**
     * May be called before or after show; onActionClick reads the field at click time.
     */
    public final void setListener(ModifyNameListener nameListener) {
        this.listener = nameListener;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through the focused view before super.dismiss removes the window.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            AppUtils2.hideKeyboard(currentFocus);
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            window.addFlags(4);
        }
        // Inflated without a parent; it becomes the dialog content only at the end of onCreate
        // through setContentView.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.booking_modify_name_dialog, null, false);
        View editNameView = inflate.findViewById(R.id.edit_name);
        Intrinsics.checkNotNullExpressionValue(editNameView, "view.findViewById(R.id.edit_name)");
        this.editName = (OyoEditText) editNameView;
        View findViewById = inflate.findViewById(R.id.action);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.action)");
        this.actionView = (BaseTextView) findViewById;
        OyoEditText oyoEditText = this.editName;
        BaseTextView baseTextView = null;
        if (oyoEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editName");
            oyoEditText = null;
        }
        // Registered here so every later focus change of the field adjusts its elevation.
        oyoEditText.setOnFocusChangeListener((view, hasFocus) -> onEditNameFocusChange(this, view, hasFocus));
        OyoEditText oyoEditText2 = this.editName;
        if (oyoEditText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editName");
            oyoEditText2 = null;
        }
        // The watcher is attached before onStart calls setText, so that setText also runs the
        // comparison; it disables the action because the text equals preFilledText.
        oyoEditText2.addTextChangedListener(new NameTextWatcher());
        BaseTextView baseTextView2 = this.actionView;
        if (baseTextView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("action");
        } else {
            baseTextView = baseTextView2;
        }
        // Click handling is wired regardless of a listener; onActionClick checks for one at click
        // time.
        baseTextView.setOnClickListener(view -> onActionClick(this, view));
        setContentView(inflate);
    }

    @Override
    public void onStart() {
        super.onStart();
        OyoEditText oyoEditText = this.editName;
        if (oyoEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editName");
            oyoEditText = null;
        }
        // Posted so focus, selection and keyboard come after the view is attached; the post runs
        // after the setText below, so the selection index stays within the text.
        oyoEditText.post(() -> focusEditName(this));
        setTitle(ResourceUtils.getString(R.string.modify_booking));
        OyoEditText oyoEditText3 = this.editName;
        if (oyoEditText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editName");
            oyoEditText3 = null;
        }
        // Each start refills the field with preFilledText, discarding edits from an earlier
        // showing.
        oyoEditText3.setText(this.preFilledText);
        BaseTextView baseTextView = this.actionView;
        if (baseTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("action");
            baseTextView = null;
        }
        // Disabled explicitly as well, so the action starts off even when setText leaves the text
        // unchanged and the watcher does not run.
        baseTextView.setEnabled(false);
    }
}
