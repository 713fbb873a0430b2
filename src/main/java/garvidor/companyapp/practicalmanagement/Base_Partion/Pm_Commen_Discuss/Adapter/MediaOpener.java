/*
 * Decides whether a message has a file that can be opened, and starts the matching viewer for it.
 * hasFile controls whether the button is shown. open branches on the type constants, which
 * FileLabels also uses, and builds video and picture URLs by putting the stored file_url in front
 * of the relative path.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;

/**
 * Opens the file attached to a message the way the channel screens do: a voice in
 * Dialog_Play_Voice (the track stored first with setLinkName/setLinkVoiceComment), a video in
 * Act_VideoPlayer streamed from file_url (type 1), a picture in Act_ShowPic_adpter.
 */
public final class MediaOpener {
    /**
     * These are the values of Obj_Message_File.getType. Any type other than 1 or 2 opens as a
     * picture.
     */
    public static final int FILE_PICTURE = 0;
    public static final int FILE_VIDEO = 1;
    public static final int FILE_VOICE = 2;

    private MediaOpener() {
    }

    /**
     * False for a null message, file or path, and for an empty path; every branch of open needs a
     * path.
     */
    public static boolean hasFile(Obj_Message message) {
        return message != null && message.getFile() != null && message.getFile().getPath() != null
                && !message.getFile().getPath().isEmpty();
    }

    /**
     * file must not be null. For a voice file the intent carries no location: the player reads the
     * name and path back from shared preferences, so those two writes must come before
     * startActivity.
     */
    public static void open(Context context, Obj_Message.Obj_Message_File file) {
        ClsSharedPreference sharedPreference = new ClsSharedPreference(context);
        Intent intent;
        if (file.getType() == FILE_VOICE) {
            sharedPreference.setLinkName(Global.namefileEncrtput(file.getPath()));
            sharedPreference.setLinkVoiceComment(file.getPath());
            intent = new Intent(context, Dialog_Play_Voice.class);
            intent.putExtra("type_voice", "chat");
        } else if (file.getType() == FILE_VIDEO) {
            intent = new Intent(context, Act_VideoPlayer.class);
            intent.putExtra("file_name", sharedPreference.get_file_url() + file.getPath());
            intent.putExtra("type", 1);
        } else {
            ArrayList<String> urls = new ArrayList<>();
            urls.add(sharedPreference.get_file_url() + file.getPath());
            intent = new Intent(context, Act_ShowPic_adpter.class);
            // A single-image gallery: a count of 1 and a start position of 0 match the one-element
            // list.
            intent.putExtra("img_count", 1);
            intent.putExtra("img_position", 0);
            intent.putStringArrayListExtra("img_url", urls);
        }
        context.startActivity(intent);
    }
}
