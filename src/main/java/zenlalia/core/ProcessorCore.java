/*
 * Simulates the processor one cycle per executeStep call. Each cycle shifts macro-instructions one
 * stage deeper and fetches the one at pc into stage 0. It then runs every pipeline's instruction
 * for each occupied stage, deepest first, skipping stages a pipeline lacks. pc then advances by
 * one unless an instruction wrote it, and the braddr/brstart/brcount loop may send it back. Cycle
 * count, per-pipeline WB nop counts and a bounded history of fetched macro-instructions are all
 * cleared by reset().
 */
package zenlalia.core;

import java.util.ArrayList;

import zenlalia.Instruction;
import zenlalia.MacroInstruction;
import zenlalia.MemoryException;
import zenlalia.core.memory.DataMemory;
import zenlalia.core.memory.ProgramMemory;
import zenlalia.core.registers.Register;
import zenlalia.instructions.misc.INop;


public class ProcessorCore
{
	private Pipelines pips;
	private ProgramMemory code;
	private DataMemory data;

	private int countCycle;
	private int[] nopStatistics;

	private Register PC;
	private Register LoopStart;
	private Register LoopEnd;
	private Register LoopCount;
	public boolean END;


	private MacroInstruction steps[];

	private ArrayList<MacroInstruction> lastMIs;

	public Register getLoopEnd() {
		return LoopEnd;
	}

	public Register getLoopCount() {
		return LoopCount;
	}

	public Register getPC() {
		return PC;
	}

	public void setPC(Register PC) {
		this.PC = PC;
	}

	public Register getLoopStart() {
		return LoopStart;
	}

	public DataMemory getData() {
		return data;
	}

	private int maxCountHistory = 64;
	private int countHistory = 32;
	public ProcessorCore(Pipelines pips, ProgramMemory code, DataMemory data)
	{
		this.pips = pips;
		this.code = code;

		// These registers come from the shared singleton, so any other code using AllRegisterSets
		// sees and changes the same pc and loop state.
		this.PC = AllRegisterSets.getSingleton().getRegisterSet("V").getRegister("pc");
		this.LoopStart = AllRegisterSets.getSingleton().getRegisterSet("V").getRegister("brstart");
		this.LoopEnd = AllRegisterSets.getSingleton().getRegisterSet("V").getRegister("braddr");
		this.LoopCount = AllRegisterSets.getSingleton().getRegisterSet("V").getRegister("brcount");

		this.data = data;
		// The code argument is overwritten with an empty program, so nothing runs until setCode
		// supplies one.
		this.code = new ProgramMemory(new MacroInstruction[0]);
		reset();
	}

	public void SetHistory(int count)
	{
		// Clamps the limit to 1..64: 0 becomes 1 and 100 becomes 64. Entries beyond the new limit
		// are then dropped from the oldest end.
		if(count < 1)
			countHistory = 1;
		else if(count > maxCountHistory)
			countHistory = maxCountHistory;
		else
			countHistory = count;
		if(countHistory < lastMIs.size())
		{
			int size = lastMIs.size();
			for(int i = size - 1;i >= countHistory;i--)
				lastMIs.remove(i);
		}
	}

	public void reset()
	{
		PC.setValue(0);
		END = false;
		steps = new MacroInstruction[pips.length()];
		// Must exist before SetHistory below, which reads its size.
		lastMIs = new ArrayList<MacroInstruction>(maxCountHistory);
		SetHistory(countHistory);
		countCycle = 0;
		nopStatistics = new int[pips.count()];
	}
	public void setCode(ProgramMemory code)
	{
		this.code = code;
		reset();
	}
	public ProgramMemory getCode()
	{
		return code;
	}
	public MacroInstruction[] getLastMIs()
	{
		MacroInstruction[] mis = new MacroInstruction[lastMIs.size()];
		lastMIs.toArray(mis);
		return mis;
	}
	public synchronized boolean executeStep() throws MemoryException
	{
		if(END)
			return false;
		// Clears the modified flags so that PC.isModified() later in this call reflects only
		// writes made during this cycle.
		AllRegisterSets.getSingleton().ResetModifiedRegisters();
		// Copies from the deep end so each entry moves exactly once; the entry in the last stage
		// falls off.
		for(int i = steps.length - 2;i >= 0;i--)
			steps[i+1] = steps[i];

		MacroInstruction read = code.getMI((int)PC.getValue());

		// Fetching outside the program yields null, which leaves stage 0 empty and lets the
		// pipeline drain.
		if(read == null)
			steps[0] = null;
		else
			steps[0] = read.clone();

		// Newest entry first; empty fetches are recorded as null too.
		lastMIs.add(0, steps[0]);
		if(lastMIs.size() > countHistory)
			lastMIs.remove(countHistory);


		int pocetMInstrukci = 0;

		// Starts a fresh write record, so two writes to the same data byte within one cycle throw
		// MemoryException.
		data.setOnCREW();
		// Deepest stage first, so older instructions finish their later stages before newer ones
		// run earlier stages in the same cycle.
		for(int i = steps.length - 1;i >= 0;i--)
		{
			MacroInstruction mi = steps[i];
			if(mi != null)
			{
				pocetMInstrukci++;
				for(int j = 0; j < pips.count();j++)
				{
					Pipeline pipeline = pips.getPipeline(j);
					if(i < pipeline.length())
					{
						Instruction instruction = mi.getInstruction(j);
						String stupenText = pipeline.stupen(i);
						instruction.execute(stupenText);
						// == matches only a stage name that is the same String object as the
						// literal "WB".
						if((instruction instanceof INop) && stupenText == "WB")
							nopStatistics[j]++;
					}
				}
			}
		}
		countCycle++;
		if(! PC.isModified())
			PC.setValue(PC.getValue() + 1);
		

		// Example: braddr 10, brstart 4, brcount 2. The first time pc reaches 10 it goes to 4 with
		// count 1, the second time to 4 with count 0, and the third time it continues past 10.
		int endLoop = LoopEnd.get32();
		int pc = PC.get32();
		if(pc == endLoop && (LoopCount.get32() > 0))
		{
			long start = LoopStart.getValue();
			PC.setValue(start);
			int count = LoopCount.get32() - 1;
			LoopCount.set32(count);
		}

		// Ends only after a cycle in which every stage was empty, that is, once the last
		// instruction has left the deepest stage.
		if(pocetMInstrukci == 0)
			END = true;

		if(END)
			return false;
		return pocetMInstrukci > 0;
	}
	public int[] getNopStatistics()
	{
		// A fresh array, so callers cannot change the counters.
		int[] nopstatistics = new int[pips.count()];




		for(int i = 0;i < pips.count();i++)
		{
			nopstatistics[i] = nopStatistics[i];
		}
		return nopstatistics;
	}

	public int getCountCycle()
	{
		return countCycle;
	}

	public MacroInstruction[] getMacroInstructions()
	{
		// The live stage array, with index 0 holding the newest fetch.
		return steps;
	}
	public Pipelines getPipelines()
	{
		return pips;
	}
}
