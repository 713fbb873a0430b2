/*
 * Wires the video and picture post fragment to its layout. The constructor finds each required
 * view by id and writes the ones the fragment uses into its public fields. unbind sets those
 * fields back to null so the fragment stops holding views after they are released. Each lookup
 * throws if its view is absent or of the wrong type.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;

public class Fragment_SingleVideoAndImagePostHashtag_ViewBinding implements Unbinder {
  public Fragment_SingleVideoAndImagePostHashtag target;

  @UiThread
  public Fragment_SingleVideoAndImagePostHashtag_ViewBinding(
      Fragment_SingleVideoAndImagePostHashtag target, View source) {
    this.target = target;

    target.ivCoverVideo = Utils.findRequiredViewAsType(source, R.id.iv_cover_video, "field 'ivCoverVideo'", ImageView.class);
    // The card view and both guidelines only have to exist in the layout with the given types.
    // They are kept in locals, not on the fragment.
    CardView cvCoverVideo = Utils.findRequiredViewAsType(source, R.id.cv_cover_video, "field 'cvCoverVideo'", CardView.class);
    Guideline guideline9 = Utils.findRequiredViewAsType(source, R.id.guideline9, "field 'guideline9'", Guideline.class);
    Guideline guideline10 = Utils.findRequiredViewAsType(source, R.id.guideline10, "field 'guideline10'", Guideline.class);
    target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", CustomTextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'tvFileSize'", CustomTextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", CustomTextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", CustomTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tvContent'", RichText.class);
    target.rvHashtag = Utils.findRequiredViewAsType(source, R.id.rv_hashtag, "field 'rvHashtag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_SingleVideoAndImagePostHashtag target = this.target;
    // A second unbind is refused: the first call sets target to null, so the next one throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a field added there needs a
    // matching line here.
    target.ivCoverVideo = null;
    target.tvPostTitle = null;
    target.tvFileSize = null;
    target.tvDownload = null;
    target.tvPlay = null;
    target.tvContent = null;
    target.rvHashtag = null;
  }
}
