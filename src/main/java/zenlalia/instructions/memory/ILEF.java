package zenlalia.instructions.memory;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.AllRegisterSets;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

/**
 * Compare FP registers: set fpsr to 1 if less than or equal, else 0
 */
public class ILEF extends Instruction
{
	/**
	 * Create instruction prototype FP and FP
	 */
	public ILEF(RegisterSet f1, RegisterSet f2)
	{
		super(new Parse[]{ f1, f2 });
	}

	/**
	 * Create instruction from instruction prototype.
	 * Used by clone()
	 */
	protected ILEF(Object[] params)
	{
		super(params);
	}

	public void execute(String part)
	{
		if(part == "ID") {
			partID();
			return;
		}

		// The compare runs in WB and writes fpsr directly, because there is no MEM step.
		if(part=="WB") {
			Register fps = AllRegisterSets.getSingleton().getRegisterSet("V")
				.getRegister("fpsr");
			Register f1 = (Register)shadow[0];
			Register f2 = (Register)shadow[1];
			// fpsr becomes 1 when f1 <= f2 and 0 otherwise. A NaN operand makes <= false, so fpsr
			// is 0.
			fps.set32(f1.getFloat() <= f2.getFloat() ? 1 : 0);
			return;
		}
	}

	public ILEF parse(Parser parser) throws ParserException,
		MemoryException
	{
		return new ILEF((Object[])super.parse(parser));
	}
}
