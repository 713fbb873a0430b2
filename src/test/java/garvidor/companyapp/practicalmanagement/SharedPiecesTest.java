/*
 * Checks the local database adapter, the session preferences and the shared formatting helpers
 * against Robolectric's application context. The db helper writes a user and token into
 * preferences before opening the adapter, so the per-user queries that follow (downloads, basket)
 * answer for that user; tests that switch users close the adapter and reopen it through the
 * helper. The file-name, size and money tests call the helpers directly with no database.
 */
package garvidor.companyapp.practicalmanagement;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_File;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules of the shared pieces that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class SharedPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes the user's uuid and a token built from it ("token-u1" for "u1") before creating and
     * opening the adapter, so the adapter's per-user queries see this user; the caller closes the
     * adapter.
     */
    private DbAdapter db(String user) {
        ClsSharedPreference pref = new ClsSharedPreference(context);
        pref.set_uuid(user);
        pref.set_api_token("token-" + user);
        DbAdapter db = new DbAdapter(context).createDatabase();
        db.open();
        return db;
    }

    private static Obj_File voice(String id, int sort, String user) {
        Obj_File file = new Obj_File();
        file.setId(id);
        file.setToken("https://host/files/" + id);
        file.setId_course("course-1");
        file.setType(2);
        file.setSort(sort);
        file.setUser_id(user);
        return file;
    }

    @Test
    public void downloadsAreFoundWalkedInOrderAndDeleted() {
        DbAdapter db = db("u1");
        // Inserted in the order 3, 1, 2 so the order checks below must come from the sort column
        // and not from insertion order; the fourth row is in the same course but belongs to u2.
        db.INSERT_Files(voice("f3", 3, "u1"));
        db.INSERT_Files(voice("f1", 1, "u1"));
        db.INSERT_Files(voice("f2", 2, "u1"));
        db.INSERT_Files(voice("other-user", 0, "u2"));

        assertTrue(db.getIdFileMediaByLink("https://host/files/f2") > 0);
        // The u2 row exists, yet u1's lookup of its link gives 0, the same value as a link that
        // isn't stored.
        assertEquals(0, db.getIdFileMediaByLink("https://host/files/other-user"));
        // The first file to play is the one with the lowest sort, f1.
        assertEquals("f1", db.Select_Item_Play_File("course-1").getId());
        // From f2 (sort 2) the next file is f3 and the one before is f1; past the last file, f3,
        // the answer is null.
        assertEquals("f3", db.Player_NextFile("f2", 2, "course-1"));
        assertEquals("f1", db.Player_BeforeFile("f2", 2, "course-1"));
        assertNull(db.Player_NextFile("f3", 3, "course-1"));

        // Once f2 is deleted its link gives 0, and the next file after f1 skips the gap to f3.
        db.DELETE_BYID_File("f2");
        assertEquals(0, db.getIdFileMediaByLink("https://host/files/f2"));
        assertEquals("f3", db.Player_NextFile("f1", 1, "course-1"));

        // An unknown table name leaves the files in place; after "files" is cleared,
        // SELECT_ITEM_DOWNLOAD still returns an object, but its id is null.
        db.DELETE_ALL_DATA_TABLE("no_such_table");
        assertEquals("f1", db.SELECT_ITEM_DOWNLOAD("f1").getId());
        db.DELETE_ALL_DATA_TABLE("files");
        assertNull(db.SELECT_ITEM_DOWNLOAD("f1").getId());
        db.close();
    }

    @Test
    public void basketBelongsToItsUserAndKeepsCounts() {
        // The item is stored for u1 with count 1 and then set to 3 through its item uuid.
        DbAdapter db = db("u1");
        Obj_BascketList_Offline item = new Obj_BascketList_Offline();
        item.setItem_uuid("item-1");
        item.setUuid("product-1");
        item.setUser_uuid("u1");
        item.setCount(1);
        db.INSERT_To_BascketList(item);
        db.UPDATE_BascketList("item-1", 3);
        assertEquals(3, db.SELECT_ITEM_BASCKETLIST().get(0).getCount());
        db.close();

        // Reopened as u2, the basket is empty, although u1's row is still in the table.
        db = db("u2");
        assertTrue(db.SELECT_ITEM_BASCKETLIST().isEmpty());
        db.close();

        db = db("u1");
        // Deletion goes by the product uuid, not the item uuid, and empties u1's list.
        db.DELETE_BYPRODUCT_UUID_BASCKETLIST("product-1");
        assertTrue(db.SELECT_ITEM_BASCKETLIST().isEmpty());
        db.close();
    }

    @Test
    public void logoutEndsTheSession() {
        // isLoggedIn needs both a uuid and a token: a uuid alone is not enough, and logout clears
        // the token to "".
        ClsSharedPreference pref = new ClsSharedPreference(context);
        assertFalse(pref.isLoggedIn());
        pref.set_uuid("u1");
        assertFalse(pref.isLoggedIn());
        pref.set_api_token("t1");
        assertTrue(pref.isLoggedIn());
        pref.logoutUser();
        assertFalse(pref.isLoggedIn());
        assertEquals("", pref.get_api_token());
    }

    @Test
    public void fileNamesAndSizes() {
        // The same link always gives the same name and another link a different one, and the name
        // has no "/" so it can serve as a file name.
        String name = Global.namefileEncrtput("https://host/files/a.mp3");
        assertEquals(name, Global.namefileEncrtput("https://host/files/a.mp3"));
        assertNotEquals(name, Global.namefileEncrtput("https://host/files/b.mp3"));
        assertFalse(name.contains("/"));
        // 1536 bytes is 1.5 × 1024, shown with two decimals as KB; with false,
        // humanReadableByteCount uses 1024 steps, so 1572864 = 1.5 × 1024² gives MiB, while 999
        // with true stays below 1000 and is shown in bytes.
        assertEquals("1.50 KB", Global.getFileSize(1536));
        assertEquals("1.5 MiB", Global.humanReadableByteCount(1572864, false));
        assertEquals("999 B", Global.humanReadableByteCount(999, true));
    }

    @Test
    public void moneyAndPersianDigits() {
        // GetMoneyFormat groups digits by three with commas and keeps the minus sign, and it
        // leaves short numbers and non-numeric text as they are; replaceEngToArb swaps each Latin
        // digit for a Persian one and keeps the commas and the words.
        Number_Formater_Aln formatter = new Number_Formater_Aln();
        assertEquals("1,250,000", formatter.GetMoneyFormat("1250000"));
        assertEquals("-2,500", formatter.GetMoneyFormat("-2500"));
        assertEquals("100", formatter.GetMoneyFormat("100"));
        assertEquals("رایگان", formatter.GetMoneyFormat("رایگان"));
        assertEquals("۱۲,۰۰۰ تومان", formatter.replaceEngToArb("12,000 تومان"));
    }
}
