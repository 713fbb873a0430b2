/*
 * The listeners and the type are fixed at construction. The texts live in string fields: each
 * setter stores its value and calls bindTexts, which copies the texts into the views only once
 * onCreate has found them. onCreate runs on the first show(), wires both buttons and binds any
 * texts set earlier, so setters work both before and after show().
 */
package garvidor.companyapp.practicalmanagement.Component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import garvidor.companyapp.practicalmanagement.R;

/**
 * The app's question dialog: a title, a message and an ok button, plus a cancel button unless it
 * is built with TYPE_SINGLE. The texts may be set before or after show().
 */
public class Dialog_Custom extends Dialog {

    /**
     * Type value for a dialog with the ok button only.
     */
    public static final int TYPE_SINGLE = 2;

    public View.OnClickListener okListener;
    public View.OnClickListener cancelListener;
    public int type;
    public String title = "";
    public String message = "";
    public String okText = "";
    public String cancelText = "";
    public TextView tv_title;
    public TextView tv_message;
    public TextView tv_ok;
    public TextView tv_cancel;

    public Dialog_Custom(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        this.okListener = okListener;
        this.cancelListener = cancelListener;
        // Any type other than TYPE_SINGLE shows the cancel button; 1 is simply the value this
        // constructor uses.
        this.type = 1;
    }

    public Dialog_Custom(Context context, View.OnClickListener okListener, int type) {
        super(context);
        this.okListener = okListener;
        // This constructor leaves cancelListener null. If the type is not TYPE_SINGLE, the cancel
        // button then only dismisses the dialog.
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame, and the dialog takes the full width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        tv_title = findViewById(R.id.tv_dialog_title);
        tv_message = findViewById(R.id.tv_dialog_message);
        tv_ok = findViewById(R.id.tv_dialog_ok);
        tv_cancel = findViewById(R.id.tv_dialog_cancel);
        // The ok button gets the caller's listener only. The dialog does not dismiss itself on ok,
        // and with a null listener the click does nothing.
        tv_ok.setOnClickListener(okListener);
        if (type == TYPE_SINGLE) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            // Without a listener the cancel button just closes the dialog.
            tv_cancel.setOnClickListener(cancelListener != null ? cancelListener : v -> dismiss());
        }
        bindTexts();
    }

    public void bindTexts() {
        // Before onCreate the views are still null, so setters called earlier only store their
        // text.
        if (tv_title == null)
            return;
        tv_title.setText(title);
        // An empty title hides the title view entirely rather than leaving a blank line.
        tv_title.setVisibility(title.equals("") ? View.GONE : View.VISIBLE);
        tv_message.setText(message);
        // An empty button text falls back to a built-in default label.
        tv_ok.setText(okText.equals("") ? "تایید" : okText);
        tv_cancel.setText(cancelText.equals("") ? "انصراف" : cancelText);
    }

    public void setTitle(String title) {
        // null is turned into an empty string so the equals calls in bindTexts cannot throw. As an
        // overload taking a String, this is chosen over Dialog's own setTitle when a String is
        // passed.
        this.title = title == null ? "" : title;
        bindTexts();
    }

    public void setMessag(String message) {
        this.message = message == null ? "" : message;
        bindTexts();
    }

    public void setOkText(String okText) {
        this.okText = okText == null ? "" : okText;
        bindTexts();
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText == null ? "" : cancelText;
        bindTexts();
    }
}
