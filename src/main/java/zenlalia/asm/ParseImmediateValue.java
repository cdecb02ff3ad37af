/*
 * Reads an immediate operand: a letter or underscore starts a label reference taken from the label
 * set, otherwise it reads a number limited by the bit width given at construction, written as
 * decimal with an optional minus or as 0x hexadecimal.
 */
package zenlalia.asm;

import zenlalia.ImmediateValue;
import zenlalia.LabelSet;

public class ParseImmediateValue implements Parse {

    int bits;
    LabelSet labelSet;

    public ParseImmediateValue(int bits, LabelSet labelSet) {
        this.bits = bits;
        this.labelSet = labelSet;
    }

    public ImmediateValue parse(Parser parser) throws ParserException {
        parser.skipTrimComment();
        if (parser.isStartIdentificator()) {
            return labelSet.addLabel(parser.readIdentificator());
        } else {
            int cis = parser.readNumber(bits);
            return new zenlalia.Number(cis);
        }
    }
}
