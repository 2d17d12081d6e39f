/*
 * Holds one puzzle row (short and full word, picture name, level, sub-level and closed flag) with
 * plain accessors. The level pair also travels as a "levels-littleLevels" string: setLevelsData
 * parses it and getLevelShowData rebuilds it.
 */
package com.android.bs.phraseguess.vo;

import com.android.bs.phraseguess.utils.StringUtils;

public class LevelItems {

	private int _id;
	private String shortWord;
	private String fullWord;
	private String picName;
	private int levels;
	private int littleLevels;
	private int isClose;

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getShortWord() {
		return shortWord;
	}

	public void setShortWord(String shortWord) {
		this.shortWord = shortWord;
	}

	public String getFullWord() {
		return fullWord;
	}

	public void setFullWord(String fullWord) {
		this.fullWord = fullWord;
	}

	public String getPicName() {
		return picName;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public int getLevels() {
		return levels;
	}

	public void setLevels(int levels) {
		this.levels = levels;
	}

	public int getLittleLevels() {
		return littleLevels;
	}

	public void setLittleLevels(int littleLevels) {
		this.littleLevels = littleLevels;
	}

	public int getIsClose() {
		return isClose;
	}

	public void setIsClose(int isClose) {
		this.isClose = isClose;
	}

	/**
	 * Parses "3-7" into levels 3 and littleLevels 7, and ignores parts past the second. Input that
	 * StringUtils.isNull accepts leaves both fields unchanged. Text without a dash throws
	 * ArrayIndexOutOfBoundsException, and a non-integer part throws NumberFormatException.
	 */
	public void setLevelsData(String levelsData) {
		if (!StringUtils.isNull(levelsData)) {
			String[] parts = levelsData.split("-");
			setLevels(Integer.parseInt(parts[0]));
			setLittleLevels(Integer.parseInt(parts[1]));
		}
	}

	public String getLevelShowData() {
		// Inverse of setLevelsData: levels 3 and littleLevels 7 give "3-7".
		return String.valueOf(levels) + "-" + String.valueOf(littleLevels);
	}

}
