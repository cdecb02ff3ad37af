package zenlalia.instructions.control;

import javax.swing.JOptionPane;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.AllRegisterSets;
import zenlalia.core.memory.DataMemory;
import zenlalia.core.registers.Register;

public class ITrap extends Instruction
{
	public ITrap()
	{
		super(new Parse[] {});
	}

	protected ITrap(Object[] params)
	{
		super(params);
	}

	@Override
	public void execute(String part)
	{
		// The trap acts only in the EX stage. R2 selects the service, and any code other than 4 or
		// 0 does nothing.
		if (part == "EX")
		{
			// syscall number is taken from R2
			Register r = AllRegisterSets.getSingleton().getRegisterSet("R")
					.getRegister(2);
			int x = r.get32();
			String s = "";
			switch (x)
			{
				case 4: // zobraz hlasku
					int from = AllRegisterSets.getSingleton().getRegisterSet("R")
							.getRegister(4).get32();
					DataMemory data = getModel().getProcessorCore().getData();
					// R4 holds the start address in data memory. Bytes are collected until a zero
					// byte is found, with at most 1024 characters shown; a memory error ends the trap.
					for (int addr = 0; addr < 1024; addr++)
					{
						try
						{
							char c = (char) data.getS8(from + addr);
							if (c == 0)
								break;
							s += c;
						}
						catch (MemoryException e)
						{
							JOptionPane.showMessageDialog(null, "error");
							return;
						}
					}
					JOptionPane.showMessageDialog(null, s);
					break;
				// Code 0 only shows a dialog, and nothing here stops execution.
				case 0: // end of program
					JOptionPane.showMessageDialog(null, "Program terminated");
					break;
			}
		}
	}

	@Override
	public ITrap parse(Parser parser) throws ParserException, MemoryException
	{
		return new ITrap((Object[]) super.parse(parser));
	}
}
