/*
 * Adds an immediate to a register: the constructor's template is two register sets followed by an
 * immediate. On "WB", params[0] gets shadow[1] plus the value of the ImmediateValue in shadow[2].
 */
package zenlalia.instructions.arithlogic;

import zenlalia.ImmediateValue;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseImmediateValue;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IAddI extends Instruction {
	public IAddI(RegisterSet R1, RegisterSet R2, ParseImmediateValue n) {
		super(new Parse[] {R1, R2, n});
	}

	protected IAddI(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// Slot 2 must hold an ImmediateValue at write-back, or the cast throws ClassCastException.
		// Adding 1 to a register holding 5 stores 6.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32() + ((ImmediateValue) shadow[2]).getValue());
		}
	}

	@Override
	public IAddI parse(Parser from) throws ParserException, MemoryException {
		return new IAddI((Object[]) super.parse(from));
	}
}
