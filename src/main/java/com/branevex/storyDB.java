/*
 * Keeps a local SQLite database for a story app: twelve favourites tables that record which story
 * positions are marked, and twelve image tables that map an image file name to a download link. A
 * caller builds a storyDB, calls open() to fill the shared static handle, then toggles or checks
 * favourites and reads or writes image rows through it, and calls close() at the end. The nested
 * helper creates every table on first use. Whenever DB_VERSION rises, it reruns that creation and
 * load_images, which wipes and reseeds eleven of the image tables with fixed rows while the
 * favourites rows stay as they were.
 */
package com.branevex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Thin wrapper over one SQLite file. Table names are passed in by callers as plain strings, so
 * each must name a table that OpenHelper.onCreate creates, or the call on it fails.
 */
public class storyDB {
	/**
	 * File name under the app's databases directory; changing it makes the helper create a fresh
	 * file and run onCreate instead of opening the existing one.
	 */
	private static final String DB_NAME = "BraneVex.db";
	/**
	 * Stored in the file by SQLiteOpenHelper. Opening a file that holds a lower number calls
	 * onUpgrade, which here adds missing tables and reseeds the image rows, so raising this is
	 * what makes changed seed rows in load_images reach a database that already exists.
	 */
	private static final int DB_VERSION = 7;
	private Context context;
	/**
	 * Built once in the constructor and kept for the object's life; open() asks it for the
	 * database.
	 */
	private OpenHelper openHelper;
	/**
	 * Static, so it is shared by every storyDB instance: open() on any instance sets it for all,
	 * and close() on any instance closes the database the others are using. It stays null until
	 * the first open(), and every method below that runs a query or write reads it.
	 */
	private static SQLiteDatabase db;
	/**
	 * Only builds the helper; no database file is opened or created until open() or
	 * getWritableDatabases() runs.
	 */
	public storyDB(Context context) {
		this.context = context;
		openHelper = new OpenHelper(context);
	}

	/**
	 * Must run before any method that reads db. The first call on a device creates the file and
	 * runs onCreate, and a call on a file with an older version runs onUpgrade; both happen inside
	 * getWritableDatabase before it returns and db is set.
	 */
	public void open() {
		db = openHelper.getWritableDatabase();
	}
	/**
	 * Returns a writable handle straight from the helper without storing it in the static db
	 * field, so calling this does not stand in for open() for the methods below.
	 */
	public SQLiteDatabase getWritableDatabases(){
		return openHelper.getWritableDatabase();

	}
	/**
	 * Closes the shared handle, so every instance that calls a query method afterwards fails until
	 * open() is called again.
	 */
	public void close() {
		db.close();
	}

	/**
	 * Inserts one favourite row with no check for an existing row of the same FavNo, so calling it
	 * twice for position 3 leaves two rows; favourite() later removes both at once because its
	 * delete matches every row with that number.
	 */
	public long addFav(String Table,int FavPos){
		ContentValues cont = new ContentValues();
		cont.put("FavNo", FavPos);
		// SQLiteDatabase.insert returns the new row id, which here is the slNo value, or -1 if the
		// insert fails, for instance on a table name that does not exist.
		return db.insert(Table, null, cont);
	}

	/**
	 * Stores or replaces the link for one image name in the given table. Only the row with exactly
	 * that name matches, so "images2.jpg" leaves "bigimages2.jpg" alone.
	 */
	public void FillImages(String folderName,String attribute,String attribute2){
		// Both columns go into the one ContentValues used for either insert or update, so on
		// update the name is rewritten with its own value and only the link really changes.
		ContentValues initialValues = new ContentValues();
		initialValues.put("ImageName", attribute);
		initialValues.put("ImageLink", attribute2);
		String[] nameArgs = new String[] {attribute};
		// Only existence matters here, so only the name column is asked for; because ImageName is
		// the primary key of every image table, at most one row can match.
		Cursor mCursor =  db.query(true, folderName, new String[] {"ImageName"},"ImageName = ?", nameArgs, null, null, null, null);
		// No matching row means the name is new and gets inserted. Otherwise the existing row is
		// rewritten, so calling this again with the same name does not add a duplicate.
		if(mCursor.getCount()<=0)
			db.insert(folderName, null, initialValues);
		else
			db.update(folderName, initialValues, "ImageName = ?", nameArgs);
		// The cursor is used only for its count, so it is closed here after whichever branch ran.
		mCursor.close();
	}

	/**
	 * Returns every name and link pair of the table as one cursor; the caller owns it and must
	 * close it.
	 */
	public Cursor fetch_All_Link(String TableName)
	{
		Cursor mCursor =
				db.query(TableName, new String[] {"ImageName","ImageLink"}, null, null, null, null, null);
		// Moving to the first row lets a caller read row 0 at once. On an empty table moveToFirst
		// returns false and the cursor stays before the first row, so callers should check
		// getCount() before reading columns.
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	/**
	 * Counts rows by running the same full query as fetch_All_Link and closing it at once, so it
	 * reflects seeded rows plus any added by FillImages.
	 */
	public int image_count(String TableName)
	{
		int count =0;
		Cursor mCursor =db.query(TableName, new String[] {"ImageName","ImageLink"}, null, null, null, null, null);
		if(mCursor != null)
			count = mCursor.getCount();
		// The cursor is local, so this is the only place it can be released.
		mCursor.close();
		return count;
	}

	// Toggles the favourite status; returns true if it is now a favourite
	public boolean favourite(String Table, int position){

		// Table and position are joined straight into the SQL text, so Table must be one of the
		// twelve favourites table names; position is an int, so it always forms a plain number.
		String qry = "SELECT * FROM " + Table + " WHERE FavNo=" + position;
		Cursor mCursor1 = db.rawQuery(qry,null);
		// Any count above zero counts as a favourite, so duplicate rows left by addFav still take
		// this branch.
		if(mCursor1.getCount()>0){
			// delqry is built only to be printed; the delete itself is the next call, whose where
			// clause removes every row with that FavNo in one step.
			String delqry ="DELETE FROM " + Table + " WHERE FavNo=" + position;
			db.delete(Table,"FavNo="+position, null);
			System.out.println("query : " + delqry);
			// The cursor is closed on each branch before its return, since no code after the if
			// would reach it.
			mCursor1.close();
			return false;
		}else{
			System.out.println("table : " + Table);
			// Example: with no Love row for FavNo 4, this branch inserts one and returns true; the
			// next call for 4 finds that row, deletes it and returns false.
			ContentValues values = new ContentValues();
			values.put("FavNo",position);
			db.insert(Table, null, values);
			mCursor1.close();
			return true;
		}
	}
	/**
	 * Read-only twin of favourite(): the same count test decides the result, but nothing is
	 * inserted or deleted, so it can be called any number of times without changing the stored
	 * state.
	 */
	public boolean isfavourite(String Table, int position){
		String qry = "SELECT * FROM " + Table + " WHERE FavNo=" + position;
		Cursor mCursor1 = db.rawQuery(qry,null);
		if(mCursor1.getCount()>0){
			mCursor1.close();
			return true;
		}else{
			mCursor1.close();
			return false;
		}
	}

	/**
	 * Static nested helper, so it holds no reference to a storyDB and works only through the
	 * SQLiteDatabase the framework passes into its callbacks.
	 */
	private static class OpenHelper extends SQLiteOpenHelper {
		public OpenHelper(Context context) {
			// A null cursor factory means default cursors; the name and version given here decide
			// which file is opened and whether onCreate or onUpgrade fires.
			super(context, DB_NAME, null, DB_VERSION);
		}
		/**
		 * Runs once, when the file is first created. Each statement uses IF NOT EXISTS, so the
		 * same method can also be replayed from onUpgrade on a database that already holds some or
		 * all of these tables.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			// Favourites tables: slNo counts up on its own and FavNo holds the story position.
			// FavNo is not unique, so a table can hold repeats of one number.
			db.execSQL("CREATE TABLE IF NOT EXISTS Love ( slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS Myth ( slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS Vikram ( slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS Fun ( slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS Birbal ( slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS Thenali ( slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS Mulla ( slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS Moral ( slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS Zen ( slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS Panch ( slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS Tales ( slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS Greek ( slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL)");
			// Image tables: ImageName is the primary key, so each table holds at most one link per
			// file name, and a second plain INSERT of the same name fails. This is why load_images
			// empties each table before reseeding it and FillImages checks before inserting.
			db.execSQL("CREATE TABLE IF NOT EXISTS FunImages (ImageName text not null primary key , ImageLink text not null)");
			db.execSQL("CREATE TABLE IF NOT EXISTS MoralImages ( ImageName text not null primary key , ImageLink text not null)");
			db.execSQL("CREATE TABLE IF NOT EXISTS VikramadithanImages (ImageName text not null primary key , ImageLink text not null)");
			db.execSQL("CREATE TABLE IF NOT EXISTS BirbalImages (ImageName text not null primary key , ImageLink text not null)");
			db.execSQL("CREATE TABLE IF NOT EXISTS ThenaliImages ( ImageName text not null primary key , ImageLink text not null)");
			db.execSQL("CREATE TABLE IF NOT EXISTS MythologyImages ( ImageName text not null primary key , ImageLink text not null)");
			db.execSQL("CREATE TABLE IF NOT EXISTS MullaImages ( ImageName text not null primary key , ImageLink text not null)");
			db.execSQL("CREATE TABLE IF NOT EXISTS ZenImages ( ImageName text not null primary key , ImageLink text not null)");
			db.execSQL("CREATE TABLE IF NOT EXISTS PanchImages ( ImageName text not null primary key , ImageLink text not null)");
			db.execSQL("CREATE TABLE IF NOT EXISTS TalesImages ( ImageName text not null primary key , ImageLink text not null)");
			db.execSQL("CREATE TABLE IF NOT EXISTS LoveImages ( ImageName text not null primary key , ImageLink text not null)");
			db.execSQL("CREATE TABLE IF NOT EXISTS GreekImages ( ImageName text not null primary key , ImageLink text not null)");

			// Seeding uses the db argument, not the static field, since open() has not yet
			// returned and stored a handle while this callback is running.
			load_images(db);
		}
		/**
		 * Upgrading does not drop or alter tables: rerunning onCreate only adds tables that are
		 * missing and then reseeds the image rows. Favourites rows therefore survive a version
		 * change, while a table whose column list is edited in onCreate keeps its old shape in an
		 * existing file.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			onCreate(db);
		}
	}

	/**
	 * Empties eleven image tables and refills each with fixed rows. MullaImages is created in
	 * onCreate but not touched here, so its rows come only from FillImages. Rows that FillImages
	 * added to the other eleven tables are erased by the next run of this method. Each block
	 * deletes before it inserts because a repeat INSERT of an existing ImageName would throw and
	 * abort the onCreate or onUpgrade that called this method.
	 */
	public static void load_images(SQLiteDatabase db){
		// A null where clause deletes every row of the table, so the twelve inserts below leave
		// exactly twelve rows.
		db.delete("VikramadithanImages",null,null);
		db.execSQL("INSERT INTO VikramadithanImages VALUES ('images2.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rb01jeklnbTZsYXc')");
		db.execSQL("INSERT INTO VikramadithanImages VALUES ('images4.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rdlBWUE9zVkhsQXc')");
		db.execSQL("INSERT INTO VikramadithanImages VALUES ('images7.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rTkRJWng2c2p6T1k')");
		db.execSQL("INSERT INTO VikramadithanImages VALUES ('images9.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rRnlodDRvS1ZrYjQ')");
		db.execSQL("INSERT INTO VikramadithanImages VALUES ('images11.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rSUtfU0VpNzA5OVU')");
		db.execSQL("INSERT INTO VikramadithanImages VALUES ('images14.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rby05QjlJWDI5Ym8')");
		db.execSQL("INSERT INTO VikramadithanImages VALUES ('images18.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_raU1QQ0NnaU5YSlU')");
		db.execSQL("INSERT INTO VikramadithanImages VALUES ('images20.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rM3diMUY4LU8xVVU')");
		db.execSQL("INSERT INTO VikramadithanImages VALUES ('images22.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rSXRya3VsWXJRbW8')");
		db.execSQL("INSERT INTO VikramadithanImages VALUES ('images23.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rQ20wVVB3TFhCdkU')");
		db.execSQL("INSERT INTO VikramadithanImages VALUES ('images25.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rWUxqcDZaTHRIcGc')");
		db.execSQL("INSERT INTO VikramadithanImages VALUES ('images30.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rMXNhZXRtMW1OZjA')");

		// Ten rows follow, so image_count("MoralImages") returns 10 right after seeding.
		db.delete("MoralImages",null,null);
		db.execSQL("INSERT INTO MoralImages VALUES ('images6.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rWWc5dHlSc0lacUE')");
		db.execSQL("INSERT INTO MoralImages VALUES ('images36.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rVXFISkV1TF9wTm8')");
		db.execSQL("INSERT INTO MoralImages VALUES ('images45.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rRkJQUUhNcl9GOVU')");
		db.execSQL("INSERT INTO MoralImages VALUES ('images116.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rZHBXdFRfT1c4Mmc')");
		db.execSQL("INSERT INTO MoralImages VALUES ('images125.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rd0FOMWR5TzJ0ZFU')");
		db.execSQL("INSERT INTO MoralImages VALUES ('images130.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rWmhodk44US1WWFU')");
		db.execSQL("INSERT INTO MoralImages VALUES ('images131.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rcWdXeE5mWVVSSVU')");
		db.execSQL("INSERT INTO MoralImages VALUES ('images132.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rYlAxRkZleXdMaVE')");
		db.execSQL("INSERT INTO MoralImages VALUES ('images134.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rT1NCWE9mekpKaHM')");
		db.execSQL("INSERT INTO MoralImages VALUES ('images135.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rY2VhRFV1RkxyQm8')");

		// Twenty-four rows follow, the most of any table here.
		db.delete("MythologyImages",null,null);
		// The same file name also appears in VikramadithanImages; the primary key holds per table,
		// so the two rows do not clash.
		db.execSQL("INSERT INTO MythologyImages VALUES ('images2.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rRktqekZWWEFZWUU')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images4.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rMFNTVm1uRDJ2M00')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images11.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rNUduZE01VHl1cTA')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images16.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rRlE1VlF3cmRwakk')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images17.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rVFJnU2c4YU1CM00')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images19.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rSGlHWFVsNkdzazg')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images21.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rSzNDZGxCMVhScmM')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images22.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rZ01pS295WU1BSUE')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images23.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rR3VBMEQ0bUcxemM')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images24.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rUEJKRHdVZ0NaUU0')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images25.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rX1RXLWdPZjBoakE')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images30.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rWTkxcF9FWXJZNWM')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images31.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rN2wyYzQtVXctU2s')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images32.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rVVZLZ3dldGFuWGs')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images33.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_ra0dqaUJKZWs3NXM')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images34.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rb2tBa1pVLS1CRFk')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images36.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rUWh5TFlJQVpfWlk')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images37.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rcXJVQkVvbXhJV3c')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images38.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rME9VeXdqejZ6Y3c')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images39.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rOUNkcnlpVFo4WjA')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images40.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_razFBQ3pZeVhkeEU')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images41.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rMGZSajRLY28wM1k')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images42.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rVHI1b3pzOWgxMUE')");
		db.execSQL("INSERT INTO MythologyImages VALUES ('images43.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rTHhqd1ZKaGx4RHM')");

		// Seventeen rows follow, with names that skip numbers, so a caller cannot derive row
		// positions from the numbers in the names.
		db.delete("PanchImages",null,null);
		db.execSQL("INSERT INTO PanchImages VALUES ('images2.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rOGxseTR5anpRR1U')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images5.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rS3BuejdHcTNpZGc')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images26.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rUWNYUlBsZnJFUWM')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images29.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rcHZqemlYMW1UM2s')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images30.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rNmNBRlpKMWpHNUU')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images31.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rLVJESFRtc2VGaXc')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images42.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rLWFISnNMZ3RrN2c')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images43.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rVnpUXy1UTnBsejg')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images45.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rTTYyMVJLYWVUVHM')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images52.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rczNkZkd5MHBiVTQ')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images53.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rdlJ6aGZvQXluRWM')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images55.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_reE04Sk1ZZmNrQjQ')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images92.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rVmVWTUtEWGhjT1E')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images100.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rWDFOVEVMaWM3Ykk')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images102.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rNEh2UVQ1UWJjQVU')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images103.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rZ0thSkNXUWxFaUk')");
		db.execSQL("INSERT INTO PanchImages VALUES ('images104.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rLVMtT3NhVGkxX1E')");

		// Eighteen rows follow; the inserts run in order, but a query without ORDER BY does not
		// promise to return rows in that order.
		db.delete("TalesImages",null,null);
		db.execSQL("INSERT INTO TalesImages VALUES ('images1.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rNTRCMWJVekZkT1U')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images2.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rT2lRMU1EV0NQTEk')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images3.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rbGpxTUNCWGlPQkk')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images4.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rY1hrb2ExMlFQUmc')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images6.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rVC1kOVpWQ09vdXc')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images7.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rQVk4VHBMQ0JfcTQ')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images8.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rblhOeERNczItLXM')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images9.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rWVpQVlpuSWFJek0')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images10.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rWTJHR0Zvc191ODA')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images11.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rekpxSll1N2FGVTg')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images13.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rVk9qTmxDZ3hIa0k')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images14.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rMlZ5bTJraUQ5V0k')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images15.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rOEE5aFN2OVdWbWc')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images16.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rUVYxWExaZ0NKSnc')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images17.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rcjByOWswbC1mMFU')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images18.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rQVR2UWJtVDJvWVU')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images19.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rbDNuOGxuTDVYaWs')");
		db.execSQL("INSERT INTO TalesImages VALUES ('images20.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rWF84QmZ6bjRlc1k')");

		// Only two rows follow, so image_count("ZenImages") returns 2 right after seeding.
		db.delete("ZenImages",null,null);
		db.execSQL("INSERT INTO ZenImages VALUES ('images6.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rcFB4TF93UkRoMkE')");
		db.execSQL("INSERT INTO ZenImages VALUES ('images7.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_renRHblFLWDFGUm8')");

		// Nineteen rows follow.
		db.delete("GreekImages",null,null);
		db.execSQL("INSERT INTO GreekImages VALUES ('images1.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_ra21VV01UdnByMTQ')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images2.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rOXZNeE1FT0ZBazA')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images3.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rUnpSQTAtdkRCU3c')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images4.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rQmlNSWFjVElkY28')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images6.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rOGRDckIyRWJ1MkE')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images7.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rTTU4cElQVkNDWTg')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images8.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_raU16b3hvYXBWVkE')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images9.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rN1Q4aGpJMVRzQjQ')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images10.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rakw3WVo1V3p5a0U')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images11.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rdXdTdTZFOUtPQTQ')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images12.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rNGVHY1dxOUVjaEk')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images13.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rUG11eWM4VVU2RVk')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images14.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rSVVJWXhKdnVyZkU')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images15.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rWk5VZGNjbEV5VVU')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images16.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rbGI5c2lscm9WYjA')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images17.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rZ0s4bF9Xa1dELVU')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images18.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rR3pReGtYczQwS00')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images19.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rTGRJdWtoelNxSnM')");
		db.execSQL("INSERT INTO GreekImages VALUES ('images20.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rUnMxanRPV09VREU')");

		// Thirteen rows follow.
		db.delete("BirbalImages",null,null);
		db.execSQL("INSERT INTO BirbalImages VALUES ('images5.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rQVphclF1MlNKSGc')");
		db.execSQL("INSERT INTO BirbalImages VALUES ('images13.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rUDhJOFZQU1Zlb1E')");
		db.execSQL("INSERT INTO BirbalImages VALUES ('images15.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rRzRqaEIwa21fODA')");
		db.execSQL("INSERT INTO BirbalImages VALUES ('images23.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rQVRKYzFMSlBOTDA')");
		db.execSQL("INSERT INTO BirbalImages VALUES ('images24.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rYklkZzJzelZyMHM')");
		db.execSQL("INSERT INTO BirbalImages VALUES ('images29.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_ra0UycmFGcGQxMDg')");
		db.execSQL("INSERT INTO BirbalImages VALUES ('images30.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rcmlpZnQ0aVh5Uzg')");
		db.execSQL("INSERT INTO BirbalImages VALUES ('images39.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rMUh2QTFNaHM2WGM')");
		db.execSQL("INSERT INTO BirbalImages VALUES ('images42.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rODNVU3RLVUVuWTA')");
		db.execSQL("INSERT INTO BirbalImages VALUES ('images55.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rY2xKc29VV045a3M')");
		db.execSQL("INSERT INTO BirbalImages VALUES ('images58.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rQWhad0JWRFBBSDQ')");
		db.execSQL("INSERT INTO BirbalImages VALUES ('images59.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rRldKb2ZJSFNsa1k')");
		db.execSQL("INSERT INTO BirbalImages VALUES ('images60.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rdnpkbm5lREFPa2M')");

		// Two rows follow.
		db.delete("ThenaliImages",null,null);
		db.execSQL("INSERT INTO ThenaliImages VALUES ('images2.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rS3JKU1BwalFVQ3c')");
		db.execSQL("INSERT INTO ThenaliImages VALUES ('images3.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rY3ZMSngwUHE5V1E')");

		// Three rows follow.
		db.delete("LoveImages",null,null);
		db.execSQL("INSERT INTO LoveImages VALUES ('images1.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rVWotZ19MNWpZa28')");
		db.execSQL("INSERT INTO LoveImages VALUES ('images2.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rR3hMVWdSQjhTZ2M')");
		db.execSQL("INSERT INTO LoveImages VALUES ('images7.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rcURCaTZJdTZrY0k')");

		// Four rows follow, the last block, after which every seeded table holds only the rows
		// listed in this method.
		db.delete("FunImages",null,null);
		db.execSQL("INSERT INTO FunImages VALUES ('images61.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rdDdIR3haLTNDa3c')");
		db.execSQL("INSERT INTO FunImages VALUES ('images132.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_raWMxcURkejVGWFE')");
		db.execSQL("INSERT INTO FunImages VALUES ('images133.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rWnBYaVlERUplZ3c')");
		db.execSQL("INSERT INTO FunImages VALUES ('images134.jpg','https://drive.google.com/uc?export=download&id=0B2TAkG1F-z_rVi1xOGFja3hwS2s')");
	}


}
