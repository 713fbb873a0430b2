/*
 * Connects the views of an item_file row to the fields of Adapter_List_Files_Caret.ItemViewHolder
 * and later clears them. ButterKnife.bind in the holder's constructor resolves this class by name
 * and runs its constructor, which looks up each id in the row's view and assigns the result to the
 * matching field. unbind drops those references and may be called only once.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_List_Files_Caret$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_List_Files_Caret.ItemViewHolder target;

  @UiThread
  public Adapter_List_Files_Caret$ItemViewHolder_ViewBinding(Adapter_List_Files_Caret.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has a different class, so
    // item_file must contain every id listed here, each with the type given.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    // These views are looked up into local variables and not stored on the holder, but their ids
    // must still exist in the layout, since the lookups are required ones.
    ImageView iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    RelativeLayout rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    TextView tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    RelativeLayout rl_click_buy = Utils.findRequiredViewAsType(source, R.id.rl_click_buy, "field 'rl_click_buy'", RelativeLayout.class);
    // The rl_priceAndDelete field is bound to the view with id rl, not to an id of the same name.
    target.rl_priceAndDelete = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl_priceAndDelete'", RelativeLayout.class);
    target.rl_fav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rl_fav'", RelativeLayout.class);
    target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    target.iv_fav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'iv_fav'", ImageView.class);
    AVLoadingIndicatorView pb_fav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_fav'", AVLoadingIndicatorView.class);
    target.view_middle = Utils.findRequiredView(source, R.id.view_middle, "field 'view_middle'");
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    TextView tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException. Afterwards the ten
   * holder fields set in the constructor are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_Files_Caret.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_file = null;
    target.tv_time = null;
    target.rl_item = null;
    target.rl_priceAndDelete = null;
    target.rl_fav = null;
    target.rl_delete = null;
    target.iv_fav = null;
    target.view_middle = null;
    target.rv_list = null;
  }
}
