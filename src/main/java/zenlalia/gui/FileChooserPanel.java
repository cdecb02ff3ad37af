package zenlalia.gui;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * Parent of the open and save dialogs; keeps one file chooser, so its directory is remembered.
 */
public class FileChooserPanel extends JPanel
{

    private JFileChooser chooser = new JFileChooser();

    public JFileChooser get()
    {
        return chooser;
    }
}
