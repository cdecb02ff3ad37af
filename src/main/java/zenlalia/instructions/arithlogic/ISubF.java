/*
 * Float subtraction on floating-point registers: at "WB", params[0] is set through setFloat to
 * shadow[1].getFloat() minus shadow[2].getFloat().
 */
package zenlalia.instructions.arithlogic;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISubF extends Instruction {
	public ISubF(RegisterSet F1, RegisterSet F2, RegisterSet F3) {
		super(new Parse[] {F1, F2, F3});
	}

	protected ISubF(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// The difference is rounded to float, so 1e8f - 1f is still 1e8f, because adjacent floats
		// there are 8 apart.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).setFloat(((Register) shadow[1]).getFloat() -
				((Register) shadow[2]).getFloat());
		}
	}

	@Override
	public ISubF parse(Parser from) throws ParserException, MemoryException {
		return new ISubF((Object[]) super.parse(from));
	}
}
