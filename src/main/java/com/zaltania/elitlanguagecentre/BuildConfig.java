package com.zaltania.elitlanguagecentre;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.zaltania.elitlanguagecentre";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 56;
    public static final String VERSION_NAME = "52";
    // the management server's base address; runs and tests point it at the replacement in stubs/
    public static final String SERVER_URL = System.getProperty("server.url", "https://language-centre.example/mgmt/");
}
