package top.torrovio.foundation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "top.torrovio.foundation";
  public static final String BUILD_TYPE = "release";
  public static final String HTTP_BASE = "https://app-api.estate.example/api/";
  public static final String HTTP_VERIFY = "https://h5.estate.example/sliding-prod.html";
  public static final String MINE_VOTE = "https://h5.estate.example/vote";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "-release";
}
