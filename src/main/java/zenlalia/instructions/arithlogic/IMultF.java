/*
 * Float multiply: on "WB", the float values of shadow[1] and shadow[2] are multiplied and written
 * into the register in params[0] through setFloat.
 */
package zenlalia.instructions.arithlogic;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IMultF extends Instruction {
	public IMultF(RegisterSet F1, RegisterSet F2, RegisterSet F3) {
		super(new Parse[] {F1, F2, F3});
	}

	protected IMultF(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// "ID" runs partID, and any other stage name is ignored.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			Register F1 = (Register) shadow[1];
			Register F2 = (Register) shadow[2];
			Register F3 = (Register) params[0];
			float left = F1.getFloat();
			float right = F2.getFloat();
			// The product is rounded to float, and 3e38f * 10f exceeds the float range, yielding
			// Infinity.
			float product = left * right;
			F3.setFloat(product);
		}
	}

	@Override
	public IMultF parse(Parser from) throws ParserException, MemoryException {
		return new IMultF((Object[]) super.parse(from));
	}
}
