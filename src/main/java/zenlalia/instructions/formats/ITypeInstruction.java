/*
 * Base for register-register-immediate instructions that reads and writes operands by their
 * position in params. getOperand returns R1 or R2 through get32, or the immediate through
 * getValue. setOperand writes only R1 or R2.
 */
package zenlalia.instructions.formats;

import zenlalia.ImmediateValue;
import zenlalia.Instruction;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseImmediateValue;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public abstract class ITypeInstruction extends Instruction
{
	/**
	 * Names the three operand positions in the order the constructor passes its descriptors.
	 */
	public static enum IType
	{
		R1, R2, Imm16
	};

	public ITypeInstruction(RegisterSet r1, RegisterSet r2, ParseImmediateValue n)
	{
		super(new Parse[] { r1, r2, n });
	}

	public ITypeInstruction(Object[] objs)
	{
		super(objs);
	}

	protected int getOperand(IType id)
	{
		switch (id)
		{
			case R1:
				return ((Register) params[0]).get32();
			case R2:
				return ((Register) params[1]).get32();
			case Imm16:
				return ((ImmediateValue) params[2]).getValue();
			default:
				throw new RuntimeException("Unsupported operation in "
						+ this.getClass().getSimpleName());
		}
	}

	protected void setOperand(IType id, int value)
	{
		switch (id)
		{
			case R1:
				((Register) params[0]).set32(value);
				return;
			case R2:
				((Register) params[1]).set32(value);
				return;
			default:
		}

		// Reached for Imm16, so an attempt to write the immediate operand throws rather than
		// changing anything.
		throw new RuntimeException("Unsupported operation in "
				+ this.getClass().getSimpleName());
	}

}
