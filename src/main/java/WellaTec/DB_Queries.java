/*
 * Reads and writes the bundled SQLite database through DataBaseHelper: Darood titles and details,
 * plus per-user counts in the Count table. Every query method first calls createDatabase, which
 * copies the asset database only when the file is missing. It then calls open and closes the
 * helper before returning, so no connection stays open between calls and callers need no setup.
 * Cursor rows are mapped into Model objects or a count string.
 */
package WellaTec;

import Model.DaroodDetailsObj;
import Model.UserDaroodResult;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class DB_Queries {

  protected static final String TAG       = "DataAdapter";
  protected static final String TAGDB    = "Data from DB";

  private final Context         mContext;
  private SQLiteDatabase        mDb;
  private DataBaseHelper        mDbHelper;

  public DB_Queries(Context context) {
    this.mContext = context;
    mDbHelper = new DataBaseHelper(mContext);
  }

  /**
   * IOException from the helper becomes an Error. Because Error does not extend Exception, a catch
   * of Exception will not stop it.
   */
  public DB_Queries createDatabase() throws SQLException {
    try {
      mDbHelper.createDataBase();
    } catch (IOException mIOException) {
      Log.i("em in create","create database");
      Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
      throw new Error("UnableToCreateDatabase");
    }
    return this;
  }

  /**
   * openDataBase opens the file directly, and the close right after it drops that handle. mDb then
   * comes from the helper's getReadableDatabase, and the update and insert methods below write
   * through this same handle.
   */
  public DB_Queries open() throws SQLException {
    try {
      mDbHelper.openDataBase();
      mDbHelper.close();
      mDb = mDbHelper.getReadableDatabase();
    } catch (SQLException mSQLException) {
      Log.i("em in create","create database");
      Log.e(TAG, "open >>" + mSQLException.toString());
      throw mSQLException;
    }
    return this;
  }

  /**
   * Closing the helper also closes the database it handed out as mDb.
   */
  public void close() {

    mDbHelper.close();
  }

  /**
   * Returns one entry per Darood row, with the id converted to a string, in the order the cursor
   * returns them, and with two rows or more a blank placeholder at position 2.
   */
  public ArrayList<UserDaroodResult>  getDaroodTitle(){

    createDatabase();
    open();
    Log.i("em in getdarood title","darood title");
    // For rows A, B and C the result is A, B, blank, C, four entries. With a single row no
    // placeholder is added.
    ArrayList<UserDaroodResult> daroodTiles = new ArrayList<UserDaroodResult>();
    // No ORDER BY, so the list follows whatever order SQLite returns.
    Cursor test = mDb.rawQuery("SELECT * FROM Darood", null);
    String name = "";
    if (test != null) {
      int Did = test.getColumnIndex("Daroodid");
      int title = test.getColumnIndex("title");

      for (int i = 0; i < test.getCount(); i++) {
        test.moveToPosition(i);
        int id = test.getInt(Did);
        name = test.getString(title);

        daroodTiles.add(new UserDaroodResult(String.valueOf(id),name));
      }
      test.close();
    } else {
      Log.i("cursor", "you cursor is null");
    }
    // the list's ad row; with a blank title, searches never match it
    if (daroodTiles.size() >= 2) daroodTiles.add(2,new UserDaroodResult("",""));
    close();
    return daroodTiles;
  }

  /**
   * The title is bound as a query argument. The result holds every row with exactly that title, or
   * is empty if none match.
   */
  public ArrayList<DaroodDetailsObj>  getDaroodDetails(String name){
    createDatabase();
    open();
    Log.i("em in getdarood title","darood title");
    ArrayList<DaroodDetailsObj> daroodDetails = new ArrayList<DaroodDetailsObj>();
    Log.i("title is ","title is "+name);
    Cursor test = mDb.rawQuery("SELECT * FROM Darood WHERE title=?", new String[]{name});
    String name1 = "";
    if (test != null) {
      int Did = test.getColumnIndex("Daroodid");
      int title = test.getColumnIndex("title");
      int arabic = test.getColumnIndex("arabicimage");
      int translit = test.getColumnIndex("translitration");
      int transl = test.getColumnIndex("translation");
      int audiopath = test.getColumnIndex("audio");
      int count = test.getColumnIndex("count");

      for (int i = 0; i < test.getCount(); i++) {
        test.moveToPosition(i);
        String id = test.getString(Did);
        name1 = test.getString(title);
        String count1 = test.getString(count);
        String arabic1= test.getString(arabic);
        String translit1 = test.getString(translit);
        String transl1 = test.getString(transl);
        String audiopath1 = test.getString(audiopath);

        daroodDetails.add(new DaroodDetailsObj(id,name1,count1,arabic1,translit1,transl1,audiopath1));
      }
      test.close();
    } else {
      Log.i("cursor", "you cursor is null");
    }

    close();
    return  daroodDetails;
  }

  /**
   * Maps rows the same way as the title lookup, filtered by Daroodid instead.
   */
  public ArrayList<DaroodDetailsObj>  getDaroodDetails(int id){
    createDatabase();
    open();
    Log.i("em in getdarood title","getDaroodDetails");
    ArrayList<DaroodDetailsObj> daroodDetails = new ArrayList<DaroodDetailsObj>();
    Cursor test = mDb.rawQuery("SELECT * FROM Darood WHERE Daroodid='"+id+"'", null);
    String name = "";
    if (test != null) {
      int Did = test.getColumnIndex("Daroodid");
      int title = test.getColumnIndex("title");
      int arabic = test.getColumnIndex("arabicimage");
      int translit = test.getColumnIndex("translitration");
      int transl = test.getColumnIndex("translation");
      int audiopath = test.getColumnIndex("audio");
      int count1 = test.getColumnIndex("count");

      for (int i = 0; i < test.getCount(); i++) {
        test.moveToPosition(i);
        String id1 = test.getString(Did);
        name = test.getString(title);
        String count = test.getString(count1);
        String arabic1= test.getString(arabic);
        String translit1 = test.getString(translit);
        String transl1 = test.getString(transl);
        String audiopath1 = test.getString(audiopath);
        Log.i("em in getdarood title","getDaroodDetails :"+ test.getString(Did));
        daroodDetails.add(new DaroodDetailsObj(id1,name,count,arabic1,translit1,transl1,audiopath1));
      }
      test.close();
    } else {
      Log.i("cursor", "you cursor is null");
    }

    close();
    return  daroodDetails;
  }

  /**
   * Returns the stored count for this user and darood as text, or "0" when the user has no row
   * yet.
   */
  public String getCount(int id,String userId){
    String result;
    createDatabase();
    open();

    Cursor test = mDb.rawQuery("SELECT * FROM Count WHERE Daroodid='"+id+"'and userId = ?", new String[]{userId});
    Log.i("cursor","cursor is "+test.getCount());
    if(test.getCount() == 0){
      Log.i("cursor","you cursor is null");
      result = "0";
    }else{
      // Only the first matching row is read.
      test.moveToFirst();
      int Did = test.getColumnIndex("Daroodid");
      int count = test.getColumnIndex("count");
      Log.i("id is","id "+count);
      Log.i("id is","id1 "+Did);
      result = test.getString(count);
    }
    test.close();
    close();
    return  result;
  }

  /**
   * Writes the count into the Darood table, not the per-user Count table that getCount and
   * InsertCountinDb use. When no row matches, update returns 0 and the method simply finishes,
   * with the number only logged.
   */
  public void UpdateCountinDb(String count, int daroodId){
    createDatabase();
    open();
    Log.i("em in getdarood title","darood title");
    ContentValues newValues = new ContentValues();
    newValues.put("count",count);

    int response = mDb.update("Darood", newValues,"Daroodid ="+daroodId , null);
    Log.i("cursor","response is" + response);
    close();
  }
  public void InsertCountinDb(String userId, int daroodId, long count){
    createDatabase();
    open();
    ContentValues newValues = new ContentValues();
    newValues.put("userId",userId);
    newValues.put("Daroodid",daroodId);
    // Stored as a number and read back by getCount as text, so 5 comes back as "5".
    newValues.put("count",count);

    // Update the existing row for this user and darood, insert one if none was updated
    int result =  mDb.update("Count", newValues,"Daroodid ='"+daroodId+"'and userId =?" , new String[]{userId});
    // update returns how many rows changed. 0 means the user has no row for this darood yet, so
    // the same values are inserted. Example: user u1, darood 3, count 5 inserts (u1, 3, 5); a
    // later call with 6 updates that row to 6.
    if(result != 1) {
      mDb.insert("Count", null, newValues);
    }
    Log.i("cursor","response is" + result);
    close();
  }
}
