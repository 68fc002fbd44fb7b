package com.meltenia.app.eyemiao;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
