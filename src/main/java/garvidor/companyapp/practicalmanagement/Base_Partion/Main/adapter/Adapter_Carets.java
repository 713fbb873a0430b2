/*
 * Shows a list of Obj_Carets as tag chips and opens tag screens on tap, allowing either only when
 * the user is logged in. A screen supplies the list through setData. RecyclerView then calls
 * getItemCount and onCreateViewHolder, and onBindViewHolder styles each row by mode and attaches
 * its click listener. A tap from a logged-out user goes through showLoginDialog, which offers the
 * login screen. In mode "all" the third row becomes a link to the full tag list.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.common.helper.UiHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Carets extends RecyclerView.Adapter<Adapter_Carets.ItemViewHolder> {

    /**
     * Set only through setData; getItemCount and binding read it directly, so it must be set
     * before the list asks for its size.
     */
    public List<Obj_Carets> listinfo;
    public Context continst;
    public String mode;
    public Dialog_Custom Dialog_CustomeInst;
    public Obj_Carets obj_tag;
    public ClsSharedPreference sharedPreference;

    public Adapter_Carets(Context continst, String mode) {
        this.continst = continst;
        this.mode = mode;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.cl_Recruitment_click)
        public RelativeLayout cl_Recruitment_click;
        @BindView(R.id.root)
        public RelativeLayout root;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // A binding failure is logged and then raised again with its original cause.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
                throw new RuntimeException(ex);
            }
        }
    }

    public List<Obj_Carets> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three in every mode: 5 items give 3 rows, 2 items give 2, and an
        // empty list gives 0.
        if (listinfo.size() > 2)
            return 3;
        else
            return listinfo.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Recreated on each bind; the click listener reads this field at tap time, so it uses the
        // instance from the most recent bind.
        sharedPreference = new ClsSharedPreference(continst);
        if (mode.equals("all")) {
            setViewItem(holder);
            if (listinfo.size() > 2)
                listinfo.get(2).setName("بیشتر");
            // The third row shows that label without the hash prefix, while rows 0 and 1 get " # "
            // before their names.
            if (position == 2)
                holder.tv_name.setText(listinfo.get(position).getName());
            else
                holder.tv_name.setText(" # " + listinfo.get(position).getName());
        } else if (mode.equals("file")) {
            UiHelper.setTextColor(continst, R.color.gray_c0c0c0, holder.tv_name);
            holder.root.setBackground(continst.getResources().getDrawable(R.drawable.bg_shape_carets_file));
            holder.tv_name.setText(" # " + listinfo.get(position).getName());
        } else
            holder.tv_name.setText(" # " + listinfo.get(position).getName());
        holder.cl_Recruitment_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the third row in mode "all" opens the full tag list; every other row, in
                // any mode, opens the single-tag screen for that row's name.
                if (position == 2 && mode.equals("all")) {
                    if (sharedPreference.isLoggedIn()) {
                        Intent intent = new Intent(continst, Act_List_All_Caters.class);
                        continst.startActivity(intent);
                    } else {
                        showLoginDialog(Adapter_Carets.this);
                    }

                } else {
                    if (sharedPreference.isLoggedIn()) {
                        Intent intent = new Intent(continst, Act_List_hashtag.class);
                        intent.putExtra("caret", listinfo.get(position).getName());
                        continst.startActivity(intent);
                        // Any instance held in this static field is finished after the new screen
                        // is started, so tapping a tag from inside that screen replaces it instead
                        // of stacking another.
                        if (Act_List_hashtag.act_shopProductSingle != null)
                            Act_List_hashtag.act_shopProductSingle.finish();
                    } else {
                        showLoginDialog(Adapter_Carets.this);
                    }
                }
            }
        });
    }

    /**
     * Static entry point for the click listener; it only runs the instance's showdialogin.
     */
    public static void showLoginDialog(Adapter_Carets adapter_carets) {
        adapter_carets.showdialogin();
    }

    /**
     * Builds a new Dialog_Custom on each call and keeps it in Dialog_CustomeInst, which both
     * listeners read to dismiss it. The first listener dismisses the dialog and opens Act_Login,
     * and the second only dismisses it.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Intent intent = new Intent(continst, Act_Login.class);
                continst.startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(continst).inflate(R.layout.item_carets, parent, false);
        ItemViewHolder vh = new ItemViewHolder(v);
        return vh;
    }

    public void setData(List<Obj_Carets> listinfo) {
        this.listinfo = listinfo;
    }

    public void setViewItem(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.tv_name.getLayoutParams();
        // Splits the screen value minus a 38 dp margin into three equal widths. If getSizeScreen
        // returns 1080 and converDpToPixel(38) returns 114, each tag is (1080 - 114) / 3 = 322
        // pixels wide.
        params.width = (Global.getSizeScreen(continst) - (Global.converDpToPixel(38, continst))) / 3;
        holder.tv_name.setLayoutParams(params);
        holder.tv_name.setMaxLines(2);
        holder.tv_name.setPadding(0, (int) continst.getResources().getDimension(R.dimen.padding_small), 0, (int) continst.getResources().getDimension(R.dimen.padding_small));
    }

}
