/*
 * Reads and writes the levels table whose names and version come from DBHelper. Each method opens
 * the database, runs one query or write, and closes the cursor and the database before returning,
 * so no connection is held between calls. The row lookups build LevelItems through initCursor. The
 * two grid queries build lighter AdapterItem lists that hold only the open or closed state and
 * level numbers.
 */
package com.android.bs.phraseguess.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.android.bs.phraseguess.vo.AdapterItem;
import com.android.bs.phraseguess.vo.LevelItems;

import java.util.ArrayList;

public class LevelDBO extends DBHelper {

	public LevelDBO(Context context, String name, CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	public LevelDBO(Context context) {
		this(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * 查询数据库中所有的数据
	 */
	public ArrayList<LevelItems> select() {
		ArrayList<LevelItems> result = new ArrayList<LevelItems>();

		SQLiteDatabase db = getReadableDatabase();
		// Rows come back sorted by picture name, in descending order.
		Cursor cursor = db.query(TABLE_LEVELS_NAME, null, null, null, null,
				null, PIC_NAME + " desc");

		LevelItems item = null;
		while (cursor.moveToNext()){
			item = initCursor(cursor);
			result.add(item);
		}
		
		cursor.close();
		db.close();
		return result;
	}

	/**
	 * 根据关卡取获取数据
	 * 
	 * @param levels
	 * @param littleLevels
	 * @return
	 */
	public LevelItems select(int levels, int littleLevels) {
		SQLiteDatabase db = getReadableDatabase();
		LevelItems result = null;
		Cursor cursor = db.query(
				TABLE_LEVELS_NAME,
				null,
				LEVELS + "=? and " + LITTLE_LEVELS + "=?",
				new String[] { String.valueOf(levels),
						String.valueOf(littleLevels) }, null, null, null);
		// If nothing matches, the count is 0 and null is returned; if several rows match, only the
		// first is used.
		cursor.moveToFirst();
		if (cursor != null && cursor.getColumnCount() > 0
				&& cursor.getCount() > 0) {
			result = initCursor(cursor);
		}

		cursor.close();
		db.close();
		return result;
	}

	/**
	 * 插入数据
	 * 
	 * @return 成功返回主键id值，失败返回-1
	 */
	public long insert(LevelItems obj) {
		SQLiteDatabase db = getReadableDatabase();
		ContentValues cv = new ContentValues();
		long rowid = -1;

		cv.put(SHORT_WORD, obj.getShortWord());
		cv.put(FULL_WORD, obj.getFullWord());
		cv.put(PIC_NAME, obj.getPicName());
		cv.put(LEVELS, obj.getLevels());
		cv.put(LITTLE_LEVELS, obj.getLittleLevels());
		cv.put(ISCLOSE, obj.getIsClose());

		rowid = db.insert(TABLE_LEVELS_NAME, null, cv);

		db.close();

		return rowid;
	}

	/**
	 * 根据传入的数据取修改是否可用状态
	 * 
	 * @param _id
	 *            当前的id
	 * @param isClose
	 *            0可用，1不可用
	 * @return 受影响的行数
	 */
	public long update(int _id, int isClose) {
		SQLiteDatabase db = getReadableDatabase();
		
		ContentValues cv = new ContentValues();
		cv.put(ISCLOSE, isClose);
		
		// Matches on the row id and returns the number of rows changed, which is 0 when no row has
		// that id.
		long result = db.update(TABLE_LEVELS_NAME, cv, LEVELS_ID + "=?", new String[]{String.valueOf(_id)});
		
		db.close();
		return result;
	}

	/**
	 * 游标构建数据对象
	 * 
	 * @param cursor
	 * @return
	 */
	private LevelItems initCursor(Cursor cursor) {
		LevelItems result = new LevelItems();

		// Columns are looked up by name, so their order in the table does not matter.
		result.set_id(cursor.getInt(cursor.getColumnIndex(LEVELS_ID)));
		result.setShortWord(cursor.getString(cursor.getColumnIndex(SHORT_WORD)));
		result.setFullWord(cursor.getString(cursor.getColumnIndex(FULL_WORD)));
		result.setPicName(cursor.getString(cursor.getColumnIndex(PIC_NAME)));
		result.setLevels(cursor.getInt(cursor.getColumnIndex(LEVELS)));
		result.setLittleLevels(cursor.getInt(cursor
				.getColumnIndex(LITTLE_LEVELS)));
		result.setIsClose(cursor.getInt(cursor.getColumnIndex(ISCLOSE)));

		return result;
	}

	/**
	 * 查询每页更图标是显示开还是显示锁
	 * @param page
	 * @return
	 */
	public ArrayList<AdapterItem> getLevelIsClose(int page) {
		ArrayList<AdapterItem> result = new ArrayList<AdapterItem>();
		
		SQLiteDatabase db = getReadableDatabase();
		
		// Selects the nine major levels of a page: page 0 gives 0 < levels < 10, which is levels 1
		// to 9, and page 1 gives 9 < levels < 19, which is levels 10 to 18. Math.abs changes
		// nothing when the page is not negative.
		String sql = "select * from " + TABLE_LEVELS_NAME
				+ " where " + String.valueOf(page * 9) + "<" + LEVELS
				+ " and " + LEVELS + "<"
				+ String.valueOf(Math.abs((page + 1) * 9 + 1)) + ";";
		
		Cursor cursor = db.rawQuery(sql, null);
		AdapterItem item = null;
		while (cursor.moveToNext()){
			item = new AdapterItem();
			item.setIsClose(cursor.getInt(cursor.getColumnIndex(DBHelper.ISCLOSE)));
			item.setLevels(cursor.getInt(cursor.getColumnIndex(DBHelper.LEVELS)));
			
			// 每个大关只取第一小关的记录.
			if (cursor.getInt(cursor.getColumnIndex(DBHelper.LITTLE_LEVELS)) == 1){
				result.add(item);
			}
		}
		cursor.close();
		db.close();
		return result;
	}
	
	/**
	 * 根据满足的大关数查询每页更图标是显示开还是显示锁
	 * @param levels
	 * @return
	 */
	public ArrayList<AdapterItem> getLittleLevelsIsClose(int levels){
		SQLiteDatabase db = getReadableDatabase();
		ArrayList<AdapterItem> result = new ArrayList<AdapterItem>();
		
		Cursor cursor = db.query(TABLE_LEVELS_NAME, null, DBHelper.LEVELS + 
						"=?", new String[]{String.valueOf(levels)}, null, null, null);
		AdapterItem item = null;
		while (cursor.moveToNext()){
			item = new AdapterItem();
			item.setIsClose(cursor.getInt(cursor.getColumnIndex(DBHelper.ISCLOSE)));
			// The argument is used instead of the column, which holds the same value because of
			// the filter.
			item.setLevels(levels);
			item.setLittleLevels(cursor.getInt(cursor.getColumnIndex(DBHelper.LITTLE_LEVELS)));
			
			result.add(item);
		}
		
		cursor.close();
		db.close();
		return result;
	}
}
