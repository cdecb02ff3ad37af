/*
 * Single-precision add on floating-point registers: on "WB", params[0] is set to the float sum of
 * shadow[1] and shadow[2]. The values are read and written through getFloat and setFloat rather
 * than the 32-bit integer accessors.
 */
package zenlalia.instructions.arithlogic;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IAddF extends Instruction {
	public IAddF(RegisterSet F1, RegisterSet F2, RegisterSet F3) {
		super(new Parse[] {F1, F2, F3});
	}

	protected IAddF(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
                // The sum is rounded to float, so 16777216f + 1f stays 16777216f. An "ID" stage
                // only runs partID.
                if (part == "ID") {
                        partID();
                } else if (part == "WB") {
                        ((Register) params[0]).setFloat(((Register) shadow[1]).getFloat()
                                        + ((Register) shadow[2]).getFloat());
                }
	}

	@Override
	public IAddF parse(Parser from) throws ParserException, MemoryException {
		return new IAddF((Object[]) super.parse(from));
	}
}
