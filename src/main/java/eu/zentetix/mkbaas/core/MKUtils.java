package eu.zentetix.mkbaas.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Reflection and app helpers used across the SDK.
 */
public final class MKUtils {

    /**
     * Key of the signed-in user's id in the SDK preferences ({@link MKAppInstance#getPreferences()}).
     */
    public static final String PREF__USER_ID = "user_id";

    private MKUtils() {}

    /**
     * Every field declared by the class and by its superclasses up to Object, static ones included, the class's own
     * fields first, each made accessible so that the SDK can read and set private fields.
     *
     * @param cls class to inspect
     * @return a new list of the fields
     */
    public static ArrayList<Field> getAllFields(Class<?> cls) {
        ArrayList<Field> fields = new ArrayList<>();
        // Stops before Object; a field redeclared in a subclass appears once per declaring class.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * The app's version code, or 0 when the package cannot be read.
     */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A result of 0 cannot be told apart from a real version code of 0.
            return 0;
        }
    }

    /**
     * The id of the user stored in the SDK preferences, or null when no user is stored.
     */
    public static String getUserId(Context context) {
        // Reads the same file as MKAppInstance.getPreferences(), but through the given context, so
        // it also works before init.
        return context.getSharedPreferences(MKAppInstance.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(PREF__USER_ID, null);
    }
}
