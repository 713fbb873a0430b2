/*
 * Shows a small dialog-style screen of actions for one download and reports the chosen action back
 * to the screen that started it. onCreate reads the file id, name and a status number from the
 * launching Intent and sets the screen up from that status. Each action button builds a result
 * Intent with a "type_do" code and the file id, sets RESULT_OK and closes. Status 3 shows only the
 * delete-completed action.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Download.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.R;

public class Dialog_Clickdl extends AppCompatActivity
{

    @BindView(R.id.v_start_dl)
    public View v_start_dl;
    @BindView(R.id.v_pause_dl)
    public View v_pause_dl;
    @BindView(R.id.v_delete_dl)
    public View v_delete_dl;

    @BindView(R.id.cl_start_dl)
    public ConstraintLayout cl_start_dl;
    @BindView(R.id.cl_pause_dl)
    public ConstraintLayout cl_pause_dl;
    @BindView(R.id.cl_delet_dl)
    public ConstraintLayout cl_delet_dl;
    @BindView(R.id.cl_close_download)
    public ConstraintLayout cl_close_download;
    @BindView(R.id.tvDialogclickDl_deletecomplete)
    public TextView tvDialogclickDl_deletecomplete;
    @BindView(R.id.tvDialogclickDl_safedl)
    public TextView tv_safedl;
    /**
     * Download state read from the "statu_dl" extra, default 0. Values 0 and 1 pick the label of
     * the safe-download button, 3 hides the other actions, and the value is sent back after a
     * toggle.
     */
    public int status_dl;
    public ClsSharedPreference sharedpref;
    public String file_id;
    public String nameFile;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    public Context contInst;

    /**
     * Closes without calling setResult, so the caller gets RESULT_CANCELED and no "type_do" extra.
     */
    @OnClick(R.id.tvDialogclickDl_exit)
    public void onClickfinsih(View v)
    {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @OnClick(R.id.tvDialogclickDl_startdl)
    public void onClickStartDl(View v)
    {

        // Code 1 asks the caller to start the download of file_id.
        Intent intent = new Intent();
        intent.putExtra("type_do", 1);
        intent.putExtra("id_file", file_id);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.tvDialogclickDl_safedl)
    public void onClickSafeDl(View v)
    {

        // Only 0 and 1 swap, so 0 goes back as 1 and 1 as 0; any other status, such as 2, is
        // returned unchanged with code 2.
        if (status_dl == 0) status_dl = 1;
        else if (status_dl == 1) status_dl = 0;


        Intent intent = new Intent();
        intent.putExtra("type_do", 2);
        intent.putExtra("id_file", file_id);
        intent.putExtra("status_file", status_dl);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.tvDialogclickDl_delete)
    public void onClickDelete(View v)
    {

        Intent intent = new Intent();
        // Code 3 asks the caller to delete this download.
        intent.putExtra("type_do", 3);
        intent.putExtra("id_file", file_id);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.tvDialogclickDl_deletecomplete)
    public void onClickDeletedownComplete(View v)
    {

        Intent intent = new Intent();
        // Code 4 is the delete action offered for status 3, where this button is made visible.
        intent.putExtra("type_do", 4);
        intent.putExtra("id_file", file_id);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The same scale animation is used on opening and on every way of closing.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

        setContentView(R.layout.dialog_clickdownload);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window fills the width and fits its
        // height to the content.
        getWindow().setLayout(-1, -2);
        // Taps outside the window do not close it; only the buttons or Back do.
        setFinishOnTouchOutside(false);
        // Must run after setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        contInst = this;
        sharedpref = new ClsSharedPreference(contInst);
        Intent intent_getdata = getIntent();
        // The key is "statu_dl", not "status_dl"; the caller must use this exact key or the status
        // falls back to 0.
        status_dl = intent_getdata.getIntExtra("statu_dl", 0);
        file_id = intent_getdata.getStringExtra("id_file");
        nameFile = intent_getdata.getStringExtra("name_file");
        tv_title.setText(nameFile);

        switch (status_dl)
        {
            case 0:
                tv_safedl.setText(getResources().getString(R.string.stop_and_clear));
                break;
            case 1:
                tv_safedl.setText(getResources().getString(R.string.retrun_safe_downlaod));
                break;
            case 2:

                break;
            // Status 3 replaces the normal action rows: each start, pause, delete and close row
            // and its divider view is hidden, leaving the title and the delete-completed action.
            case 3:
                tvDialogclickDl_deletecomplete.setVisibility(View.VISIBLE);
                tv_title.setText(nameFile);
                cl_start_dl.setVisibility(View.GONE);
                v_start_dl.setVisibility(View.GONE);
                cl_pause_dl.setVisibility(View.GONE);
                v_pause_dl.setVisibility(View.GONE);
                cl_delet_dl.setVisibility(View.GONE);
                v_delete_dl.setVisibility(View.GONE);
                cl_close_download.setVisibility(View.GONE);

                break;
        }

    }
}
