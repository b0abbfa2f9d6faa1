package com.taltaria.gamebox;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.taltaria.promote";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "10.6.1";
    public static final int VERSION_CODE = 1061;
}
