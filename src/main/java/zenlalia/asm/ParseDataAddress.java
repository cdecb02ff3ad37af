/*
 * Parses a data operand written as offset(register) into a DataAddress, where the offset is a
 * 16-bit number or a label and the register set parses the register name.
 */
package zenlalia.asm;

import zenlalia.DataAddress;
import zenlalia.ImmediateValue;
import zenlalia.LabelSet;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

/**
 * Represents a parser
 */
public class ParseDataAddress implements Parse {

    private RegisterSet regSet;
    private ParseImmediateValue piv;

    public ParseDataAddress(RegisterSet regSet, LabelSet labels) {
        this.regSet = regSet;
        piv = new ParseImmediateValue(16, labels);
    }

    public DataAddress parse(Parser parser) throws ParserException {
        parser.skipTrimComment();
        ImmediateValue iValue = piv.parse(parser);
        // The parenthesis must follow the offset directly, because no whitespace is skipped after
        // the offset.
        parser.readChar('(');
        Register reg = (Register) regSet.parse(parser);
        parser.readChar(')');
        return new DataAddress(reg, iValue);
    }
}
