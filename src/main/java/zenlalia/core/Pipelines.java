/*
 * Groups the parallel pipelines of one processor and parses one macro-instruction per call. It
 * reads one instruction per pipeline in array order, then requires a ";;" terminator. length()
 * reports the deepest pipeline and is computed once in the constructor.
 */
package zenlalia.core;

import zenlalia.Instruction;
import zenlalia.MacroInstruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;

public class Pipelines implements Parse
{
	private Pipeline[] pipelines;
	private int length;

	public Pipelines(Pipeline[] pipelines)
	{
		this.pipelines = pipelines;
		this.length = maxLength();
	}
	public int length()
	{
		return length;
	}
	private int maxLength()
	{
		// Starts at -1, so an empty array gives length -1; with lengths 5 and 3 the result is 5.
		int max = -1;
		for(int i = 0;i < pipelines.length;i++)
			if(max < pipelines[i].length())
				max = pipelines[i].length();
		return max;
	}

	public Pipeline getPipeline(int index)
	{
		return pipelines[index];
	}
	public int count()
	{
		return pipelines.length;
	}
	@Override
	public MacroInstruction parse(Parser parser) throws ParserException, MemoryException
	{

		Instruction[] instructions = new Instruction[pipelines.length];
		parser.skipTrimComment();
		// begin and end record the line span from the first instruction to just past the
		// terminator, and that span is stored on the macro-instruction.
		int begin = parser.getLinePosition();
		for (int i = 0; i < pipelines.length; i++)
		{
			instructions[i] = pipelines[i].parse(parser);
		}
		parser.skipTrimComment();
		// Two separate readChar calls require exactly ";;"; a single ';' fails on the second read.
		parser.readChar(';');
		parser.readChar(';');
		int end = parser.getLinePosition();
		MacroInstruction mi = new MacroInstruction(instructions);
		mi.setParseLineInterval(begin, end);
		return mi;

	}
}
