package zenlalia.instructions.memory;

import zenlalia.DataAddress;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseDataAddress;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.memory.DataMemory;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

/**
 * MIPS64 load signed byte
 */

public class ILDB extends Instruction
{
	/**
	 * Create instruction prototype from GPR and data address
	 */
	public ILDB(RegisterSet r1, ParseDataAddress pda)
	{
		super(new Parse[] { r1, pda });
	}

	/**
	 * Create instruction from instruction prototype.
	 * Used by clone()
	 */
	protected ILDB(Object[] params)
	{
		super(params);
	}

	/**
	 * Each call runs one pipeline stage. ID snapshots the operands into shadow, MEM loads into the
	 * shadow register, and WB copies that result into the register named in params.
	 */
	public void execute(String part) throws MemoryException
	{
		if(part == "ID")
		{
			// copy inputs to shadow copy
			partID();

			return;
		}
		if(part=="MEM") 
		{
			DataAddress da = (DataAddress)shadow[1];
			Register r1 = (Register)shadow[0];
			int adresa = da.getValue();
			
			
			DataMemory data = getModel().getProcessorCore().getData();
			// The byte is read with getS8, the signed reader that matches this class; ILDBU uses
			// getU8 for the unsigned form.
			r1.set32(data.getS8(adresa));
			return;
		}
		if(part=="WB") 
		{
			//write backs: zapisanie w rejsetrze w prawym stage z obiektu shadow
			 ((Register)params[0]).setValue(((Register)shadow[0]).getValue());
			return;
		}
	}

	public ILDB parse(Parser parser) throws ParserException,MemoryException
	{
		return new ILDB((Object[])super.parse(parser));
	}
}
