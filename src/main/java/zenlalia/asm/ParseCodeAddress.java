/*
 * Reads a label name as a branch target and returns its shared Label from the set, creating an
 * unresolved one for forward references.
 */
package zenlalia.asm;

import zenlalia.Label;
import zenlalia.LabelSet;

/**
 * Represents a parser
 */
public class ParseCodeAddress implements Parse {

    private LabelSet labels;

    public ParseCodeAddress(LabelSet labels) {
        this.labels = labels;
    }

    public Label parse(Parser parser) throws ParserException {
        parser.skipTrimComment();
        return labels.addLabel(parser.readIdentificator());
    }
}
