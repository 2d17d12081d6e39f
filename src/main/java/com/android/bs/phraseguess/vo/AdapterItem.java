/*
 * Plain holder of three ints, a close flag, a level and a sub-level, with no checks; each field is
 * 0 until set.
 */
package com.android.bs.phraseguess.vo;

public class AdapterItem {
	private int isClose;
	private int levels;
	private int littleLevels;

	public int getIsClose() {
		return isClose;
	}

	public void setIsClose(int isClose) {
		this.isClose = isClose;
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

}
