/*
 * Starts the program by passing control to MainPanel.main with a null argument array.
 */
package zenlalia.gui.main;

public class Main
{
    public static void main(String[] args) {
        MainPanel.main(null);
    }
}
