/*
 * Supplies localised GUI strings from the zenlalia.gui/Locales resource bundle, loaded for the
 * locale set here or, on the first lookup, for the JVM default. A missing key returns "Missing key
 * " plus the key instead of throwing, so absent entries show up as visible text.
 */
package zenlalia.gui;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Localisation
{

    protected static Locale locale = Locale.getDefault();
    protected static ResourceBundle rb;

    public static void setLocale(Locale l)
    {
        locale = l;
        rb = ResourceBundle.getBundle("zenlalia.gui/Locales", locale);
    }

    public static Locale getLocale()
    {
        return locale;
    }

    public static String getString(String key)
    {
        if (rb == null)
        {
            rb = ResourceBundle.getBundle("zenlalia.gui/Locales", locale);
        }
        String out;
        try
        {
            out = rb.getString(key);
        }
        catch (MissingResourceException ex)
        {
            out = "Missing key " + key;
        }

        return out;
    }
}
