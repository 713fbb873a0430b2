/*
 * Binds the fragment's view fields to layout views by id, failing if any id is missing or its view
 * has the wrong type, and releases them again. A guideline, an image and a recycler view are also
 * looked up but kept only in locals, so the layout still has to contain them. unbind may succeed
 * only once per binding.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;

public class Fragment_SingleVoicePostHashtag_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private Fragment_SingleVoicePostHashtag target;

    @UiThread
    public Fragment_SingleVoicePostHashtag_ViewBinding(Fragment_SingleVoicePostHashtag target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, so layout
        // edits must keep these ids and types.
        target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", CustomTextView.class);
        Guideline guideline10 = Utils.findRequiredViewAsType(source, R.id.guideline10, "field 'guideline10'", Guideline.class);
        ImageView ivEqulaizer = Utils.findRequiredViewAsType(source, R.id.iv_equlaizer, "field 'ivEqulaizer'", ImageView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", CustomTextView.class);
        target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", CustomTextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'tvFileSize'", CustomTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tvContent'", RichText.class);
        RecyclerView rvHashtag = Utils.findRequiredViewAsType(source, R.id.rv_hashtag, "field 'rvHashtag'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_SingleVoicePostHashtag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind throws instead of running
        // again.
        this.target = null;

        target.tvPostTitle = null;


        target.tvDownload = null;
        target.tvPlay = null;
        target.tvFileSize = null;
        target.tvContent = null;
    }
}
