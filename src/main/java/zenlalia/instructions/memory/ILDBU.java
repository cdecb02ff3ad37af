package zenlalia.instructions.memory;

import zenlalia.DataAddress;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseDataAddress;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.ProcessorCore;
import zenlalia.core.memory.DataMemory;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

/**
 * MIPS64 load unsigned byte
 */
public class ILDBU extends Instruction
{
	/**
	 * Create instruction prototype from GPR and data address
	 */
	public ILDBU(RegisterSet r1, ParseDataAddress pda)
	{
		super(new Parse[] { r1, pda });
	}

	/**
	 * Create instruction from instruction prototype.
	 * Used by clone()
	 */
	protected ILDBU(Object[] params)
	{
		super(params);
	}
	
	/**
	 * The stages run in order: ID snapshots operands, MEM loads into the shadow register, and only
	 * WB makes the result visible in the real register.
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
			// read memory
			DataAddress da = (DataAddress)shadow[1];
			Register r1 = (Register)shadow[0];
			int adresa = da.getValue();
			
			ProcessorCore processorCore = getModel().getProcessorCore();
			DataMemory data = processorCore.getData();
			// getU8 is used instead of ILDB's getS8, so the byte is loaded as unsigned.
			int value = data.getU8(adresa);
			r1.set32(value);

			return;
		}
		if(part=="WB") 
		{
			//write back
			((Register)params[0]).set32(((Register)shadow[0]).get32());
			return;
		}
	}

	public ILDBU parse(Parser parser) throws ParserException,MemoryException
	{
		return new ILDBU((Object[])super.parse(parser));
	}
}
