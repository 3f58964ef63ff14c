/**
 * Automatically generated file. DO NOT MODIFY
 */
package it.dalrodor.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "it.dalrodor.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 210792;
  public static final String VERSION_NAME = "4.4.0";
  // Field from product flavor: prod
  public static final boolean ACCESSIBILITY_IN_PROFILE = true;
  // Field from product flavor: prod
  public static final boolean IS_COP_ACTIVE = true;
  // Field from product flavor: prod
  public static final boolean IS_DEMAT_2_ENABLED = true;
  // Field from product flavor: prod
  public static final boolean IS_GARTETRO_ACTIVE = true;
  // Field from product flavor: prod
  public static final boolean IS_RATING_ENABLED = true;
  // Field from product flavor: prod
  public static final int RATING_DAY_OF_DELAY_FROM_FIRST_PURCHASE = 7;
  // Field from product flavor: prod
  public static final String SCALAPAY_MAX_PRICE = "1000";
  // Field from product flavor: prod
  public static final String SCALAPAY_MIN_PRICE = "5";
}
