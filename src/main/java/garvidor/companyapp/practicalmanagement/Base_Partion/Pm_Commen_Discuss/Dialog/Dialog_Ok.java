/*
 * Shows a centered confirmation window as an activity whose text depends on the "type" extra, then
 * closes it together with the screens that led to it. Those screens are reached through static
 * fields on their activity classes. When the user taps return or presses back, the same chain
 * decides which of them to finish before this activity finishes itself. Only one branch runs per
 * close: either the upload screen and the type selection screen, or a single other screen.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.app.ActionBar;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.practicalmanagement.R;

public class Dialog_Ok extends AppCompatActivity {


    @BindView(R.id.after)
    public TextView after;


    public int typeselect;


    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to the views this
        // activity inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window sizing runs before setContentView: full width, height fitted to the content, and
        // centered, so the activity looks like a dialog.
        getWindow().setLayout(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        this.setContentView(R.layout.dialog_ok);

        ButterKnife.bind(this);

        // Taps outside the window do not close it, so the user has to leave through return or
        // back.
        setFinishOnTouchOutside(false);

        // A missing extra gives 0, which matches no branch below and keeps the layout's own text.
        // A value of 1 shows question_ok, 2 shows answer_ok and 3 shows review_ok.
        typeselect=getIntent().getIntExtra("type",0);

        if (typeselect==3){
            after.setText(R.string.review_ok);
        }else if (typeselect==1){
            after.setText(R.string.question_ok);
        }else if (typeselect==2){
            after.setText(R.string.answer_ok);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @OnClick(R.id.tv_return)
    public void tv_return(View view){
        // The upload screen comes first and closes together with the type selection screen.
        // Otherwise the first non-null of the other four references, in the order checked, is
        // finished.
        if (Act_UploadMessage.act_uploadMessage!=null){
            Act_UploadMessage.act_uploadMessage.finish();
            Act_SelectType.act_selectType.finish();
        }else if (Act_AddComment.act_addComment!=null||Act_SelectType.act_selectType!=null|| Act_Forum_Create.act_forum_create!=null||Act_CommentProduct.act_commentProduct!=null){

            if (Act_AddComment.act_addComment!=null){
                Act_AddComment.act_addComment.finish();
            }else if (Act_SelectType.act_selectType!=null){
                Act_SelectType.act_selectType.finish();
            }else if (Act_Forum_Create.act_forum_create!=null){
                Act_Forum_Create.act_forum_create.finish();
            }else if (Act_CommentProduct.act_commentProduct!=null){
                Act_CommentProduct.act_commentProduct.finish();
            }

        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back runs the same closing chain as the return button, after the default handling.
        super.onBackPressed();
        if (Act_UploadMessage.act_uploadMessage!=null){
            Act_UploadMessage.act_uploadMessage.finish();
            Act_SelectType.act_selectType.finish();
        }else if (Act_AddComment.act_addComment!=null||Act_SelectType.act_selectType!=null|| Act_Forum_Create.act_forum_create!=null||Act_CommentProduct.act_commentProduct!=null){

            if (Act_AddComment.act_addComment!=null){
                Act_AddComment.act_addComment.finish();
            }else if (Act_SelectType.act_selectType!=null){
                Act_SelectType.act_selectType.finish();
            }else if (Act_Forum_Create.act_forum_create!=null){
                Act_Forum_Create.act_forum_create.finish();
            }else if (Act_CommentProduct.act_commentProduct!=null){
                Act_CommentProduct.act_commentProduct.finish();
            }

        }
        finish();
    }
}
