package WellaTec;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt SQLite file shipped in assets. onCreate and onUpgrade are empty, so the schema
 * and data come only from that copied file.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

  private static String        TAG        = "DataBaseHelper ";
  // Path to the device folder with databases
  private static String        DB_PATH    = "";
  // Database file name
  private static String        DB_NAME    = "WellaTec.sqlite";

  // User application context
  private final Context        mContext;
  private SQLiteDatabase myDataBase;

  public DataBaseHelper(Context context) {
    super(context, DB_NAME, null, 1700000);
    // DB_PATH is static and set here, so checkDataBase() and copyDataBase() give correct paths
    // only after a helper has been constructed.
    DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    Log.i("db path","db path in database helper constructor");
    this.mContext = context;
  }

  /**
   * Copies the bundled database from the assets folder if it does not exist yet on the device.
   * 
   * @throws IOException
   */
  public void createDataBase() throws IOException {

    // The check looks only at whether the file exists. A changed asset never replaces a copy that
    // is already on the device.
    boolean dbExist = checkDataBase();
    Log.i("database exist","db exist"+dbExist);
    Log.i("in","in create database");
    if (!dbExist) {
      // By calling this method and empty database will be created into the
      // default system path
      // of my application so we are going to be able to overwrite that
      // database with our database.
      this.getReadableDatabase();
      // Closes the empty database before its file is overwritten by the copy.
      this.close();
      try {
        Log.i("in copy data","before copy database");
        copyDataBase();
        Log.d(TAG, "createDatabase database created");
      } catch (IOException mIOException) {
        Log.i("in catch","catch of copy database");
        throw new Error("ErrorCopyingDataBase");
      }
    }
  }

  /**
   * Check database already exist or not
   * 
   * @return true if it exists, false if it doesn't
   */
  private boolean checkDataBase() {

    final File dbFile = new File(DB_PATH + DB_NAME);
    Log.i("db file is","db file"+dbFile);
    return dbFile.exists();
  }

  /**
   * Copies your database from your local assets-folder to the just created empty database in the
   * system folder, from where it can be accessed and handled. This is done by transferring
   * byte stream.
   * 
   * @throws IOException
   */
  private void copyDataBase() throws IOException {

    //Open your local db as the input stream

    Log.i("copy database","copy database inpu file");
    final InputStream myInput = mContext.getAssets()
      .open(DB_NAME);
    if(myInput == null){
      Log.i("input is null","in copy database input is null");
    }
    // Path to the just created empty db
    final String outFileName = DB_PATH + DB_NAME;
    Log.i("outfilename","outfile name"+outFileName);
    //Open the empty db as the output stream
    final OutputStream myOutput = new FileOutputStream(outFileName);

    //transfer bytes from the inputfile to the outputfile
    final byte[] buffer = new byte[1024];
    int length;
    // read() returns -1 at end of stream, which ends the loop. A short read only writes the bytes
    // actually read.
    while ((length = myInput.read(buffer)) > 0) {
      myOutput.write(buffer, 0, length);
    }
    //Close the streams
    myOutput.flush();
    myOutput.close();
    myInput.close();

  }

  public boolean openDataBase() throws SQLiteException {

    final String mPath = DB_PATH + DB_NAME;
    //Open the database
    myDataBase = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
    return myDataBase != null;
  }

  @Override
  public synchronized void close() {

    // Closes the handle from openDataBase() as well as the helper's own handle.
    if (myDataBase != null) {
      myDataBase.close();
    }
    super.close();
  }

  @Override
  public void onCreate(SQLiteDatabase database) {

  }

  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

  }

}
