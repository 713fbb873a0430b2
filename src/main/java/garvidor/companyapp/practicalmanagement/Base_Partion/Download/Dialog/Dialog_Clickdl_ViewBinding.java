/*
 * Connects the views of the download action dialog to its fields and click handlers. The
 * constructor finds each required view by id, stores the ones the activity needs in its fields,
 * and attaches a click listener to each action that calls the matching activity method. It keeps
 * its own references to the clicked views so that unbind can later detach the listeners and clear
 * the activity's fields. unbind may run only once.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Download.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Dialog_Clickdl_ViewBinding implements Unbinder
{
    /**
     * The activity being bound; it is set to null by unbind, and a null value marks the bindings
     * as already cleared.
     */
    public Dialog_Clickdl target;

    /**
     * These fields exist only so unbind can remove the listeners that the constructor added.
     */
    public View startClickView;
    public View safeClickView;
    public View deleteClickView;
    public View deleteCompleteClickView;
    public View exitClickView;

    @UiThread
    public Dialog_Clickdl_ViewBinding(Dialog_Clickdl target)
    {
        // With no source view given, views are looked up in the window's decor view, which holds
        // the whole inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Dialog_Clickdl_ViewBinding(final Dialog_Clickdl target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.tvDialogclickDl_startdl, "field 'tv_start' and method 'onClickStartDl'");
        // The cast only checks that the view is a TextView; its result is not stored in any field.
        Utils.castView(view, R.id.tvDialogclickDl_startdl, "field 'tv_start'", TextView.class);
        startClickView = view;
        // DebouncingOnClickListener drops extra clicks that arrive together, so one tap cannot
        // send two results before the activity finishes.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickStartDl(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDialogclickDl_safedl, "field 'tv_safedl' and method 'onClickSafeDl'");
        target.tv_safedl = Utils.castView(view, R.id.tvDialogclickDl_safedl, "field 'tv_safedl'", TextView.class);
        safeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickSafeDl(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDialogclickDl_delete, "field 'tv_delete' and method 'onClickDelete'");
        Utils.castView(view, R.id.tvDialogclickDl_delete, "field 'tv_delete'", TextView.class);
        deleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickDelete(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDialogclickDl_deletecomplete, "field 'tvDialogclickDl_deletecomplete' and method 'onClickDeletedownComplete'");
        target.tvDialogclickDl_deletecomplete = Utils.castView(view, R.id.tvDialogclickDl_deletecomplete, "field 'tvDialogclickDl_deletecomplete'", TextView.class);
        deleteCompleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickDeletedownComplete(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The main layout is checked for presence and type, but it is not assigned to any field.
        Utils.findRequiredViewAsType(source, R.id.cl_DialogclickMain, "field 'cl_DialogclickMain'", ConstraintLayout.class);
        target.cl_pause_dl = Utils.findRequiredViewAsType(source, R.id.cl_pause_dl, "field 'cl_pause_dl'", ConstraintLayout.class);
        target.cl_delet_dl = Utils.findRequiredViewAsType(source, R.id.cl_delet_dl, "field 'cl_delet_dl'", ConstraintLayout.class);
        target.cl_close_download = Utils.findRequiredViewAsType(source, R.id.cl_close_download, "field 'cl_close_download'", ConstraintLayout.class);
        target.cl_start_dl = Utils.findRequiredViewAsType(source, R.id.cl_start_dl, "field 'cl_start_dl'", ConstraintLayout.class);
        // The divider views are bound as plain View, with no type check.
        target.v_start_dl = Utils.findRequiredView(source, R.id.v_start_dl, "field 'v_start_dl'");
        target.v_pause_dl = Utils.findRequiredView(source, R.id.v_pause_dl, "field 'v_pause_dl'");
        target.v_delete_dl = Utils.findRequiredView(source, R.id.v_delete_dl, "field 'v_delete_dl'");
        // The exit view only gets a click handler; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tvDialogclickDl_exit, "method 'onClickfinsih'");
        exitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickfinsih(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The target is copied to a local variable so the field can be cleared before the views
        // are released; a second unbind then finds null and throws.
        Dialog_Clickdl target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_safedl = null;
        target.tvDialogclickDl_deletecomplete = null;
        target.tv_title = null;
        target.cl_pause_dl = null;
        target.cl_delet_dl = null;
        target.cl_close_download = null;
        target.cl_start_dl = null;
        target.v_start_dl = null;
        target.v_pause_dl = null;
        target.v_delete_dl = null;

        // Each listener is detached before its reference is dropped, so the views keep no callback
        // into the released activity.
        startClickView.setOnClickListener(null);
        startClickView = null;
        safeClickView.setOnClickListener(null);
        safeClickView = null;
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
        deleteCompleteClickView.setOnClickListener(null);
        deleteCompleteClickView = null;
        exitClickView.setOnClickListener(null);
        exitClickView = null;
    }
}
