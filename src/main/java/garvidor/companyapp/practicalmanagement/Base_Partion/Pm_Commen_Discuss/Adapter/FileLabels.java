package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.content.Context;

import garvidor.companyapp.practicalmanagement.R;

/**
 * The text of the button that opens a message's file, by the file's type.
 */
public final class FileLabels {
    private FileLabels() {
    }

    public static String label(Context context, int fileType) {
        if (fileType == MediaOpener.FILE_VOICE) return context.getString(R.string.discuss_play_voice);
        if (fileType == MediaOpener.FILE_VIDEO) return context.getString(R.string.discuss_play_video);
        return context.getString(R.string.discuss_show_picture);
    }
}
