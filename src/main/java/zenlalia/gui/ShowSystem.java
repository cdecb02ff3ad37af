package zenlalia.gui;

/**
 * Number system of the memory view.
 */
public enum ShowSystem {
    Decimal, Hexadecimal
}
