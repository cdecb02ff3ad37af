package zenlalia.gui;

/**
 * Size of one cell in the memory view.
 */
public enum ShowType {
    Byte, Word, DWord, Float
}
