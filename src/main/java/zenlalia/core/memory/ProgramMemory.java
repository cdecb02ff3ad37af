/*
 * Holds the assembled program as an array of macro-instructions indexed by pc. An index outside
 * the array, including a negative one, yields null, which ProcessorCore treats as an empty stage.
 */
package zenlalia.core.memory;

import zenlalia.MacroInstruction;

public class ProgramMemory
{
	MacroInstruction[] kod;

	public ProgramMemory(MacroInstruction[] kod)
	{
		this.kod = kod;
	}

	public MacroInstruction getMI(int index)
	{
		if(index >= 0 && index < kod.length)
			return kod[index];
		else
			return null;
	}


	public int getCount()
	{
		return kod.length;
	}

}
