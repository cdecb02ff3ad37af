/*
 * Does nothing: it declares no operands, so parsing consumes none, and execute ignores every
 * pipeline part, including decode.
 */
package zenlalia.instructions.misc;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;

public class INop extends Instruction {

    public INop() {
	super(new Parse[] {});
    }

    protected INop(Object[] params) {
	super(params);
    }

    /**
     * With no branches, a call with any part name returns at once.
     */
    @Override
    public void execute(String part) {
    }

    @Override
    public INop parse(Parser parser) throws ParserException, MemoryException {
	return new INop((Object[]) super.parse(parser));
    }
}
