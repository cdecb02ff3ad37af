/*
 * Checks that a saved source reads back unchanged and that both locale bundles hold every message
 * key the main sources ask for. Keys come from scanning source text for literal getString("...")
 * calls, so a key built at run time is not seen.
 */
package zenlalia.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

public class FilesAndLanguagesTest {

    @Test
    public void savedSourceReadsBackWithItsLineBreaks() throws Exception {
        File file = File.createTempFile("source", ".s");
        file.deleteOnExit();
        // Mixing \r\n with \n and using non-ASCII letters makes any line-break rewrite or charset
        // mismatch in saving or reading show up.
        String text = ".data\r\n:s .string \"\u017elu\u0165ou\u010dk\u00fd\"\n.text\n\tnop ;;\n";
        File2String.saveFile(file.getAbsolutePath(), text);
        assertEquals(text, File2String.readFile(file.getAbsolutePath()));
    }

    @Test
    public void bothLanguagesHoldEveryKeyTheCodeAsksFor() throws Exception {
        TreeSet<String> keys = new TreeSet<>();
        Pattern call = Pattern.compile("getString\\(\"(\\w+)\"\\)");
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path path : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                Matcher m = call.matcher(new String(Files.readAllBytes(path), StandardCharsets.UTF_8));
                while (m.find()) {
                    keys.add(m.group(1));
                }
            }
        }
        // Fails if the scan found nothing, as when the relative path src/main/java does not
        // resolve from the working directory.
        assertTrue(keys.contains("menuFile"));
        for (String bundle : new String[] { "Locales", "Locales_cs" }) {
            Properties texts = new Properties();
            // Bundles are read as UTF-8 from this class's package, so their non-ASCII texts load
            // intact.
            texts.load(new InputStreamReader(
                    getClass().getResourceAsStream(bundle + ".properties"), StandardCharsets.UTF_8));
            for (String key : keys) {
                assertTrue(bundle + " lacks " + key, texts.containsKey(key));
            }
        }
    }
}
