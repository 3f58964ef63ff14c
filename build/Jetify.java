import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

/** Rewrites an AAR built on the old Android support library to AndroidX, classes and resources, with the
 *  default rules of Jetifier, as Android builds do with android.enableJetifier (args: in.aar out.aar). */
public class Jetify {
  public static void main(String[] a) {
    // Loads Jetifier's built-in mapping rules. a[0] is the input AAR and a[1] the output, so both
    // arguments are required.
    Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, false, false, false, null);
    p.transform2(Set.of(new FileMapping(new File(a[0]), new File(a[1]))), true, false);
  }
}
