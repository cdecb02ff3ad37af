package zenlalia;

/**
 * An immediate operand: a number or a label standing for an address.
 */
public interface ImmediateValue {

    int getValue();
}
