/*
 * Describes one pipeline as an ordered array of stage names paired with the instruction set that
 * parses its instructions. Stage index and stage name convert both ways, and all parsing is
 * delegated to the instruction set.
 */
package zenlalia.core;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.instructions.isa.InstructionSet;


public class Pipeline implements Parse
{


	private String[] stupne;
	private InstructionSet is;

	private Instruction[] steps;

	public Pipeline(InstructionSet is, String[] stupne)
	{
		this.stupne = stupne;
		this.steps = new Instruction[stupne.length];
		this.is = is;
	}

	public int length()
	{
		return stupne.length;
	}
	public String[] getInstructionNames()
	{
		return is.getInstructionNames();
	}
	public String stupen(int i)
	{
		if(i >= 0 && i < stupne.length)
			return stupne[i];
		return null;
	}
	/**
	 * Compares with ==, so only the very same String object matches, such as an identical interned
	 * literal; -1 means no stage matched.
	 */
	public int stupen(String s)
	{
		for(int i = 0;i < stupne.length;i++)
			if(stupne[i] == s)
				return i;
		return -1;
	}


	public Instruction parse(Parser parser) throws ParserException, MemoryException
	{
		return is.parse(parser);
	}






}
