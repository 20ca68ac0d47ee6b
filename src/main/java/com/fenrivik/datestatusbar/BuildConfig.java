package com.fenrivik.datestatusbar;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
