package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter.MediaOpener;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Chooses the kind of message to write: text only, or with a voice, a video or a picture. It opens
 * Act_UploadMessage with its own extras (product_uuid and type_product: 1 a comment, 2 a question;
 * or messageTitle_uuid for an answer in that conversation) plus type_file (-1 text, else the file
 * type). It stays open under the upload screen; Dialog_Ok closes both once the message was sent.
 */
public class Act_SelectType extends AppCompatActivity {
    public static final int TYPE_TEXT = -1;

    public static Act_SelectType act_selectType;

    public Context contInst;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);
        act_selectType = this;
        contInst = this;
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("messageTitle_uuid") != null
                ? R.string.discuss_answer : R.string.discuss_select_type);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_type_text).setOnClickListener(v -> open(TYPE_TEXT));
        findViewById(R.id.tv_type_voice).setOnClickListener(v -> open(MediaOpener.FILE_VOICE));
        findViewById(R.id.tv_type_video).setOnClickListener(v -> open(MediaOpener.FILE_VIDEO));
        findViewById(R.id.tv_type_picture).setOnClickListener(v -> open(MediaOpener.FILE_PICTURE));
    }

    public void open(int type_file) {
        Intent intent = new Intent(contInst, Act_UploadMessage.class);
        intent.putExtras(getIntent());
        intent.putExtra("type_file", type_file);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (act_selectType == this) act_selectType = null;
        super.onDestroy();
    }
}
