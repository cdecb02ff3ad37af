/*
 * Register-to-register 32-bit add: on "WB", the sum of shadow[1] and shadow[2] is written to
 * params[0]. "ID" goes to partID, and any other stage is ignored.
 */
package zenlalia.instructions.arithlogic;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IAdd extends Instruction {
	public IAdd(RegisterSet R1, RegisterSet R2, RegisterSet R3) {
		super(new Parse[] {R1, R2, R3});
	}

	protected IAdd(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// Int addition wraps without error, so 0x7FFFFFFF + 1 stores 0x80000000.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32() + ((Register) shadow[2]).get32());
		}
	}

	/**
	 * Builds the instance from the operand array that the inherited parse returns, through the
	 * protected constructor.
	 */
	@Override
	public IAdd parse(Parser from) throws ParserException, MemoryException {
		return new IAdd((Object[]) super.parse(from));
	}
}
