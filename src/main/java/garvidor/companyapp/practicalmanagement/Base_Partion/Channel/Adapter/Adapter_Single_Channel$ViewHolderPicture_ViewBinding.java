/*
 * Wires a picture-post holder to the views of its inflated row. The constructor looks up each
 * required id in source, checks it against the expected widget class and writes it into the
 * matching public field of the holder. unbind later drops the holder reference and clears every
 * field it filled. Construction is marked for the UI thread, and after unbind the holder's view
 * fields are null, so no binding code may touch them again.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Single_Channel$ViewHolderPicture_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set in the constructor and cleared by unbind, which uses null here to
     * detect a repeated call.
     */
    public Adapter_Single_Channel.ViewHolderPicture target;

    @UiThread
    public Adapter_Single_Channel$ViewHolderPicture_ViewBinding(Adapter_Single_Channel.ViewHolderPicture target,
            View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field when the id is missing or
        // the view is not of the requested class, so a layout change that drops or retypes one of
        // these ids breaks the holder at creation rather than at first use.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rlImg, "field 'rlImg'", RelativeLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", RichText.class);
        target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", CustomTextView.class);
        target.rl_show_comment = Utils.findRequiredViewAsType(source, R.id.rl_show_comment, "field 'rl_show_comment'",
                CustomTextView.class);
        // rl_comment is filled from the cl_show_comment id; the quoted label only names the field
        // in error messages.
        target.rl_comment = Utils.findRequiredViewAsType(source, R.id.cl_show_comment, "field 'rl_comment'",
                ConstraintLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", CustomTextView.class);
        target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", CustomTextView.class);
        target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
        target.iv_like_green = Utils.findRequiredViewAsType(source, R.id.iv_like_green, "field 'iv_like_green'", ImageView.class);
        target.rl_like = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rl_like'", RelativeLayout.class);
        target.progress_like = Utils.findRequiredViewAsType(source, R.id.progress_like, "field 'progress_like'", AVLoadingIndicatorView.class);
        target.tv_dislike = Utils.findRequiredViewAsType(source, R.id.tv_dislike, "field 'tv_dislike'", CustomTextView.class);
        target.iv_dislike = Utils.findRequiredViewAsType(source, R.id.iv_dislike, "field 'iv_dislike'", ImageView.class);
        target.iv_dislike_red = Utils.findRequiredViewAsType(source, R.id.iv_dislike_red, "field 'iv_dislike_red'", ImageView.class);
        target.rl_dislike = Utils.findRequiredViewAsType(source, R.id.rl_dislike, "field 'rl_dislike'", RelativeLayout.class);
        target.progress_dislike = Utils.findRequiredViewAsType(source, R.id.progress_dislike, "field 'progress_dislike'", AVLoadingIndicatorView.class);
        target.llvote = Utils.findRequiredViewAsType(source, R.id.llvote, "field 'llvote'", ConstraintLayout.class);
        // view is taken as a plain View with no cast, so any widget under that id is accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        // rlItem is only checked for presence as a CardView; the result is not kept in the holder.
        Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Single_Channel.ViewHolderPicture target = this.target;
        // Calling unbind twice throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is set back to null so the holder stops referencing
        // these views.
        target.ivImg = null;
        target.rlImg = null;
        target.tvContent = null;
        target.tvView = null;
        target.rl_show_comment = null;
        target.rl_comment = null;
        target.tvTime = null;
        target.tv_like = null;
        target.iv_like = null;
        target.iv_like_green = null;
        target.rl_like = null;
        target.progress_like = null;
        target.tv_dislike = null;
        target.iv_dislike = null;
        target.iv_dislike_red = null;
        target.rl_dislike = null;
        target.progress_dislike = null;
        target.llvote = null;
        target.view = null;
        target.rv_list = null;
    }
}
