/*
 * Sets up a zero-overhead loop when the instruction is decoded. In the ID stage it snapshots its
 * operands, then loads the core's loop-start register from the current PC, loop-end from the
 * target label and loop-count from the count register. MEM and WB leave all state untouched.
 */
package zenlalia.instructions.loop;

import zenlalia.Instruction;
import zenlalia.Label;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseCodeAddress;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.ProcessorCore;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

/**
 * zero-overhead loop instruction
 */
public class IBLoop extends Instruction
{
	public IBLoop(RegisterSet r1, ParseCodeAddress ca)
	{
		super(new Parse[] { r1, ca });
	}

	protected IBLoop(Object[] params)
	{
		super(params);
	}

	public void execute(String part) throws MemoryException
	{
		if(part=="ID") {
			// Must run before shadow is read, since the count and label used below come from this
			// snapshot rather than from params.
			partID();
			Register r = (Register)shadow[0];
			Label lab = (Label)shadow[1];
			// remember loop start, loop end and loop count in special registers

			ProcessorCore core = getModel().getProcessorCore();
			core.getLoopStart().set32((int)core.getPC().getValue());
			core.getLoopEnd().set32(lab.getValue());
			core.getLoopCount().set32(r.get32());

			return;
		}
		if(part=="MEM") {
			return;
		}
		if(part=="WB") {
			return;
		}
	}

	public IBLoop parse(Parser parser) throws ParserException, MemoryException
	{
		return new IBLoop((Object[])super.parse(parser));
	}
}
