// Rewrites the old support-library AARs (build/support-aars) to AndroidX with Jetifier; run by maven-antrun.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // args[0] is the folder of input libraries and args[1] the output folder. mkdirs creates
        // the output folder and any missing parents, and does nothing if the folder already
        // exists.
        File in = new File(args[0]), out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> files = new LinkedHashSet<>();
        // args[0] must name an existing, readable directory, because listFiles returns null
        // otherwise. Only files ending in .aar or .jar are mapped, each to a file of the same name
        // in the output folder, and the LinkedHashSet keeps them in listing order.
        for (File f : in.listFiles()) {
            if (f.getName().endsWith(".aar") || f.getName().endsWith(".jar")) {
                files.add(new FileMapping(f, new File(out, f.getName())));
            }
        }
        // reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        // Runs the Jetifier processor over every mapping, writing each rewritten library to its
        // mapped output path.
        p.transform2(files, true, false);
    }
}
