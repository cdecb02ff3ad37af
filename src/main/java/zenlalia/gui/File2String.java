package zenlalia.gui;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads and writes a source file as a whole text, line breaks kept as they are.
 */
public class File2String
{

    /**
     * Returns the file's text, or null when it cannot be read.
     */
    public static String readFile(String path)
    {
        try
        {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    public static void saveFile(String path, String text)
    {
        try
        {
            Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
    }
}
