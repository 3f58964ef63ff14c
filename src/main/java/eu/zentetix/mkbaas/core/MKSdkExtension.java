package eu.zentetix.mkbaas.core;

import android.content.Context;

/**
 * Abstract class for extensions that has to be implemented
 * <pre>
 * // How to run some init procedures for custom extensions
 * public class NewsletterExtension extends MKSdkExtension {
 *
 *      @Override
 *      public void init(Context context) {
 *          // do something on application launch
 *      }
 *
 *      @Override
 *      public String getExtensionName() {
 *          return &quot;Newsletter&quot;;
 *      }
 * }
 *
 *
 * // Usage
 * MKAppInstance appInstance = MKAppInstance.sharedInstance();
 * appInstance.addExtension(new NewsletterExtension());
 * </pre>
 */
public abstract class MKSdkExtension {
    /**
     * Method called when the instance is a created
     * @param context used to perform some procedure
     */
    public abstract void init(Context context);

    /**
     * Name by which this extension is identified.
     */
    public abstract String getExtensionName();
}
