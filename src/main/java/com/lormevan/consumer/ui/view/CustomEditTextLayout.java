/*
 * Inflates an edit field into a horizontal layout and configures it from CustomEditText
 * attributes: text colour, hint and a named input type. Subclasses hook in by overriding
 * initLayout, which the constructor calls. They reach the field through getInputView and attach
 * watchers through setTextWatcher with a TextWatcherAdapter.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;

public class CustomEditTextLayout extends LinearLayout {
    public EditText inputView;

    public CustomEditTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initLayout can be overridden and runs during construction, so an override runs before
        // the subclass's own field initializers.
        initLayout(context, attrs);
    }

    public CustomEditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void initLayout(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.icon_edit_layout, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomEditText);

        // The colour is read as a raw int, and -1 stands for absent, so the inflated text colour
        // is kept.
        int textColor = a.hasValue(4) ?
                a.getInt(4, -1) : -1;
        int hintColor = a.hasValue(2) ?
                a.getInt(2, -1) : -1;
        String textSize = a.hasValue(1) ?
                a.getString(1) : null;
        String inputType = a.hasValue(3) ?
                a.getString(3) : null;
        String hintText = a.hasValue(0) ?
                a.getString(0) : null;

        inputView = (EditText) findViewById(R.id.ed_input_view);

        if(textColor != -1) {
            inputView.setTextColor(textColor);
        }
        // A missing hint sets null, which clears any hint from the inflated layout.
        inputView.setHint(hintText);
        if(inputType != null) {
            // Names not listed here leave the input type from the layout file unchanged.
            switch (inputType) {
                case "phone":
                    inputView.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case "name":
                    inputView.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    break;
                case "textCaps":
                    inputView.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    break;
                case "decimal":
                    inputView.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                case "textPassword":
                    inputView.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
            }
        }
        a.recycle();
    }

    public void setDoneImeOption() {
        inputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    public EditText getInputView() {
        return inputView;
    }

    public void setTextWatcher(TextWatcherAdapter adapter) {
        inputView.addTextChangedListener(adapter);
    }

    /**
     * Supplies empty before and after callbacks. onTextChanged stays abstract, so each subclass
     * must implement it.
     */
    public static abstract class TextWatcherAdapter implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
