/*
 * Stores a register's 32-bit value through a register-held address and then updates the address
 * register. ID snapshots the operands. MEM takes the address from the address operand's register,
 * writes memory and writes that address back into the shadow register. WB copies the shadow
 * DataAddress value into the real address register in params.
 */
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
 * MIPS64 store post increment
 */
public class ISTFPI extends Instruction
{
	/**
	 * Create instruction prototype from data address and GPR
	 */
	public ISTFPI(ParseDataAddress pda, RegisterSet r1)
	{
		super(new Parse[] { pda, r1 });
	}

	/**
	 * Create instruction from instruction prototype.
	 * Used by clone()
	 */
	protected ISTFPI(Object[] params)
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
			Register r1 = (Register)shadow[1];
			DataAddress da = (DataAddress)shadow[0];
			
			int addr = (int)da.getRegister().getValue();
			getModel().getProcessorCore().getData().set32(addr, r1.get32());
				da.getRegister().setValue(addr);
			return;
		}
		if(part=="WB") 
		{
			DataAddress dataAddress = (DataAddress)params[0];
			DataAddress dataAddress2 = (DataAddress)shadow[0];
			// The real address register changes only here, after the store in MEM has already used
			// the earlier address.
			dataAddress.getRegister().setValue(dataAddress2.getValue());
			return;
		}
	}

	public ISTFPI parse(Parser parser) throws ParserException,MemoryException
	{
		return new ISTFPI((Object[])super.parse(parser));
	}
}
