/*
 * Loads an unsigned 16-bit halfword from data memory into a register in three ordered stages. ID
 * copies the operands into shadow, and MEM reads the halfword at the shadow address into the
 * shadow register. WB copies that register's 32-bit value into the real register in params.
 */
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

public class ILDHU extends Instruction
{
	/**
	 * Create instruction prototype from GPR and data address
	 */
	public ILDHU(RegisterSet r1, ParseDataAddress pda)
	{
		super(new Parse[] { r1, pda });
	}

	/**
	 * Create instruction from instruction prototype.
	 * Used by clone()
	 */
	protected ILDHU(Object[] params)
	{
		super(params);
	}
	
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
			// getU16 supplies the halfword as an unsigned value, so a stored 0xFFFF arrives as
			// 65535 rather than -1.
			r1.set32(data.getU16(adresa));
			return;
		}
		if(part=="WB") 
		{
			// write back
			((Register)params[0]).set32(((Register)shadow[0]).get32());
			return;
		}
	}

	public ILDHU parse(Parser parser) throws ParserException,MemoryException
	{
		return new ILDHU((Object[])super.parse(parser));
	}
}
