/*
 * Subtracts an immediate from a register: the two register sets and immediate given to the
 * constructor form the operand template. At "WB", shadow[1] minus the ImmediateValue in shadow[2]
 * goes to params[0].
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

public class ISubUI extends Instruction {
	public ISubUI(RegisterSet R1, RegisterSet R2, ParseImmediateValue n) {
		super(new Parse[] {R1, R2, n});
	}

	protected ISubUI(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// For example, a register holding 0x100 and an immediate of 1 leave 0xFF, and stages other
		// than ID and WB do nothing.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32() -
					((ImmediateValue) shadow[2]).getValue());
		}
	}

	@Override
	public ISubUI parse(Parser from) throws ParserException, MemoryException {
		return new ISubUI((Object[]) super.parse(from));
	}
}
