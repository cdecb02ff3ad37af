/*
 * Logical right shift between registers: on the "WB" stage, params[0] receives shadow[1] shifted
 * right by shadow[2], with zeros filled in from the top. "ID" defers to partID, and other stages
 * do nothing.
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISRL extends Instruction {
	public ISRL(RegisterSet R1, RegisterSet R2, RegisterSet R3) {
		super(new Parse[] {R1, R2, R3});
	}

	protected ISRL(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// Only the low five bits of the count matter, so a count of 33 shifts by 1, and 0x80000000
		// >>> 4 gives 0x08000000.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32() >>> ((Register) shadow[2]).get32());
		}
	}

	@Override
	public ISRL parse(Parser from) throws ParserException, MemoryException {
		return new ISRL((Object[]) super.parse(from));
	}
}
