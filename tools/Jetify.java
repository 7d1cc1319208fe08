import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The build's Jetifier step, as the Android Gradle plugin runs it on annotation processors: rewrites a jar's
 * support-library references to AndroidX (arouter-compiler looks for android.support.v4.app.Fragment), and, as it runs
 * on libraries, arouter-api's (its _ARouter starts activities through android.support.v4.app.ActivityCompat).
 * usage: java -cp JETIFIER_JARS tools/Jetify.java IN.jar OUT.jar [IN.jar OUT.jar ...]
 */
public class Jetify {
    public static void main(String[] args) {
        // The default config carries Jetifier's map from support-library names to AndroidX.
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        Set<FileMapping> jars = new HashSet<>();
        // Arguments are read as IN/OUT pairs. An odd last argument is ignored, and with no
        // arguments nothing is rewritten.
        for (int i = 0; i + 1 < args.length; i += 2) {
            jars.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        processor.transform2(jars, true, false);
    }
}
