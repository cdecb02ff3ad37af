/*
 * Stores a register's 32-bit value into data memory at a computed address. ID snapshots the
 * address operand and source register into shadow, and MEM reads both from that snapshot and
 * writes the word. No WB case exists because no register is updated.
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

/**
 * MIPS64 store word
 */
public class ISTW extends Instruction
{
	/**
	 * Create instruction prototype from data address and GPR
	 */
	public ISTW(ParseDataAddress pda, RegisterSet r1)
	{
		super(new Parse[] { pda, r1 });
	}

	/**
	 * Create instruction from instruction prototype.
	 * Used by clone()
	 */
	protected ISTW(Object[] params)
	{
		super(params);
	}

	public void execute(String part) throws MemoryException
	{
		if(part == "ID") {
			partID();
			return;
		}
		if(part == "MEM")
		{
			// Index 0 holds the address and index 1 the register, matching the Parse order given
			// in the constructor.
			DataAddress da = (DataAddress)shadow[0];
			Register r1 = (Register)shadow[1]; 
			int adresa = da.getValue();
			ProcessorCore processorCore = getModel().getProcessorCore();
			DataMemory data = processorCore.getData();
			
			data.set32(adresa, r1.get32());
			return;
		}
	}

	public ISTW parse(Parser parser) throws ParserException,MemoryException
	{
		return new ISTW((Object[])super.parse(parser));
	}
}
