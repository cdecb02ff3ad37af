/*
 * Subtracts an immediate from a register: the constructor declares two register sets and an
 * immediate. At "WB", params[0] gets shadow[1] minus the ImmediateValue in shadow[2].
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

public class ISubI extends Instruction {
	public ISubI(RegisterSet R1, RegisterSet R2, ParseImmediateValue n) {
		super(new Parse[] {R1, R2, n});
	}

	protected ISubI(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// The immediate is the right-hand operand, so a register holding 10 and an immediate of 3
		// give 7, not -7.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32() -
					((ImmediateValue) shadow[2]).getValue());
		}
	}

	@Override
	public ISubI parse(Parser from) throws ParserException, MemoryException {
		return new ISubI((Object[]) super.parse(from));
	}
}
