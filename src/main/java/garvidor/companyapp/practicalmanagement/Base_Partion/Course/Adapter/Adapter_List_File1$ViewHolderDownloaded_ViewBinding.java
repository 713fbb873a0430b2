/*
 * Looks up the views of a downloaded-file row and assigns them to
 * Adapter_List_File1.ViewHolderDownloaded. Besides the fields the other rows share, these include
 * the favourite icon, its loading indicator and container, and the delete icon. The constructor
 * fills the holder from the row's root view. unbind clears the holder's fields and its own
 * reference once, so the row's views are no longer held after unbinding.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Course.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_List_File1$ViewHolderDownloaded_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the null check in unbind relies on this to reject a repeated call.
   */
  public Adapter_List_File1.ViewHolderDownloaded target;

  /**
   * Each required lookup throws if the id is absent from the inflated row or the view is of
   * another class. The downloaded layout must therefore define every id used here, including the
   * favourite and delete views.
   */
  @UiThread
  public Adapter_List_File1$ViewHolderDownloaded_ViewBinding(
      Adapter_List_File1.ViewHolderDownloaded target, View source) {
    this.target = target;

    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    target.pbFav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pbFav'", AVLoadingIndicatorView.class);
    target.rlFav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rlFav'", RelativeLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // The delete indicator and its container are only checked for presence and type. The holder
    // keeps just the delete icon itself.
    AVLoadingIndicatorView pbDelete = Utils.findRequiredViewAsType(source, R.id.pb_delete, "field 'pbDelete'", AVLoadingIndicatorView.class);
    RelativeLayout rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    LinearLayout llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    RelativeLayout rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    RelativeLayout rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_File1.ViewHolderDownloaded target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are nulled, because views read into locals were
    // never stored on the holder.
    target.ivFile = null;
    target.ivFav = null;
    target.pbFav = null;
    target.rlFav = null;
    target.ivDelete = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.viewMiddle = null;
    target.rvList = null;
    target.rlItem = null;
  }
}
