/*
 * Shows a dialog with one text field and a confirm button. The fluent setters store the hint,
 * initial text and input type, and onCreateView applies them to the inflated layout. Confirming
 * hands the field's text to the listener, then hides the keyboard and dismisses. The keyboard is
 * opened shortly after the view is built, and any touch reaching the root view closes the dialog.
 */
package com.solvania.cxl.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.solvania.cxl.R;

public class TextInputDialog extends BaseDialog {

    private String hint;
    private String text;
    /**
     * Only the decimal-number combination is ever applied to the field; any other value leaves the
     * layout's own input type.
     */
    private int type;

    /**
     * Must be called before the confirm button is tapped, because the click handler calls the
     * listener directly.
     */
    public TextInputDialog setListener(TextListener listener) {
        this.listener = listener;
        return this;
    }

    public interface TextListener {
        void getText(String text);
    }

    private TextListener listener;
    private EditText edtContent;
    private Button button;

    public TextInputDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public TextInputDialog setText(String text) {
        this.text = text;
        return this;
    }

    public TextInputDialog setInputType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode is set on the host activity's window, so the focused field stays visible by
        // shifting the window rather than resizing it when the keyboard opens.
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frg_text_input, container, false);
        button = contentView.findViewById(R.id.confirm);
        edtContent = contentView.findViewById(R.id.comment_edit);
        // Requires an exact match: TYPE_CLASS_NUMBER alone, or 0 when setInputType was never
        // called, changes nothing.
        if (type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            edtContent.setInputType(type);
        }
        // The hint is shown only when there is no initial text; non-empty text replaces it.
        if (TextUtils.isEmpty(text)) {
            edtContent.setHint(hint);
        } else {
            edtContent.setText(text);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.getText(edtContent.getText().toString());
                // The keyboard is hidden before dismissing, while the field still has a window
                // token to pass to the input manager.
                TextInputDialog.this.hideKeyboardAndDismiss();
            }
        });
        // A touch that reaches the root view, such as one outside the field and button, closes the
        // dialog; returning false lets the event keep propagating.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboardAndDismiss();
                return false;
            }
        });
        delayShowKeyboard();
        return contentView;
    }

    protected void hideKeyboardAndDismiss() {
        hideKeyboard();
        dismiss();
    }

    private void delayShowKeyboard() {
        // The 50 ms delay gives the field time to attach to a window before the keyboard is
        // requested.
        edtContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 50);
    }

    protected void showKeyboard() {
        InputMethodManager m = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(edtContent, 0);
    }

    protected void hideKeyboard() {
        InputMethodManager m = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(edtContent.getWindowToken(), 0);
    }
}
