/*
 * Tests the settings screen: the chosen text size is stored and scales later screens, and deleting
 * one kind of download removes only that kind's files and database rows. file writes a one-byte
 * file and creates its folders; download records a row of one type through DbAdapter. LearningTest
 * reuses file for the channel folder. In the delete test types 1 to 3 are recorded, and the voice
 * button removes the type 2 row only.
 */
package garvidor.companyapp.practicalmanagement.content;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_Setting;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The text size and deleting downloads by kind. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends ContentTestBase {

    @Test
    public void chosenTextSizeIsKeptAndScalesTheScreens() {
        Act_Setting screen = open(Act_Setting.class);
        // Medium is the selection when nothing has been stored yet.
        assertTrue(screen.rb_medium.isChecked());
        // Tapping the label, not the radio button, selects large and clears medium.
        click(screen.findViewById(R.id.tv_large));
        assertTrue(screen.rb_large.isChecked());
        assertFalse(screen.rb_medium.isChecked());
        click(screen.findViewById(R.id.tv_submit));
        // The size is stored when submit is pressed.
        assertEquals(Act_Setting.FONT_LARGE, Act_Setting.getFontSize(context));

        Act_Setting again = open(Act_Setting.class);
        assertTrue(again.rb_large.isChecked());
        float system = Resources.getSystem().getConfiguration().fontScale;
        // Large multiplies the system font scale by 1.15, so with a system scale of 1.0 the new
        // screen's configuration holds 1.15.
        assertEquals(system * 1.15f, again.getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void deletingOneKindLeavesTheOtherDownloads() throws IOException {
        File video = file(Global.GET_DIRECTORY_FILE_VIDEO, "v1");
        File voice = file(Global.GET_DIRECTORY_FILE_VOICE, "a1");
        // A file inside a subfolder checks that deletion reaches nested folders.
        File voiceInFolder = file(Global.GET_DIRECTORY_FILE_VOICE + "/old", "a2");
        File pdf = file(Global.GET_DIRECTORY_FILE_PDF, "p1");
        File channel = file(Global.GET_DIRECTORY_FILE_CHANNEL, "c1");
        DbAdapter db = new DbAdapter(context).createDatabase();
        // One download row for each of types 1, 2 and 3.
        for (int type = 1; type <= 3; type++) download(db, "file-" + type, type);

        Act_Setting screen = open(Act_Setting.class);
        click(screen.findViewById(R.id.tv_delete_voice));
        // Nothing is deleted until the dialog is confirmed.
        assertTrue(video.exists() && voice.exists());
        confirm();

        assertFalse(voice.exists());
        assertFalse(voiceInFolder.exists());
        // The voice folder itself remains, emptied of its files.
        assertTrue(new File(Global.GET_DIRECTORY_FILE_VOICE).isDirectory());
        assertTrue(video.exists() && pdf.exists() && channel.exists());
        // For the removed type 2 row, SELECT_ITEM_DOWNLOAD returns an object whose id is null.
        assertEquals(null, db.SELECT_ITEM_DOWNLOAD("file-2").getId());
        assertEquals("file-1", db.SELECT_ITEM_DOWNLOAD("file-1").getId());
        assertEquals("file-3", db.SELECT_ITEM_DOWNLOAD("file-3").getId());
        db.close();
    }

    static File file(String dir, String name) throws IOException {
        File f = new File(dir, name);
        // mkdirs lets callers name nested folders such as the old subfolder.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(7);
        }
        return f;
    }

    static void download(DbAdapter db, String id, int type) {
        Obj_File f = new Obj_File();
        f.setId(id);
        f.setType(type);
        // open runs before each insert; the caller closes db once when finished.
        db.open();
        db.INSERT_Files(f);
    }
}
