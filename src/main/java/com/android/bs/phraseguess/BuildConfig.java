package com.android.bs.phraseguess;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
