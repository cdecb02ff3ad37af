/*
 * Adds an immediate to a register through the ITypeInstruction operand accessors instead of
 * indexing params and shadow directly. The public constructor passes its three operands to the
 * ITypeInstruction constructor.
 */
package zenlalia.instructions.arithlogic;

import zenlalia.MemoryException;
import zenlalia.asm.ParseImmediateValue;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.RegisterSet;
import zenlalia.instructions.formats.ITypeInstruction;

public class IAddUI extends ITypeInstruction {
	public IAddUI(RegisterSet R1, RegisterSet R2, ParseImmediateValue n) {
		super(R1, R2, n);
	}

	protected IAddUI(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// Stages other than "ID" and "WB" fall through with no effect.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			setOperand(IType.R1,
				(getOperand(IType.R2) + getOperand(IType.Imm16)));
		}
	}

	@Override
	public IAddUI parse(Parser from) throws ParserException, MemoryException {
		return new IAddUI((Object[]) super.parse(from));
	}
}
