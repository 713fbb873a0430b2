/*
 * Connects the text post fragment's fields to views in an inflated layout. The constructor looks
 * up each required view by id and writes it into the target, and unbind clears those fields again.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;

public class Fragment_SingleTextPostHashtag_ViewBinding implements Unbinder {
  public Fragment_SingleTextPostHashtag target;

  @UiThread
  public Fragment_SingleTextPostHashtag_ViewBinding(Fragment_SingleTextPostHashtag target,
      View source) {
    this.target = target;

    target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", CustomTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tvContent'", RichText.class);
    // The layout must also hold a RecyclerView with id rv_hashtag, because findRequiredViewAsType
    // throws when a required view is missing or has another type.
    RecyclerView rvHashtag = Utils.findRequiredViewAsType(source, R.id.rv_hashtag, "field 'rvHashtag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_SingleTextPostHashtag target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPostTitle = null;
    target.tvContent = null;
  }
}
