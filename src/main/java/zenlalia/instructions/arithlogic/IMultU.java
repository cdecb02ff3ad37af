/*
 * Unsigned 32-bit multiply: at "WB", both sources from shadow are widened to long without sign and
 * multiplied, and the low 32 bits of the product are stored in params[0].
 */
package zenlalia.instructions.arithlogic;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IMultU extends Instruction {
	public IMultU(RegisterSet R1, RegisterSet R2, RegisterSet R3) {
		super(new Parse[] {R1, R2, R3});
	}

	protected IMultU(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
                        // Masking with 0xFFFFFFFFL turns -1 into 4294967295 instead of letting
                        // sign extension fill the upper half.
                        long left = ((Register) shadow[1]).get32() & 0xFFFFFFFFl;
                        // For example, 0xFFFFFFFF * 2 gives 0x1FFFFFFFE as a long, and the final
                        // mask keeps 0xFFFFFFFE.
                        long right = ((Register) shadow[2]).get32() & 0xFFFFFFFFl;
                        ((Register) params[0]).set32((int) ((left * right) & 0xFFFFFFFFl));
		}
	}

	@Override
	public IMultU parse(Parser from) throws ParserException, MemoryException {
		return new IMultU((Object[]) super.parse(from));
	}
}
