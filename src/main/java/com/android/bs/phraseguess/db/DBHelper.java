/*
 * Creates the game database with a single levels table and fills it from an assets script the
 * first time the database is opened. Each row holds a major level, a minor level, a closed flag,
 * and the words and picture name for that puzzle.
 */
package com.android.bs.phraseguess.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * 游戏库
	 */
	public static final String DATABASE_NAME = "bs_guess.db";
	public static final int DATABASE_VERSION = 1;

	// 表名称
	public static final String TABLE_LEVELS_NAME = "levels_table";

	public static final String LEVELS_ID = BaseColumns._ID;
	protected static final String LEVELS = "levels";
	public static final String ISCLOSE = "is_close";
	public static final String LITTLE_LEVELS = "little_levels";
	public static final String SHORT_WORD = "short_word";
	public static final String FULL_WORD = "full_word";
	public static final String PIC_NAME = "pic_name";

	/**
	 * SQL for the levels table; _id is an autoincrement key and the other columns have no
	 * constraints, so duplicate level pairs are allowed.
	 */
	private String createTable = "CREATE TABLE " + TABLE_LEVELS_NAME
			+ "(" + LEVELS_ID + " INTEGER primary key autoincrement, "
			+ LEVELS + " integer, " + ISCLOSE + " integer, "
			+ LITTLE_LEVELS + " integer, " + SHORT_WORD + " nvarchar(30), "
			+ FULL_WORD + " nvarchar(50)," + PIC_NAME + " nvarchar(50)"
			+ ");";

	private Context mContext;

	public DBHelper(Context context, String name, CursorFactory factory,
			int version) {
		super(context, name, factory, version);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createTable);

		// 逐行执行 assets 中的初始化语句
		String s = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(
				getAssetFile("sql.txt")));

		try {
			// sql.txt must hold one complete statement per line. Blank lines are skipped, and an
			// IOException stops the reading.
			while ((s = br.readLine()) != null) {
				if (s.length() > 0)
					db.execSQL(s);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Logs and returns null when the asset cannot be opened.
	 */
	private InputStream getAssetFile(String fileName) {
		AssetManager am = mContext.getResources().getAssets();
		InputStream is = null;
		try {
			is = am.open(fileName);
		} catch (IOException e) {
			Log.e(getClass().getName(), "getAssetFile()", e);
		}
		return is;
	}

	public String readstr(BufferedReader br) {
		String str = "";
		try {
			// Skips lines that start with '/' or a newline character. An empty line makes charAt
			// throw; the exception is swallowed and "" is returned. At the end of input, readLine
			// gives null and null is returned the same way.
			do {
				str = br.readLine();
			} while (str.charAt(0) == '/' || str.charAt(0) == '\n');
		} catch (Exception e) {
		}
		return str;
	}

}
