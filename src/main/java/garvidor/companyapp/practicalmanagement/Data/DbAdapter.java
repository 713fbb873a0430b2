/*
 * Maps model objects to ContentValues for writes and cursor rows back to models for reads, all
 * through one connection per adapter held in db. Every read goes through database(), and every
 * cursor is closed in a finally block. Queries on files and basket that take no user argument
 * filter by the signed-in uuid, read from ClsSharedPreference at call time, so a change of user
 * changes their results without any reset. String arguments pass through text(), and numbers are
 * bound as strings that the INTEGER columns compare numerically.
 */
package garvidor.companyapp.practicalmanagement.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Offline_Reminder.model.Obj_reminder;

/**
 * The app's local SQLite data: downloaded course files (files), favourite files (fav_file),
 * stories seen (story), channels visited (channel), watch time of files (view_file), the shop
 * basket (basket) and training reminders (reminder). Callers open() before and close() after their
 * queries; a query on a closed adapter opens it again.
 */
public class DbAdapter {

    public static final String DATABASE_NAME = "practicalmanagement.db";
    /**
     * Raising this runs onUpgrade, which only creates tables that are missing. Columns added to an
     * existing table's statement do not reach databases that are already installed.
     */
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_FILES = "files";
    public static final String TABLE_FAV_FILE = "fav_file";
    public static final String TABLE_STORY = "story";
    public static final String TABLE_CHANNEL = "channel";
    public static final String TABLE_VIEW_FILE = "view_file";
    public static final String TABLE_BASKET = "basket";
    public static final String TABLE_REMINDER = "reminder";
    /**
     * The list DELETE_ALL_DATA_TABLE accepts. A new table needs an entry here as well as a
     * statement run in onCreate.
     */
    public static final String[] TABLES = {TABLE_FILES, TABLE_FAV_FILE, TABLE_STORY, TABLE_CHANNEL,
            TABLE_VIEW_FILE, TABLE_BASKET, TABLE_REMINDER};

    /**
     * Voice files, the only type the player walks through.
     */
    public static final int TYPE_VOICE = 2;

    // files and fav_file share these columns (an Obj_File each)
    public static final String FILE_COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "id TEXT, name TEXT, status INTEGER, token TEXT, img TEXT, name_course TEXT, "
            + "name_train TEXT, id_course TEXT, id_train TEXT, img_train TEXT, course_img TEXT, "
            + "size TEXT, time TEXT, type INTEGER, sort INTEGER, user_id TEXT, is_free INTEGER";

    /**
     * files and fav_file share one column list, so fileValues and cursorToFile serve both. Their
     * AUTOINCREMENT _id records insertion order and breaks ties in every sort below.
     */
    public static final String CREATE_FILES = "CREATE TABLE IF NOT EXISTS " + TABLE_FILES + " (" + FILE_COLUMNS + ")";
    public static final String CREATE_FAV_FILE = "CREATE TABLE IF NOT EXISTS " + TABLE_FAV_FILE + " (" + FILE_COLUMNS + ")";
    /**
     * The UNIQUE uuid is what lets INSERT_story's CONFLICT_REPLACE drop the old row of a story and
     * insert the new one under a new _id.
     */
    public static final String CREATE_STORY = "CREATE TABLE IF NOT EXISTS " + TABLE_STORY + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT UNIQUE, title TEXT, time TEXT, "
            + "img_path TEXT, icon_path TEXT, link_path TEXT, status INTEGER, action_type INTEGER, "
            + "id_clickable INTEGER, type_file INTEGER, is_watch INTEGER, created_at TEXT, "
            + "ended_at INTEGER, rate INTEGER, training_related INTEGER, sort INTEGER, "
            + "file_path TEXT, file_type INTEGER, file_size TEXT, file_time TEXT)";
    /**
     * The UNIQUE uuid makes INSERT_Channel's CONFLICT_IGNORE keep the first row stored for a
     * channel.
     */
    public static final String CREATE_CHANNEL = "CREATE TABLE IF NOT EXISTS " + TABLE_CHANNEL + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT UNIQUE, title TEXT, last_update_message TEXT)";
    public static final String CREATE_VIEW_FILE = "CREATE TABLE IF NOT EXISTS " + TABLE_VIEW_FILE + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, count_view INTEGER, end_date TEXT, id_file TEXT, "
            + "id_user TEXT, source TEXT, start_date TEXT, time TEXT, type_file TEXT)";
    public static final String CREATE_BASKET = "CREATE TABLE IF NOT EXISTS " + TABLE_BASKET + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, item_uuid TEXT, uuid TEXT, user_uuid TEXT, "
            + "api_token TEXT, title TEXT, description TEXT, count INTEGER, image_path TEXT, "
            + "price TEXT, attributes TEXT, status INTEGER)";
    /**
     * Reminders are keyed by id_reminder rather than _id; UPDATE_Reminder and DELETE_BYID_Reminder
     * address rows by it.
     */
    public static final String CREATE_REMINDER = "CREATE TABLE IF NOT EXISTS " + TABLE_REMINDER + " ("
            + "id_reminder INTEGER PRIMARY KEY AUTOINCREMENT, id_user TEXT, id_train TEXT, "
            + "name_train TEXT, img_train TEXT, title TEXT, content TEXT, day INTEGER, "
            + "repeat_reminder TEXT, day_push INTEGER, time TEXT, before_alarm INTEGER, "
            + "before_time INTEGER, status INTEGER, sound INTEGER)";

    public Context context;
    /**
     * Each adapter builds its own helper, so close() here ends only this adapter's connection.
     */
    public DatabaseHelper dbHelper;
    /**
     * Null until open() and again after close(); database() fills it when needed.
     */
    public SQLiteDatabase db;

    public DbAdapter(Context context) {
        this.context = context;
        dbHelper = new DatabaseHelper(context);
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_FILES);
            db.execSQL(CREATE_FAV_FILE);
            db.execSQL(CREATE_STORY);
            db.execSQL(CREATE_CHANNEL);
            db.execSQL(CREATE_VIEW_FILE);
            db.execSQL(CREATE_BASKET);
            db.execSQL(CREATE_REMINDER);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Runs the same CREATE TABLE IF NOT EXISTS statements, so existing tables and their
            // rows are left as they are.
            onCreate(db);
        }
    }

    /**
     * Creates the database file and its tables if they do not exist yet (Splash, at start).
     */
    public DbAdapter createDatabase() {
        // getWritableDatabase already runs onCreate on a brand new file. The explicit call repeats
        // it for an existing file, where IF NOT EXISTS creates only the tables that are missing.
        // The connection is closed afterwards, and db is not set.
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        dbHelper.onCreate(database);
        dbHelper.close();
        return this;
    }

    public DbAdapter open() {
        // The helper returns its cached connection while that connection is still open, so
        // repeated calls do not open new ones.
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closing through the helper closes the connection db points to; db is cleared so the next
        // database() opens a fresh one.
        dbHelper.close();
        db = null;
    }

    private SQLiteDatabase database() {
        // The isOpen test also covers a connection closed through dbHelper directly rather than
        // through close().
        if (db == null || !db.isOpen()) {
            open();
        }
        return db;
    }

    /**
     * Uuid of the signed-in user, whose rows the file queries without a user argument use.
     */
    private String currentUser() {
        // Read on every call, so each query uses whoever is signed in at that moment.
        return new ClsSharedPreference(context).get_uuid();
    }

    private static String text(String value) {
        // Android rejects null bind arguments, so null becomes "". A null id therefore matches
        // only rows holding "", never rows holding NULL.
        return value == null ? "" : value;
    }

    /**
     * Empties one of the app's tables. Other names are ignored.
     */
    public void DELETE_ALL_DATA_TABLE(String table) {
        // Only a name found in TABLES reaches delete(), and the array's own string is used. Null
        // or unknown names fall through and do nothing.
        for (String name : TABLES) {
            if (name.equals(table)) {
                database().delete(name, null, null);
                return;
            }
        }
    }

    //*********************************************************************files (downloads)

    private ContentValues fileValues(Obj_File file) {
        // Writes the 17 data columns and leaves _id to SQLite, so the same values serve files and
        // fav_file.
        ContentValues values = new ContentValues();
        values.put("id", file.getId());
        values.put("name", file.getName());
        values.put("status", file.getStatus());
        values.put("token", file.getToken());
        values.put("img", file.getImg());
        values.put("name_course", file.getName_course());
        values.put("name_train", file.getName_train());
        values.put("id_course", file.getId_course());
        values.put("id_train", file.getId_train());
        values.put("img_train", file.getImg_train());
        values.put("course_img", file.getCourse_img());
        values.put("size", file.getSize());
        values.put("time", file.getTime());
        values.put("type", file.getType());
        values.put("sort", file.getSort());
        values.put("user_id", file.getUser_id());
        values.put("is_free", file.getIs_free());
        return values;
    }

    /**
     * The cursor must include every column, as the null projections in this class do; a missing
     * one makes getColumnIndexOrThrow throw. NULL integers read back as 0.
     */
    private Obj_File cursorToFile(Cursor cursor) {
        Obj_File file = new Obj_File();
        file.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
        file.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        file.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
        file.setToken(cursor.getString(cursor.getColumnIndexOrThrow("token")));
        file.setImg(cursor.getString(cursor.getColumnIndexOrThrow("img")));
        file.setName_course(cursor.getString(cursor.getColumnIndexOrThrow("name_course")));
        file.setName_train(cursor.getString(cursor.getColumnIndexOrThrow("name_train")));
        file.setId_course(cursor.getString(cursor.getColumnIndexOrThrow("id_course")));
        file.setId_train(cursor.getString(cursor.getColumnIndexOrThrow("id_train")));
        file.setImg_train(cursor.getString(cursor.getColumnIndexOrThrow("img_train")));
        file.setCourse_img(cursor.getString(cursor.getColumnIndexOrThrow("course_img")));
        file.setSize(cursor.getString(cursor.getColumnIndexOrThrow("size")));
        file.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
        file.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
        file.setSort(cursor.getInt(cursor.getColumnIndexOrThrow("sort")));
        file.setUser_id(cursor.getString(cursor.getColumnIndexOrThrow("user_id")));
        file.setIs_free(cursor.getInt(cursor.getColumnIndexOrThrow("is_free")));
        return file;
    }

    /**
     * The first row of a file query, or an empty Obj_File (null id and token) when none matches.
     */
    private Obj_File selectOneFile(String table, String selection, String[] args, String orderBy) {
        Obj_File file = new Obj_File();
        // The limit of 1 together with orderBy decides which row wins among duplicates. With
        // "_id", the earliest stored row of that id is returned.
        Cursor cursor = database().query(table, null, selection, args, null, null, orderBy, "1");
        try {
            if (cursor.moveToFirst()) {
                file = cursorToFile(cursor);
            }
        } finally {
            cursor.close();
        }
        return file;
    }

    public long INSERT_Files(Obj_File file) {
        // Plain insert with no uniqueness check, so downloading the same file twice leaves two
        // rows. Returns the new row id, or -1 on error.
        return database().insert(TABLE_FILES, null, fileValues(file));
    }

    /**
     * Row id of the signed-in user's download with this link (decrypted token), 0 when there is
     * none.
     */
    public int getIdFileMediaByLink(String token) {
        // 0 cannot be a real row id, because AUTOINCREMENT ids start at 1.
        int id = 0;
        Cursor cursor = database().query(TABLE_FILES, new String[]{"_id"}, "token=? AND user_id=?",
                new String[]{text(token), currentUser()}, null, null, null, "1");
        try {
            if (cursor.moveToFirst()) {
                id = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        return id;
    }

    /**
     * Removes the download rows of a file (its uuid) once the file itself is deleted.
     */
    public void DELETE_BYID_File(String fileUuid) {
        // Matches on id alone, so the rows of every user for that file are removed.
        database().delete(TABLE_FILES, "id=?", new String[]{text(fileUuid)});
    }

    /**
     * Same as DELETE_BYID_File; the player calls it when the file is gone from storage.
     */
    public void DELETE_BYID_DOWNLOAD(String id) {
        database().delete(TABLE_FILES, "id=?", new String[]{text(id)});
    }

    /**
     * Removes the download rows of one file type (1 video, 2 voice, 3 pdf) once that folder is
     * emptied (Act_Setting).
     */
    public void DELETE_FILES_BY_TYPE(int type) {
        // type is bound as text, but the INTEGER column converts it, so "2" matches 2. Rows of
        // every user are removed.
        database().delete(TABLE_FILES, "type=?", new String[]{String.valueOf(type)});
    }

    public Obj_File SELECT_ITEM_DOWNLOAD(String id) {
        return selectOneFile(TABLE_FILES, "id=?", new String[]{text(id)}, "_id");
    }

    /**
     * The course's first voice file by sort: where the player starts, and where it goes on after
     * the last one.
     */
    public Obj_File Select_Item_Play_File(String courseUuid) {
        // Ordering by sort and then _id makes files that share a sort fall back to download order.
        return selectOneFile(TABLE_FILES, "id_course=? AND type=? AND user_id=?",
                new String[]{text(courseUuid), String.valueOf(TYPE_VOICE), currentUser()}, "sort ASC, _id ASC");
    }

    /**
     * The course's first voice file by sort, where "previous" on the first file goes.
     */
    public Obj_File Select_Item_Play_File_ASC(String idCourse) {
        return selectOneFile(TABLE_FILES, "id_course=? AND type=? AND user_id=?",
                new String[]{text(idCourse), String.valueOf(TYPE_VOICE), currentUser()}, "sort ASC, _id ASC");
    }

    /**
     * Uuid of the course's voice file after this sort, or null after the last one.
     */
    public String Player_NextFile(String id, int sort, String idCourse) {
        // Strictly greater: with sorts 1, 2, 2, 3 and the current file at 2, the result is the
        // file at 3, and the other file at 2 is passed over.
        return neighbourFile(id, idCourse, "sort>?", String.valueOf(sort), "sort ASC, _id ASC");
    }

    /**
     * Uuid of the course's voice file before this sort, or null before the first one.
     */
    public String Player_BeforeFile(String id, int sort, String idCourse) {
        // Descending order gives the nearest lower sort; for example, from 3 among 1, 2, 3 it
        // returns the file at 2.
        return neighbourFile(id, idCourse, "sort<?", String.valueOf(sort), "sort DESC, _id DESC");
    }

    private String neighbourFile(String id, String idCourse, String sortCondition, String sort, String orderBy) {
        String result = null;
        // sortCondition is joined into the SQL; the two callers pass fixed text. The sort is bound
        // as text, and the INTEGER column's affinity turns "10" into 10, so "sort>?" compares
        // numbers rather than strings. id<>? keeps the current file out of the result.
        Cursor cursor = database().query(TABLE_FILES, new String[]{"id"},
                "id_course=? AND type=? AND user_id=? AND id<>? AND " + sortCondition,
                new String[]{text(idCourse), String.valueOf(TYPE_VOICE), currentUser(), text(id), sort},
                null, null, orderBy, "1");
        try {
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * The trainings the user has downloads of (uuid, title, imagePath), for the offline screen.
     */
    public List<Obj_Data> SELECT_LISTTrain(String user) {
        // One row per training, ordered by its first download. name_train and img_train come from
        // one row of each group, and SQLite picks which.
        return selectData("SELECT id_train, name_train, img_train FROM " + TABLE_FILES
                + " WHERE user_id=? GROUP BY id_train ORDER BY MIN(_id)", new String[]{text(user)});
    }

    /**
     * The courses of a training the user has downloads of (uuid, title, imagePath).
     */
    public List<Obj_Data> SELECT_LISTCourse(String train, String user) {
        return selectData("SELECT id_course, name_course, course_img FROM " + TABLE_FILES
                        + " WHERE id_train=? AND user_id=? GROUP BY id_course ORDER BY MIN(_id)",
                new String[]{text(train), text(user)});
    }

    /**
     * Rows of (uuid, title, imagePath) as Obj_Data.
     */
    private List<Obj_Data> selectData(String sql, String[] args) {
        // The SQL must select uuid, title and image in that order, because the columns are read by
        // position 0, 1, 2.
        List<Obj_Data> list = new ArrayList<>();
        Cursor cursor = database().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                Obj_Data data = new Obj_Data();
                data.setUuid(cursor.getString(0));
                data.setTitle(cursor.getString(1));
                data.setImagePath(cursor.getString(2));
                list.add(data);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The user's downloaded files of a course, in course order.
     */
    public List<Obj_File> SELECT_LISTFile(String course, String user) {
        List<Obj_File> list = new ArrayList<>();
        // A null projection returns all columns, which cursorToFile needs.
        Cursor cursor = database().query(TABLE_FILES, null, "id_course=? AND user_id=?",
                new String[]{text(course), text(user)}, null, null, "sort ASC, _id ASC");
        try {
            while (cursor.moveToNext()) {
                list.add(cursorToFile(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    //*********************************************************************fav_file

    public long INSERT_FavFile(Obj_File file) {
        // No uniqueness on user and file, so a repeated insert adds another row; SELECT_FavFile
        // then returns the earliest one.
        return database().insert(TABLE_FAV_FILE, null, fileValues(file));
    }

    public Obj_File SELECT_FavFile(String user, String fileId) {
        // The id of the result stays null when the user has no such favourite.
        return selectOneFile(TABLE_FAV_FILE, "user_id=? AND id=?", new String[]{text(user), text(fileId)}, "_id");
    }

    //*********************************************************************story

    /**
     * Keeps a story (and the user's vote on it), replacing an earlier row of the same uuid.
     */
    public long INSERT_story(Obj_Story story) {
        ContentValues values = new ContentValues();
        values.put("uuid", story.getUuid());
        values.put("title", story.getTitle());
        values.put("time", story.getTime());
        values.put("img_path", story.getImgPath());
        values.put("icon_path", story.getIcon_path());
        values.put("link_path", story.getLinkPath());
        values.put("status", story.getStatus());
        values.put("action_type", story.getType_clickable());
        values.put("id_clickable", story.getId_clickable());
        values.put("type_file", story.getType_file());
        values.put("is_watch", story.getIs_watch());
        values.put("created_at", story.getLast_hours());
        values.put("ended_at", story.getEndedAt());
        values.put("rate", story.getMyvote());
        values.put("training_related", story.getTraining_related());
        values.put("sort", story.getSort());
        // Without a file, the four file columns stay NULL; SELECT_story relies on that to leave
        // the file unset.
        if (story.getFile() != null) {
            values.put("file_path", story.getFile().getPath());
            values.put("file_type", story.getFile().getType());
            values.put("file_size", story.getFile().getSize());
            values.put("file_time", story.getFile().getTime());
        }
        // With REPLACE, a story already stored under this uuid is overwritten entirely, vote
        // included, by the values given here.
        return database().insertWithOnConflict(TABLE_STORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The stored story, or an empty one (vote 0) when it is not stored.
     */
    public Obj_Story SELECT_story(String uuid) {
        Obj_Story story = new Obj_Story();
        Cursor cursor = database().query(TABLE_STORY, null, "uuid=?", new String[]{text(uuid)}, null, null, null, "1");
        try {
            if (cursor.moveToFirst()) {
                story.setUuid(cursor.getString(cursor.getColumnIndexOrThrow("uuid")));
                story.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                story.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                story.setImgPath(cursor.getString(cursor.getColumnIndexOrThrow("img_path")));
                story.setIcon_path(cursor.getString(cursor.getColumnIndexOrThrow("icon_path")));
                story.setLinkPath(cursor.getString(cursor.getColumnIndexOrThrow("link_path")));
                story.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
                story.setType_clickable(cursor.getInt(cursor.getColumnIndexOrThrow("action_type")));
                story.setId_clickable(cursor.getInt(cursor.getColumnIndexOrThrow("id_clickable")));
                story.setType_file(cursor.getInt(cursor.getColumnIndexOrThrow("type_file")));
                story.setIs_watch(cursor.getInt(cursor.getColumnIndexOrThrow("is_watch")));
                story.setLast_hours(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                story.setEndedAt(cursor.getLong(cursor.getColumnIndexOrThrow("ended_at")));
                story.setMyvote(cursor.getInt(cursor.getColumnIndexOrThrow("rate")));
                story.setTraining_related(cursor.getInt(cursor.getColumnIndexOrThrow("training_related")));
                story.setSort(cursor.getInt(cursor.getColumnIndexOrThrow("sort")));
                // The file is rebuilt only when file_path is not NULL, so a stored file with a
                // null path reads back as no file.
                if (!cursor.isNull(cursor.getColumnIndexOrThrow("file_path"))) {
                    Obj_Data.Obj_File file = new Obj_Data.Obj_File();
                    file.setPath(cursor.getString(cursor.getColumnIndexOrThrow("file_path")));
                    file.setType(cursor.getInt(cursor.getColumnIndexOrThrow("file_type")));
                    file.setSize(cursor.getString(cursor.getColumnIndexOrThrow("file_size")));
                    file.setTime(cursor.getString(cursor.getColumnIndexOrThrow("file_time")));
                    story.setFile(file);
                }
            }
        } finally {
            cursor.close();
        }
        return story;
    }

    //*********************************************************************channel

    /**
     * The channels opened on this device, in the order they were first opened.
     */
    public List<Ser_Single_Channel> SELECT_List_CHANNEL() {
        List<Ser_Single_Channel> list = new ArrayList<>();
        Cursor cursor = database().query(TABLE_CHANNEL, new String[]{"uuid", "title", "last_update_message"},
                null, null, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                Ser_Single_Channel channel = new Ser_Single_Channel();
                channel.setUuid(cursor.getString(0));
                channel.setTitle(cursor.getString(1));
                // A NULL message reads back as "", so callers get a string.
                channel.setLast_update_message(text(cursor.getString(2)));
                list.add(channel);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public boolean getExistedChannel(String uuid) {
        Cursor cursor = database().query(TABLE_CHANNEL, new String[]{"_id"}, "uuid=?", new String[]{text(uuid)},
                null, null, null, "1");
        try {
            // The row is only probed for existence; limit 1 stops at the first match.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void UPDATE_Channel(String uuid, String lastUpdateMessage) {
        ContentValues values = new ContentValues();
        values.put("last_update_message", lastUpdateMessage);
        // An unknown uuid updates nothing. A null message stores NULL, which SELECT_List_CHANNEL
        // turns into "".
        database().update(TABLE_CHANNEL, values, "uuid=?", new String[]{text(uuid)});
    }

    public long INSERT_Channel(Ser_Single_Channel channel) {
        ContentValues values = new ContentValues();
        values.put("uuid", channel.getUuid());
        values.put("title", channel.getTitle());
        values.put("last_update_message", channel.getLast_update_message());
        // A uuid already present keeps its stored title and message, because the insert is
        // ignored; UPDATE_Channel changes the message.
        return database().insertWithOnConflict(TABLE_CHANNEL, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    //*********************************************************************view_file

    /**
     * One watch of a file: who, which file and type, the time reached and when it started and
     * ended.
     */
    public long INSERT_ViewFile(Obj_ViewFile viewFile) {
        ContentValues values = new ContentValues();
        values.put("count_view", viewFile.getCount_view());
        values.put("end_date", viewFile.getEnd_date());
        values.put("id_file", viewFile.getId_file());
        values.put("id_user", viewFile.getId_user());
        values.put("source", viewFile.getSource());
        values.put("start_date", viewFile.getStart_date());
        values.put("time", viewFile.getTime());
        values.put("type_file", viewFile.getType_file());
        // Each watch adds its own row; nothing here merges the rows of the same file.
        return database().insert(TABLE_VIEW_FILE, null, values);
    }

    //*********************************************************************basket

    private Obj_BascketList_Offline cursorToBasket(Cursor cursor) {
        // Column lookups by name, so this works with the null projection used by
        // SELECT_ITEM_BASCKETLIST.
        Obj_BascketList_Offline item = new Obj_BascketList_Offline();
        item.setItem_uuid(cursor.getString(cursor.getColumnIndexOrThrow("item_uuid")));
        item.setUuid(cursor.getString(cursor.getColumnIndexOrThrow("uuid")));
        item.setUser_uuid(cursor.getString(cursor.getColumnIndexOrThrow("user_uuid")));
        item.setApi_token(cursor.getString(cursor.getColumnIndexOrThrow("api_token")));
        item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        item.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
        item.setCount(cursor.getInt(cursor.getColumnIndexOrThrow("count")));
        item.setImage_path(cursor.getString(cursor.getColumnIndexOrThrow("image_path")));
        item.setPrice(cursor.getString(cursor.getColumnIndexOrThrow("price")));
        item.setAttributes(cursor.getString(cursor.getColumnIndexOrThrow("attributes")));
        item.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
        return item;
    }

    /**
     * The signed-in user's basket, in the order the items were added.
     */
    public List<Obj_BascketList_Offline> SELECT_ITEM_BASCKETLIST() {
        List<Obj_BascketList_Offline> list = new ArrayList<>();
        // Rows of other users stay in the table but are filtered out here.
        Cursor cursor = database().query(TABLE_BASKET, null, "user_uuid=?", new String[]{currentUser()},
                null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                list.add(cursorToBasket(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public long INSERT_To_BascketList(Obj_BascketList_Offline item) {
        ContentValues values = new ContentValues();
        values.put("item_uuid", item.getItem_uuid());
        values.put("uuid", item.getUuid());
        values.put("user_uuid", item.getUser_uuid());
        values.put("api_token", item.getApi_token());
        values.put("title", item.getTitle());
        values.put("description", item.getDescription());
        values.put("count", item.getCount());
        values.put("image_path", item.getImage_path());
        values.put("price", item.getPrice());
        // A null attributes value is stored as an empty JSON array, so readers get "[]" rather
        // than null.
        values.put("attributes", item.getAttributes() == null ? "[]" : item.getAttributes());
        values.put("status", item.getStatus());
        return database().insert(TABLE_BASKET, null, values);
    }

    /**
     * Sets the count of one basket row (its item_uuid).
     */
    public void UPDATE_BascketList(String itemUuid, int count) {
        ContentValues values = new ContentValues();
        values.put("count", count);
        // Matches item_uuid without a user filter; every row carrying that item_uuid takes the new
        // count.
        database().update(TABLE_BASKET, values, "item_uuid=?", new String[]{text(itemUuid)});
    }

    /**
     * Removes every row of a product (its uuid) from the signed-in user's basket.
     */
    public void DELETE_BYPRODUCT_UUID_BASCKETLIST(String productUuid) {
        // A product can have several rows with different item_uuid values, and all of this user's
        // rows for it are deleted.
        database().delete(TABLE_BASKET, "uuid=? AND user_uuid=?", new String[]{text(productUuid), currentUser()});
    }

    /**
     * Removes one basket row (its item_uuid) of the signed-in user.
     */
    public void DELETE_ITEM_BASCKETLIST(String itemUuid) {
        database().delete(TABLE_BASKET, "item_uuid=? AND user_uuid=?", new String[]{text(itemUuid), currentUser()});
    }

    /**
     * Empties the signed-in user's basket (once it became an order).
     */
    public void DELETE_ALL_BASCKETLIST() {
        // Only the signed-in user's rows go; DELETE_ALL_DATA_TABLE is the way to empty the whole
        // table.
        database().delete(TABLE_BASKET, "user_uuid=?", new String[]{currentUser()});
    }

    //*********************************************************************reminder

    private ContentValues reminderValues(Obj_reminder reminder) {
        // id_reminder is left out, so insert gets a new key and update rewrites every other column
        // from the object.
        ContentValues values = new ContentValues();
        values.put("id_user", reminder.getId_user());
        values.put("id_train", reminder.getId_train());
        values.put("name_train", reminder.getName_train());
        values.put("img_train", reminder.getImg_train());
        values.put("title", reminder.getTitle());
        values.put("content", reminder.getContent());
        values.put("day", reminder.getDay());
        values.put("repeat_reminder", reminder.getRepeat());
        values.put("day_push", reminder.getDay_push());
        values.put("time", reminder.getTime());
        values.put("before_alarm", reminder.getBefore_alarm());
        values.put("before_time", reminder.getBefore_time());
        values.put("status", reminder.getStatus());
        values.put("sound", reminder.getSound());
        return values;
    }

    public long INSERT_Reminder(Obj_reminder reminder) {
        return database().insert(TABLE_REMINDER, null, reminderValues(reminder));
    }

    public void UPDATE_Reminder(Obj_reminder reminder, Integer id) {
        // A null id becomes 0, which matches no row, since ids start at 1; nothing is updated
        // then.
        database().update(TABLE_REMINDER, reminderValues(reminder), "id_reminder=?",
                new String[]{String.valueOf(id == null ? 0 : id)});
    }

    /**
     * The reminders of a training, oldest first.
     */
    public List<Obj_reminder> SELECT_Reminder_By_TrainUuid(String trainUuid) {
        List<Obj_reminder> list = new ArrayList<>();
        // Filtered by training only, so reminders of every user stored on the device are returned.
        Cursor cursor = database().query(TABLE_REMINDER, null, "id_train=?", new String[]{text(trainUuid)},
                null, null, "id_reminder ASC");
        try {
            while (cursor.moveToNext()) {
                Obj_reminder reminder = new Obj_reminder();
                reminder.setId_reminder(cursor.getInt(cursor.getColumnIndexOrThrow("id_reminder")));
                reminder.setId_user(cursor.getString(cursor.getColumnIndexOrThrow("id_user")));
                reminder.setId_train(cursor.getString(cursor.getColumnIndexOrThrow("id_train")));
                reminder.setName_train(cursor.getString(cursor.getColumnIndexOrThrow("name_train")));
                reminder.setImg_train(cursor.getString(cursor.getColumnIndexOrThrow("img_train")));
                reminder.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                reminder.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
                reminder.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
                reminder.setRepeat(cursor.getString(cursor.getColumnIndexOrThrow("repeat_reminder")));
                reminder.setDay_push(cursor.getInt(cursor.getColumnIndexOrThrow("day_push")));
                reminder.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                reminder.setBefore_alarm(cursor.getInt(cursor.getColumnIndexOrThrow("before_alarm")));
                reminder.setBefore_time(cursor.getInt(cursor.getColumnIndexOrThrow("before_time")));
                reminder.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
                reminder.setSound(cursor.getInt(cursor.getColumnIndexOrThrow("sound")));
                list.add(reminder);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void DELETE_BYID_Reminder(int id) {
        database().delete(TABLE_REMINDER, "id_reminder=?", new String[]{String.valueOf(id)});
    }
}
