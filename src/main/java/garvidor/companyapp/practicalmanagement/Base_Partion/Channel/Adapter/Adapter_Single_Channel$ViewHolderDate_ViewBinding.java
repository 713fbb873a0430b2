/*
 * Connects a date-row holder to its inflated row: the constructor finds tvTitle in source and
 * stores it, and unbind releases it once. The rv_list and view ids are still looked up though not
 * stored, so the row layout must contain them or binding fails.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Single_Channel$ViewHolderDate_ViewBinding implements Unbinder {
    public Adapter_Single_Channel.ViewHolderDate target;

    @UiThread
    public Adapter_Single_Channel$ViewHolderDate_ViewBinding(Adapter_Single_Channel.ViewHolderDate target,
            View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
        Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Single_Channel.ViewHolderDate target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
