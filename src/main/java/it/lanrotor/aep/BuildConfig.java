/**
 * Build configuration of the it.lanrotor.aep module (written by hand: no Gradle build generates it
 * here). Only the fields its callers read.
 */
package it.lanrotor.aep;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "it.lanrotor.aep";
  public static final String BUILD_TYPE = "release";
  // Pass cards on the phone (dematerialized subscription, second version) are on.
  public static final boolean IS_DEMAT_2_ENABLED = true;
  // System type and subtype of the ticketing system, read as numbers by the SDK set-up.
  public static final String SYSTEM_TYPE = "1";
  public static final String SYSTEM_SUBTYPE = "1";
  // SDK network timeouts in milliseconds; the session idle timeout in seconds.
  public static final String VTS_CONNECT_TIMEOUT = "30000";
  public static final String VTS_READ_TIMEOUT = "30000";
  public static final String VTS_SESSION_IDLE_TIMEOUT = "300";
}
