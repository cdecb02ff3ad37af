package zenlalia.instructions.memory;

import zenlalia.DataAddress;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseDataAddress;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

/**
 * MIPS64 store half-word
 */
public class ISTH extends Instruction
{
	/**
	 * Create instruction prototype from data address and GPR
	 */
	public ISTH(ParseDataAddress pda, RegisterSet r1)
	{
		super(new Parse[] { pda, r1 });
	}

	/**
	 * Create instruction from instruction prototype.
	 * Used by clone()
	 */
	protected ISTH(Object[] params)
	{
		super(params);
	}

	/**
	 * There is no WB step: the halfword is written to memory in MEM.
	 */
	public void execute(String part) throws MemoryException
	{
		if(part == "ID") {
			partID();
			return;
		}
		if(part == "MEM")
		{
			// compute address and write memory
			DataAddress da = (DataAddress)shadow[0];
			Register r1 = (Register)shadow[1];
			int adresa = da.getValue();
			
			
			// Only 16 bits are stored: the register is read with getS16 and written with setU16.
			getModel().getProcessorCore().getData().setU16(adresa, r1.getS16());
			return;
		}
	}

	public ISTH parse(Parser parser) throws ParserException,MemoryException
	{
		return new ISTH((Object[])super.parse(parser));
	}
}
